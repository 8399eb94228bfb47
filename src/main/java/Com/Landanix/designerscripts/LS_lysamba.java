/*
 * Only scales the views of this layout. scaleAll resizes everything in _props using the rate set
 * just before it, and no view is moved or resized afterward.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lysamba {

public static void LS_general(BA _ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _values,
     java.util.Map _args, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _props,
int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_props);
}
}
