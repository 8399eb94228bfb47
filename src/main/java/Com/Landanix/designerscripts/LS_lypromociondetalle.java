/*
 * Lays out a promotion detail row from right to left: a discount label flush with the right edge,
 * a button just left of it, and a detail label stretching from the left edge up to that button.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lypromociondetalle {

public static void LS_general(BA _ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _values,
     java.util.Map _args, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _props,
int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_props);
_props.get("lblpromodetalle").vw.setLeft((int)(0));
_props.get("lblpromodetalle").vw.setTop((int)(0));
_props.get("lbl_promodto").vw.setLeft((int)(1d*_width-_props.get("lbl_promodto").vw.getWidth()));
// Must run after the discount label is placed, because its left edge is the button's right edge.
_props.get("btt_promodetalle").vw.setLeft((int)(_props.get("lbl_promodto").vw.getLeft()-_props.get("btt_promodetalle").vw.getWidth()));
_props.get("lblpromodetalle").vw.setLeft((int)(0));
// With _width 480, a discount label 80 wide and a button 60 wide, the button starts at 340 and the
// detail label gets width 340.
_props.get("lblpromodetalle").vw.setWidth((int)(_props.get("btt_promodetalle").vw.getLeft()-0));
}
}
