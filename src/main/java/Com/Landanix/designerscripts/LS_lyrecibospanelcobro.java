/*
 * Lays out a payment row from right to left. An image sits flush with the right edge, then an
 * amount field and a date button, and a type view fills the space from the left edge to the date
 * button.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lyrecibospanelcobro {

public static void LS_general(BA _ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _values,
     java.util.Map _args, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _props,
int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_props);
_props.get("reciboscobros_imveliminarxxx").vw.setLeft((int)(1d*_width-_props.get("reciboscobros_imveliminarxxx").vw.getWidth()));
// Each view's left is the previous view's left minus its own width, so the chain must be placed in
// this order.
_props.get("reciboscobro_edt_importe").vw.setLeft((int)(_props.get("reciboscobros_imveliminarxxx").vw.getLeft()-_props.get("reciboscobro_edt_importe").vw.getWidth()));
_props.get("reciboscobro_btt_fecha").vw.setLeft((int)(_props.get("reciboscobro_edt_importe").vw.getLeft()-_props.get("reciboscobro_btt_fecha").vw.getWidth()));
_props.get("reciboscobro_tipocobro").vw.setLeft((int)(0));
// Because the type view starts at 0, its width equal to the date button's left makes it end
// exactly at that button. With _width 480 and views 40, 100 and 90 wide, the width is 250.
_props.get("reciboscobro_tipocobro").vw.setWidth((int)(_props.get("reciboscobro_btt_fecha").vw.getLeft()));
}
}
