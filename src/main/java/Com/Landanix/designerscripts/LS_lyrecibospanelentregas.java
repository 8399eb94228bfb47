/*
 * Lays out a delivery row from right to left. An image sits flush with the right edge, then an
 * amount button and a date button, and a type view fills the space from the left edge to the date
 * button.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lyrecibospanelentregas {

public static void LS_general(BA _ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _values,
     java.util.Map _args, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _props,
int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_props);
_props.get("entregas_imveliminar").vw.setLeft((int)(1d*_width-_props.get("entregas_imveliminar").vw.getWidth()));
_props.get("entregas_bttimporte").vw.setLeft((int)(_props.get("entregas_imveliminar").vw.getLeft()-_props.get("entregas_bttimporte").vw.getWidth()));
// The date button's position depends on the amount button, which depends on the image, so these
// lines cannot be reordered.
_props.get("entregas_bttfecha").vw.setLeft((int)(_props.get("entregas_bttimporte").vw.getLeft()-_props.get("entregas_bttfecha").vw.getWidth()));
_props.get("entregas_sppntipo").vw.setLeft((int)(0));
// Since the type view's left is 0, a width equal to the date button's left closes the gap exactly.
_props.get("entregas_sppntipo").vw.setWidth((int)(_props.get("entregas_bttfecha").vw.getLeft()));
}
}
