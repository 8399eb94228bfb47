/*
 * Lays out a permissions-configuration screen at runtime for the width and height it is given. The
 * single static method scales every view, sizes the main panel from the screen shape, then derives
 * each other position from that panel width. It right-aligns a column of toggle buttons with
 * labels filling the space to their left. It also builds a row of three column headers flush with
 * the panel's right edge and hangs the per-row buttons and row labels off those headers. Later
 * statements read positions set by earlier ones, so the order matters.
 */
package Com.Landanix.designerscripts;

public class LS_lyconfiguracionpermisos {
/**
 * Each view is looked up by its name in views; if a name is missing, get returns null and the
 * following .vw throws a NullPointerException. The values w and h give the available size, and
 * scale converts the design-unit margins (10, 5, 1) into pixels.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// scaleAll below uses the rate set here, replacing the 0.3 set just above.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
// Scaling runs before any explicit sizing, so every getWidth read later returns an already scaled
// value.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Landscape: the panel takes about half the width; otherwise almost the full width
if (((double)(w)) * 1.0>((double)(h)) * 1.0) {
// Example: with w=1280 and h=800, the screen is landscape and the panel becomes
// (int)(1280*0.48)=614 pixels wide.
views.get("pnlconfiguracionpermisos").vw.setWidth((int) ((((double)(w)) * 0.48)));
 }else {
// Example: with w=800, h=1280 and scale=2, the panel becomes 800-20*2=760 pixels wide, leaving a
// 20-unit total margin.
views.get("pnlconfiguracionpermisos").vw.setWidth((int) ((((double)(w)) * 1.0)-20d*scale));
 };
// Right-aligns the button with a 10-unit gap at the panel's right edge, using left = panelWidth -
// 10*scale - buttonWidth. With a 614-pixel panel, scale 2 and a 100-pixel button, the left is
// 614-20-100=494.
views.get("config_bttmodificarpventa").vw.setLeft((int) ((views.get("pnlconfiguracionpermisos").vw.getWidth())-10d*scale-views.get("config_bttmodificarpventa").vw.getWidth()));
views.get("config_bttmodificardescuentosventa").vw.setLeft((int) ((views.get("pnlconfiguracionpermisos").vw.getWidth())-10d*scale-views.get("config_bttmodificardescuentosventa").vw.getWidth()));
views.get("config_bttcambiartarifa").vw.setLeft((int) ((views.get("pnlconfiguracionpermisos").vw.getWidth())-10d*scale-views.get("config_bttcambiartarifa").vw.getWidth()));
views.get("config_bttcancelarofertas").vw.setLeft((int) ((views.get("pnlconfiguracionpermisos").vw.getWidth())-10d*scale-views.get("config_bttcancelarofertas").vw.getWidth()));
views.get("config_bttventassanyadirlotes").vw.setLeft((int) ((views.get("pnlconfiguracionpermisos").vw.getWidth())-10d*scale-views.get("config_bttventassanyadirlotes").vw.getWidth()));
views.get("config_bttventaspermitirdtoeuros").vw.setLeft((int) ((views.get("pnlconfiguracionpermisos").vw.getWidth())-10d*scale-views.get("config_bttventaspermitirdtoeuros").vw.getWidth()));
// These six labels start at 10 units from the left edge.
views.get("label10").vw.setLeft((int) (10d*scale));
// The label stretches to 10 units short of config_bttmodificarpventa only. With that button at 494
// and scale 2, the width is 494-20-20=454. The other right-aligned buttons are not consulted.
views.get("label10").vw.setWidth((int) ((views.get("config_bttmodificarpventa").vw.getLeft())-10d*scale-10d*scale));
views.get("label11").vw.setLeft((int) (10d*scale));
views.get("label11").vw.setWidth((int) ((views.get("config_bttmodificarpventa").vw.getLeft())-10d*scale-10d*scale));
views.get("label12").vw.setLeft((int) (10d*scale));
views.get("label12").vw.setWidth((int) ((views.get("config_bttmodificarpventa").vw.getLeft())-10d*scale-10d*scale));
views.get("label13").vw.setLeft((int) (10d*scale));
views.get("label13").vw.setWidth((int) ((views.get("config_bttmodificarpventa").vw.getLeft())-10d*scale-10d*scale));
views.get("label24").vw.setLeft((int) (10d*scale));
views.get("label24").vw.setWidth((int) ((views.get("config_bttmodificarpventa").vw.getLeft())-10d*scale-10d*scale));
views.get("label25").vw.setLeft((int) (10d*scale));
views.get("label25").vw.setWidth((int) ((views.get("config_bttmodificarpventa").vw.getLeft())-10d*scale-10d*scale));
// Anchors the header row: label4 sits flush against the panel's right edge, with no margin.
views.get("label4").vw.setLeft((int) ((views.get("pnlconfiguracionpermisos").vw.getWidth())-views.get("label4").vw.getWidth()));
views.get("label3").vw.setLeft((int) (views.get("label4").vw.getLeft()-views.get("label3").vw.getWidth()));
// Narrowing after positioning keeps the left fixed and opens a 1-unit gap before label4. For
// example, a 100-pixel width at scale 2 becomes 98, leaving a 2-pixel gap.
views.get("label3").vw.setWidth((int) (views.get("label3").vw.getWidth()-1d*scale));
// label2 is chained the same way off label3's left, so all three headers must be positioned before
// anything below reads their lefts.
views.get("label2").vw.setLeft((int) (views.get("label3").vw.getLeft()-views.get("label2").vw.getWidth()));
views.get("label2").vw.setWidth((int) (views.get("label2").vw.getWidth()-1d*scale));
// Each row's buttons sit 10 units inside the left edge of a header. Buttons named with eliminar go
// under label4, those with modificar under label3 and those with anyadir under label2. The lines
// from here on depend on the header positions set just above.
views.get("config_bttvisitaseliminar").vw.setLeft((int) (views.get("label4").vw.getLeft()+10d*scale));
views.get("config_bttvisitasmodificar").vw.setLeft((int) (views.get("label3").vw.getLeft()+10d*scale));
views.get("config_bttvisitasanyadir").vw.setLeft((int) (views.get("label2").vw.getLeft()+10d*scale));
views.get("config_bttanyadirarticulos").vw.setLeft((int) (views.get("label2").vw.getLeft()+10d*scale));
views.get("config_bttmodificararticulos").vw.setLeft((int) (views.get("label3").vw.getLeft()+10d*scale));
views.get("config_btteliminararticulos").vw.setLeft((int) (views.get("label4").vw.getLeft()+10d*scale));
views.get("config_bttanyadirclientes").vw.setLeft((int) (views.get("label2").vw.getLeft()+10d*scale));
views.get("config_bttmodificarclientes").vw.setLeft((int) (views.get("label3").vw.getLeft()+10d*scale));
views.get("config_btteliminarclientes").vw.setLeft((int) (views.get("label4").vw.getLeft()+10d*scale));
views.get("config_bttcontactosanyadir").vw.setLeft((int) (views.get("label2").vw.getLeft()+10d*scale));
views.get("config_bttcontactosmodificar").vw.setLeft((int) (views.get("label3").vw.getLeft()+10d*scale));
views.get("config_bttcontactoseliminar").vw.setLeft((int) (views.get("label4").vw.getLeft()+10d*scale));
views.get("config_bttrecibosanyadir").vw.setLeft((int) (views.get("label2").vw.getLeft()+10d*scale));
views.get("config_bttrecibosmodificar").vw.setLeft((int) (views.get("label3").vw.getLeft()+10d*scale));
views.get("config_bttreciboseliminar").vw.setLeft((int) (views.get("label4").vw.getLeft()+10d*scale));
// Row labels begin 5 units from the panel's left edge.
views.get("label1").vw.setLeft((int) (5d*scale));
// The width is label2's left minus 5 units, so the label ends exactly where the first header
// column starts. For example, with label2 at 300 and scale 2, the label is 290 pixels wide and
// spans 10 to 300.
views.get("label1").vw.setWidth((int) ((views.get("label2").vw.getLeft())-5d*scale));
views.get("label5").vw.setLeft((int) (5d*scale));
views.get("label5").vw.setWidth((int) ((views.get("label2").vw.getLeft())-5d*scale));
views.get("label6").vw.setLeft((int) (5d*scale));
views.get("label6").vw.setWidth((int) ((views.get("label2").vw.getLeft())-5d*scale));
views.get("label7").vw.setLeft((int) (5d*scale));
views.get("label7").vw.setWidth((int) ((views.get("label2").vw.getLeft())-5d*scale));
views.get("label8").vw.setLeft((int) (5d*scale));
views.get("label8").vw.setWidth((int) ((views.get("label2").vw.getLeft())-5d*scale));
// The same three-column pattern repeats for each further row, with the anyadir button under
// label2, modificar under label3 and eliminar under label4.
views.get("configbtt_pventaanyadir").vw.setLeft((int) (views.get("label2").vw.getLeft()+10d*scale));
views.get("configbtt_pventamodificar").vw.setLeft((int) (views.get("label3").vw.getLeft()+10d*scale));
views.get("configbtt_pventaeliminar").vw.setLeft((int) (views.get("label4").vw.getLeft()+10d*scale));
// Each row label from here on is sized by the same rule as label1, so all row labels end at
// label2's left edge.
views.get("label14").vw.setLeft((int) (5d*scale));
views.get("label14").vw.setWidth((int) ((views.get("label2").vw.getLeft())-5d*scale));
views.get("config_bttpcompraanyadir").vw.setLeft((int) (views.get("label2").vw.getLeft()+10d*scale));
views.get("config_bttpcompramodificar").vw.setLeft((int) (views.get("label3").vw.getLeft()+10d*scale));
views.get("config_bttpcompraeliminar").vw.setLeft((int) (views.get("label4").vw.getLeft()+10d*scale));
views.get("label15").vw.setLeft((int) (5d*scale));
views.get("label15").vw.setWidth((int) ((views.get("label2").vw.getLeft())-5d*scale));
views.get("config_pmediosanyadir").vw.setLeft((int) (views.get("label2").vw.getLeft()+10d*scale));
views.get("config_pmediosmodificar").vw.setLeft((int) (views.get("label3").vw.getLeft()+10d*scale));
views.get("config_pmedioseliminar").vw.setLeft((int) (views.get("label4").vw.getLeft()+10d*scale));
views.get("label16").vw.setLeft((int) (5d*scale));
views.get("label16").vw.setWidth((int) ((views.get("label2").vw.getLeft())-5d*scale));
views.get("config_bttkitsanyadir").vw.setLeft((int) (views.get("label2").vw.getLeft()+10d*scale));
views.get("config_bttkitsmodificar").vw.setLeft((int) (views.get("label3").vw.getLeft()+10d*scale));
views.get("config_bttkitseliminar").vw.setLeft((int) (views.get("label4").vw.getLeft()+10d*scale));
views.get("label17").vw.setLeft((int) (5d*scale));
views.get("label17").vw.setWidth((int) ((views.get("label2").vw.getLeft())-5d*scale));
// Every button offset is measured from the header's left edge and not from the header's width.
// Narrowing label2 or label3 therefore leaves their buttons in place.
views.get("config_bttlotesanyadir").vw.setLeft((int) (views.get("label2").vw.getLeft()+10d*scale));
views.get("config_bttlotesmodificar").vw.setLeft((int) (views.get("label3").vw.getLeft()+10d*scale));
views.get("config_bttloteseliminar").vw.setLeft((int) (views.get("label4").vw.getLeft()+10d*scale));
views.get("label18").vw.setLeft((int) (5d*scale));
views.get("label18").vw.setWidth((int) ((views.get("label2").vw.getLeft())-5d*scale));
views.get("config_bttfamiliasanyadir").vw.setLeft((int) (views.get("label2").vw.getLeft()+10d*scale));
views.get("config_bttfamiliasmodificar").vw.setLeft((int) (views.get("label3").vw.getLeft()+10d*scale));
views.get("config_bttfamiliaseliminar").vw.setLeft((int) (views.get("label4").vw.getLeft()+10d*scale));
views.get("label19").vw.setLeft((int) (5d*scale));
views.get("label19").vw.setWidth((int) ((views.get("label2").vw.getLeft())-5d*scale));
views.get("config_bttenvasesanyadir").vw.setLeft((int) (views.get("label2").vw.getLeft()+10d*scale));
views.get("config_bttenvasesmodificar").vw.setLeft((int) (views.get("label3").vw.getLeft()+10d*scale));
views.get("config_bttenvaseseliminar").vw.setLeft((int) (views.get("label4").vw.getLeft()+10d*scale));
views.get("label20").vw.setLeft((int) (5d*scale));
views.get("label20").vw.setWidth((int) ((views.get("label2").vw.getLeft())-5d*scale));
views.get("config_bttgastosanyadir").vw.setLeft((int) (views.get("label2").vw.getLeft()+10d*scale));
views.get("config_bttgastosmodificar").vw.setLeft((int) (views.get("label3").vw.getLeft()+10d*scale));
views.get("config_bttgastoseliminar").vw.setLeft((int) (views.get("label4").vw.getLeft()+10d*scale));
views.get("label21").vw.setLeft((int) (5d*scale));
views.get("label21").vw.setWidth((int) ((views.get("label2").vw.getLeft())-5d*scale));
views.get("config_bttseriesanyadir").vw.setLeft((int) (views.get("label2").vw.getLeft()+10d*scale));
views.get("config_bttseriesmodificar").vw.setLeft((int) (views.get("label3").vw.getLeft()+10d*scale));
views.get("config_bttserieseliminar").vw.setLeft((int) (views.get("label4").vw.getLeft()+10d*scale));
views.get("label22").vw.setLeft((int) (5d*scale));
views.get("label22").vw.setWidth((int) ((views.get("label2").vw.getLeft())-5d*scale));
// If the header positions at the top change, the buttons in this row and in all the others move
// with them.
views.get("config_btttipoivaanyadir").vw.setLeft((int) (views.get("label2").vw.getLeft()+10d*scale));
views.get("config_btttipoivamodificar").vw.setLeft((int) (views.get("label3").vw.getLeft()+10d*scale));
views.get("config_btttipoivaeliminar").vw.setLeft((int) (views.get("label4").vw.getLeft()+10d*scale));
// The last row label follows the same 5-unit start and label2 end, and nothing after it depends on
// its position.
views.get("label23").vw.setLeft((int) (5d*scale));
views.get("label23").vw.setWidth((int) ((views.get("label2").vw.getLeft())-5d*scale));
}
}
