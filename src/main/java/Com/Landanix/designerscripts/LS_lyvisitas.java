/*
 * Lays out the visits screen for the given width and height after scaling all views. A full-width
 * panel sits at the top, a row of buttons runs end to end, a checkbox takes what is left of that
 * row, and a list fills the space below the panel. Each view is placed from coordinates already
 * set on earlier views, so the statement order matters.
 */
package Com.Landanix.designerscripts;

public class LS_lyvisitas{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map parent, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		views.get("lbltitulovisitas").vw.setWidth((int)(0 + width * (1.0)));
views.get("panelvisitas").vw.setLeft((int)(0));
views.get("panelvisitas").vw.setTop((int)(0));
views.get("panelvisitas").vw.setWidth((int)(0 + width *(1.0)));
views.get("bt_rutavisita").vw.setLeft((int)(0));
// Each button starts at the right edge of the one before it, so resizing one button shifts every
// later one.
views.get("bt_diavisita").vw.setLeft((int)(views.get("bt_rutavisita").vw.getLeft() + views.get("bt_rutavisita").vw.getWidth()));
views.get("bt_estadovisita").vw.setLeft((int)(views.get("bt_diavisita").vw.getLeft() + views.get("bt_diavisita").vw.getWidth()));
views.get("btt_opcionesvisitas").vw.setLeft((int)(views.get("bt_estadovisita").vw.getLeft() + views.get("bt_estadovisita").vw.getWidth()));
views.get("visitas_chb_organizar").vw.setLeft((int)(views.get("btt_opcionesvisitas").vw.getLeft() + views.get("btt_opcionesvisitas").vw.getWidth()));
// The checkbox fills the row's remaining width; for example, with width 480 and the options button
// ending at 300, it gets 180.
views.get("visitas_chb_organizar").vw.setWidth((int)(width *(1.0) - (views.get("btt_opcionesvisitas").vw.getLeft() + views.get("btt_opcionesvisitas").vw.getWidth())));
views.get("ulv_visitas").vw.setLeft((int)(0 + 1d*scale));
views.get("ulv_visitas").vw.setWidth((int)(width * (1.0) - ((0 + 1d*scale))));
// The list starts below the panel with a gap of 2 scaled units and stretches to the bottom; with
// panel top 0, panel height 50 and scale 2, its top is 54 and its height is height minus 54.
views.get("ulv_visitas").vw.setTop((int)((views.get("panelvisitas").vw.getTop() + views.get("panelvisitas").vw.getHeight()) + (2d*scale)));
views.get("ulv_visitas").vw.setHeight((int)(0 + height *(1.0) - ((views.get("panelvisitas").vw.getTop() + views.get("panelvisitas").vw.getHeight()) + (2d*scale))));
}
}
