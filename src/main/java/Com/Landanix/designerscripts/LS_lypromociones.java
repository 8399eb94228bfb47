/*
 * Lays out a promotion header. A panel spans the full width at the top, with cancel and save
 * buttons at its right and a name label filling the space to their left. The buttons are placed
 * right to left, and the label width depends on the save button's final position.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lypromociones {

public static void LS_general(BA _ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _values,
     java.util.Map _args, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _props,
int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_props);
_props.get("pnlpromocion").vw.setLeft((int)(0));
_props.get("pnlpromocion").vw.setWidth((int)(1d*_width-0));
_props.get("pnlpromocion").vw.setTop((int)(0));
// Puts the cancel button flush with the panel's right edge. With panel width 480 and a 60-wide
// button, it starts at 420.
_props.get("btt_cancelarpromocion").vw.setLeft((int)(_props.get("pnlpromocion").vw.getLeft()+_props.get("pnlpromocion").vw.getWidth()-_props.get("btt_cancelarpromocion").vw.getWidth()));
// The save button sits directly left of cancel, at 360 in the same example.
_props.get("btt_guardarpromocion").vw.setLeft((int)(_props.get("btt_cancelarpromocion").vw.getLeft()-_props.get("btt_guardarpromocion").vw.getWidth()));
_props.get("btt_cancelarpromocion").vw.setTop((int)(0));
_props.get("btt_guardarpromocion").vw.setTop((int)(0));
_props.get("lblnombrepromocion").vw.setLeft((int)(0));
// The name label ends exactly where the save button begins.
_props.get("lblnombrepromocion").vw.setWidth((int)(_props.get("btt_guardarpromocion").vw.getLeft()-0));
_props.get("lblnombrepromocion").vw.setTop((int)(0));
// Height equals the panel's bottom edge; since the panel top is 0, the label matches the panel
// height.
_props.get("lblnombrepromocion").vw.setHeight((int)(_props.get("pnlpromocion").vw.getTop()+_props.get("pnlpromocion").vw.getHeight()-0));
}
}
