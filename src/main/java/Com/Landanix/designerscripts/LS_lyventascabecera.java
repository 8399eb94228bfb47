/*
 * Lays out two panels and their contents after B4A's scaleAll, with landscape and portrait
 * arrangements. The orientation branch places panelventascuerpo1 and panelventascuerpo3 side by
 * side in landscape or stacked in portrait. Every other view is then sized from those panels'
 * widths: rows in panelventascuerpo1 split into full-width rows and two half-width columns set by
 * label9 and label10. Rows in panelventascuerpo3 are inset 2×scale on each side. Both panels'
 * heights are set last, from the bottom of a chosen view inside each.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lyventascabecera {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map DesignerScriptsParameters, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> cvs, int width, int height, float scale) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
// With the 0.5 rate set just before, this scales every view in cvs; heights and tops not set below
// keep the values it produces.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(cvs);

cvs.get("panelventascuerpo1").vw.setTop((int)((scale * 10d)));
// The negated isPortrait result is turned into a string and back into a boolean, so this branch
// runs in landscape.
if (BA.ObjectToBoolean(String.valueOf((!(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()))))){ 
cvs.get("panelventascuerpo1").vw.setLeft((int)((scale * 2d)));
// In landscape, each panel takes half the width, with a 2×scale outer margin and a 10×scale gap in
// the middle; with width 1280 and scale 2, panelventascuerpo1 spans 4 to 630 and
// panelventascuerpo3 spans 650 to 1276.
cvs.get("panelventascuerpo1").vw.setWidth((int)(((width * 0.5) - (scale * 5d)) - ((scale * 2d)) - (0)));
cvs.get("panelventascuerpo3").vw.setLeft((int)((width * 0.5) + (scale * 5d)));
cvs.get("panelventascuerpo3").vw.setWidth((int)((width * 1) - ((scale * 2d)) - ((width * 0.5) + (scale * 5d))));
cvs.get("panelventascuerpo3").vw.setTop((int)((scale * 5d)));
}  else { 
cvs.get("panelventascuerpo1").vw.setLeft((int)((scale * 5d)));
cvs.get("panelventascuerpo1").vw.setWidth((int)((width * 1) - ((scale * 5d)) - ((scale * 5d)) - (0)));
cvs.get("panelventascuerpo3").vw.setLeft((int)((scale * 5d)));
cvs.get("panelventascuerpo3").vw.setWidth((int)((width * 1) - ((scale * 5d)) - ((scale * 5d)) - (0)));
// In portrait, panelventascuerpo3 sits 2×scale below panelventascuerpo1, using its height as
// scaleAll left it, since that height is only recalculated at the end.
cvs.get("panelventascuerpo3").vw.setTop((int)((cvs.get("panelventascuerpo1").vw.getTop() + (cvs.get("panelventascuerpo1").vw.getHeight())) + (scale * 2d)));
 }
// lbltitulo is inset 5×scale inside panelventascuerpo1's absolute left and right edges, whereas
// the rows below start at a fixed 5×scale and use only the panel's width.
cvs.get("lbltitulo").vw.setLeft((int)((cvs.get("panelventascuerpo1").vw.getLeft()) + (scale * 5d)));
cvs.get("lbltitulo").vw.setWidth((int)(((cvs.get("panelventascuerpo1").vw.getLeft() + (cvs.get("panelventascuerpo1").vw.getWidth()))- (scale * 5d)) - ((cvs.get("panelventascuerpo1").vw.getLeft()) + (scale * 5d)) - (0)));
// Aligns the image's right edge and top with lbltitulo's.
cvs.get("imv_salirdetalleventa").vw.setLeft((int)((cvs.get("lbltitulo").vw.getLeft() + (cvs.get("lbltitulo").vw.getWidth())) - (cvs.get("imv_salirdetalleventa").vw.getWidth())));
cvs.get("imv_salirdetalleventa").vw.setTop((int)((cvs.get("lbltitulo").vw.getTop())));
cvs.get("lblvenombre").vw.setLeft((int)((scale * 5d)));
// Full-width rows lose 5×scale on each side; a 626-wide panel at scale 2 gives a 606-wide row
// starting at 10.
cvs.get("lblvenombre").vw.setWidth((int)((cvs.get("panelventascuerpo1").vw.getWidth()) - (scale * 5d) - ((scale * 5d)) - (0)));
// Stacks lblseparador1, lblvencomercial and lblseparador2, each 1×scale below the previous view's
// bottom.
cvs.get("lblseparador1").vw.setTop((int)((cvs.get("lblvenombre").vw.getTop() + (cvs.get("lblvenombre").vw.getHeight())) + (scale * 1d)));
cvs.get("lblseparador1").vw.setLeft((int)((scale * 5d)));
cvs.get("lblseparador1").vw.setWidth((int)((cvs.get("panelventascuerpo1").vw.getWidth()) - (scale * 5d) - ((scale * 5d)) - (0)));
cvs.get("lblvencomercial").vw.setTop((int)((cvs.get("lblseparador1").vw.getTop() + (cvs.get("lblseparador1").vw.getHeight())) + (scale * 1d)));
cvs.get("lblvencomercial").vw.setLeft((int)((scale * 5d)));
cvs.get("lblvencomercial").vw.setWidth((int)((cvs.get("panelventascuerpo1").vw.getWidth()) - (scale * 5d) - ((scale * 5d)) - (0)));
cvs.get("lblseparador2").vw.setTop((int)((cvs.get("lblvencomercial").vw.getTop() + (cvs.get("lblvencomercial").vw.getHeight())) + (scale * 1d)));
cvs.get("lblseparador2").vw.setLeft((int)((scale * 5d)));
cvs.get("lblseparador2").vw.setWidth((int)((cvs.get("panelventascuerpo1").vw.getWidth()) - (scale * 5d) - ((scale * 5d)) - (0)));
// label9 and label10 take the same top as lblseparador2, one row below lblvencomercial.
cvs.get("label9").vw.setTop((int)((cvs.get("lblvencomercial").vw.getTop() + (cvs.get("lblvencomercial").vw.getHeight())) + (scale * 1d)));
cvs.get("label10").vw.setTop((int)((cvs.get("lblvencomercial").vw.getTop() + (cvs.get("lblvencomercial").vw.getHeight())) + (scale * 1d)));
cvs.get("spnvcdetaserie").vw.setLeft((int)((scale * 5d)));
cvs.get("spnvcdetaserie").vw.setWidth((int)((cvs.get("panelventascuerpo1").vw.getWidth()) - (scale * 5d) - ((scale * 5d)) - (0)));
cvs.get("spnvcdetatarifa").vw.setLeft((int)((scale * 5d)));
cvs.get("spnvcdetatarifa").vw.setWidth((int)((cvs.get("panelventascuerpo1").vw.getWidth()) - (scale * 5d) - ((scale * 5d)) - (0)));
cvs.get("spnvcdetaserie_lbl").vw.setLeft((int)((scale * 5d)));
cvs.get("spnvcdetaserie_lbl").vw.setWidth((int)((cvs.get("panelventascuerpo1").vw.getWidth()) - (scale * 5d) - ((scale * 5d)) - (0)));
cvs.get("label17").vw.setLeft((int)((scale * 5d)));
cvs.get("label17").vw.setWidth((int)((cvs.get("panelventascuerpo1").vw.getWidth()) - (scale * 5d) - ((scale * 5d)) - (0)));
cvs.get("label9").vw.setLeft((int)((scale * 5d)));
// Splits the panel width in two columns; with width 626 and scale 2, label9 spans 10 to 303 and
// label10 spans 313 to 616.
cvs.get("label9").vw.setWidth((int)(((cvs.get("panelventascuerpo1").vw.getWidth()) / 2d) - (scale * 5d) - ((scale * 5d)) - (0)));
cvs.get("label10").vw.setLeft((int)(((cvs.get("panelventascuerpo1").vw.getWidth()) / 2d)));
cvs.get("label10").vw.setWidth((int)((cvs.get("panelventascuerpo1").vw.getWidth()) - (scale * 5d) - ((cvs.get("panelventascuerpo1").vw.getWidth()) / 2d) - (0)));
// Each following control copies label9's or label10's left and width, so it lines up with the left
// or right column.
cvs.get("btt_fecha").vw.setLeft((int)((cvs.get("label9").vw.getLeft())));
cvs.get("btt_fecha").vw.setWidth((int)((cvs.get("label9").vw.getLeft() + (cvs.get("label9").vw.getWidth())) - (cvs.get("label9").vw.getLeft()) - (0)));
cvs.get("spnn_repartidor").vw.setLeft((int)((cvs.get("label10").vw.getLeft())));
cvs.get("spnn_repartidor").vw.setWidth((int)((cvs.get("label10").vw.getLeft() + (cvs.get("label10").vw.getWidth())) - (cvs.get("label10").vw.getLeft()) - (0)));
cvs.get("label16").vw.setLeft((int)((cvs.get("label9").vw.getLeft())));
cvs.get("label16").vw.setWidth((int)((cvs.get("label9").vw.getLeft() + (cvs.get("label9").vw.getWidth())) - (cvs.get("label9").vw.getLeft()) - (0)));
cvs.get("label8").vw.setLeft((int)((cvs.get("label10").vw.getLeft())));
cvs.get("label8").vw.setWidth((int)((cvs.get("label10").vw.getLeft() + (cvs.get("label10").vw.getWidth())) - (cvs.get("label10").vw.getLeft()) - (0)));
cvs.get("spnn_tipodoc").vw.setLeft((int)((cvs.get("label9").vw.getLeft())));
cvs.get("spnn_tipodoc").vw.setWidth((int)((cvs.get("label9").vw.getLeft() + (cvs.get("label9").vw.getWidth())) - (cvs.get("label9").vw.getLeft()) - (0)));
cvs.get("btt_numero").vw.setLeft((int)((cvs.get("label10").vw.getLeft())));
cvs.get("btt_numero").vw.setWidth((int)((cvs.get("label10").vw.getLeft() + (cvs.get("label10").vw.getWidth())) - (cvs.get("label10").vw.getLeft()) - (0)));
cvs.get("label19").vw.setLeft((int)((cvs.get("label10").vw.getLeft())));
cvs.get("label19").vw.setWidth((int)((cvs.get("label10").vw.getLeft() + (cvs.get("label10").vw.getWidth())) - (cvs.get("label10").vw.getLeft()) - (0)));
cvs.get("chbvdvarios").vw.setLeft((int)((cvs.get("label9").vw.getLeft())));
cvs.get("chbvdvarios").vw.setWidth((int)((cvs.get("label9").vw.getLeft() + (cvs.get("label9").vw.getWidth())) - (cvs.get("label9").vw.getLeft()) - (0)));
cvs.get("spnn_tipofac").vw.setLeft((int)((cvs.get("label10").vw.getLeft())));
cvs.get("spnn_tipofac").vw.setWidth((int)((cvs.get("label10").vw.getLeft() + (cvs.get("label10").vw.getWidth())) - (cvs.get("label10").vw.getLeft()) - (0)));
// panelventascuerpo3's rows use a 2×scale inset on each side instead of 5×scale.
cvs.get("label18").vw.setLeft((int)((scale * 2d)));
cvs.get("label18").vw.setWidth((int)((cvs.get("panelventascuerpo3").vw.getWidth()) - (scale * 2d) - ((scale * 2d)) - (0)));
cvs.get("spnvcdetafpago").vw.setLeft((int)((scale * 2d)));
cvs.get("spnvcdetafpago").vw.setWidth((int)((cvs.get("panelventascuerpo3").vw.getWidth()) - (scale * 2d) - ((scale * 2d)) - (0)));
cvs.get("label12").vw.setLeft((int)((scale * 2d)));
cvs.get("label12").vw.setWidth((int)((cvs.get("panelventascuerpo3").vw.getWidth()) - (scale * 2d) - ((scale * 2d)) - (0)));
cvs.get("spnvcobservaciones").vw.setLeft((int)((scale * 2d)));
// The label starts at the spinner's right edge, whose width comes from scaleAll, and runs to
// 2×scale before the panel's right edge.
cvs.get("lblvcobservaciones").vw.setLeft((int)((cvs.get("spnvcobservaciones").vw.getLeft() + (cvs.get("spnvcobservaciones").vw.getWidth()))));
cvs.get("lblvcobservaciones").vw.setWidth((int)((cvs.get("panelventascuerpo3").vw.getWidth()) - (scale * 2d) - ((cvs.get("spnvcobservaciones").vw.getLeft() + (cvs.get("spnvcobservaciones").vw.getWidth()))) - (0)));
cvs.get("spnvcincidencias").vw.setLeft((int)((scale * 2d)));
// This label is also placed from spnvcobservaciones's right edge and width, not from
// spnvcincidencias.
cvs.get("lblvcincidencias").vw.setLeft((int)((cvs.get("spnvcobservaciones").vw.getLeft() + (cvs.get("spnvcobservaciones").vw.getWidth()))));
cvs.get("lblvcincidencias").vw.setWidth((int)((cvs.get("panelventascuerpo3").vw.getWidth()) - (scale * 2d) - ((cvs.get("spnvcobservaciones").vw.getLeft() + (cvs.get("spnvcobservaciones").vw.getWidth()))) - (0)));
cvs.get("label13").vw.setLeft((int)((scale * 2d)));
cvs.get("label13").vw.setWidth((int)((cvs.get("panelventascuerpo3").vw.getWidth()) - (scale * 2d) - ((scale * 2d)) - (0)));
// Right-aligns lbltemsalida 2×scale inside the panel; with panel width 626, label width 200 and
// scale 2, its left is 422.
cvs.get("lbltemsalida").vw.setLeft((int)((cvs.get("panelventascuerpo3").vw.getWidth()) - (scale * 2d) - (cvs.get("lbltemsalida").vw.getWidth())));
cvs.get("lbltemsalidacaption").vw.setLeft((int)((scale * 2d)));
// The caption runs from 2×scale up to lbltemsalida's left; in that example it is 418 wide and ends
// at 422.
cvs.get("lbltemsalidacaption").vw.setWidth((int)((cvs.get("lbltemsalida").vw.getLeft()) - (scale * 2d) - (0)));
// Runs last because it reads the final geometry of views placed above: each panel ends 10×scale
// below spnvcdetaserie or lbltemsalidacaption, whose tops and heights come from scaleAll.
cvs.get("panelventascuerpo1").vw.setHeight((int)(((cvs.get("spnvcdetaserie").vw.getTop() + (cvs.get("spnvcdetaserie").vw.getHeight()))+ (scale * 10d))));
cvs.get("panelventascuerpo3").vw.setHeight((int)(((cvs.get("lbltemsalidacaption").vw.getTop() + (cvs.get("lbltemsalidacaption").vw.getHeight()))+ (scale * 10d))));
}
}
