/*
 * Lays out the client list screen once the views have been scaled. The header panel spans the full
 * draw width at the top, and three buttons are chained right to left from the panel's right edge.
 * The search field fills the gap between the image and the add button, and the list fills the
 * height left below the panel. Each statement reads positions set by earlier ones, so reordering
 * them changes the result.
 */
package Com.Landanix.designerscripts;

import java.util.Map;

public class LS_lyclientes { 

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, Map locals, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int drawWidth, int drawHeight, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5d);
// Runs after both scale-rate calls, so the explicit positions below override whatever scaling
// gives left, top and width.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panelclientes").vw.setLeft((int)(0d));
views.get("panelclientes").vw.setTop((int)(0d));
views.get("panelclientes").vw.setWidth((int)((drawWidth)*(1d)));
views.get("imv_clientesg").vw.setLeft((int)(0d));
// The sort button's right edge meets the panel's right edge, and the add button sits directly to
// its left; the clear button then keeps a gap of four times scale.
views.get("btt_ordenarclientes").vw.setLeft((int)((views.get("panelclientes").vw.getLeft()+views.get("panelclientes").vw.getWidth())-(views.get("btt_ordenarclientes").vw.getWidth())));
views.get("btt_anyadircliente").vw.setLeft((int)(views.get("btt_ordenarclientes").vw.getLeft()-(views.get("btt_anyadircliente").vw.getWidth())));
views.get("btt_clielimpar").vw.setLeft((int)((views.get("btt_anyadircliente").vw.getLeft())-(scale*4d)-(views.get("btt_clielimpar").vw.getWidth())));
views.get("clliedt_buscar").vw.setLeft((int)((views.get("imv_clientesg").vw.getLeft()+views.get("imv_clientesg").vw.getWidth())+(scale*1d)));
// Worked example: with the image ending at 40, scale 2 and the add button at 300, the field starts
// at 42 and is 300-2-42=256 wide.
views.get("clliedt_buscar").vw.setWidth((int)((views.get("btt_anyadircliente").vw.getLeft())-(scale*1d)-((views.get("imv_clientesg").vw.getLeft()+views.get("imv_clientesg").vw.getWidth())+(scale*1d))));
views.get("ulv_clientes").vw.setLeft((int)(0d));
views.get("ulv_clientes").vw.setWidth((int)((drawWidth)*(1d)-(0d)));
views.get("ulv_clientes").vw.setTop((int)((views.get("panelclientes").vw.getTop()+views.get("panelclientes").vw.getHeight())+(scale*1d)));
views.get("ulv_clientes").vw.setHeight((int)((drawHeight)*(1d)-((views.get("panelclientes").vw.getTop()+views.get("panelclientes").vw.getHeight())+(scale*1d))));
}
}
