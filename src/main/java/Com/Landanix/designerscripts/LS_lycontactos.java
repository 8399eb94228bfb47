/*
 * Stacks a contacts screen vertically across the full width: a header panel at the top, a totals
 * panel pinned to the bottom, and a list filling the space between them, after all views are
 * scaled.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_lycontactos {

/**
 * With height 1280, a 100-tall header panel and a 120-tall totals panel, the totals panel gets top
 * 1160. lv_contacto then gets top 100 and height 1160 - 100 = 1060. The totals panel must be
 * placed before the list, because the list's height reads the panel's top. lbltitulocontacto
 * stretches from 0 to btt_anyadircontacto's left.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, View activity, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parent, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views ,int width , int height,float scale) throws Exception {
LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.5));
LayoutBuilder.scaleAll(views);
(views.get("panelcontactos").vw).setLeft((int) (0));
(views.get("panelcontactos").vw).setTop((int) (0));
(views.get("panelcontactos").vw).setWidth((int) (1.0*width));
(views.get("btt_anyadircontacto").vw).setLeft((int) ((1.0*width)-(views.get("btt_anyadircontacto").vw).getWidth()));
(views.get("btt_anyadircontacto").vw).setTop((int) (0));
(views.get("lbltitulocontacto").vw).setLeft((int) (0));
(views.get("lbltitulocontacto").vw).setWidth((int) ((views.get("btt_anyadircontacto").vw).getLeft()-0d));
(views.get("pnlcontacto_totales").vw).setLeft((int) (0));
(views.get("pnlcontacto_totales").vw).setWidth((int) (1.0*width));
(views.get("pnlcontacto_totales").vw).setTop((int) (1.0*height-(views.get("pnlcontacto_totales").vw).getHeight()));
// The list fills the space between the header panel and the totals bar.
(views.get("lv_contacto").vw).setLeft((int) (0));
(views.get("lv_contacto").vw).setWidth((int) ((1.0*width-0d)));
(views.get("lv_contacto").vw).setTop((int) ((views.get("panelcontactos").vw).getTop()+(views.get("panelcontactos").vw).getHeight()));
(views.get("lv_contacto").vw).setHeight((int) ((views.get("pnlcontacto_totales").vw).getTop()-((views.get("panelcontactos").vw).getTop()+(views.get("panelcontactos").vw).getHeight())));
}
}
