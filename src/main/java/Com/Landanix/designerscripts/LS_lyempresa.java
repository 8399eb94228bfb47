/*
 * Positions a heading panel and a body panel. panelempresa spans the full width, and the title and
 * lbl_empresa labels sit to the right of imgempesa at the remaining width. pnl_cuerpo fills the
 * space below panelempresa.
 */
package Com.Landanix.designerscripts;

public class LS_lyempresa {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map LVS, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panelempresa").vw.setWidth((int)(0d + width*1.0));
views.get("lbltitulo").vw.setTop((int)(0d + 0));
views.get("lbltitulo").vw.setLeft((int)(0d + views.get("imgempesa").vw.getWidth()));
views.get("lbltitulo").vw.setWidth((int)(0d + width*1.0 - views.get("imgempesa").vw.getWidth()));
views.get("lbl_empresa").vw.setLeft((int)(0d + views.get("imgempesa").vw.getWidth()));
// Sits one scale unit below the title label. The title's top was set to zero above, so its height
// alone gives its bottom.
views.get("lbl_empresa").vw.setTop((int)(0d + views.get("lbltitulo").vw.getHeight() + scale*1.0));
views.get("lbl_empresa").vw.setWidth((int)(0d + width*1.0 - views.get("imgempesa").vw.getWidth()));
views.get("pnl_cuerpo").vw.setLeft((int)(0d + 0));
views.get("pnl_cuerpo").vw.setTop((int)(0d + views.get("panelempresa").vw.getHeight()));
// Height is the parent's height minus panelempresa's height, so the body ends at the bottom; e.g.
// 800 - 120 = 680.
views.get("pnl_cuerpo").vw.setHeight((int)(0d + height*1.0 - views.get("panelempresa").vw.getHeight()));
views.get("pnl_cuerpo").vw.setWidth((int)(0d + width*1.0));
}
}
