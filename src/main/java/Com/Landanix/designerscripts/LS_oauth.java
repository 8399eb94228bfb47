/*
 * Scales the views, then stretches the view keyed "www" to cover the full width and height passed
 * in.
 */
package Com.Landanix.designerscripts;

public class LS_oauth{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map parent, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		// Width and height are the layout size given to this method, not the view's scaled size.
		views.get("www").vw.setWidth((int)(0 + width * (1.0)));
		views.get("www").vw.setHeight((int)(0 + height * (1.0)));
}
}
