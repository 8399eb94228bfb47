/*
 * Positions the views of a main screen after they have been scaled. A title panel spans the full
 * width at the top, with a logo at its left, a title label just after the logo and a user label
 * flush with its right edge. Below the title, a scroll view on the left and a body panel filling
 * the rest take the remaining height. Each line reads sizes set by earlier lines, so the order of
 * statements matters.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lyprincipal {

public static void LS_general(BA _ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _values,
     java.util.Map _args, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _props,
int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
// Scaling runs before any placement so that every later getWidth and getHeight reads the already
// scaled size.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_props);
_props.get("pnltitulo").vw.setTop((int)(0));
_props.get("pnltitulo").vw.setLeft((int)(0));
_props.get("pnltitulo").vw.setWidth((int)(1d*_width-0));
_props.get("btt_logogebial").vw.setLeft((int)(0));
_props.get("lbltituloprincipal").vw.setLeft((int)(_props.get("btt_logogebial").vw.getLeft()+_props.get("btt_logogebial").vw.getWidth()));
// Right-aligns the user label inside the title panel: panel left 0, width 480 and label width 100
// give left 380.
_props.get("lblusuarioprincipal").vw.setLeft((int)(_props.get("pnltitulo").vw.getLeft()+_props.get("pnltitulo").vw.getWidth()-_props.get("lblusuarioprincipal").vw.getWidth()));
_props.get("sv_derecha").vw.setLeft((int)(0));
// Leaves a gap of one scale unit under the title; with a title 50 high at top 0 and _scale 1.5 the
// top is (int)51.5 = 51.
_props.get("sv_derecha").vw.setTop((int)(_props.get("pnltitulo").vw.getTop()+_props.get("pnltitulo").vw.getHeight()+1d*_scale));
// Height is the screen height minus that same top, so the scroll view ends at the bottom edge.
_props.get("sv_derecha").vw.setHeight((int)(1d*_height-(_props.get("pnltitulo").vw.getTop()+_props.get("pnltitulo").vw.getHeight()+1d*_scale)));
_props.get("pnl_cuerpo").vw.setLeft((int)(_props.get("sv_derecha").vw.getLeft()+_props.get("sv_derecha").vw.getWidth()+1d*_scale));
// The body panel takes whatever width is left after the scroll view and its one-unit gap.
_props.get("pnl_cuerpo").vw.setWidth((int)(1d*_width-(_props.get("sv_derecha").vw.getLeft()+_props.get("sv_derecha").vw.getWidth()+1d*_scale)));
_props.get("pnl_cuerpo").vw.setTop((int)(_props.get("pnltitulo").vw.getTop()+_props.get("pnltitulo").vw.getHeight()+1d*_scale));
_props.get("pnl_cuerpo").vw.setHeight((int)(1d*_height-(_props.get("pnltitulo").vw.getTop()+_props.get("pnltitulo").vw.getHeight()+1d*_scale)));
}
}
