/*
 * Pins the action-bar panel to the top-left corner after scaling every view, then stacks its
 * buttons vertically from btt_casa down to btt_empresas. Each button's top is read back from the
 * button above it, so the statements must stay in this order. Finally the panel is sized to wrap
 * the whole column of buttons.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lyactionbar {
public static void LS_general(final BA ba, final View rootPanel, final LayoutValues lv, final Map parent,
        final Map<String, LayoutBuilder.ViewWrapperAndAnchor> vw, final int width, final int height, final float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
// Scaling runs before any positioning, so every position below is computed from the already scaled
// sizes.
LayoutBuilder.scaleAll(vw);
  vw.get("pnlactionbar").vw.setLeft((int)(0d));
vw.get("pnlactionbar").vw.setTop((int)(0d));
vw.get("btt_casa").vw.setTop((int)(0d));
// Each button starts at the bottom of the previous one plus a gap of 1*scale. For example,
// btt_casa at top 0 with height 60 and scale 2 puts btt_ventas at top 62.
vw.get("btt_ventas").vw.setTop((int)((vw.get("btt_casa").vw.getTop()+vw.get("btt_casa").vw.getHeight())+1d*scale));
vw.get("btt_visitas").vw.setTop((int)((vw.get("btt_ventas").vw.getTop()+vw.get("btt_ventas").vw.getHeight())+1d*scale));
vw.get("btt_clientes").vw.setTop((int)((vw.get("btt_visitas").vw.getTop()+vw.get("btt_visitas").vw.getHeight())+1d*scale));
// This step adds no 1*scale gap, so btt_rutas sits directly against the bottom of btt_clientes.
vw.get("btt_rutas").vw.setTop((int)((vw.get("btt_clientes").vw.getTop()+vw.get("btt_clientes").vw.getHeight())));
vw.get("btt_articulos").vw.setTop((int)((vw.get("btt_rutas").vw.getTop()+vw.get("btt_rutas").vw.getHeight())+1d*scale));
vw.get("btt_gastos").vw.setTop((int)((vw.get("btt_articulos").vw.getTop()+vw.get("btt_articulos").vw.getHeight())+1d*scale));
vw.get("btt_facturas").vw.setTop((int)((vw.get("btt_gastos").vw.getTop()+vw.get("btt_gastos").vw.getHeight())+1d*scale));
vw.get("btt_fauxiliares").vw.setTop((int)((vw.get("btt_facturas").vw.getTop()+vw.get("btt_facturas").vw.getHeight())+1d*scale));
vw.get("btt_sincronizar").vw.setTop((int)((vw.get("btt_fauxiliares").vw.getTop()+vw.get("btt_fauxiliares").vw.getHeight())+1d*scale));
vw.get("btt_empresas").vw.setTop((int)((vw.get("btt_sincronizar").vw.getTop()+vw.get("btt_sincronizar").vw.getHeight())+1d*scale));
// The panel height runs to the bottom of the last button plus 5*scale. For example, a top of 600,
// a height of 60 and scale 2 give a height of 670.
vw.get("pnlactionbar").vw.setHeight((int)((vw.get("btt_empresas").vw.getTop()+vw.get("btt_empresas").vw.getHeight())+5d*scale));
vw.get("pnlactionbar").vw.setWidth((int)((vw.get("btt_casa").vw.getWidth())+1d*scale));

}
}
