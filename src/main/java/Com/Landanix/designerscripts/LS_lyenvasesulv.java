/*
 * Lays out one row of a container item at full row height. The delete icon docks right, and the
 * checkbox, tax button and price field chain leftward from it. The code field sits at x=0, and the
 * description fills the gap between the code and price fields. envases_panelsololectura is then
 * laid over the checkbox's horizontal span.
 */
package Com.Landanix.designerscripts;

public class LS_lyenvasesulv {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map LVS, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("envaes_imveliminarenvase").vw.setLeft((int)(0d + width*1.0 - views.get("envaes_imveliminarenvase").vw.getWidth()));
views.get("envaes_imveliminarenvase").vw.setHeight((int)(0d + height*1.0));
views.get("envase_chb_siempredeposito").vw.setLeft((int)(0d + views.get("envaes_imveliminarenvase").vw.getLeft() - views.get("envase_chb_siempredeposito").vw.getWidth()));
views.get("envases_btttipoiva").vw.setLeft((int)(0d + views.get("envase_chb_siempredeposito").vw.getLeft() - views.get("envases_btttipoiva").vw.getWidth()));
// The chain must run right to left, since each left reads the one set just before it.
views.get("envases_edtprecio").vw.setLeft((int)(0d + views.get("envases_btttipoiva").vw.getLeft() - views.get("envases_edtprecio").vw.getWidth()));
views.get("envases_edtcodigo").vw.setLeft((int)(0d + 0));
views.get("envases_edtdescripcion").vw.setLeft((int)(0d + views.get("envases_edtcodigo").vw.getLeft() + views.get("envases_edtcodigo").vw.getWidth()));
// Width is the price field's left minus the code field's right edge; e.g. price left 300, code
// left 0 and code width 80 give 220, so the description touches both neighbours.
views.get("envases_edtdescripcion").vw.setWidth((int)(0d + views.get("envases_edtprecio").vw.getLeft() - (views.get("envases_edtcodigo").vw.getLeft() + views.get("envases_edtcodigo").vw.getWidth())));
views.get("envases_edtprecio").vw.setHeight((int)(0d + height*1.0));
views.get("envases_edtcodigo").vw.setHeight((int)(0d + height*1.0));
views.get("envases_edtdescripcion").vw.setHeight((int)(0d + height*1.0));
views.get("envase_chb_siempredeposito").vw.setHeight((int)(0d + height*1.0));
views.get("envases_btttipoiva").vw.setHeight((int)(0d + height*1.0));
// Only the checkbox's left and width are copied; the panel's top and height stay as scaled.
views.get("envases_panelsololectura").vw.setLeft((int)(0d + views.get("envase_chb_siempredeposito").vw.getLeft()));
views.get("envases_panelsololectura").vw.setWidth((int)(0d + views.get("envase_chb_siempredeposito").vw.getWidth()));
}
}
