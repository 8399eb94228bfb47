/*
 * Lays out the views of a designer layout once the available size is known. Every view is scaled
 * first. The comparison of width with height then places three panels either side by side or
 * stacked, and each child view is sized from its panel's width or from sibling views already
 * placed. The statements run in sequence, and later ones read the left, top, width and height that
 * earlier ones set, so their order matters. Every name used must be a key in take, or that
 * statement fails.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_lyventascuerpo {
/**
 * width and height are the size to fill, and scale multiplies each dip constant, so 5d*scale is a
 * 5-dip margin. take maps each view name to the wrapper whose vw is moved.
 */
public static void LS_general(BA ba, View view, LayoutValues lv, Map userDefinedRates, Map<String, LayoutBuilder.ViewWrapperAndAnchor> take, int width, int height, float scale) throws Exception{
// The second setScaleRate call replaces this one before scaleAll runs, so only 0.5 affects the
// scaling.
LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.setScaleRate(0.5);
// scaleAll runs before any explicit placement, so the values set below override the scaled ones.
// Heights that are never set keep their scaled value, and later tops are computed from them.
LayoutBuilder.scaleAll(take);
		// Panel 1's top is set for both orientations. The test is strict, so a square area takes
		// the portrait branch.
		take.get("panelventascuerpo1").vw.setTop((int)(1d*scale));if (width * 1d > height * 1d) { 
			// landscape: panels 1 and 4 stacked on the left half, panel 3 on the right half
			{
		take.get("panelventascuerpo1").vw.setLeft((int)(2d*scale));
		// Example with width 1000 and scale 2: panel 1 has left 4 and width 500-10-4=486, ending
		// at 490. Panel 3 then starts at 510 with width 1000-4-510=486, leaving a 20-unit gap
		// around the centre.
		take.get("panelventascuerpo1").vw.setWidth((int)(0.5d*width - 5d*scale - 2d*scale));
		take.get("panelventascuerpo3").vw.setLeft((int)(0.5d*width + 5d*scale));
		take.get("panelventascuerpo3").vw.setWidth((int)(width - 2d*scale - (0.5d*width + 5d*scale)));
		take.get("panelventascuerpo3").vw.setTop((int)(1d*scale));
		take.get("panelventascuerpo4").vw.setLeft((int)(2d*scale));
		take.get("panelventascuerpo4").vw.setWidth((int)(0.5d*width - 5d*scale - 2d*scale));
		// Panel 4 starts 1 dip below panel 1's bottom, using panel 1's scaled height.
		take.get("panelventascuerpo4").vw.setTop((int)(take.get("panelventascuerpo1").vw.getTop() + take.get("panelventascuerpo1").vw.getHeight() + 1d*scale));
		}
		} else {
			// portrait: panels 1, 3 and 4 stacked vertically at full width
			{
		take.get("panelventascuerpo1").vw.setLeft((int)(5d*scale));
		// Example with width 800 and scale 1.5: left is 7.5, truncated to 7 by the int cast, and
		// width is 800-15=785.
		take.get("panelventascuerpo1").vw.setWidth((int)(width - 5d*scale - 5d*scale));
		take.get("panelventascuerpo3").vw.setLeft((int)(5d*scale));
		take.get("panelventascuerpo3").vw.setWidth((int)(width - 5d*scale - 5d*scale));
		// Each stacked panel starts 2 dip below the bottom of the one above, so panel 4 depends on
		// panel 3's top having been set first.
		take.get("panelventascuerpo3").vw.setTop((int)(take.get("panelventascuerpo1").vw.getTop() + take.get("panelventascuerpo1").vw.getHeight() + 2d*scale));
		take.get("panelventascuerpo4").vw.setLeft((int)(5d*scale));
		take.get("panelventascuerpo4").vw.setWidth((int)(width - 5d*scale - 5d*scale));
		take.get("panelventascuerpo4").vw.setTop((int)(take.get("panelventascuerpo3").vw.getTop() + take.get("panelventascuerpo3").vw.getHeight() + 2d*scale));
		}
		}take.get("lblvenombre").vw.setLeft((int)(5d*scale));
		// Children of panel 1 keep a 5-dip margin on each side of panel 1's width, whichever
		// branch set it.
		take.get("lblvenombre").vw.setWidth((int)(take.get("panelventascuerpo1").vw.getWidth() - 5d*scale - 5d*scale));
		take.get("lblvencomercial").vw.setLeft((int)(5d*scale));
		take.get("lblvencomercial").vw.setWidth((int)(take.get("panelventascuerpo1").vw.getWidth() - 5d*scale - 5d*scale));
		take.get("spnvcdetaserie").vw.setLeft((int)(5d*scale));
		take.get("spnvcdetaserie").vw.setWidth((int)(take.get("panelventascuerpo1").vw.getWidth() - 5d*scale - 5d*scale));
		take.get("spnvcdetatarifa").vw.setLeft((int)(5d*scale));
		take.get("spnvcdetatarifa").vw.setWidth((int)(take.get("panelventascuerpo1").vw.getWidth() - 5d*scale - 5d*scale));
		take.get("spnvcdetaserie_lbl").vw.setLeft((int)(5d*scale));
		take.get("spnvcdetaserie_lbl").vw.setWidth((int)(take.get("panelventascuerpo1").vw.getWidth() - 5d*scale - 5d*scale));
		take.get("label17").vw.setLeft((int)(5d*scale));
		take.get("label17").vw.setWidth((int)(take.get("panelventascuerpo1").vw.getWidth() - 5d*scale - 5d*scale));
		take.get("label9").vw.setLeft((int)(5d*scale));
		// Panel 1 is split at its midpoint into two columns. Example with panel width 486 and
		// scale 2: label9 spans 10 to 233 (width 243-10-10=223), and label10 starts at 243 with
		// width 486-10-243=233.
		take.get("label9").vw.setWidth((int)(take.get("panelventascuerpo1").vw.getWidth()*(1d/2d) - 5d*scale - 5d*scale));
		take.get("label10").vw.setLeft((int)(take.get("panelventascuerpo1").vw.getWidth()*(1d/2d)));
		take.get("label10").vw.setWidth((int)(take.get("panelventascuerpo1").vw.getWidth() - 5d*scale - take.get("panelventascuerpo1").vw.getWidth()*(1d/2d)));
		take.get("btt_fecha").vw.setLeft((int)(take.get("label9").vw.getLeft()));
		// This expression reduces to label9's width. Each view under a column copies that column's
		// left and width, so resizing label9 or label10 moves all the views beneath it.
		take.get("btt_fecha").vw.setWidth((int)(take.get("label9").vw.getLeft() + take.get("label9").vw.getWidth() - take.get("label9").vw.getLeft()));
		take.get("spnn_repartidor").vw.setLeft((int)(take.get("label10").vw.getLeft()));
		take.get("spnn_repartidor").vw.setWidth((int)(take.get("label10").vw.getLeft() + take.get("label10").vw.getWidth() - take.get("label10").vw.getLeft()));
		take.get("label16").vw.setLeft((int)(take.get("label9").vw.getLeft()));
		take.get("label16").vw.setWidth((int)(take.get("label9").vw.getLeft() + take.get("label9").vw.getWidth() - take.get("label9").vw.getLeft()));
		take.get("label8").vw.setLeft((int)(take.get("label10").vw.getLeft()));
		take.get("label8").vw.setWidth((int)(take.get("label10").vw.getLeft() + take.get("label10").vw.getWidth() - take.get("label10").vw.getLeft()));
		take.get("spnn_tipodoc").vw.setLeft((int)(take.get("label9").vw.getLeft()));
		take.get("spnn_tipodoc").vw.setWidth((int)(take.get("label9").vw.getLeft() + take.get("label9").vw.getWidth() - take.get("label9").vw.getLeft()));
		take.get("btt_numero").vw.setLeft((int)(take.get("label10").vw.getLeft()));
		take.get("btt_numero").vw.setWidth((int)(take.get("label10").vw.getLeft() + take.get("label10").vw.getWidth() - take.get("label10").vw.getLeft()));
		take.get("label19").vw.setLeft((int)(take.get("label10").vw.getLeft()));
		take.get("label19").vw.setWidth((int)(take.get("label10").vw.getLeft() + take.get("label10").vw.getWidth() - take.get("label10").vw.getLeft()));
		take.get("chbvdvarios").vw.setLeft((int)(take.get("label9").vw.getLeft()));
		take.get("chbvdvarios").vw.setWidth((int)(take.get("label9").vw.getLeft() + take.get("label9").vw.getWidth() - take.get("label9").vw.getLeft()));
		take.get("spnn_tipofac").vw.setLeft((int)(take.get("label10").vw.getLeft()));
		take.get("spnn_tipofac").vw.setWidth((int)(take.get("label10").vw.getLeft() + take.get("label10").vw.getWidth() - take.get("label10").vw.getLeft()));
		// Children of panel 3 use a 2-dip margin on each side of panel 3's width.
		take.get("label18").vw.setLeft((int)(2d*scale));
		take.get("label18").vw.setWidth((int)(take.get("panelventascuerpo3").vw.getWidth() - 2d*scale - 2d*scale));
		take.get("spnvcdetafpago").vw.setLeft((int)(2d*scale));
		take.get("spnvcdetafpago").vw.setWidth((int)(take.get("panelventascuerpo3").vw.getWidth() - 2d*scale - 2d*scale));
		take.get("label12").vw.setLeft((int)(2d*scale));
		take.get("label12").vw.setWidth((int)(take.get("panelventascuerpo3").vw.getWidth() - 2d*scale - 2d*scale));
		// spnvcobservaciones keeps its scaled width. Its right edge is the left edge of every
		// value label on panels 3 and 4, which aligns those labels across both panels.
		take.get("spnvcobservaciones").vw.setLeft((int)(2d*scale));
		take.get("lblvcobservaciones").vw.setLeft((int)(take.get("spnvcobservaciones").vw.getLeft() + take.get("spnvcobservaciones").vw.getWidth()));
		// Each value label stretches from that shared edge to 2 dip short of its panel's right
		// edge.
		take.get("lblvcobservaciones").vw.setWidth((int)(take.get("panelventascuerpo3").vw.getWidth() - 2d*scale - (take.get("spnvcobservaciones").vw.getLeft() + take.get("spnvcobservaciones").vw.getWidth())));
		take.get("spnvcincidencias").vw.setLeft((int)(2d*scale));
		take.get("lblvcincidencias").vw.setLeft((int)(take.get("spnvcobservaciones").vw.getLeft() + take.get("spnvcobservaciones").vw.getWidth()));
		take.get("lblvcincidencias").vw.setWidth((int)(take.get("panelventascuerpo3").vw.getWidth() - 2d*scale - (take.get("spnvcobservaciones").vw.getLeft() + take.get("spnvcobservaciones").vw.getWidth())));
		take.get("label13").vw.setLeft((int)(2d*scale));
		// The rows from here on belong to panel 4 and take their widths from panel 4. The value
		// labels still start at spnvcobservaciones' right edge.
		take.get("label13").vw.setWidth((int)(take.get("panelventascuerpo4").vw.getWidth() - 2d*scale - 2d*scale));
		take.get("spnvcmotivovisita").vw.setLeft((int)(2d*scale));
		take.get("lblvcmotivo").vw.setLeft((int)(take.get("spnvcobservaciones").vw.getLeft() + take.get("spnvcobservaciones").vw.getWidth()));
		take.get("lblvcmotivo").vw.setWidth((int)(take.get("panelventascuerpo4").vw.getWidth() - 2d*scale - (take.get("spnvcobservaciones").vw.getLeft() + take.get("spnvcobservaciones").vw.getWidth())));
		take.get("spnvcresultado").vw.setLeft((int)(2d*scale));
		take.get("lblvcresultado").vw.setLeft((int)(take.get("spnvcobservaciones").vw.getLeft() + take.get("spnvcobservaciones").vw.getWidth()));
		take.get("lblvcresultado").vw.setWidth((int)(take.get("panelventascuerpo4").vw.getWidth() - 2d*scale - (take.get("spnvcobservaciones").vw.getLeft() + take.get("spnvcobservaciones").vw.getWidth())));
		take.get("spnvcnocompra").vw.setLeft((int)(2d*scale));
		take.get("lblvcnocompra").vw.setLeft((int)(take.get("spnvcobservaciones").vw.getLeft() + take.get("spnvcobservaciones").vw.getWidth()));
		take.get("lblvcnocompra").vw.setWidth((int)(take.get("panelventascuerpo4").vw.getWidth() - 2d*scale - (take.get("spnvcobservaciones").vw.getLeft() + take.get("spnvcobservaciones").vw.getWidth())));
		// lbltemsalida keeps its scaled width and is right-aligned 2 dip inside panel 4. Its
		// caption then fills the space from 2 dip up to lbltemsalida's left edge, so the caption
		// must be placed after it.
		take.get("lbltemsalida").vw.setLeft((int)(take.get("panelventascuerpo4").vw.getWidth() - 2d*scale - take.get("lbltemsalida").vw.getWidth()));
		take.get("lbltemsalidacaption").vw.setLeft((int)(2d*scale));
		take.get("lbltemsalidacaption").vw.setWidth((int)(take.get("lbltemsalida").vw.getLeft() - 2d*scale));
		// panelborde1 frames lblvenombre down to spnvcdetatarifa with 5 dip of padding on every
		// side. Because lblvenombre sits 5 dip in, the frame starts at 0 and spans panel 1's full
		// width.
		take.get("panelborde1").vw.setLeft((int)(take.get("lblvenombre").vw.getLeft() - 5d*scale));
		take.get("panelborde1").vw.setWidth((int)(take.get("lblvenombre").vw.getLeft() + take.get("lblvenombre").vw.getWidth() + 5d*scale - (take.get("lblvenombre").vw.getLeft() - 5d*scale)));
		take.get("panelborde1").vw.setTop((int)(take.get("lblvenombre").vw.getTop() - 5d*scale));
		// The height is the bottom of spnvcdetatarifa plus 5 dip, minus the frame's top. Both tops
		// come from scaleAll, because this script never sets them.
		take.get("panelborde1").vw.setHeight((int)(take.get("spnvcdetatarifa").vw.getTop() + take.get("spnvcdetatarifa").vw.getHeight() + 5d*scale - (take.get("lblvenombre").vw.getTop() - 5d*scale)));
}
}
