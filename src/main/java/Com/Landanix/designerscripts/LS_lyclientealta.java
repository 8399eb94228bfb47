/*
 * Positions the views of a client-entry panel after scaling them. The panel keeps a 5*scale margin
 * on each side and is centred vertically. Every row inside is then aligned against label3, which
 * spans the panel width less 5*scale on each side. Each value is read back from views already set,
 * so the order of the assignments matters.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyclientealta {

public static void LS_general (anywheresoftware.b4a.BA ba,android.view.View _rootpanel,anywheresoftware.b4a.keywords.LayoutValues _mclv,java.util.Map _vals,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _gvhm,int _width,int _height,float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.setScaleRate(0.5);
// Scaling runs first, so the explicit sizes below replace the scaled ones for the views they
// touch.
LayoutBuilder.scaleAll(_gvhm);
 _gvhm.get("pnlclientealta").vw.setLeft((int)(5d*_scale));
 _gvhm.get("pnlclientealta").vw.setWidth((int)((_width*1d-10d*_scale)));
 // Vertically centred; any value below 1 becomes 0
 String _top = BA.NumberToString(((_height*1d)-_gvhm.get("pnlclientealta").vw.getHeight())/2);
 if (Double.parseDouble(_top) < 1d) _top = "0";
 _gvhm.get("pnlclientealta").vw.setTop((int)(Double.parseDouble(_top)));
 _gvhm.get("label3").vw.setLeft((int)(5d*_scale));
 // label3 is the alignment guide. With width 720 and scale 2 the panel is 700 wide, so label3 gets
 // left 10 and width 680, putting its right edge at 690.
 _gvhm.get("label3").vw.setWidth((int)((_gvhm.get("pnlclientealta").vw.getWidth()-5d*_scale-5d*_scale)));
 _gvhm.get("label4").vw.setLeft((int)(_gvhm.get("label3").vw.getLeft()));
 // label4 takes a third of the panel less its left margin: 700/3-10, truncated to 223. The code
 // field then fills from 233 up to label3's right edge at 690, a width of 457.
 _gvhm.get("label4").vw.setWidth((int)((_gvhm.get("pnlclientealta").vw.getWidth()/3d-_gvhm.get("label3").vw.getLeft())));
 _gvhm.get("etaclie_codigo").vw.setLeft((int)(_gvhm.get("label4").vw.getLeft()+_gvhm.get("label4").vw.getWidth()));
 _gvhm.get("etaclie_codigo").vw.setWidth((int)((_gvhm.get("label3").vw.getLeft()+_gvhm.get("label3").vw.getWidth())-(_gvhm.get("label4").vw.getLeft()+_gvhm.get("label4").vw.getWidth())));
 _gvhm.get("label5").vw.setLeft((int)(_gvhm.get("label3").vw.getLeft()));
 _gvhm.get("label5").vw.setWidth((int)((_gvhm.get("label3").vw.getLeft()+_gvhm.get("label3").vw.getWidth())-(_gvhm.get("label3").vw.getLeft())));
 _gvhm.get("etaclie_nombre").vw.setLeft((int)(_gvhm.get("label3").vw.getLeft()));
 _gvhm.get("etaclie_nombre").vw.setWidth((int)((_gvhm.get("label3").vw.getLeft()+_gvhm.get("label3").vw.getWidth())-(_gvhm.get("label3").vw.getLeft())));
 _gvhm.get("label6").vw.setLeft((int)(_gvhm.get("label3").vw.getLeft()));
 _gvhm.get("label6").vw.setWidth((int)((_gvhm.get("label3").vw.getLeft()+_gvhm.get("label3").vw.getWidth())-(_gvhm.get("label3").vw.getLeft())));
 _gvhm.get("etaclie_ncomercial").vw.setLeft((int)(_gvhm.get("label3").vw.getLeft()));
 _gvhm.get("etaclie_ncomercial").vw.setWidth((int)((_gvhm.get("label3").vw.getLeft()+_gvhm.get("label3").vw.getWidth())-(_gvhm.get("label3").vw.getLeft())));
 _gvhm.get("imv_altaclienteaceptar").vw.setLeft((int)(_gvhm.get("label3").vw.getLeft()));
 // The image width is a fifth of the panel less the margin, 130 for a 700 panel.
 _gvhm.get("imv_altaclienteaceptar").vw.setWidth((int)((_gvhm.get("pnlclientealta").vw.getWidth()/5d-_gvhm.get("label3").vw.getLeft())));
 _gvhm.get("bttacli_daralta").vw.setLeft((int)(_gvhm.get("label3").vw.getLeft()));
 // Each button is half the panel less 10*scale and the margin, 320 here, which leaves a gap
 // between the pair.
 _gvhm.get("bttacli_daralta").vw.setWidth((int)((_gvhm.get("pnlclientealta").vw.getWidth()/2d-10d*_scale-_gvhm.get("label3").vw.getLeft())));
 _gvhm.get("bttacli_cancelar").vw.setWidth((int)(_gvhm.get("bttacli_daralta").vw.getWidth()));
 // Cancel is right-aligned to label3, so its left is 690-320=370. Its width must be set first
 // because the left is derived from it.
 _gvhm.get("bttacli_cancelar").vw.setLeft((int)((_gvhm.get("label3").vw.getLeft()+_gvhm.get("label3").vw.getWidth())-_gvhm.get("bttacli_cancelar").vw.getWidth()));
 _gvhm.get("imv_altaclientecancelar").vw.setWidth((int)(_gvhm.get("imv_altaclienteaceptar").vw.getWidth()));
 _gvhm.get("imv_altaclientecancelar").vw.setLeft((int)(_gvhm.get("bttacli_cancelar").vw.getLeft()));

}
}
