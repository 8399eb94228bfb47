/*
 * Scales every view in the map, then pins the title label to the parent's top-left corner, leaving
 * its scaled width and height as they are.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lyofertastitulo{

public static void LS_general(BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues sv, java.util.Map userState, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> map, int w100, int h100, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// The 0.5 rate set here is the one in effect when scaleAll runs on the next line.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(map);
map.get("lbltituloofertas").vw.setLeft((int) (0d + 0));
map.get("lbltituloofertas").vw.setTop((int) (0d + 0));
}
}
