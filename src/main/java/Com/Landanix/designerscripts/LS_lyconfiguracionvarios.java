/*
 * Positions and sizes the views of a settings panel after the layout's views are scaled, fitting
 * every row to the panel width. The panel width is chosen first by orientation. When width exceeds
 * height it gets 48% of the width, so width 1280 and height 720 gives (int)614.4 = 614. Otherwise
 * it gets the full width less 20*scale, so width 720 with scale 2 gives 680. Full-width rows,
 * right-aligned controls and the labels beside them are then derived from that panel width, in
 * that order.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_lyconfiguracionvarios {

/**
 * Each view is looked up by its lowercase key in views and changed in place. A key absent from the
 * map makes views.get return null, so the .vw access throws a NullPointerException. Every length
 * is cast to int, truncating fractions, and height is read only in the orientation test.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, View activity, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parent, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views ,int width , int height,float scale) throws Exception {
LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.5));
// Scaling must come first, because the code below reads the scaled widths of the right-hand
// controls. Right-hand controls get left = panel width - scale - own width, and label4, label3,
// label5 and label7 then take width = config_lblcolorhistorico left - 2*scale. With a 680 panel,
// scale 2 and a 100-wide control, the control sits at 578 and those labels span 2 to 576.
// lbl_aumentarletra sits flush right with no margin.
LayoutBuilder.scaleAll(views);
// Landscape: the panel takes about half of the screen width.
if (1.0*width>1.0*height) { 
(views.get("pnlconfiguracionvarios").vw).setWidth((int) (0.48*width));
 }else {
(views.get("pnlconfiguracionvarios").vw).setWidth((int) ((1.0*width)-(20.0*scale)));
 }
(views.get("label2").vw).setLeft((int) (1.0*scale));
(views.get("label2").vw).setWidth((int) ((views.get("pnlconfiguracionvarios").vw).getWidth()-(1.0*scale)-(1.0*scale)));
(views.get("config_spnnlistaclientes").vw).setLeft((int) (1.0*scale));
(views.get("config_spnnlistaclientes").vw).setWidth((int) ((views.get("pnlconfiguracionvarios").vw).getWidth()-(1.0*scale)-(1.0*scale)));
(views.get("label1").vw).setLeft((int) (1.0*scale));
(views.get("label1").vw).setWidth((int) ((views.get("pnlconfiguracionvarios").vw).getWidth()-(1.0*scale)-(1.0*scale)));
(views.get("config_spnntipotecaldo").vw).setLeft((int) (1.0*scale));
(views.get("config_spnntipotecaldo").vw).setWidth((int) ((views.get("pnlconfiguracionvarios").vw).getWidth()-(1.0*scale)-(1.0*scale)));
(views.get("config_lblcolorhistorico").vw).setLeft((int) ((views.get("pnlconfiguracionvarios").vw).getWidth()-(1.0*scale)-(views.get("config_lblcolorhistorico").vw).getWidth()));
(views.get("config_lblcolorofertas").vw).setLeft((int) ((views.get("pnlconfiguracionvarios").vw).getWidth()-(1.0*scale)-(views.get("config_lblcolorofertas").vw).getWidth()));
(views.get("config_lblcolorrappels").vw).setLeft((int) ((views.get("pnlconfiguracionvarios").vw).getWidth()-(1.0*scale)-(views.get("config_lblcolorrappels").vw).getWidth()));
(views.get("config_lblmostrarayuda").vw).setLeft((int) ((views.get("pnlconfiguracionvarios").vw).getWidth()-(1.0*scale)-(views.get("config_lblmostrarayuda").vw).getWidth()));
(views.get("config_lblver_fechaventa").vw).setLeft((int) ((views.get("pnlconfiguracionvarios").vw).getWidth()-(1.0*scale)-(views.get("config_lblver_fechaventa").vw).getWidth()));
(views.get("label4").vw).setLeft((int) (1.0*scale));
(views.get("label4").vw).setWidth((int) ((views.get("config_lblcolorhistorico").vw).getLeft()-(1.0*scale)-(1.0*scale)));
(views.get("label3").vw).setLeft((int) (1.0*scale));
(views.get("label3").vw).setWidth((int) ((views.get("config_lblcolorhistorico").vw).getLeft()-(1.0*scale)-(1.0*scale)));
(views.get("label5").vw).setLeft((int) (1.0*scale));
(views.get("label5").vw).setWidth((int) ((views.get("config_lblcolorhistorico").vw).getLeft()-(1.0*scale)-(1.0*scale)));
(views.get("label7").vw).setLeft((int) (1.0*scale));
(views.get("label7").vw).setWidth((int) ((views.get("config_lblcolorhistorico").vw).getLeft()-(1.0*scale)-(1.0*scale)));
(views.get("lbl_aumentarletra").vw).setLeft((int) ((views.get("pnlconfiguracionvarios").vw).getWidth()-(views.get("lbl_aumentarletra").vw).getWidth()));
(views.get("seeb_aumentarletra").vw).setLeft((int) (1.0*scale));
(views.get("seeb_aumentarletra").vw).setWidth((int) ((views.get("lbl_aumentarletra").vw).getLeft()-(1.0*scale)));
(views.get("label6").vw).setLeft((int) (1.0*scale));
(views.get("label6").vw).setWidth((int) ((views.get("lbl_aumentarletra").vw).getLeft()-(1.0*scale)));
(views.get("label9").vw).setLeft((int) (1.0*scale));
(views.get("label9").vw).setWidth((int) ((views.get("config_lblver_fechaventa").vw).getLeft()-(1.0*scale)));
}
}
