/*
 * Lays out a two-row contact item. After scaling every view, it docks contacots_imveliminar and
 * imageview1 on the right edge and chains the other fields leftward from them. The name and email
 * fields then stretch from x=0 up to the nearest chained field. The first row (name, phone,
 * mobile, delete icon) fixes the top of the second row, which starts one scale unit below the name
 * field's bottom. Each step reads positions set by earlier steps, so the order of statements
 * matters.
 */
package Com.Landanix.designerscripts;

public class LS_lycontactos_ulv {
/**
 * Each name passed to views.get must be present in the map, or the null lookup fails on .vw with a
 * NullPointerException.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map LVS, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Right-aligns the view as left = width - own width; e.g. width 480 and icon 60 give left 420.
// Every later left in the first row derives from this.
views.get("contacots_imveliminar").vw.setLeft((int)(0d + width*1.0 - views.get("contacots_imveliminar").vw.getWidth()));
views.get("contacots_imveliminar").vw.setHeight((int)(0d + height*0.5));
views.get("imageview1").vw.setLeft((int)(0d + width*1.0 - views.get("imageview1").vw.getWidth()));
views.get("imageview1").vw.setHeight((int)(0d + height*0.5));
views.get("contactos_edtmovil").vw.setLeft((int)(0d + views.get("contacots_imveliminar").vw.getLeft() - views.get("contactos_edtmovil").vw.getWidth()));
views.get("contactos_edttelefono").vw.setLeft((int)(0d + views.get("contactos_edtmovil").vw.getLeft() - views.get("contactos_edttelefono").vw.getWidth()));
views.get("contactos_edtnombre").vw.setLeft((int)(0d + 0));
// Width equals the phone field's left, so the name field ends exactly where the phone field
// starts.
views.get("contactos_edtnombre").vw.setWidth((int)(0d + views.get("contactos_edttelefono").vw.getLeft() - 0));
views.get("contactos_bttcargo").vw.setLeft((int)(0d + views.get("imageview1").vw.getLeft() - views.get("contactos_bttcargo").vw.getWidth()));
views.get("contactos_edtttrabajo").vw.setLeft((int)(0d + views.get("contactos_bttcargo").vw.getLeft() - views.get("contactos_edtttrabajo").vw.getWidth()));
views.get("contactos_edtemail").vw.setLeft((int)(0d + 0));
views.get("contactos_edtemail").vw.setWidth((int)(0d + views.get("contactos_edtttrabajo").vw.getLeft() - 0));
views.get("contactos_edtnombre").vw.setHeight((int)(0d + height*0.5));
views.get("contactos_edttelefono").vw.setHeight((int)(0d + height*0.5));
views.get("contactos_edtmovil").vw.setHeight((int)(0d + height*0.5));
// The second row's top is the name field's top plus its height plus one scale unit, so it must
// come after that height is set above.
views.get("contactos_bttcargo").vw.setTop((int)(0d + views.get("contactos_edtnombre").vw.getTop() + views.get("contactos_edtnombre").vw.getHeight() + scale*1.0));
views.get("contactos_edtttrabajo").vw.setTop((int)(0d + views.get("contactos_edtnombre").vw.getTop() + views.get("contactos_edtnombre").vw.getHeight() + scale*1.0));
views.get("contactos_edtemail").vw.setTop((int)(0d + views.get("contactos_edtnombre").vw.getTop() + views.get("contactos_edtnombre").vw.getHeight() + scale*1.0));
views.get("imageview1").vw.setTop((int)(0d + views.get("contactos_edtnombre").vw.getTop() + views.get("contactos_edtnombre").vw.getHeight() + scale*1.0));
views.get("contactos_bttcargo").vw.setHeight((int)(0d + height*0.5));
views.get("contactos_edtttrabajo").vw.setHeight((int)(0d + height*0.5));
views.get("contactos_edtemail").vw.setHeight((int)(0d + height*0.5));
// All lefts are already fixed, so widening contactos_bttcargo by imageview1's width keeps its left
// and moves its right edge to imageview1's right edge, covering the image.
views.get("contactos_bttcargo").vw.setWidth((int)(0d + views.get("contactos_bttcargo").vw.getWidth() + views.get("imageview1").vw.getWidth()));
}
}
