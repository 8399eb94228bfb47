/*
 * Stacks two full-width labels at the top of the parent after scaling, each keeping its scaled
 * height.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lypanellistaempresas{

public static void LS_general(BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues sv, java.util.Map userState, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> map, int w100, int h100, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(map);
map.get("label1").vw.setLeft((int) (0d + 0));
map.get("label1").vw.setWidth((int) (1d * w100 - 0));
map.get("label1").vw.setTop((int) (0d + 0));
map.get("label2").vw.setLeft((int) (0d + 0));
map.get("label2").vw.setWidth((int) (1d * w100 - 0));
// label2's top is label1's bottom, so the two touch with no gap and label2 moves whenever label1's
// height changes.
map.get("label2").vw.setTop((int) (0d + map.get("label1").vw.getTop()+map.get("label1").vw.getHeight()));
}
}
