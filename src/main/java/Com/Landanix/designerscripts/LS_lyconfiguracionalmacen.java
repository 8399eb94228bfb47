package Com.Landanix.designerscripts;

import java.util.Map;

public class LS_lyconfiguracionalmacen { 

/**
 * Lays out the warehouse settings panel. Its width depends on orientation, and every child is
 * measured from 0 to that width, so they are treated as placed inside the panel. The three toggle
 * buttons sit one scale unit from the panel's right edge. Each label fills the space from scale up
 * to one scale unit before its button. Headings and spinners span the panel width minus a scale
 * margin on each side.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, Map locals, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int drawWidth, int drawHeight, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Landscape example: 800 by 480 gives 384. Portrait example: 480 by 800 at scale 2 gives
// 480-40=440. A square area takes the else branch.
if ((drawWidth)*(1d)>(drawHeight)*(1d)){
views.get("pnlconfiguracionalmacen").vw.setWidth((int)((drawWidth)*(0.48d)));
}
else {
views.get("pnlconfiguracionalmacen").vw.setWidth((int)((drawWidth)*(1d)-(scale*20d)));
}
;
// The panel width must be final before this line, since every button and label below derives from
// it.
views.get("config_btttrazabilidad").vw.setLeft((int)(views.get("pnlconfiguracionalmacen").vw.getWidth()-(scale*1d)-(views.get("config_btttrazabilidad").vw.getWidth())));
views.get("label7").vw.setLeft((int)(scale*1d));
// Example: panel 440, scale 2, button 60 wide puts the button at 440-2-60=378 and makes the label
// 378-2-2=374 wide.
views.get("label7").vw.setWidth((int)(views.get("config_btttrazabilidad").vw.getLeft()-(scale*1d)-(scale*1d)));
views.get("config_bttcontrolstock").vw.setLeft((int)(views.get("pnlconfiguracionalmacen").vw.getWidth()-(scale*1d)-(views.get("config_bttcontrolstock").vw.getWidth())));
views.get("label3").vw.setLeft((int)(scale*1d));
views.get("label3").vw.setWidth((int)(views.get("config_bttcontrolstock").vw.getLeft()-(scale*1d)-(scale*1d)));
views.get("config_bttteliminardocbase").vw.setLeft((int)(views.get("pnlconfiguracionalmacen").vw.getWidth()-(scale*1d)-(views.get("config_bttteliminardocbase").vw.getWidth())));
views.get("config_lbleliminardocbase").vw.setLeft((int)(scale*1d));
views.get("config_lbleliminardocbase").vw.setWidth((int)(views.get("config_bttteliminardocbase").vw.getLeft()-(scale*1d)-(scale*1d)));
views.get("label2").vw.setLeft((int)(scale*1d));
// Full-width rows start at scale and end scale before the panel edge: with panel 440 and scale 2,
// they are 436 wide.
views.get("label2").vw.setWidth((int)(views.get("pnlconfiguracionalmacen").vw.getWidth()-(scale*1d)-(scale*1d)));
views.get("config_spnnalmacen").vw.setLeft((int)(scale*1d));
views.get("config_spnnalmacen").vw.setWidth((int)(views.get("pnlconfiguracionalmacen").vw.getWidth()-(scale*1d)-(scale*1d)));
views.get("label1").vw.setLeft((int)(scale*1d));
views.get("label1").vw.setWidth((int)(views.get("pnlconfiguracionalmacen").vw.getWidth()-(scale*1d)-(scale*1d)));
views.get("config_spnnaccion_controlstock").vw.setLeft((int)(scale*1d));
views.get("config_spnnaccion_controlstock").vw.setWidth((int)(views.get("pnlconfiguracionalmacen").vw.getWidth()-(scale*1d)-(scale*1d)));
views.get("label4").vw.setLeft((int)(scale*1d));
views.get("label4").vw.setWidth((int)(views.get("pnlconfiguracionalmacen").vw.getWidth()-(scale*1d)-(scale*1d)));
views.get("config_spnndocuemntobasestock").vw.setLeft((int)(scale*1d));
views.get("config_spnndocuemntobasestock").vw.setWidth((int)(views.get("pnlconfiguracionalmacen").vw.getWidth()-(scale*1d)-(scale*1d)));
}
}
