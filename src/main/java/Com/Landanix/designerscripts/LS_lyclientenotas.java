/*
 * Lays out two note panels and a list after scaling all views. The panels sit side by side when
 * the screen is wider than tall and are stacked otherwise. The first panel holds label/value rows
 * whose labels take half its width and whose values fill the rest; the second holds a full-width
 * label and text field; the list goes beneath the second panel. Widths and positions are read back
 * from views already set, so the branch must run before the rows and the list.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyclientenotas {

public static void LS_general (anywheresoftware.b4a.BA ba,android.view.View _rootpanel,anywheresoftware.b4a.keywords.LayoutValues _mclv,java.util.Map _vals,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _gvhm,int _width,int _height,float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(_gvhm);
 _gvhm.get("pnlclientesnotas1").vw.setLeft((int)(5d*_scale));
 _gvhm.get("pnlclientesnotas1").vw.setTop((int)(1d*_scale));
 // With width 1000 each panel is 480 wide; the first starts at 5*scale and the second ends at 990,
 // so it starts at 510 with the same top. A square screen takes the stacked branch.
 if ((_width*1d>_height*1d)) { 
 _gvhm.get("pnlclientesnotas1").vw.setWidth((int)((_width*0.48)));
 _gvhm.get("pnlclientesnotas2").vw.setWidth((int)(_gvhm.get("pnlclientesnotas1").vw.getWidth()));
 _gvhm.get("pnlclientesnotas2").vw.setLeft((int)((_width*0.99-_gvhm.get("pnlclientesnotas2").vw.getWidth())));
 _gvhm.get("pnlclientesnotas2").vw.setTop((int)(_gvhm.get("pnlclientesnotas1").vw.getTop()));
  }else {
 // When stacked, both panels are the width less 20*scale, and the second starts 2*scale under the
 // first's bottom edge.
 _gvhm.get("pnlclientesnotas1").vw.setWidth((int)((_width*1d-20d*_scale)));
 _gvhm.get("pnlclientesnotas2").vw.setWidth((int)(_gvhm.get("pnlclientesnotas1").vw.getWidth()));
 _gvhm.get("pnlclientesnotas2").vw.setLeft((int)(_gvhm.get("pnlclientesnotas1").vw.getLeft()));
 _gvhm.get("pnlclientesnotas2").vw.setTop((int)((_gvhm.get("pnlclientesnotas1").vw.getTop()+_gvhm.get("pnlclientesnotas1").vw.getHeight())+2d*_scale));
  };
 _gvhm.get("label5").vw.setLeft((int)(5d*_scale));
 // Every label in the first panel gets this same left and width, half the panel less 5*scale.
 _gvhm.get("label5").vw.setWidth((int)((_gvhm.get("pnlclientesnotas1").vw.getWidth()/2d-5d*_scale)));
 // Every value column starts at label5's right edge, which matches each label's because all share
 // its left and width. With a 480 panel and scale 1.5, labels are 7 left and 232 wide, so values
 // start at 239.
 _gvhm.get("clienotalbl_fechaalta").vw.setLeft((int)(_gvhm.get("label5").vw.getLeft()+_gvhm.get("label5").vw.getWidth()));
 // Values stop 1% of the screen width short of the panel width, so 480-10-239 gives 231.
 _gvhm.get("clienotalbl_fechaalta").vw.setWidth((int)((_gvhm.get("pnlclientesnotas1").vw.getWidth()*1d-_width*0.01-(_gvhm.get("label5").vw.getLeft()+_gvhm.get("label5").vw.getWidth()))));
 _gvhm.get("label3").vw.setLeft((int)(5d*_scale));
 _gvhm.get("label3").vw.setWidth((int)((_gvhm.get("pnlclientesnotas1").vw.getWidth()/2d-5d*_scale)));
 _gvhm.get("clienotalbl_uventa").vw.setLeft((int)(_gvhm.get("label5").vw.getLeft()+_gvhm.get("label5").vw.getWidth()));
 _gvhm.get("clienotalbl_uventa").vw.setWidth((int)((_gvhm.get("pnlclientesnotas1").vw.getWidth()*1d-_width*0.01-(_gvhm.get("label5").vw.getLeft()+_gvhm.get("label5").vw.getWidth()))));
 _gvhm.get("label7").vw.setLeft((int)(5d*_scale));
 _gvhm.get("label7").vw.setWidth((int)((_gvhm.get("pnlclientesnotas1").vw.getWidth()/2d-5d*_scale)));
 _gvhm.get("clienotalbl_uvisita").vw.setLeft((int)(_gvhm.get("label5").vw.getLeft()+_gvhm.get("label5").vw.getWidth()));
 _gvhm.get("clienotalbl_uvisita").vw.setWidth((int)((_gvhm.get("pnlclientesnotas1").vw.getWidth()*1d-_width*0.01-(_gvhm.get("label5").vw.getLeft()+_gvhm.get("label5").vw.getWidth()))));
 _gvhm.get("label8").vw.setLeft((int)(5d*_scale));
 _gvhm.get("label8").vw.setWidth((int)((_gvhm.get("pnlclientesnotas1").vw.getWidth()/2d-5d*_scale)));
 _gvhm.get("clienotalbl_tventa").vw.setLeft((int)(_gvhm.get("label5").vw.getLeft()+_gvhm.get("label5").vw.getWidth()));
 _gvhm.get("clienotalbl_tventa").vw.setWidth((int)((_gvhm.get("pnlclientesnotas1").vw.getWidth()*1d-_width*0.01-(_gvhm.get("label5").vw.getLeft()+_gvhm.get("label5").vw.getWidth()))));
 _gvhm.get("label9").vw.setLeft((int)(5d*_scale));
 _gvhm.get("label9").vw.setWidth((int)((_gvhm.get("pnlclientesnotas1").vw.getWidth()/2d-5d*_scale)));
 _gvhm.get("clienotalbl_ucobro").vw.setLeft((int)(_gvhm.get("label5").vw.getLeft()+_gvhm.get("label5").vw.getWidth()));
 _gvhm.get("clienotalbl_ucobro").vw.setWidth((int)((_gvhm.get("pnlclientesnotas1").vw.getWidth()*1d-_width*0.01-(_gvhm.get("label5").vw.getLeft()+_gvhm.get("label5").vw.getWidth()))));
 _gvhm.get("label10").vw.setLeft((int)(5d*_scale));
 _gvhm.get("label10").vw.setWidth((int)((_gvhm.get("pnlclientesnotas1").vw.getWidth()/2d-5d*_scale)));
 _gvhm.get("clienotalbl_pcobrar").vw.setLeft((int)(_gvhm.get("label5").vw.getLeft()+_gvhm.get("label5").vw.getWidth()));
 _gvhm.get("clienotalbl_pcobrar").vw.setWidth((int)((_gvhm.get("pnlclientesnotas1").vw.getWidth()*1d-_width*0.01-(_gvhm.get("label5").vw.getLeft()+_gvhm.get("label5").vw.getWidth()))));
 _gvhm.get("label1").vw.setLeft((int)(5d*_scale));
 _gvhm.get("label1").vw.setWidth((int)((_gvhm.get("pnlclientesnotas1").vw.getWidth()/2d-5d*_scale)));
 _gvhm.get("clienotalbl_talones").vw.setLeft((int)(_gvhm.get("label5").vw.getLeft()+_gvhm.get("label5").vw.getWidth()));
 _gvhm.get("clienotalbl_talones").vw.setWidth((int)((_gvhm.get("pnlclientesnotas1").vw.getWidth()*1d-_width*0.01-(_gvhm.get("label5").vw.getLeft()+_gvhm.get("label5").vw.getWidth()))));
 _gvhm.get("label4").vw.setLeft((int)(5d*_scale));
 _gvhm.get("label4").vw.setWidth((int)((_gvhm.get("pnlclientesnotas1").vw.getWidth()/2d-5d*_scale)));
 _gvhm.get("clienotalbl_albapendf").vw.setLeft((int)(_gvhm.get("label5").vw.getLeft()+_gvhm.get("label5").vw.getWidth()));
 _gvhm.get("clienotalbl_albapendf").vw.setWidth((int)((_gvhm.get("pnlclientesnotas1").vw.getWidth()*1d-_width*0.01-(_gvhm.get("label5").vw.getLeft()+_gvhm.get("label5").vw.getWidth()))));
 _gvhm.get("label6").vw.setLeft((int)(5d*_scale));
 // Rows in the second panel span its width less the 1% inset and the 5*scale margin, 462 for a 480
 // panel at scale 1.5.
 _gvhm.get("label6").vw.setWidth((int)((_gvhm.get("pnlclientesnotas2").vw.getWidth()*1d-_width*0.01-5d*_scale)));
 _gvhm.get("clienotaedt_observaciones").vw.setLeft((int)(5d*_scale));
 _gvhm.get("clienotaedt_observaciones").vw.setWidth((int)((_gvhm.get("pnlclientesnotas2").vw.getWidth()*1d-_width*0.01-5d*_scale)));
 _gvhm.get("ulv_codigosprove").vw.setTop((int)((_gvhm.get("pnlclientesnotas2").vw.getTop()+_gvhm.get("pnlclientesnotas2").vw.getHeight())+1d*_scale));
 // The list's left margin is 5 unscaled pixels, unlike the scale-based margins above.
 _gvhm.get("ulv_codigosprove").vw.setLeft((int)(5d));
 _gvhm.get("ulv_codigosprove").vw.setWidth((int)((_width*1d*0.95d-5d)));
 // Both width and height follow the screen width: at 1000 the list is 945 wide and 400 tall. Its
 // top sits 1*scale below the second panel, whichever branch placed it.
 _gvhm.get("ulv_codigosprove").vw.setHeight((int)((_width*1d*0.4d)));

}
}
