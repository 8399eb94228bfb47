package Com.Landanix.designerscripts;

import java.util.Map;

public class LS_lyconfiguracionarticulos { 

/**
 * Lays out the article settings panel. As in the warehouse layout, the panel is 48 percent wide in
 * landscape and full width minus 20 scale units otherwise. The children have no side margins.
 * Buttons and seek bars are flush with the panel's right edge, and the labels run from 0 up to
 * their control's left edge. The day-highlight label and its seek bar span the whole panel.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, Map locals, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int drawWidth, int drawHeight, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// The comparison is strict, so equal width and height uses the portrait width; example: 1000 by
// 600 gives 480.
if ((drawWidth)*(1d)>(drawHeight)*(1d)){
views.get("pnlconfiguracionarticulos").vw.setWidth((int)((drawWidth)*(0.48d)));
}
else {
views.get("pnlconfiguracionarticulos").vw.setWidth((int)((drawWidth)*(1d)-(scale*20d)));
}
;
views.get("label2").vw.setWidth((int)(views.get("pnlconfiguracionarticulos").vw.getWidth()));
views.get("config_spnntarifabase").vw.setWidth((int)(views.get("pnlconfiguracionarticulos").vw.getWidth()));
// Each control's left is the panel width minus its own width, so controls of different widths keep
// aligned right edges but ragged left edges.
views.get("config_btttarifaparatodos").vw.setLeft((int)(views.get("pnlconfiguracionarticulos").vw.getWidth()-(views.get("config_btttarifaparatodos").vw.getWidth())));
views.get("config_bttpreciosconiva").vw.setLeft((int)(views.get("pnlconfiguracionarticulos").vw.getWidth()-(views.get("config_bttpreciosconiva").vw.getWidth())));
views.get("confi_seeb_precios").vw.setLeft((int)(views.get("pnlconfiguracionarticulos").vw.getWidth()-(views.get("confi_seeb_precios").vw.getWidth())));
views.get("config_seeb_cantidad").vw.setLeft((int)(views.get("pnlconfiguracionarticulos").vw.getWidth()-(views.get("config_seeb_cantidad").vw.getWidth())));
views.get("config_seeb_totales").vw.setLeft((int)(views.get("pnlconfiguracionarticulos").vw.getWidth()-(views.get("config_seeb_totales").vw.getWidth())));
views.get("label4").vw.setLeft((int)(0d));
// This runs after the button's left is set; swapping the lines would size the label from the
// button's pre-layout position.
views.get("label4").vw.setWidth((int)(views.get("config_btttarifaparatodos").vw.getLeft()-(0d)));
views.get("label5").vw.setLeft((int)(0d));
views.get("label5").vw.setWidth((int)(views.get("config_bttpreciosconiva").vw.getLeft()-(0d)));
views.get("config_lbl_cantidad").vw.setLeft((int)(0d));
// Example: panel 480, seek bar 200 wide puts the bar at 280 and makes this label 280 wide, ending
// where the bar begins.
views.get("config_lbl_cantidad").vw.setWidth((int)(views.get("config_seeb_cantidad").vw.getLeft()-(0d)));
views.get("confi_lbl_precios").vw.setLeft((int)(0d));
views.get("confi_lbl_precios").vw.setWidth((int)(views.get("confi_seeb_precios").vw.getLeft()-(0d)));
views.get("config_lbl_totales").vw.setLeft((int)(0d));
views.get("config_lbl_totales").vw.setWidth((int)(views.get("config_seeb_totales").vw.getLeft()-(0d)));
views.get("config_lbl_diasresaltar").vw.setLeft((int)(0d));
// Subtracting 0 leaves the full panel width, so this label and the seek bar below fill the row
// edge to edge.
views.get("config_lbl_diasresaltar").vw.setWidth((int)(views.get("pnlconfiguracionarticulos").vw.getWidth()-(0d)));
views.get("seeb_diasresaltarcambiosprecio").vw.setLeft((int)(0d));
views.get("seeb_diasresaltarcambiosprecio").vw.setWidth((int)(views.get("pnlconfiguracionarticulos").vw.getWidth()-(0d)));
}
}
