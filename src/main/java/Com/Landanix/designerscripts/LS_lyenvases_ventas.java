/*
 * Insets the single list view ulv_envases_ventas by one scale unit on every side, after scaling
 * every view with 0.3 as the only rate set.
 */
package Com.Landanix.designerscripts;

public class LS_lyenvases_ventas {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map LVS, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("ulv_envases_ventas").vw.setLeft((int)(0d + scale*1.0));
// The margin is subtracted twice, once per side; e.g. width 480 and scale 2 give left 2 and width
// 476.
views.get("ulv_envases_ventas").vw.setWidth((int)(0d + width*1.0 - scale*1.0 - scale*1.0));
views.get("ulv_envases_ventas").vw.setTop((int)(0d + scale*1.0));
views.get("ulv_envases_ventas").vw.setHeight((int)(0d + height*1.0 - scale*1.0 - scale*1.0));
}
}
