/*
 * Scales every view, then pins panelfacturas to the top-left corner and moves pnlfactura_totales
 * to x=0, leaving its top and both sizes as scaled.
 */
package Com.Landanix.designerscripts;

public class LS_lyfacturas {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map LVS, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panelfacturas").vw.setLeft((int)(0d + 0));
views.get("panelfacturas").vw.setTop((int)(0d + 0));
views.get("pnlfactura_totales").vw.setLeft((int)(0d + 0));
}
}
