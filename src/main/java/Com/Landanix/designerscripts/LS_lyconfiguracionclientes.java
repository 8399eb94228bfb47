/*
 * Sizes a client settings panel for the orientation, then stretches two views across it. It
 * right-aligns four controls flush to its edge and fits four labels to the space left of one of
 * those controls. The panel width must be set first, since all later values derive from it.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lyconfiguracionclientes{

public static void LS_general(BA ba, View rootPanel, LayoutValues la, Map otherScripts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.setScaleRate(0.5);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Landscape here means width strictly greater than height: at 800 by 480 the panel is 384 wide,
// and in portrait 480 wide at scale 1.5 it is 450.
if ((width)>(height)) { 
views.get("pnlconfiguracionclientes").vw.setWidth((int)((0.48*width)));
 }else {
views.get("pnlconfiguracionclientes").vw.setWidth((int)((1*width)-20.0*scale));
 };
views.get("label2").vw.setWidth((int)(views.get("pnlconfiguracionclientes").vw.getWidth()));
views.get("config_spnntipotablet").vw.setWidth((int)(views.get("pnlconfiguracionclientes").vw.getWidth()));
// Controls touch the panel's right edge with no margin: left is panel width minus control width.
views.get("seekbar1").vw.setLeft((int)(views.get("pnlconfiguracionclientes").vw.getWidth()-views.get("seekbar1").vw.getWidth()));
views.get("config_bttanyadirvisita").vw.setLeft((int)(views.get("pnlconfiguracionclientes").vw.getWidth()-views.get("config_bttanyadirvisita").vw.getWidth()));
views.get("config_bttsolodesdevisitas").vw.setLeft((int)(views.get("pnlconfiguracionclientes").vw.getWidth()-views.get("config_bttsolodesdevisitas").vw.getWidth()));
views.get("config_bttcontrolriesgos").vw.setLeft((int)(views.get("pnlconfiguracionclientes").vw.getWidth()-views.get("config_bttcontrolriesgos").vw.getWidth()));
views.get("label3").vw.setLeft((int)(0));
// All four labels take config_bttsolodesdevisitas's left, set above, as their width; for example,
// a 450 panel with a 90 button gives labels 360 wide.
views.get("label3").vw.setWidth((int)(views.get("config_bttsolodesdevisitas").vw.getLeft()-0));
views.get("label4").vw.setLeft((int)(0));
views.get("label4").vw.setWidth((int)(views.get("config_bttsolodesdevisitas").vw.getLeft()-0));
views.get("label5").vw.setLeft((int)(0));
views.get("label5").vw.setWidth((int)(views.get("config_bttsolodesdevisitas").vw.getLeft()-0));
views.get("label1").vw.setLeft((int)(0));
views.get("label1").vw.setWidth((int)(views.get("config_bttsolodesdevisitas").vw.getLeft()-0));
return;
}
}
