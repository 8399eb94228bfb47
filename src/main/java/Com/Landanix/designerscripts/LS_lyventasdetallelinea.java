/*
 * Lays out a sales-line detail screen by setting each view's left, width and top in pixels from
 * the screen size and a scale factor. Views are first scaled as a group, then the top-level panels
 * are placed in two columns in landscape or stacked in portrait, and finally the labels inside
 * each panel are sized from their panel's width. Many steps read getLeft, getWidth, getTop or
 * getHeight from views placed earlier, so the order of the statements matters. Every key looked up
 * must exist in the views map, or get(...).vw throws a NullPointerException.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lyventasdetallelinea {
/**
 * width and height are the available pixels and scale turns design offsets into pixels, so with
 * scale 2 a 5d*scale margin is 10 px.
 */
public static void LS_general(BA ba, View rootPanel, LayoutValues desiredLV, Map props,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5d);
// scaleAll runs once, after the rate is set and before any explicit placement, so every value set
// below is final.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Both orientations start the first panel 5*scale from the top, and the other panels stack from
// there.
views.get("pnldetallelinea1").vw.setTop((int)(5d * scale));
// Landscape: detail and offer panels on the left half, lots and prices from 51% of the width
if (((double)(1d * width))>((double)(1d * height))) { 
views.get("pnldetallelinea1").vw.setLeft((int)(5d * scale));
// Left column with 5*scale margins on each side; with width 1000 and scale 2 this gives 500-10-10
// = 480, spanning 10..490, while the right column starts at 510 with width 1000-10-510 = 480.
views.get("pnldetallelinea1").vw.setWidth((int)(50d*(1d * width)/100-5d*scale-5d*scale));
views.get("pnldetallelotes").vw.setLeft((int)(51d*(1d * width)/100));
views.get("pnldetallelotes").vw.setWidth((int)((1d * width)-5d*scale-51d*(1d * width)/100));
views.get("pnldetallelotes").vw.setTop((int)(5d * scale));
views.get("pnlotrosprecios").vw.setLeft((int)(51d*(1d * width)/100));
views.get("pnlotrosprecios").vw.setWidth((int)((1d * width)-5d*scale-51d*(1d * width)/100));
// The other-prices panel sits 2*scale below the lots panel, so the lots panel must already have
// its top set.
views.get("pnlotrosprecios").vw.setTop((int)(views.get("pnldetallelotes").vw.getTop()+views.get("pnldetallelotes").vw.getHeight()+2d*scale));
views.get("pnldetallelinea3").vw.setLeft((int)(51d*(1d * width)/100));
views.get("pnldetallelinea3").vw.setWidth((int)((1d * width)-5d*scale-51d*(1d * width)/100));
// In landscape this panel uses a 5*scale gap, while portrait uses 2*scale.
views.get("pnldetallelinea3").vw.setTop((int)(views.get("pnlotrosprecios").vw.getTop()+views.get("pnlotrosprecios").vw.getHeight()+5d*scale));
views.get("pnldetalleoferta").vw.setLeft((int)(5d * scale));
views.get("pnldetalleoferta").vw.setWidth((int)(50d*(1d * width)/100-5d*scale-5d*scale));
views.get("pnldetalleoferta").vw.setTop((int)(views.get("pnldetallelinea1").vw.getTop()+views.get("pnldetallelinea1").vw.getHeight()+2d*scale));
}else {
// Portrait: all panels use the full width
views.get("pnldetallelinea1").vw.setLeft((int)(5d * scale));
// Full width minus 15*scale; with width 720 and scale 2 the panel spans 10..700, leaving a 20 px
// right margin.
views.get("pnldetallelinea1").vw.setWidth((int)((1d * width)-10d*scale-5d*scale));
views.get("pnldetalleoferta").vw.setTop((int)(views.get("pnldetallelinea1").vw.getTop()+views.get("pnldetallelinea1").vw.getHeight()+2d*scale));
views.get("pnldetalleoferta").vw.setLeft((int)(5d * scale));
views.get("pnldetalleoferta").vw.setWidth((int)((1d * width)-10d*scale-5d*scale));
// This uses the same expression as the offer panel's top, so in portrait both panels start at the
// same y just under the first panel.
views.get("pnldetallelotes").vw.setTop((int)(views.get("pnldetallelinea1").vw.getTop()+views.get("pnldetallelinea1").vw.getHeight()+2d*scale));
views.get("pnldetallelotes").vw.setLeft((int)(5d * scale));
views.get("pnldetallelotes").vw.setWidth((int)((1d * width)-10d*scale-5d*scale));
views.get("pnlotrosprecios").vw.setTop((int)(views.get("pnldetallelotes").vw.getTop()+views.get("pnldetallelotes").vw.getHeight()+2d*scale));
views.get("pnlotrosprecios").vw.setLeft((int)(5d * scale));
views.get("pnlotrosprecios").vw.setWidth((int)((1d * width)-10d*scale-5d*scale));
views.get("pnldetallelinea3").vw.setLeft((int)(5d * scale));
views.get("pnldetallelinea3").vw.setWidth((int)((1d * width)-10d*scale-5d*scale));
views.get("pnldetallelinea3").vw.setTop((int)(views.get("pnlotrosprecios").vw.getTop()+views.get("pnlotrosprecios").vw.getHeight()+2d*scale));
};
// The description takes 66% of the first panel's width and is right-aligned 2*scale from its edge;
// with left 10, width 480 and scale 2 the width is 316 and the left is 10+480-4-316 = 170.
views.get("lblvededescripcion").vw.setWidth((int)(66d*views.get("pnldetallelinea1").vw.getWidth()/100));
views.get("lblvededescripcion").vw.setLeft((int)(views.get("pnldetallelinea1").vw.getLeft()+views.get("pnldetallelinea1").vw.getWidth()-2d*scale-views.get("lblvededescripcion").vw.getWidth()));
views.get("lblvedereferencia").vw.setLeft((int)(2d * scale));
// The reference fills the space from 2*scale up to 2*scale before the description.
views.get("lblvedereferencia").vw.setWidth((int)(views.get("lblvededescripcion").vw.getLeft()-2d*scale-2d*scale));
// The back image is 20% of the first panel's width and sits 5*scale from its right edge.
views.get("imv_volverdedetalle").vw.setWidth((int)(20d*views.get("pnldetallelinea1").vw.getWidth()/100));
views.get("imv_volverdedetalle").vw.setLeft((int)(views.get("pnldetallelinea1").vw.getLeft()+views.get("pnldetallelinea1").vw.getWidth()-5d*scale-views.get("imv_volverdedetalle").vw.getWidth()));
views.get("imvvedeeliminar").vw.setLeft((int)(views.get("imv_volverdedetalle").vw.getLeft()));
// This expression reduces to the back image's width, so the delete image covers the same column.
views.get("imvvedeeliminar").vw.setWidth((int)(views.get("imv_volverdedetalle").vw.getLeft()+views.get("imv_volverdedetalle").vw.getWidth()-views.get("imv_volverdedetalle").vw.getLeft()));
views.get("lblcaption_cantidad").vw.setLeft((int)(5d * scale));
// The space left of the back image is split at its midpoint with a 1*scale gap on each side; if
// the image's left is 370 and scale is 2, quantity spans 10..183 and price starts at 187 with
// width 183.
views.get("lblcaption_cantidad").vw.setWidth((int)(views.get("imv_volverdedetalle").vw.getLeft()/2d-1d*scale-5d*scale));
views.get("lblcaption_precio").vw.setLeft((int)(views.get("imv_volverdedetalle").vw.getLeft()/2d+1d*scale));
views.get("lblcaption_precio").vw.setWidth((int)(views.get("imv_volverdedetalle").vw.getLeft()-(views.get("imv_volverdedetalle").vw.getLeft()/2d+1d*scale)));
views.get("lblcantidad").vw.setLeft((int)(views.get("lblcaption_cantidad").vw.getLeft()));
// Here and in the similar lines below, left+width-left reduces to width, so each value label
// copies its caption's column.
views.get("lblcantidad").vw.setWidth((int)(views.get("lblcaption_cantidad").vw.getLeft()+views.get("lblcaption_cantidad").vw.getWidth()-views.get("lblcaption_cantidad").vw.getLeft()));
views.get("lblprecio").vw.setLeft((int)(views.get("lblcaption_precio").vw.getLeft()));
views.get("lblprecio").vw.setWidth((int)(views.get("lblcaption_precio").vw.getLeft()+views.get("lblcaption_precio").vw.getWidth()-views.get("lblcaption_precio").vw.getLeft()));
// The discount row is a three-column grid: the first column runs from 5*scale to 35%, the third
// from 70% to 5*scale short of the panel's width, and the middle column fills the gap between them
// with 1*scale gaps.
views.get("label7").vw.setLeft((int)(70d*views.get("pnldetallelinea1").vw.getWidth()/100));
views.get("label7").vw.setWidth((int)(views.get("pnldetallelinea1").vw.getWidth()-5d*scale-70d*views.get("pnldetallelinea1").vw.getWidth()/100));
views.get("label13").vw.setLeft((int)(5d * scale));
views.get("label13").vw.setWidth((int)(35d*views.get("pnldetallelinea1").vw.getWidth()/100-5d*scale));
views.get("label4").vw.setLeft((int)(views.get("label13").vw.getLeft()+views.get("label13").vw.getWidth()+1d*scale));
views.get("label4").vw.setWidth((int)(views.get("label7").vw.getLeft()-1d*scale-(views.get("label13").vw.getLeft()+views.get("label13").vw.getWidth()+1d*scale)));
views.get("lbltipodto").vw.setLeft((int)(views.get("label7").vw.getLeft()));
views.get("lbltipodto").vw.setWidth((int)(views.get("label7").vw.getLeft()+views.get("label7").vw.getWidth()-views.get("label7").vw.getLeft()));
views.get("lbldto").vw.setLeft((int)(views.get("label4").vw.getLeft()));
views.get("lbldto").vw.setWidth((int)(views.get("label4").vw.getLeft()+views.get("label4").vw.getWidth()-views.get("label4").vw.getLeft()));
views.get("lbltipoventa").vw.setLeft((int)(views.get("label13").vw.getLeft()));
views.get("lbltipoventa").vw.setWidth((int)(views.get("label13").vw.getLeft()+views.get("label13").vw.getWidth()-views.get("label13").vw.getLeft()));
// This border frames the quantity column through the discount-type column with 5*scale of padding
// on the left and 2*scale on the right, so it must come after those labels.
views.get("pnlbordeprecios").vw.setLeft((int)(views.get("lblcantidad").vw.getLeft()-5d*scale));
views.get("pnlbordeprecios").vw.setWidth((int)(views.get("lbltipodto").vw.getLeft()+views.get("lbltipodto").vw.getWidth()+2d*scale-(views.get("lblcantidad").vw.getLeft()-5d*scale)));
// The border's top is the bottom of the description, and its bottom is 5*scale below the
// discount-type label.
views.get("pnlbordeprecios").vw.setTop((int)(views.get("lblvededescripcion").vw.getTop()+views.get("lblvededescripcion").vw.getHeight()));
views.get("pnlbordeprecios").vw.setHeight((int)(views.get("lbltipodto").vw.getTop()+views.get("lbltipodto").vw.getHeight()+5d*scale-(views.get("lblvededescripcion").vw.getTop()+views.get("lblvededescripcion").vw.getHeight())));
// The availability label keeps its scaled width and is right-aligned 2*scale inside the first
// panel, using only the panel's width.
views.get("lbldisponible").vw.setLeft((int)(views.get("pnldetallelinea1").vw.getWidth()-2d*scale-views.get("lbldisponible").vw.getWidth()));
views.get("lbl_disponible_caption").vw.setLeft((int)(5d * scale));
views.get("lbl_disponible_caption").vw.setWidth((int)(views.get("lbldisponible").vw.getLeft()-1d*scale-5d*scale));
// This overrides both branches so the other-prices panel always matches the lots panel's width.
views.get("pnlotrosprecios").vw.setWidth((int)(views.get("pnldetallelotes").vw.getWidth()));
// The third column starts at 66% of the first panel's width but ends 5*scale short of the lots
// panel's width.
views.get("lbltitportesregalo").vw.setLeft((int)(66d*views.get("pnldetallelinea1").vw.getWidth()/100));
views.get("lbltitportesregalo").vw.setWidth((int)(views.get("pnldetallelotes").vw.getWidth()-5d*scale-66d*views.get("pnldetallelinea1").vw.getWidth()/100));
views.get("label10").vw.setLeft((int)(5d * scale));
// The first column of the totals grid ends at 33% of the lots panel's width, and the middle column
// fills up to 5*scale before the third column; the three rows below copy these columns.
views.get("label10").vw.setWidth((int)(33d*views.get("pnldetallelotes").vw.getWidth()/100-5d*scale));
views.get("label12").vw.setLeft((int)(views.get("label10").vw.getLeft()+views.get("label10").vw.getWidth()+2d*scale));
views.get("label12").vw.setWidth((int)(views.get("lbltitportesregalo").vw.getLeft()-5d*scale-(views.get("label10").vw.getLeft()+views.get("label10").vw.getWidth()+2d*scale)));
views.get("lblpenvase").vw.setLeft((int)(views.get("label10").vw.getLeft()));
views.get("lblpenvase").vw.setWidth((int)(views.get("label10").vw.getLeft()+views.get("label10").vw.getWidth()-views.get("label10").vw.getLeft()));
views.get("lblpverde").vw.setLeft((int)(views.get("label12").vw.getLeft()));
views.get("lblpverde").vw.setWidth((int)(views.get("label12").vw.getLeft()+views.get("label12").vw.getWidth()-views.get("label12").vw.getLeft()));
views.get("lblportesregalos").vw.setLeft((int)(views.get("lbltitportesregalo").vw.getLeft()));
views.get("lblportesregalos").vw.setWidth((int)(views.get("lbltitportesregalo").vw.getLeft()+views.get("lbltitportesregalo").vw.getWidth()-views.get("lbltitportesregalo").vw.getLeft()));
views.get("label9").vw.setLeft((int)(views.get("label10").vw.getLeft()));
views.get("label9").vw.setWidth((int)(views.get("label10").vw.getLeft()+views.get("label10").vw.getWidth()-views.get("label10").vw.getLeft()));
views.get("label1").vw.setLeft((int)(views.get("label12").vw.getLeft()));
views.get("label1").vw.setWidth((int)(views.get("label12").vw.getLeft()+views.get("label12").vw.getWidth()-views.get("label12").vw.getLeft()));
views.get("label2").vw.setLeft((int)(views.get("lbltitportesregalo").vw.getLeft()));
views.get("label2").vw.setWidth((int)(views.get("lbltitportesregalo").vw.getLeft()+views.get("lbltitportesregalo").vw.getWidth()-views.get("lbltitportesregalo").vw.getLeft()));
views.get("lblprecioneto").vw.setLeft((int)(views.get("label10").vw.getLeft()));
views.get("lblprecioneto").vw.setWidth((int)(views.get("label10").vw.getLeft()+views.get("label10").vw.getWidth()-views.get("label10").vw.getLeft()));
views.get("lblprecionetociva").vw.setLeft((int)(views.get("label12").vw.getLeft()));
views.get("lblprecionetociva").vw.setWidth((int)(views.get("label12").vw.getLeft()+views.get("label12").vw.getWidth()-views.get("label12").vw.getLeft()));
views.get("lbltotallineaciva").vw.setLeft((int)(views.get("lbltitportesregalo").vw.getLeft()));
views.get("lbltotallineaciva").vw.setWidth((int)(views.get("lbltitportesregalo").vw.getLeft()+views.get("lbltitportesregalo").vw.getWidth()-views.get("lbltitportesregalo").vw.getLeft()));
// This border surrounds the totals grid with 5*scale of padding on every side, from the first
// caption's top to the bottom of the last total.
views.get("pnlbordepreciostotales").vw.setLeft((int)(views.get("label10").vw.getLeft()-5d*scale));
views.get("pnlbordepreciostotales").vw.setWidth((int)(views.get("lblportesregalos").vw.getLeft()+views.get("lblportesregalos").vw.getWidth()+5d*scale-(views.get("label10").vw.getLeft()-5d*scale)));
views.get("pnlbordepreciostotales").vw.setTop((int)(views.get("label10").vw.getTop()-5d*scale));
views.get("pnlbordepreciostotales").vw.setHeight((int)(views.get("lbltotallineaciva").vw.getTop()+views.get("lbltotallineaciva").vw.getHeight()+5d*scale-(views.get("label10").vw.getTop()-5d*scale)));
views.get("lblvededescoferta").vw.setLeft((int)(2d * scale));
// Both offer labels span the offer panel's width with 2*scale margins.
views.get("lblvededescoferta").vw.setWidth((int)(views.get("pnldetalleoferta").vw.getWidth()-2d*scale-2d*scale));
views.get("lblvedeoferta").vw.setLeft((int)(2d * scale));
views.get("lblvedeoferta").vw.setWidth((int)(views.get("pnldetalleoferta").vw.getWidth()-2d*scale-2d*scale));
views.get("lbltitulolote").vw.setLeft((int)(5d * scale));
views.get("lbltitulolote").vw.setWidth((int)(views.get("pnldetallelotes").vw.getWidth()-5d*scale-5d*scale));
// Lot number and expiry date take the right half of the lots panel, from its midpoint to 5*scale
// short of its right edge.
views.get("vede_lbllote").vw.setLeft((int)(views.get("pnldetallelotes").vw.getWidth()/2d));
views.get("vede_lbllote").vw.setWidth((int)(views.get("pnldetallelotes").vw.getWidth()-5d*scale-views.get("pnldetallelotes").vw.getWidth()/2d));
views.get("lblcaducidad").vw.setLeft((int)(views.get("pnldetallelotes").vw.getWidth()/2d));
views.get("lblcaducidad").vw.setWidth((int)(views.get("pnldetallelotes").vw.getWidth()-5d*scale-views.get("pnldetallelotes").vw.getWidth()/2d));
views.get("vede_spnnlotes").vw.setLeft((int)(5d * scale));
// The lot spinner and its expiry caption fill the left half, ending 5*scale before the midpoint.
views.get("vede_spnnlotes").vw.setWidth((int)(views.get("vede_lbllote").vw.getLeft()-5d*scale-5d*scale));
views.get("lblmcaducidad").vw.setLeft((int)(5d * scale));
views.get("lblmcaducidad").vw.setWidth((int)(views.get("vede_lbllote").vw.getLeft()-5d*scale-5d*scale));
// This border wraps the lot section, from 5*scale above the title to 5*scale below the expiry
// label, with 5*scale of padding on each side.
views.get("pnlbordelote").vw.setLeft((int)(views.get("lbltitulolote").vw.getLeft()-5d*scale));
views.get("pnlbordelote").vw.setWidth((int)(views.get("lbltitulolote").vw.getLeft()+views.get("lbltitulolote").vw.getWidth()+5d*scale-(views.get("lbltitulolote").vw.getLeft()-5d*scale)));
views.get("pnlbordelote").vw.setTop((int)(views.get("lbltitulolote").vw.getTop()-5d*scale));
views.get("pnlbordelote").vw.setHeight((int)(views.get("lblcaducidad").vw.getTop()+views.get("lblcaducidad").vw.getHeight()+5d*scale-(views.get("lbltitulolote").vw.getTop()-5d*scale)));
}
}
