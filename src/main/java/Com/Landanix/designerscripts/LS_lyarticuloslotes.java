/*
 * Stretches the lot panel and its title to the full parent width, pinning the panel to the
 * top-left corner and the add icon to the right edge.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyarticuloslotes {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues laf, java.util.Map vals, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
   int width,int height,float scale) throws Exception{


LayoutBuilder.setScaleRate(0.30);
LayoutBuilder.setScaleRate(0.50);
LayoutBuilder.scaleAll(views);


views.get("panelarticuloslotes").vw.setLeft((int)(0d));
views.get("panelarticuloslotes").vw.setTop((int)(0d));
views.get("panelarticuloslotes").vw.setWidth((int)((width*1.00)));
// The icon keeps its scaled width, so its left is width minus that width. At 400 wide with a 48
// icon, it starts at 400 − 48 = 352.
views.get("lotes_imvanyadir").vw.setLeft((int)(((width*1.00))-(views.get("lotes_imvanyadir").vw.getWidth())));
views.get("lbltituloarticuloslotes").vw.setWidth((int)((width*1.00)));
}
}
