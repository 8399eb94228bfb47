/*
 * Lays out a two-line summary. On each line a value label sits flush with the right edge, a
 * caption label sits just left of it, and a description label spans from the left edge to that
 * caption. The two lines are aligned independently, so their captions can start at different
 * positions.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lyrecibosresumen {

public static void LS_general(BA _ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _values,
     java.util.Map _args, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _props,
int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_props);
_props.get("recibosrs_lblpagadohoy").vw.setLeft((int)(1d*_width-_props.get("recibosrs_lblpagadohoy").vw.getWidth()));
_props.get("recibosrs_lblquedan").vw.setLeft((int)(1d*_width-_props.get("recibosrs_lblquedan").vw.getWidth()));
// The caption's left is the value label's left minus its own width. With _width 480, a value 100
// wide and a caption 80 wide, it starts at 300.
_props.get("label5").vw.setLeft((int)(_props.get("recibosrs_lblpagadohoy").vw.getLeft()-_props.get("label5").vw.getWidth()));
_props.get("label6").vw.setLeft((int)(_props.get("recibosrs_lblquedan").vw.getLeft()-_props.get("label6").vw.getWidth()));
_props.get("recibosrs_lblrecibos").vw.setLeft((int)(0));
// The description fills from 0 to the caption's left, 300 in that example.
_props.get("recibosrs_lblrecibos").vw.setWidth((int)(_props.get("label5").vw.getLeft()-0));
_props.get("recibosrs_lblpendiente").vw.setLeft((int)(0));
_props.get("recibosrs_lblpendiente").vw.setWidth((int)(_props.get("label6").vw.getLeft()-0));
}
}
