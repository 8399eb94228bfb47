/*
 * Positions and sizes the views of one screen at run time, using the screen's width, height and
 * density scale, after first scaling every view's designed size. Each view is looked up by name in
 * the views map. Each setter reads values that earlier lines wrote, so the statement order follows
 * the dependencies: panel geometry first, then one reference label per panel, then rows aligned to
 * that label, and the second panel's height last. The two panels, pnlcasa1 and pnlcasa2, sit side
 * by side when the screen is wider than tall and are stacked otherwise. Spacing is written in
 * multiples of scale, where one unit of scale is one density-independent unit in pixels.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lycasa {
/**
 * Every name looked up below must be a key in views; a missing key makes get return null, and the
 * following .vw access throws a NullPointerException that leaves through the throws clause. Any
 * top or height not set here keeps the value the view had after scaleAll.
 */
public static void LS_general(BA ba, View v, LayoutValues lv, Map is, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,  int width, int height, float scale) throws Exception {
 // The scale rate is assigned twice in a row, and scaleAll on the following line runs after the
 // value 0.5 was set.
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
      // scaleAll must run before the explicit placement below, because many later lines read
      // getWidth and getHeight of icons and labels, for example to right-align imv_enviarventas,
      // and those reads expect the scaled sizes.
      anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
  
            
        // pnlcasa1's top is 1 unit from the top in both orientations, and both branches derive
        // pnlcasa2's top from it.
        views.get("pnlcasa1").vw.setTop((int)( (1d) *scale));
		// Landscape: panels side by side; portrait: panels stacked
		if ((1d) * width> (1d) * height) {
			views.get("pnlcasa1").vw.setLeft((int)( (1d) *scale));
			// Worked example with width 1000 and scale 2: pnlcasa1 gets left 2 and width 500-4-2 =
			// 494, so it ends at 496. pnlcasa2 starts at 500+4 = 504 and gets width 1000-2-504 =
			// 494, ending at 998. This leaves a 1-unit outer margin on each side and a 4-unit gap
			// between two equal panels.
			views.get("pnlcasa1").vw.setWidth((int)( (width) *0.5- (1d) *scale * 2 - (1d) *scale ));
			views.get("pnlcasa2").vw.setLeft((int)( (width) *0.5+ (1d) *scale * 2));
			views.get("pnlcasa2").vw.setWidth((int)( (1d) * width- (1d) *scale - ((width) *0.5+ (1d) *scale * 2)));
			// In this branch both panels share one top.
			views.get("pnlcasa2").vw.setTop((int)( views.get("pnlcasa1").vw.getTop()));
		} else {
			views.get("pnlcasa1").vw.setLeft((int)( (1d) *scale));
			// Each panel spans the full width minus a 1-unit margin on each side. For example,
			// width 720 and scale 1.5 give left (int)1.5 = 1 and width (int)(720-1.5-1.5) = 717.
			views.get("pnlcasa1").vw.setWidth((int)( (1d) * width- (1d) *scale - (1d) *scale));
			views.get("pnlcasa2").vw.setLeft((int)( (1d) *scale));
			views.get("pnlcasa2").vw.setWidth((int)( (1d) * width- (1d) *scale - (1d) *scale));
			// pnlcasa2 starts 2 units below the bottom of pnlcasa1. This method never sets
			// pnlcasa1's height, so the height used here is the one it has after scaleAll.
			// pnlcasa2's own height is only set at the end of the method.
			views.get("pnlcasa2").vw.setTop((int)( views.get("pnlcasa1").vw.getTop()+ views.get("pnlcasa1").vw.getHeight()+ (1d) *scale * 2));
		}
		// label17 is the horizontal reference for the rows in pnlcasa2: it is inset 5 units from
		// each side of pnlcasa2's width, and later icons are right-aligned to its right edge (left
		// plus width). It must come after the orientation branch because it reads pnlcasa2's
		// width.
		views.get("label17").vw.setLeft((int)( (1d) *scale * 5));
		views.get("label17").vw.setWidth((int)( views.get("pnlcasa2").vw.getWidth()- (1d) *scale * 5- (1d) *scale * 5));
		views.get("label10").vw.setTop((int)( views.get("label17").vw.getTop()+ views.get("label17").vw.getHeight()+ (1d) *scale));
		views.get("imv_enviarventas").vw.setTop((int)( views.get("label17").vw.getTop()+ views.get("label17").vw.getHeight()+ (1d) *scale));
		// Right alignment sets left to label17's right edge minus the icon's own width. For
		// example, label17 left 10, width 474 and icon width 60 give left 424.
		views.get("imv_enviarventas").vw.setLeft((int)( views.get("label17").vw.getLeft()+ views.get("label17").vw.getWidth()- views.get("imv_enviarventas").vw.getWidth()));
		views.get("label10").vw.setLeft((int)( (1d) *scale * 5));
		// This row's text runs from the 5-unit inset up to the icon's left edge, so the icon must
		// be placed first. With the numbers above, the width is 424-10 = 414.
		views.get("label10").vw.setWidth((int)( views.get("imv_enviarventas").vw.getLeft()- (1d) *scale * 5));
		views.get("lblultimoenvioventas").vw.setTop((int)( views.get("label10").vw.getTop()+ views.get("label10").vw.getHeight()));
		views.get("lblultimoenvioventas").vw.setLeft((int)( (1d) *scale * 5));
		views.get("lblultimoenvioventas").vw.setWidth((int)( views.get("imv_enviarventas").vw.getLeft()- (1d) *scale * 5));
		views.get("lblseparador4").vw.setLeft((int)( views.get("label17").vw.getLeft()));
		// The width expression reduces to label17's width, so the separator spans exactly label17.
		views.get("lblseparador4").vw.setWidth((int)( views.get("label17").vw.getLeft()+ views.get("label17").vw.getWidth()- views.get("label17").vw.getLeft()));
		views.get("lblseparador4").vw.setTop((int)( views.get("lblultimoenvioventas").vw.getTop()+ views.get("lblultimoenvioventas").vw.getHeight()+ (1d) *scale));
		// The height reduces to 2 units: bottom plus 3 units minus (bottom plus 1 unit). With
		// scale 1.5 that is (int)3.0 = 3 pixels. lblseparador5, 6, 7, lblseparador and
		// lblseparador1 to 3 repeat this pattern; pnlbordesync and pnlborder_1 use 5 minus 1,
		// giving 4 units.
		views.get("lblseparador4").vw.setHeight((int)( views.get("lblultimoenvioventas").vw.getTop()+ views.get("lblultimoenvioventas").vw.getHeight()+ ((1d) *scale * 3)- (views.get("lblultimoenvioventas").vw.getTop()+ views.get("lblultimoenvioventas").vw.getHeight()+ (1d) *scale)));
		// A title starts 1 unit below the bottom of the separator above it, so that separator's
		// top and height must already be set.
		views.get("label5").vw.setTop((int)( views.get("lblseparador4").vw.getTop()+ views.get("lblseparador4").vw.getHeight()+ (1d) *scale));
		views.get("label5").vw.setLeft((int)( (1d) *scale * 5));
		// label5 starts at the 5-unit inset and ends at label17's right edge.
		views.get("label5").vw.setWidth((int)( views.get("label17").vw.getLeft()+ views.get("label17").vw.getWidth()- (1d) *scale * 5));
		views.get("imv_copiaralatarjeta").vw.setTop((int)( views.get("label5").vw.getTop()+ views.get("label5").vw.getHeight()));
		views.get("imv_copiaralatarjeta").vw.setLeft((int)( views.get("label17").vw.getLeft()+ views.get("label17").vw.getWidth()- views.get("imv_copiaralatarjeta").vw.getWidth()));
		// label7 is bottom-aligned with imv_copiaralatarjeta: its top is the icon's bottom minus
		// the label's own height.
		views.get("label7").vw.setTop((int)( views.get("imv_copiaralatarjeta").vw.getTop()+ views.get("imv_copiaralatarjeta").vw.getHeight()- views.get("label7").vw.getHeight()));
		views.get("label7").vw.setLeft((int)( (1d) *scale * 5));
		views.get("label7").vw.setWidth((int)( views.get("imv_copiaralatarjeta").vw.getLeft()- (1d) *scale * 5));
		// This icon is stacked directly under imv_copiaralatarjeta with no gap and is
		// right-aligned to label17 like the others.
		views.get("imv_eliminarficheroventas").vw.setTop((int)( views.get("imv_copiaralatarjeta").vw.getTop()+ views.get("imv_copiaralatarjeta").vw.getHeight()));
		views.get("imv_eliminarficheroventas").vw.setLeft((int)( views.get("label17").vw.getLeft()+ views.get("label17").vw.getWidth()- views.get("imv_eliminarficheroventas").vw.getWidth()));
		views.get("lbleliminar_ficheroventas").vw.setLeft((int)( (1d) *scale * 5));
		// The width is measured up to imv_enviarventas's left edge. Because both icons are
		// right-aligned to label17, that edge equals imv_eliminarficheroventas's left whenever the
		// two icons have the same width.
		views.get("lbleliminar_ficheroventas").vw.setWidth((int)( views.get("imv_enviarventas").vw.getLeft()- (1d) *scale * 5));
		views.get("lbleliminar_ficheroventas").vw.setTop((int)( views.get("imv_eliminarficheroventas").vw.getTop()+ views.get("imv_eliminarficheroventas").vw.getHeight()- views.get("lbleliminar_ficheroventas").vw.getHeight()));
		// lblseparador5 and lblseparador6 span label5 horizontally. Their tops are set only after
		// the rows above them are placed.
		views.get("lblseparador5").vw.setLeft((int)( views.get("label5").vw.getLeft()));
		views.get("lblseparador5").vw.setWidth((int)( views.get("label5").vw.getLeft()+ views.get("label5").vw.getWidth()- views.get("label5").vw.getLeft()));
		views.get("lblseparador6").vw.setLeft((int)( views.get("label5").vw.getLeft()));
		views.get("lblseparador6").vw.setWidth((int)( views.get("label5").vw.getLeft()+ views.get("label5").vw.getWidth()- views.get("label5").vw.getLeft()));
		views.get("lblseparador5").vw.setTop((int)( views.get("imv_copiaralatarjeta").vw.getTop()+ views.get("imv_copiaralatarjeta").vw.getHeight()+ (1d) *scale));
		views.get("lblseparador5").vw.setHeight((int)( views.get("imv_copiaralatarjeta").vw.getTop()+ views.get("imv_copiaralatarjeta").vw.getHeight()+ ((1d) *scale * 3)- (views.get("imv_copiaralatarjeta").vw.getTop()+ views.get("imv_copiaralatarjeta").vw.getHeight()+ (1d) *scale)));
		views.get("lblseparador6").vw.setTop((int)( views.get("lbleliminar_ficheroventas").vw.getTop()+ views.get("lbleliminar_ficheroventas").vw.getHeight()+ (1d) *scale));
		views.get("lblseparador6").vw.setHeight((int)( views.get("lbleliminar_ficheroventas").vw.getTop()+ views.get("lbleliminar_ficheroventas").vw.getHeight()+ ((1d) *scale * 3)- (views.get("lbleliminar_ficheroventas").vw.getTop()+ views.get("lbleliminar_ficheroventas").vw.getHeight()+ (1d) *scale)));
		// This top depends on lblseparador6, which depends on lbleliminar_ficheroventas, which
		// depends on imv_eliminarficheroventas, so this chain must keep its order.
		views.get("lbldetallecierre_titutlo").vw.setTop((int)( views.get("lblseparador6").vw.getTop()+ views.get("lblseparador6").vw.getHeight()+ (1d) *scale));
		// imv_generarcierre's left is set here because the lines that follow read it for the
		// widths of the closing labels. Its top waits until lbldetallecierre is placed.
		views.get("imv_generarcierre").vw.setLeft((int)( views.get("label17").vw.getLeft()+ views.get("label17").vw.getWidth()- views.get("imv_generarcierre").vw.getWidth()));
		// lblcasacargarydescarga gets the same inset as label17: 5 units on each side, 10 in
		// total.
		views.get("lblcasacargarydescarga").vw.setWidth((int)( views.get("pnlcasa2").vw.getWidth()-((1d) *scale * 10)));
		views.get("lblcasacargarydescarga").vw.setLeft((int)( (1d) *scale * 5));
		views.get("lbldetallecierre_titutlo").vw.setLeft((int)( (1d) *scale * 5));
		views.get("lbldetallecierre_titutlo").vw.setWidth((int)( views.get("imv_generarcierre").vw.getLeft()- (1d) *scale * 5));
		views.get("lbldetallecierre").vw.setLeft((int)( (1d) *scale * 5));
		views.get("lbldetallecierre").vw.setWidth((int)( views.get("imv_generarcierre").vw.getLeft()- (1d) *scale * 5));
		views.get("lbldetallecierre").vw.setTop((int)( views.get("lbldetallecierre_titutlo").vw.getTop()+ views.get("lbldetallecierre_titutlo").vw.getHeight()));
		// imv_generarcierre is bottom-aligned with lbldetallecierre, so it needs that label's
		// final top and height.
		views.get("imv_generarcierre").vw.setTop((int)( views.get("lbldetallecierre").vw.getTop()+ views.get("lbldetallecierre").vw.getHeight()- views.get("imv_generarcierre").vw.getHeight()));
		views.get("lblseparador7").vw.setLeft((int)( views.get("lblcasacargarydescarga").vw.getLeft()));
		views.get("lblseparador7").vw.setWidth((int)( views.get("lblcasacargarydescarga").vw.getLeft()+ views.get("lblcasacargarydescarga").vw.getWidth()- views.get("lblcasacargarydescarga").vw.getLeft()));
		// lblseparador7 spans lblcasacargarydescarga and sits 1 unit below lbldetallecierre. The
		// bottom block of pnlcasa2 hangs from it.
		views.get("lblseparador7").vw.setTop((int)( views.get("lbldetallecierre").vw.getTop()+ views.get("lbldetallecierre").vw.getHeight()+ (1d) *scale));
		views.get("lblseparador7").vw.setHeight((int)( views.get("lbldetallecierre").vw.getTop()+ views.get("lbldetallecierre").vw.getHeight()+ ((1d) *scale * 3)- (views.get("lbldetallecierre").vw.getTop()+ views.get("lbldetallecierre").vw.getHeight()+ (1d) *scale)));
		views.get("label3").vw.setLeft((int)( (1d) *scale * 5));
		// label3 plays the same role for pnlcasa1 that label17 plays for pnlcasa2: it is inset 5
		// units on each side, and its right edge is the alignment line for this panel's icons.
		// Most rows in pnlcasa1 get only a left and a width here and keep their tops from
		// scaleAll.
		views.get("label3").vw.setWidth((int)( views.get("pnlcasa1").vw.getWidth()- (1d) *scale * 5- (1d) *scale * 5));
		views.get("imv_actualizartodo").vw.setLeft((int)( (1d) *scale * 5));
		views.get("imv_versiongebial").vw.setLeft((int)( views.get("label3").vw.getLeft()+ views.get("label3").vw.getWidth()- views.get("imv_versiongebial").vw.getWidth()));
		views.get("lblcasaversion").vw.setLeft((int)( views.get("label3").vw.getLeft()));
		// lblcasaversion fills the space from label3's left edge to imv_versiongebial's left edge.
		views.get("lblcasaversion").vw.setWidth((int)( views.get("imv_versiongebial").vw.getLeft()- views.get("label3").vw.getLeft()));
		views.get("imv_casaactmaestros").vw.setLeft((int)( views.get("label3").vw.getLeft()+ views.get("label3").vw.getWidth()- views.get("imv_casaactmaestros").vw.getWidth()));
		views.get("lblultimaactualizacion").vw.setLeft((int)( (1d) *scale * 5));
		// From here on, the labels of each row in pnlcasa1 take their width up to
		// imv_casaactmaestros's left edge, while each row's own icon is right-aligned to label3.
		// The text therefore lines up with each icon whenever that icon's width matches
		// imv_casaactmaestros's.
		views.get("lblultimaactualizacion").vw.setWidth((int)( views.get("imv_casaactmaestros").vw.getLeft()- (1d) *scale * 5));
		views.get("lblultimaactualizacionc").vw.setLeft((int)( (1d) *scale * 5));
		views.get("lblultimaactualizacionc").vw.setWidth((int)( views.get("imv_casaactmaestros").vw.getLeft()- (1d) *scale * 5));
		views.get("lblseparador").vw.setLeft((int)( views.get("label3").vw.getLeft()));
		views.get("lblseparador").vw.setWidth((int)( views.get("label3").vw.getLeft()+ views.get("label3").vw.getWidth()- views.get("label3").vw.getLeft()));
		views.get("lblseparador").vw.setTop((int)( views.get("lblultimaactualizacion").vw.getTop()+ views.get("lblultimaactualizacion").vw.getHeight()+ (1d) *scale));
		views.get("lblseparador").vw.setHeight((int)( views.get("lblultimaactualizacion").vw.getTop()+ views.get("lblultimaactualizacion").vw.getHeight()+ ((1d) *scale * 3)- (views.get("lblultimaactualizacion").vw.getTop()+ views.get("lblultimaactualizacion").vw.getHeight()+ (1d) *scale)));
		// label8 is the only text row in pnlcasa1 whose top is computed here: 1 unit below
		// lblseparador.
		views.get("label8").vw.setTop((int)( views.get("lblseparador").vw.getTop()+ views.get("lblseparador").vw.getHeight()+ (1d) *scale));
		views.get("imv_acturecibos").vw.setLeft((int)( views.get("label3").vw.getLeft()+ views.get("label3").vw.getWidth()- views.get("imv_acturecibos").vw.getWidth()));
		views.get("label8").vw.setLeft((int)( (1d) *scale * 5));
		views.get("label8").vw.setWidth((int)( views.get("imv_casaactmaestros").vw.getLeft()- (1d) *scale * 5));
		views.get("lblultimarecibos").vw.setLeft((int)( (1d) *scale * 5));
		views.get("lblultimarecibos").vw.setWidth((int)( views.get("imv_casaactmaestros").vw.getLeft()- (1d) *scale * 5));
		views.get("lblseparador1").vw.setLeft((int)( views.get("label3").vw.getLeft()));
		views.get("lblseparador1").vw.setWidth((int)( views.get("label3").vw.getLeft()+ views.get("label3").vw.getWidth()- views.get("label3").vw.getLeft()));
		views.get("lblseparador1").vw.setTop((int)( views.get("lblultimarecibos").vw.getTop()+ views.get("lblultimarecibos").vw.getHeight()+ (1d) *scale));
		views.get("lblseparador1").vw.setHeight((int)( views.get("lblultimarecibos").vw.getTop()+ views.get("lblultimarecibos").vw.getHeight()+ ((1d) *scale * 3)- (views.get("lblultimarecibos").vw.getTop()+ views.get("lblultimarecibos").vw.getHeight()+ (1d) *scale)));
		views.get("imv_actufacturasypendientes").vw.setLeft((int)( views.get("label3").vw.getLeft()+ views.get("label3").vw.getWidth()- views.get("imv_actufacturasypendientes").vw.getWidth()));
		views.get("label14").vw.setLeft((int)( (1d) *scale * 5));
		views.get("label14").vw.setWidth((int)( views.get("imv_casaactmaestros").vw.getLeft()- (1d) *scale * 5));
		views.get("lblultimafacturasypendientes").vw.setLeft((int)( (1d) *scale * 5));
		views.get("lblultimafacturasypendientes").vw.setWidth((int)( views.get("imv_casaactmaestros").vw.getLeft()- (1d) *scale * 5));
		views.get("lblseparador2").vw.setLeft((int)( views.get("label3").vw.getLeft()));
		views.get("lblseparador2").vw.setWidth((int)( views.get("label3").vw.getLeft()+ views.get("label3").vw.getWidth()- views.get("label3").vw.getLeft()));
		views.get("lblseparador2").vw.setTop((int)( views.get("lblultimafacturasypendientes").vw.getTop()+ views.get("lblultimafacturasypendientes").vw.getHeight()+ (1d) *scale));
		views.get("lblseparador2").vw.setHeight((int)( views.get("lblultimafacturasypendientes").vw.getTop()+ views.get("lblultimafacturasypendientes").vw.getHeight()+ ((1d) *scale * 3)- (views.get("lblultimafacturasypendientes").vw.getTop()+ views.get("lblultimafacturasypendientes").vw.getHeight()+ (1d) *scale)));
		views.get("imv_casaactustocks").vw.setLeft((int)( views.get("label3").vw.getLeft()+ views.get("label3").vw.getWidth()- views.get("imv_casaactustocks").vw.getWidth()));
		views.get("lblcasatitulodescargastocks").vw.setLeft((int)( (1d) *scale * 5));
		views.get("lblcasatitulodescargastocks").vw.setWidth((int)( views.get("imv_casaactmaestros").vw.getLeft()- (1d) *scale * 5));
		views.get("lblultimaactualizacionstocks").vw.setLeft((int)( (1d) *scale * 5));
		views.get("lblultimaactualizacionstocks").vw.setWidth((int)( views.get("imv_casaactmaestros").vw.getLeft()- (1d) *scale * 5));
		views.get("lblseparador3").vw.setLeft((int)( views.get("label3").vw.getLeft()));
		views.get("lblseparador3").vw.setWidth((int)( views.get("label3").vw.getLeft()+ views.get("label3").vw.getWidth()- views.get("label3").vw.getLeft()));
		views.get("lblseparador3").vw.setTop((int)( views.get("lblultimaactualizacionstocks").vw.getTop()+ views.get("lblultimaactualizacionstocks").vw.getHeight()+ (1d) *scale));
		views.get("lblseparador3").vw.setHeight((int)( views.get("lblultimaactualizacionstocks").vw.getTop()+ views.get("lblultimaactualizacionstocks").vw.getHeight()+ ((1d) *scale * 3)- (views.get("lblultimaactualizacionstocks").vw.getTop()+ views.get("lblultimaactualizacionstocks").vw.getHeight()+ (1d) *scale)));
		views.get("imv_sincrofotos").vw.setLeft((int)( views.get("label3").vw.getLeft()+ views.get("label3").vw.getWidth()- views.get("imv_sincrofotos").vw.getWidth()));
		views.get("label4").vw.setLeft((int)( (1d) *scale * 5));
		views.get("label4").vw.setWidth((int)( views.get("imv_casaactmaestros").vw.getLeft()- (1d) *scale * 5));
		views.get("lblultimaactualizacionfotos").vw.setLeft((int)( (1d) *scale * 5));
		views.get("lblultimaactualizacionfotos").vw.setWidth((int)( views.get("imv_casaactmaestros").vw.getLeft()- (1d) *scale * 5));
		views.get("pnlbordesync").vw.setLeft((int)( views.get("label3").vw.getLeft()));
		views.get("pnlbordesync").vw.setWidth((int)( views.get("label3").vw.getLeft()+ views.get("label3").vw.getWidth()- views.get("label3").vw.getLeft()));
		// pnlbordesync spans label3 and sits 1 unit below imv_sincrofotos, with a height of 5
		// minus 1 = 4 units.
		views.get("pnlbordesync").vw.setTop((int)( views.get("imv_sincrofotos").vw.getTop()+ views.get("imv_sincrofotos").vw.getHeight()+ (1d) *scale));
		views.get("pnlbordesync").vw.setHeight((int)( views.get("imv_sincrofotos").vw.getTop()+ views.get("imv_sincrofotos").vw.getHeight()+ ((1d) *scale * 5)- (views.get("imv_sincrofotos").vw.getTop()+ views.get("imv_sincrofotos").vw.getHeight()+ (1d) *scale)));
		// The bottom block of pnlcasa2 starts here. label1 is 2 units below lblseparador7 and
		// label2 is 1 unit below label1, and both span label17.
		views.get("label1").vw.setTop((int)( views.get("lblseparador7").vw.getTop()+ views.get("lblseparador7").vw.getHeight()+ (1d) *scale * 2));
		views.get("label2").vw.setTop((int)( views.get("label1").vw.getTop()+ views.get("label1").vw.getHeight()+ (1d) *scale));
		views.get("label1").vw.setLeft((int)( views.get("label17").vw.getLeft()));
		views.get("label1").vw.setWidth((int)( views.get("label17").vw.getLeft()+ views.get("label17").vw.getWidth()- views.get("label17").vw.getLeft()));
		views.get("label2").vw.setLeft((int)( views.get("label17").vw.getLeft()));
		views.get("label2").vw.setWidth((int)( views.get("label17").vw.getLeft()+ views.get("label17").vw.getWidth()- views.get("label17").vw.getLeft()));
		// lblversionbbdd and lblversionbbddventas take the tops of label1 and label2 and start at
		// label17's left edge, but end 5 units short of its right edge.
		views.get("lblversionbbdd").vw.setTop((int)( views.get("label1").vw.getTop()));
		views.get("lblversionbbddventas").vw.setTop((int)( views.get("label2").vw.getTop()));
		views.get("lblversionbbdd").vw.setLeft((int)( views.get("label17").vw.getLeft()));
		views.get("lblversionbbdd").vw.setWidth((int)( views.get("label17").vw.getLeft()+ views.get("label17").vw.getWidth()- (1d) *scale * 5- views.get("label17").vw.getLeft()));
		views.get("lblversionbbddventas").vw.setLeft((int)( views.get("label17").vw.getLeft()));
		views.get("lblversionbbddventas").vw.setWidth((int)( views.get("label17").vw.getLeft()+ views.get("label17").vw.getWidth()- (1d) *scale * 5- views.get("label17").vw.getLeft()));
		views.get("pnlborder_1").vw.setLeft((int)( views.get("label17").vw.getLeft()));
		views.get("pnlborder_1").vw.setWidth((int)( views.get("label17").vw.getLeft()+ views.get("label17").vw.getWidth()- (1d) *scale * 5- views.get("label17").vw.getLeft()));
		// pnlborder_1 has the same width as the version labels and sits 1 unit below
		// lblversionbbddventas, 4 units tall.
		views.get("pnlborder_1").vw.setTop((int)( views.get("lblversionbbddventas").vw.getTop()+ views.get("lblversionbbddventas").vw.getHeight()+ (1d) *scale));
		views.get("pnlborder_1").vw.setHeight((int)( views.get("lblversionbbddventas").vw.getTop()+ views.get("lblversionbbddventas").vw.getHeight()+ ((1d) *scale * 5)- (views.get("lblversionbbddventas").vw.getTop()+ views.get("lblversionbbddventas").vw.getHeight()+ (1d) *scale)));
		// pnlcasa2's height is set last so that it encloses the lowest view, pnlborder_1, plus a
		// 5-unit bottom margin. For example, pnlborder_1 top 800, height 8 and scale 2 give 818. A
		// view placed below pnlborder_1 would need this line to stay after it. pnlcasa2's top,
		// computed earlier, is not affected.
		views.get("pnlcasa2").vw.setHeight((int)( views.get("pnlborder_1").vw.getTop()+ views.get("pnlborder_1").vw.getHeight()+ (1d) *scale * 5));

}
}
