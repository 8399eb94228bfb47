/*
 * Scales every view in the map at the rate in effect when scaleAll runs, then moves only label2 to
 * 26 dip from the top; every other view keeps its scaled bounds.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lypanelalbaranlineas{

public static void LS_general(BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues sv, java.util.Map userState, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> map, int w100, int h100, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(map);
map.get("label2").vw.setTop((int) (0d + 26d*scale));
}
}
