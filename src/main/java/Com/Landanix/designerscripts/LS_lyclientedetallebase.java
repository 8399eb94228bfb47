/*
 * Lays out a screen of stacked bands after scaling every view. A full-width title bar sits at the
 * top, with a description band beneath it whose height follows its two labels. Below that come a
 * body panel on the left and a scroll view pinned to the right edge. Later positions read tops and
 * heights set earlier, so the description height must be fixed before the lower views are placed.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyclientedetallebase {

public static void LS_general (anywheresoftware.b4a.BA ba,android.view.View _rootpanel,anywheresoftware.b4a.keywords.LayoutValues _mclv,java.util.Map _vals,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _gvhm,int _width,int _height,float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(_gvhm);
 _gvhm.get("pnltitulo").vw.setTop((int)(0d));
 _gvhm.get("pnltitulo").vw.setLeft((int)(0d));
 _gvhm.get("pnltitulo").vw.setWidth((int)((_width*1d-0d)));
 _gvhm.get("lbltituloprincipal").vw.setWidth((int)((_width*0.65)));
 _gvhm.get("imv_logogebial").vw.setLeft((int)(0d));
 _gvhm.get("lbltituloprincipal").vw.setLeft((int)(_gvhm.get("imv_logogebial").vw.getLeft()+_gvhm.get("imv_logogebial").vw.getWidth()));
 _gvhm.get("lblusuarioprincipal").vw.setLeft((int)(_gvhm.get("lbltituloprincipal").vw.getLeft()+_gvhm.get("lbltituloprincipal").vw.getWidth()));
 // The user label fills from the title's right edge to the bar's right edge. With width 1000 and a
 // 100-wide logo, the title spans 100 to 750 and this label gets 250.
 _gvhm.get("lblusuarioprincipal").vw.setWidth((int)((_gvhm.get("pnltitulo").vw.getLeft()+_gvhm.get("pnltitulo").vw.getWidth())-(_gvhm.get("lbltituloprincipal").vw.getLeft()+_gvhm.get("lbltituloprincipal").vw.getWidth())));
 _gvhm.get("pnldescripcion").vw.setLeft((int)(0d));
 _gvhm.get("pnldescripcion").vw.setTop((int)(_gvhm.get("pnltitulo").vw.getHeight()));
 _gvhm.get("pnldescripcion").vw.setWidth((int)((_width*1d-0d)));
 _gvhm.get("lblcodigo_nombre").vw.setTop((int)(2d*_scale));
 _gvhm.get("lblcodigo_nombre").vw.setWidth((int)((_width*1d-0d)));
 _gvhm.get("lblnombrecomercial").vw.setTop((int)((_gvhm.get("lblcodigo_nombre").vw.getTop()+_gvhm.get("lblcodigo_nombre").vw.getHeight())+1d*_scale));
 _gvhm.get("lblnombrecomercial").vw.setWidth((int)((_width*1d-0d)));
 // With scale 2 and 40-high labels, the second label starts at 4+40+2=46 and the band height
 // becomes 46+40+2=88.
 _gvhm.get("pnldescripcion").vw.setHeight((int)((_gvhm.get("lblnombrecomercial").vw.getTop()+_gvhm.get("lblnombrecomercial").vw.getHeight())+1d*_scale));
 _gvhm.get("sv_izquierda").vw.setLeft((int)(_width*1d-_gvhm.get("sv_izquierda").vw.getWidth()));
 _gvhm.get("sv_izquierda").vw.setTop((int)((_gvhm.get("pnldescripcion").vw.getTop()+_gvhm.get("pnldescripcion").vw.getHeight())+1d*_scale));
 // The height is the screen less the title and description heights, without the 1*scale gap used
 // for its top.
 _gvhm.get("sv_izquierda").vw.setHeight((int)((_height*1d-_gvhm.get("pnltitulo").vw.getHeight()-_gvhm.get("pnldescripcion").vw.getHeight())));
 _gvhm.get("pnl_cuerpo").vw.setLeft((int)(0d));
 _gvhm.get("pnl_cuerpo").vw.setTop((int)((_gvhm.get("pnldescripcion").vw.getTop()+_gvhm.get("pnldescripcion").vw.getHeight())+1d*_scale));
 _gvhm.get("pnl_cuerpo").vw.setWidth((int)((_width*1d-_gvhm.get("sv_izquierda").vw.getWidth())));
 // With height 1280, an 80 title and an 88 band, the body starts at 170 and is 1110 tall, reaching
 // the bottom.
 _gvhm.get("pnl_cuerpo").vw.setHeight((int)((_height*1d-_gvhm.get("pnl_cuerpo").vw.getTop())));

}
}
