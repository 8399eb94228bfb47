/*
 * Stretches the view named www to the full parent width and height after scaling every view in the
 * map at rate 0.3.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lyoauth{

public static void LS_general(BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues sv, java.util.Map userState, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> map, int w100, int h100, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(map);
// The left and top are not set, so the view keeps the origin that scaling gave it.
map.get("www").vw.setWidth((int) (1d * w100 - 0));
map.get("www").vw.setHeight((int) (1d * h100 - 0));
}
}
