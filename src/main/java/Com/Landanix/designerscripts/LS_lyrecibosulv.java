/*
 * Places a full-width name label at the top and a full-width list below it that fills the rest of
 * the height, separated by a one-scale-unit gap.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lyrecibosulv {

public static void LS_general(BA _ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _values,
     java.util.Map _args, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _props,
int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_props);
_props.get("lblnombre").vw.setLeft((int)(0));
_props.get("lblnombre").vw.setWidth((int)(1d*_width-0));
_props.get("lblnombre").vw.setTop((int)(0));
_props.get("ulv_recibos").vw.setLeft((int)(0));
_props.get("ulv_recibos").vw.setWidth((int)(1d*_width-0));
// The list starts one scale unit below the label's bottom edge. With a label 40 high and _scale 2
// it starts at 42.
_props.get("ulv_recibos").vw.setTop((int)(_props.get("lblnombre").vw.getTop()+_props.get("lblnombre").vw.getHeight()+1d*_scale));
// Height is _height minus that same top, so the list ends at the bottom edge: 758 when _height is
// 800.
_props.get("ulv_recibos").vw.setHeight((int)(1d*_height-(_props.get("lblnombre").vw.getTop()+_props.get("lblnombre").vw.getHeight()+1d*_scale)));
}
}
