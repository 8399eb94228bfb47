/*
 * Lays out one screen after B4A's scaleAll has scaled every view in cvs. A full-width top strip,
 * panelventas, holds four buttons packed right to left from the right edge, and lbltituloventas
 * fills the space left of them. paneltotal_venta is pinned to the bottom with a label pair at each
 * end, and ulv_ventas stretches into the gap between the strip and that panel. Later statements
 * read positions set by earlier ones, so the order matters; for example, ulv_ventas can only be
 * sized once paneltotal_venta has its final top.
 */
package Com.Landanix.designerscripts;

public class LS_lyventas {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map DesignerScriptsParameters, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> cvs, int width, int height, float scale) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
// The scale rate in effect here is 0.5, and every later statement overrides or reads the geometry
// this call produces.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(cvs);

cvs.get("panelventas").vw.setLeft((int)((0) * scale));
cvs.get("panelventas").vw.setWidth((int)((width * 1) - ((0) * scale)));
// Chains the buttons from the right edge, each one's right edge at the previous one's left; with
// width 720 and 100-wide buttons the lefts come out 620, 520, 420 and 320.
cvs.get("btt_ventasopciones").vw.setLeft((int)((width * 1) - cvs.get("btt_ventasopciones").vw.getWidth()));
cvs.get("btt_enviarventas").vw.setLeft((int)((cvs.get("btt_ventasopciones").vw.getLeft()) - cvs.get("btt_enviarventas").vw.getWidth()));
cvs.get("btt_anyadirventa").vw.setLeft((int)((cvs.get("btt_enviarventas").vw.getLeft()) - cvs.get("btt_anyadirventa").vw.getWidth()));
cvs.get("btt_ventascompartir").vw.setLeft((int)((cvs.get("btt_anyadirventa").vw.getLeft()) - cvs.get("btt_ventascompartir").vw.getWidth()));
cvs.get("lbltituloventas").vw.setLeft((int)((0) * scale));
// Ends the title where btt_ventascompartir begins, 320 in that example, so the title never
// overlaps the buttons.
cvs.get("lbltituloventas").vw.setWidth((int)((cvs.get("btt_ventascompartir").vw.getLeft()) - ((0) * scale)));
// Bottom-aligns each button with the title's bottom, using the title's top and height as scaleAll
// left them.
cvs.get("btt_ventasopciones").vw.setTop((int)((cvs.get("lbltituloventas").vw.getTop() + (cvs.get("lbltituloventas").vw.getHeight())) - (cvs.get("btt_ventasopciones").vw.getHeight())));
cvs.get("btt_enviarventas").vw.setTop((int)((cvs.get("lbltituloventas").vw.getTop() + (cvs.get("lbltituloventas").vw.getHeight())) - (cvs.get("btt_enviarventas").vw.getHeight())));
cvs.get("btt_anyadirventa").vw.setTop((int)((cvs.get("lbltituloventas").vw.getTop() + (cvs.get("lbltituloventas").vw.getHeight())) - (cvs.get("btt_anyadirventa").vw.getHeight())));
cvs.get("btt_ventascompartir").vw.setTop((int)((cvs.get("lbltituloventas").vw.getTop() + (cvs.get("lbltituloventas").vw.getHeight())) - (cvs.get("btt_ventascompartir").vw.getHeight())));
cvs.get("paneltotal_venta").vw.setLeft((int)((0) * scale));
cvs.get("paneltotal_venta").vw.setWidth((int)((width * 1) - ((0) * scale)));
// Pins the panel's bottom edge to the layout height.
cvs.get("paneltotal_venta").vw.setTop((int)((height * 1) - cvs.get("paneltotal_venta").vw.getHeight()));
cvs.get("lblventascantidad").vw.setTop((int)((0) * scale));
cvs.get("lblventasimporte").vw.setTop((int)((0) * scale));
cvs.get("lblventascantidad_c").vw.setTop((int)((0)));
cvs.get("lblventasimporte_c").vw.setTop((int)((0)));
// Makes all four labels as tall as paneltotal_venta, after setting their tops to 0.
cvs.get("lblventascantidad").vw.setHeight((int)(cvs.get("paneltotal_venta").vw.getHeight()));
cvs.get("lblventasimporte").vw.setHeight((int)(cvs.get("paneltotal_venta").vw.getHeight()));
cvs.get("lblventascantidad_c").vw.setHeight((int)(cvs.get("paneltotal_venta").vw.getHeight()));
cvs.get("lblventasimporte_c").vw.setHeight((int)(cvs.get("paneltotal_venta").vw.getHeight()));
cvs.get("lblventascantidad_c").vw.setLeft((int)((0) * scale));
cvs.get("lblventascantidad").vw.setLeft((int)((cvs.get("lblventascantidad_c").vw.getLeft() + (cvs.get("lblventascantidad_c").vw.getWidth())) + (scale * 2d)));
cvs.get("lblventasimporte").vw.setLeft((int)((width * 1) - cvs.get("lblventasimporte").vw.getWidth()));
cvs.get("lblventasimporte_c").vw.setLeft((int)((cvs.get("lblventasimporte").vw.getLeft()) - (scale * 2d) - cvs.get("lblventasimporte_c").vw.getWidth()));
cvs.get("btt_anyadirventa").vw.setLeft((int)((cvs.get("btt_enviarventas").vw.getLeft()) - cvs.get("btt_anyadirventa").vw.getWidth()));
cvs.get("ulv_ventas").vw.setLeft((int)(0));
cvs.get("ulv_ventas").vw.setWidth((int)((width * 1) - (0)));
// Fills the gap between panelventas and paneltotal_venta with a 2×scale margin on each side; with
// panelventas top 0 and height 100, scale 2 and panel top 1100, the list gets top 104 and height
// 992.
cvs.get("ulv_ventas").vw.setTop((int)((cvs.get("panelventas").vw.getTop() + (cvs.get("panelventas").vw.getHeight())) + (scale * 2d)));
cvs.get("ulv_ventas").vw.setHeight((int)((cvs.get("paneltotal_venta").vw.getTop()) - (scale * 2d) - ((cvs.get("panelventas").vw.getTop() + (cvs.get("panelventas").vw.getHeight())) + (scale * 2d))));
}
}
