/*
 * Lays out a sales settings panel as rows stacked downward, each pairing a label on the left with
 * a control, after all views are scaled. The panel width follows the orientation: 48% of the width
 * in landscape, otherwise the width less 20*scale. Each row's top is the previous row's top plus
 * its height, so the tops form a chain that must be set in order from label2 downward. Heights are
 * not changed here and keep their scaled values. Horizontal placement uses a 10*scale margin on
 * both sides and a 1*scale gap between a label and its control.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

/**
 * The five document-number edit boxes form their own column. config_edtnpresupueso starts below
 * config_spnndocdefecto, and each of the others starts below the one before. label12, label6,
 * label8, label1 and label11 follow a separate chain from the same starting top, so the two
 * columns line up only while each label is as tall as its box. Those labels and label9 all end
 * 1*scale before config_edtnpresupueso's left. config_imv_facturasborradas and
 * config_btt_seriefacturas reuse that same left, so that box anchors the lower part of the panel.
 */
public class LS_lyconfiguracionventas {

/**
 * Views are fetched from views by lowercase key, and a key missing from the map makes get return
 * null and the .vw access throw a NullPointerException. Every value is cast to int, truncating
 * fractions. With width 720, height 1280 and scale 2, the panel is 680 wide and label2 sits at top
 * 2 and left 20 with width 640. If label2 is 60 tall after scaling, config_spnnnuevoproductoventa
 * then starts at top 62.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, View activity, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parent, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views ,int width , int height,float scale) throws Exception {
// Both rate settings come before scaleAll, so the scaling step runs after them.
LayoutBuilder.setScaleRate((double) (0.3));
LayoutBuilder.setScaleRate((double) (0.5));
// Scaling has to happen first because every right-aligned control below is placed from its scaled
// width: left = panel width - 10*scale - own width. For a 680 panel, scale 2 and a 100-wide
// config_bttusarpreciohistorico, that left is 560. label4 then spans from 20 with width 560 - 2 -
// 20 = 538, ending 2 pixels before the control. label667 copies label4's left and width, since its
// width is left plus width minus left. btt_ponerpagado fills the rest of that row: left 20 + 538 +
// 2 = 560, width 680 - 20 - 560 = 100.
LayoutBuilder.scaleAll(views);
// Landscape: the panel takes about half of the screen width.
if (1.0*width>1.0*height) { 
(views.get("pnlconfiguracionventas").vw).setWidth((int) (0.48*width));
 }else {
(views.get("pnlconfiguracionventas").vw).setWidth((int) ((1.0*width)-(20.0*scale)));
 }
(views.get("label2").vw).setTop((int) (1.0*scale));
(views.get("label2").vw).setLeft((int) (10.0*scale));
(views.get("label2").vw).setWidth((int) ((views.get("pnlconfiguracionventas").vw).getWidth()-(10.0*scale)-(10.0*scale)));
(views.get("config_spnnnuevoproductoventa").vw).setTop((int) ((views.get("label2").vw).getTop()+(views.get("label2").vw).getHeight()));
(views.get("config_spnnnuevoproductoventa").vw).setLeft((int) (10.0*scale));
(views.get("config_spnnnuevoproductoventa").vw).setWidth((int) ((views.get("pnlconfiguracionventas").vw).getWidth()-(10.0*scale)-(10.0*scale)));
(views.get("config_bttusarpreciohistorico").vw).setTop((int) ((views.get("config_spnnnuevoproductoventa").vw).getTop()+(views.get("config_spnnnuevoproductoventa").vw).getHeight()));
(views.get("label4").vw).setTop((int) ((views.get("config_spnnnuevoproductoventa").vw).getTop()+(views.get("config_spnnnuevoproductoventa").vw).getHeight()));
(views.get("config_bttusarpreciohistorico").vw).setLeft((int) ((views.get("pnlconfiguracionventas").vw).getWidth()-(10.0*scale)-(views.get("config_bttusarpreciohistorico").vw).getWidth()));
(views.get("label4").vw).setLeft((int) (10.0*scale));
(views.get("label4").vw).setWidth((int) ((views.get("config_bttusarpreciohistorico").vw).getLeft()-(1.0*scale)-(10.0*scale)));
(views.get("label667").vw).setTop((int) ((views.get("label4").vw).getTop()+(views.get("label4").vw).getHeight()));
(views.get("btt_ponerpagado").vw).setTop((int) ((views.get("label4").vw).getTop()+(views.get("label4").vw).getHeight()));
(views.get("label667").vw).setLeft((int) ((views.get("label4").vw).getLeft()));
(views.get("label667").vw).setWidth((int) ((views.get("label4").vw).getLeft()+(views.get("label4").vw).getWidth()-(views.get("label4").vw).getLeft()));
(views.get("btt_ponerpagado").vw).setLeft((int) (((views.get("label667").vw).getLeft()+(views.get("label667").vw).getWidth())+(1.0*scale)));
(views.get("btt_ponerpagado").vw).setWidth((int) ((views.get("pnlconfiguracionventas").vw).getWidth()-(10.0*scale)-((views.get("label667").vw).getLeft()+(views.get("label667").vw).getWidth()+(1.0*scale))));
(views.get("config_edtdiashistorico").vw).setTop((int) ((views.get("label667").vw).getTop()+(views.get("label667").vw).getHeight()));
(views.get("label5").vw).setTop((int) ((views.get("label667").vw).getTop()+(views.get("label667").vw).getHeight()));
(views.get("config_edtdiashistorico").vw).setLeft((int) ((views.get("pnlconfiguracionventas").vw).getWidth()-(10.0*scale)-(views.get("config_edtdiashistorico").vw).getWidth()));
(views.get("label5").vw).setLeft((int) (10.0*scale));
(views.get("label5").vw).setWidth((int) ((views.get("btt_ponerpagado").vw).getLeft()-(1.0*scale)-(10.0*scale)));
(views.get("label3").vw).setTop((int) ((views.get("label5").vw).getTop()+(views.get("label5").vw).getHeight()));
(views.get("label3").vw).setLeft((int) (10.0*scale));
(views.get("label3").vw).setWidth((int) ((views.get("pnlconfiguracionventas").vw).getWidth()-(10.0*scale)-(10.0*scale)));
(views.get("config_spnndocdefecto").vw).setTop((int) ((views.get("label3").vw).getTop()+(views.get("label3").vw).getHeight()));
(views.get("config_spnndocdefecto").vw).setLeft((int) (10.0*scale));
(views.get("config_spnndocdefecto").vw).setWidth((int) ((views.get("pnlconfiguracionventas").vw).getWidth()-(10.0*scale)-(10.0*scale)));
(views.get("config_edtnpresupueso").vw).setLeft((int) ((views.get("pnlconfiguracionventas").vw).getWidth()-(10.0*scale)-(views.get("config_edtnpresupueso").vw).getWidth()));
(views.get("config_edt_npedido").vw).setLeft((int) ((views.get("pnlconfiguracionventas").vw).getWidth()-(10.0*scale)-(views.get("config_edt_npedido").vw).getWidth()));
(views.get("config_edt_nalbaran").vw).setLeft((int) ((views.get("pnlconfiguracionventas").vw).getWidth()-(10.0*scale)-(views.get("config_edt_nalbaran").vw).getWidth()));
(views.get("config_edt_nalbaran2").vw).setLeft((int) ((views.get("pnlconfiguracionventas").vw).getWidth()-(10.0*scale)-(views.get("config_edt_nalbaran2").vw).getWidth()));
(views.get("config_edt_nfactura").vw).setLeft((int) ((views.get("pnlconfiguracionventas").vw).getWidth()-(10.0*scale)-(views.get("config_edt_nfactura").vw).getWidth()));
(views.get("config_edtnpresupueso").vw).setTop((int) ((views.get("config_spnndocdefecto").vw).getTop()+(views.get("config_spnndocdefecto").vw).getHeight()));
(views.get("config_edt_npedido").vw).setTop((int) ((views.get("config_edtnpresupueso").vw).getTop()+(views.get("config_edtnpresupueso").vw).getHeight()));
(views.get("config_edt_nalbaran").vw).setTop((int) ((views.get("config_edt_npedido").vw).getTop()+(views.get("config_edt_npedido").vw).getHeight()));
(views.get("config_edt_nalbaran2").vw).setTop((int) ((views.get("config_edt_nalbaran").vw).getTop()+(views.get("config_edt_nalbaran").vw).getHeight()));
(views.get("config_edt_nfactura").vw).setTop((int) ((views.get("config_edt_nalbaran2").vw).getTop()+(views.get("config_edt_nalbaran2").vw).getHeight()));
(views.get("label12").vw).setTop((int) ((views.get("config_spnndocdefecto").vw).getTop()+(views.get("config_spnndocdefecto").vw).getHeight()));
(views.get("label6").vw).setTop((int) ((views.get("label12").vw).getTop()+(views.get("label12").vw).getHeight()));
(views.get("label8").vw).setTop((int) ((views.get("label6").vw).getTop()+(views.get("label6").vw).getHeight()));
(views.get("label1").vw).setTop((int) ((views.get("label8").vw).getTop()+(views.get("label8").vw).getHeight()));
(views.get("label11").vw).setTop((int) ((views.get("label1").vw).getTop()+(views.get("label1").vw).getHeight()));
(views.get("label12").vw).setLeft((int) (10.0*scale));
(views.get("label12").vw).setWidth((int) ((views.get("config_edtnpresupueso").vw).getLeft()-(1.0*scale)-(10.0*scale)));
(views.get("label6").vw).setLeft((int) (10.0*scale));
(views.get("label6").vw).setWidth((int) ((views.get("config_edtnpresupueso").vw).getLeft()-(1.0*scale)-(10.0*scale)));
(views.get("label8").vw).setLeft((int) (10.0*scale));
(views.get("label8").vw).setWidth((int) ((views.get("config_edtnpresupueso").vw).getLeft()-(1.0*scale)-(10.0*scale)));
(views.get("label1").vw).setLeft((int) (10.0*scale));
(views.get("label1").vw).setWidth((int) ((views.get("config_edtnpresupueso").vw).getLeft()-(1.0*scale)-(10.0*scale)));
(views.get("label11").vw).setLeft((int) (10.0*scale));
(views.get("label11").vw).setWidth((int) ((views.get("config_edtnpresupueso").vw).getLeft()-(1.0*scale)-(10.0*scale)));
(views.get("label9").vw).setLeft((int) (10.0*scale));
(views.get("label9").vw).setWidth((int) ((views.get("config_edtnpresupueso").vw).getLeft()-(1.0*scale)-(10.0*scale)));
(views.get("label9").vw).setTop((int) ((views.get("label11").vw).getTop()+(views.get("label11").vw).getHeight()));
(views.get("config_imv_facturasborradas").vw).setTop((int) ((views.get("label11").vw).getTop()+(views.get("label11").vw).getHeight()));
(views.get("config_imv_facturasborradas").vw).setLeft((int) ((views.get("config_edtnpresupueso").vw).getLeft()));
(views.get("config_btt_seriefacturas").vw).setTop((int) ((views.get("config_imv_facturasborradas").vw).getTop()+(views.get("config_imv_facturasborradas").vw).getHeight()));
(views.get("label10").vw).setTop((int) ((views.get("config_imv_facturasborradas").vw).getTop()+(views.get("config_imv_facturasborradas").vw).getHeight()));
(views.get("config_btt_seriefacturas").vw).setLeft((int) ((views.get("config_edtnpresupueso").vw).getLeft()));
(views.get("label10").vw).setLeft((int) (10.0*scale));
(views.get("label10").vw).setWidth((int) ((views.get("config_btt_seriefacturas").vw).getLeft()-(1.0*scale)-(10.0*scale)));
(views.get("config_bttnoimprimircliente").vw).setTop((int) ((views.get("label10").vw).getTop()+(views.get("label10").vw).getHeight()));
(views.get("label61").vw).setTop((int) ((views.get("label10").vw).getTop()+(views.get("label10").vw).getHeight()));
(views.get("config_bttnoimprimircliente").vw).setLeft((int) ((views.get("pnlconfiguracionventas").vw).getWidth()-(10.0*scale)-(views.get("config_bttnoimprimircliente").vw).getWidth()));
(views.get("label61").vw).setLeft((int) (10.0*scale));
(views.get("label61").vw).setWidth((int) ((views.get("config_bttnoimprimircliente").vw).getLeft()-(1.0*scale)-(10.0*scale)));
(views.get("config_btpedirlotealta").vw).setTop((int) ((views.get("label61").vw).getTop()+(views.get("label61").vw).getHeight()));
(views.get("label7").vw).setTop((int) ((views.get("label61").vw).getTop()+(views.get("label61").vw).getHeight()));
(views.get("config_btpedirlotealta").vw).setLeft((int) ((views.get("pnlconfiguracionventas").vw).getWidth()-(10.0*scale)-(views.get("config_btpedirlotealta").vw).getWidth()));
(views.get("label7").vw).setLeft((int) (10.0*scale));
(views.get("label7").vw).setWidth((int) ((views.get("config_bttnoimprimircliente").vw).getLeft()-(1.0*scale)-(10.0*scale)));
}
}
