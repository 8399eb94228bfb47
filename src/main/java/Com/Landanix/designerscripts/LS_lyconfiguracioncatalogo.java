/*
 * Sizes a catalogue settings panel for the orientation and lines up four rows inside it. Each row
 * has a control pinned to the right and a label filling the space to its left. The panel width is
 * set first because every later position is computed from it.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lyconfiguracioncatalogo{

public static void LS_general(BA ba, View rootPanel, LayoutValues la, Map otherScripts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.setScaleRate(0.5);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Orientation comes from comparing width and height directly; a square area, where width equals
// height, takes the portrait branch.
if ((width)>(height)) { 
views.get("pnlconfiguracioncatalogo").vw.setWidth((int)((0.48*width)));
 }else {
views.get("pnlconfiguracioncatalogo").vw.setWidth((int)((1*width)-20.0*scale));
 };
// Right-aligned with a 10*scale inner margin; for example, a 384 panel at scale 1 with a control
// 100 wide gives left 274.
views.get("config_seeb_alto").vw.setLeft((int)(views.get("pnlconfiguracioncatalogo").vw.getWidth()-10.0*scale-views.get("config_seeb_alto").vw.getWidth()));
views.get("config_lbl_imagenesalto").vw.setLeft((int)(10.0*scale));
// The label runs from 10*scale to 1*scale short of its control: with the numbers above, width is
// 274 - 1 - 10 = 263, ending at 273.
views.get("config_lbl_imagenesalto").vw.setWidth((int)(views.get("config_seeb_alto").vw.getLeft()-1.0*scale-10.0*scale));
views.get("confg_seeb_ancho").vw.setLeft((int)(views.get("pnlconfiguracioncatalogo").vw.getWidth()-10.0*scale-views.get("confg_seeb_ancho").vw.getWidth()));
views.get("config_lbl_imagenesancho").vw.setLeft((int)(10.0*scale));
views.get("config_lbl_imagenesancho").vw.setWidth((int)(views.get("confg_seeb_ancho").vw.getLeft()-1.0*scale-10.0*scale));
views.get("config_btttienecamara").vw.setLeft((int)(views.get("pnlconfiguracioncatalogo").vw.getWidth()-10.0*scale-views.get("config_btttienecamara").vw.getWidth()));
views.get("label7").vw.setLeft((int)(10.0*scale));
views.get("label7").vw.setWidth((int)(views.get("config_btttienecamara").vw.getLeft()-1.0*scale-10.0*scale));
views.get("config_bttver_preciosventa").vw.setLeft((int)(views.get("pnlconfiguracioncatalogo").vw.getWidth()-10.0*scale-views.get("config_bttver_preciosventa").vw.getWidth()));
views.get("label1").vw.setLeft((int)(10.0*scale));
views.get("label1").vw.setWidth((int)(views.get("config_bttver_preciosventa").vw.getLeft()-1.0*scale-10.0*scale));
return;
}
}
