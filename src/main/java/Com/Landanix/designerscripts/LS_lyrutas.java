/*
 * Lays out a routes screen. A full-width panel at the top holds two buttons side by side from the
 * left and a checkbox that takes the remaining width. A list below the panel fills the height down
 * to one scale unit above the bottom.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lyrutas {

public static void LS_general(BA _ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _values,
     java.util.Map _args, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _props,
int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_props);
// Only the title label's width is set here; its left and top stay as scaling left them.
_props.get("lbltitulorutas").vw.setWidth((int)(1d*_width));
_props.get("panelrutas").vw.setLeft((int)(0));
_props.get("panelrutas").vw.setTop((int)(0));
_props.get("panelrutas").vw.setWidth((int)(1d*_width));
_props.get("bt_estadorutas").vw.setLeft((int)(0));
_props.get("btt_opcionesrutas").vw.setLeft((int)(_props.get("bt_estadorutas").vw.getLeft()+_props.get("bt_estadorutas").vw.getWidth()));
// The checkbox starts where the options button ends, and the next line gives it everything from
// there to the right edge.
_props.get("chb_organizar_rutas").vw.setLeft((int)(_props.get("btt_opcionesrutas").vw.getLeft()+_props.get("btt_opcionesrutas").vw.getWidth()));
_props.get("chb_organizar_rutas").vw.setWidth((int)(1d*_width-(_props.get("btt_opcionesrutas").vw.getLeft()+_props.get("btt_opcionesrutas").vw.getWidth())));
_props.get("ulv_rutas").vw.setLeft((int)(0));
_props.get("ulv_rutas").vw.setWidth((int)(1d*_width-0));
_props.get("ulv_rutas").vw.setTop((int)(_props.get("panelrutas").vw.getTop()+_props.get("panelrutas").vw.getHeight()+1d*_scale));
// An extra scale unit is subtracted, leaving a gap at the bottom. With a panel 60 high at top 0,
// _scale 2 and _height 800, the top is 62 and the height 800 - 2 - 62 = 736.
_props.get("ulv_rutas").vw.setHeight((int)(1d*_height-1d*_scale-(_props.get("panelrutas").vw.getTop()+_props.get("panelrutas").vw.getHeight()+1d*_scale)));
}
}
