/*
 * Stretches a single bank-account spinner over the whole layout height, with a margin of two scale
 * units on each side.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lyrecibocuentabancaria {

public static void LS_general(BA _ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _values,
     java.util.Map _args, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _props,
int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_props);
_props.get("sp_cuentasbancarias").vw.setLeft((int)(2d*_scale));
// With _width 480 and _scale 2 the left is 4 and the width is 480 - 4 - 4 = 472, so the right
// margin equals the left.
_props.get("sp_cuentasbancarias").vw.setWidth((int)(1d*_width-2d*_scale-2d*_scale));
_props.get("sp_cuentasbancarias").vw.setTop((int)(0));
_props.get("sp_cuentasbancarias").vw.setHeight((int)(1d*_height-0));
}
}
