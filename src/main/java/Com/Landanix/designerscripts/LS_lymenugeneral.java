/*
 * Lays out a vertical menu panel for the given screen size by placing each named view in `views`
 * by hand. All views are first scaled at rate 0.3, then `pnl_menugeneral` is stretched to the
 * screen and a header (`pnl_logo` with `imv_logo`, `lblnombre` and `lblversion`) is placed at its
 * top. Ten rows follow, each an icon at the left, two labels stacked to its right, the icon's
 * bottom lined up with the second label's bottom, and a thin separator inset below. Every top is
 * computed from the previous view's top plus height, so the steps must run in the order written.
 * At the end the panel height is shrunk to its content and the last separator is stretched toward
 * the panel bottom.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Holds one static layout routine and no state; each call recomputes every position from the
 * views' current sizes.
 */
public class LS_lymenugeneral {

/**
 * `_width` and `_height` give the area to fill, and `_scale` multiplies every fixed gap (1, 2, 3,
 * 5, 10 and 50 units). Every key read below must be present in `views`, because each lookup result
 * is dereferenced at once. Heights are never assigned to the icons or labels, so the layout
 * follows whatever heights they already have after scaling.
 */
public static void LS_general(BA ba, View _view, LayoutValues _lv, Map _deviceinfo, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int _width, int _height, float _scale) throws Exception {
 // The rate is stored before `scaleAll` runs over the whole map. The explicit assignments that
 // follow override only the properties they touch.
 LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
 //scale:0.3

views.get("pnl_menugeneral").vw.setTop((int)((0)+(0)));

// This full-screen height is provisional; it is replaced near the end once the height of the
// stacked content is known.
views.get("pnl_menugeneral").vw.setHeight((int)(((_height)*1)-(0)));

views.get("pnl_menugeneral").vw.setLeft((int)((0)+(0)));

views.get("pnl_menugeneral").vw.setWidth((int)(((_width)*1)-(0)));

views.get("pnl_logo").vw.setTop((int)((0)+(0)));

// `pnl_logo` gets the same left edge as the panel.
views.get("pnl_logo").vw.setLeft((int)((views.get("pnl_menugeneral").vw.getLeft())+(0)));

// Right edge minus left edge equals the panel's width, so with a 480-pixel panel `pnl_logo` is
// also 480 wide.
views.get("pnl_logo").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getLeft() + views.get("pnl_menugeneral").vw.getWidth())-(views.get("pnl_menugeneral").vw.getLeft())));

// Only the icon's left edge can be set here; its top depends on the labels beside it and is set
// once they are placed.
views.get("imv_logo").vw.setLeft((int)((0)+(0)));

views.get("lblnombre").vw.setTop((int)((0)+(0)));

// The label starts 5 units right of the icon's right edge: with an icon 64 wide and `_scale` 2,
// left = 0 + 64 + 10 = 74.
views.get("lblnombre").vw.setLeft((int)((views.get("imv_logo").vw.getLeft() + views.get("imv_logo").vw.getWidth())+(5d*_scale)));

// This width uses `_width` directly, while the other label widths use the panel width. Both agree
// because the panel width was set to `_width`. With `_width` 480 the width is 480 − 74 = 406, so
// the label ends at the right edge.
views.get("lblnombre").vw.setWidth((int)(((_width)*1)-(views.get("imv_logo").vw.getLeft() + views.get("imv_logo").vw.getWidth() + (5d*_scale))));

views.get("lblversion").vw.setLeft((int)((views.get("imv_logo").vw.getLeft() + views.get("imv_logo").vw.getWidth())+(5d*_scale)));

views.get("lblversion").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_logo").vw.getLeft() + views.get("imv_logo").vw.getWidth() + (5d*_scale))));

// `lblversion` sits directly under `lblnombre` with no gap.
views.get("lblversion").vw.setTop((int)((views.get("lblnombre").vw.getTop() + views.get("lblnombre").vw.getHeight())+(0)));

// The icon is bottom-aligned with `lblversion`. With `lblnombre` 30 high and `lblversion` 20 high,
// the bottom is 50, and an icon 64 high gets top −14. An icon taller than both labels therefore
// goes above the top edge.
views.get("imv_logo").vw.setTop((int)(((views.get("lblversion").vw.getTop() + views.get("lblversion").vw.getHeight())-(views.get("imv_logo").vw.getHeight()))+(0)));

// The header ends 1 unit below `lblversion`: 50 + 2 = 52 with `_scale` 2. This height is what the
// first menu row is placed under.
views.get("pnl_logo").vw.setHeight((int)(((views.get("lblversion").vw.getTop() + views.get("lblversion").vw.getHeight())*1)-(0)+(1d*_scale)));

views.get("imv_casa").vw.setLeft((int)((0)+(0)));

// The first row starts 2 units below the header: 0 + 52 + 4 = 56 in the running example.
views.get("lbl_casa").vw.setTop((int)((views.get("pnl_logo").vw.getTop() + views.get("pnl_logo").vw.getHeight())+(2d*_scale)));

views.get("lbl_casa").vw.setLeft((int)((views.get("imv_casa").vw.getLeft() + views.get("imv_casa").vw.getWidth())+(5d*_scale)));

// Both labels of a row end at the panel's right edge. Their width is the panel width minus the
// icon's right edge and the 5-unit gap.
views.get("lbl_casa").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_casa").vw.getLeft() + views.get("imv_casa").vw.getWidth() + (5d*_scale))));

views.get("lbl_casa2").vw.setLeft((int)((views.get("imv_casa").vw.getLeft() + views.get("imv_casa").vw.getWidth())+(5d*_scale)));

views.get("lbl_casa2").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_casa").vw.getLeft() + views.get("imv_casa").vw.getWidth() + (5d*_scale))));

// The second label of the row is stacked flush under the first.
views.get("lbl_casa2").vw.setTop((int)((views.get("lbl_casa").vw.getTop() + views.get("lbl_casa").vw.getHeight())+(0)));

// The bottom alignment must come after `lbl_casa2` has its top, since it reads that label's
// bottom.
views.get("imv_casa").vw.setTop((int)(((views.get("lbl_casa2").vw.getTop() + views.get("lbl_casa2").vw.getHeight())-(views.get("imv_casa").vw.getHeight()))+(0)));

// Separators are inset 3 units on each side: with `_scale` 2 and a 480 panel, left = 6 and width =
// 480 − 6 − 6 = 468.
views.get("lblseparatorcasa").vw.setLeft((int)((3d*_scale)+(0)));

views.get("lblseparatorcasa").vw.setWidth((int)(((views.get("pnl_menugeneral").vw.getWidth())*1)-(3d*_scale)-(3d*_scale)));

// The gap above this separator is 2 units, while every later row's separator uses a 1-unit gap.
views.get("lblseparatorcasa").vw.setTop((int)((views.get("lbl_casa2").vw.getTop() + views.get("lbl_casa2").vw.getHeight())+(2d*_scale)));

views.get("imv_ventas").vw.setLeft((int)((0)+(0)));

// Each row's first label hangs off the bottom of the previous row's separator plus 2 units.
// Inserting, removing or reordering a row means re-pointing this reference to the new predecessor,
// or rows will overlap.
views.get("lblventas").vw.setTop((int)((views.get("lblseparatorcasa").vw.getTop() + views.get("lblseparatorcasa").vw.getHeight())+(2d*_scale)));

views.get("lblventas").vw.setLeft((int)((views.get("imv_ventas").vw.getLeft() + views.get("imv_ventas").vw.getWidth())+(5d*_scale)));

views.get("lblventas").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_ventas").vw.getLeft() + views.get("imv_ventas").vw.getWidth() + (5d*_scale))));

views.get("lblventas1").vw.setLeft((int)((views.get("imv_ventas").vw.getLeft() + views.get("imv_ventas").vw.getWidth())+(5d*_scale)));

views.get("lblventas1").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_ventas").vw.getLeft() + views.get("imv_ventas").vw.getWidth() + (5d*_scale))));

views.get("lblventas1").vw.setTop((int)((views.get("lblventas").vw.getTop() + views.get("lblventas").vw.getHeight())+(0)));

// Same bottom alignment as the header: icon top = `lblventas1` bottom − icon height.
views.get("imv_ventas").vw.setTop((int)(((views.get("lblventas1").vw.getTop() + views.get("lblventas1").vw.getHeight())-(views.get("imv_ventas").vw.getHeight()))+(0)));

views.get("lblseparadorventas").vw.setLeft((int)((3d*_scale)+(0)));

views.get("lblseparadorventas").vw.setWidth((int)(((views.get("pnl_menugeneral").vw.getWidth())*1)-(3d*_scale)-(3d*_scale)));

// A 1-unit gap below the row's second label.
views.get("lblseparadorventas").vw.setTop((int)((views.get("lblventas1").vw.getTop() + views.get("lblventas1").vw.getHeight())+(1d*_scale)));

views.get("imv_visitas").vw.setLeft((int)((0)+(0)));

// The `lbl_visitas` row repeats the same pattern, chained to `lblseparadorventas`.
views.get("lbl_visitas").vw.setTop((int)((views.get("lblseparadorventas").vw.getTop() + views.get("lblseparadorventas").vw.getHeight())+(2d*_scale)));

views.get("lbl_visitas").vw.setLeft((int)((views.get("imv_visitas").vw.getLeft() + views.get("imv_visitas").vw.getWidth())+(5d*_scale)));

views.get("lbl_visitas").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_visitas").vw.getLeft() + views.get("imv_visitas").vw.getWidth() + (5d*_scale))));

views.get("lbl_visitas1").vw.setLeft((int)((views.get("imv_visitas").vw.getLeft() + views.get("imv_visitas").vw.getWidth())+(5d*_scale)));

views.get("lbl_visitas1").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_visitas").vw.getLeft() + views.get("imv_visitas").vw.getWidth() + (5d*_scale))));

views.get("lbl_visitas1").vw.setTop((int)((views.get("lbl_visitas").vw.getTop() + views.get("lbl_visitas").vw.getHeight())+(0)));

// If `imv_visitas` is shorter than the two labels, its top lies below `lbl_visitas`'s top and the
// icon hugs the row's bottom.
views.get("imv_visitas").vw.setTop((int)(((views.get("lbl_visitas1").vw.getTop() + views.get("lbl_visitas1").vw.getHeight())-(views.get("imv_visitas").vw.getHeight()))+(0)));

views.get("lblseparadorvisitas").vw.setLeft((int)((3d*_scale)+(0)));

views.get("lblseparadorvisitas").vw.setWidth((int)(((views.get("pnl_menugeneral").vw.getWidth())*1)-(3d*_scale)-(3d*_scale)));

views.get("lblseparadorvisitas").vw.setTop((int)((views.get("lbl_visitas1").vw.getTop() + views.get("lbl_visitas1").vw.getHeight())+(1d*_scale)));

views.get("imv_clientes").vw.setLeft((int)((0)+(0)));

// The `lblclientes` row is chained to `lblseparadorvisitas`.
views.get("lblclientes").vw.setTop((int)((views.get("lblseparadorvisitas").vw.getTop() + views.get("lblseparadorvisitas").vw.getHeight())+(2d*_scale)));

views.get("lblclientes").vw.setLeft((int)((views.get("imv_clientes").vw.getLeft() + views.get("imv_clientes").vw.getWidth())+(5d*_scale)));

views.get("lblclientes").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_clientes").vw.getLeft() + views.get("imv_clientes").vw.getWidth() + (5d*_scale))));

views.get("lblclientes1").vw.setLeft((int)((views.get("imv_clientes").vw.getLeft() + views.get("imv_clientes").vw.getWidth())+(5d*_scale)));

views.get("lblclientes1").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_clientes").vw.getLeft() + views.get("imv_clientes").vw.getWidth() + (5d*_scale))));

views.get("lblclientes1").vw.setTop((int)((views.get("lblclientes").vw.getTop() + views.get("lblclientes").vw.getHeight())+(0)));

views.get("imv_clientes").vw.setTop((int)(((views.get("lblclientes1").vw.getTop() + views.get("lblclientes1").vw.getHeight())-(views.get("imv_clientes").vw.getHeight()))+(0)));

views.get("lblseparadorclientes").vw.setLeft((int)((3d*_scale)+(0)));

views.get("lblseparadorclientes").vw.setWidth((int)(((views.get("pnl_menugeneral").vw.getWidth())*1)-(3d*_scale)-(3d*_scale)));

// Each row adds the two label heights + 1 unit + the separator height + 2 units to the running
// total. With labels 30 and 20, separator 2 and `_scale` 2, that is 30 + 20 + 2 + 2 + 4 = 58
// pixels per row.
views.get("lblseparadorclientes").vw.setTop((int)((views.get("lblclientes1").vw.getTop() + views.get("lblclientes1").vw.getHeight())+(1d*_scale)));

views.get("imv_articulos").vw.setLeft((int)((0)+(0)));

// The `lblarticulos` row is chained to `lblseparadorclientes`.
views.get("lblarticulos").vw.setTop((int)((views.get("lblseparadorclientes").vw.getTop() + views.get("lblseparadorclientes").vw.getHeight())+(2d*_scale)));

views.get("lblarticulos").vw.setLeft((int)((views.get("imv_articulos").vw.getLeft() + views.get("imv_articulos").vw.getWidth())+(5d*_scale)));

views.get("lblarticulos").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_articulos").vw.getLeft() + views.get("imv_articulos").vw.getWidth() + (5d*_scale))));

views.get("lblarticulos1").vw.setLeft((int)((views.get("imv_articulos").vw.getLeft() + views.get("imv_articulos").vw.getWidth())+(5d*_scale)));

views.get("lblarticulos1").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_articulos").vw.getLeft() + views.get("imv_articulos").vw.getWidth() + (5d*_scale))));

views.get("lblarticulos1").vw.setTop((int)((views.get("lblarticulos").vw.getTop() + views.get("lblarticulos").vw.getHeight())+(0)));

views.get("imv_articulos").vw.setTop((int)(((views.get("lblarticulos1").vw.getTop() + views.get("lblarticulos1").vw.getHeight())-(views.get("imv_articulos").vw.getHeight()))+(0)));

views.get("lblseparatorarticulos").vw.setLeft((int)((3d*_scale)+(0)));

views.get("lblseparatorarticulos").vw.setWidth((int)(((views.get("pnl_menugeneral").vw.getWidth())*1)-(3d*_scale)-(3d*_scale)));

views.get("lblseparatorarticulos").vw.setTop((int)((views.get("lblarticulos1").vw.getTop() + views.get("lblarticulos1").vw.getHeight())+(1d*_scale)));

views.get("imv_facturas").vw.setLeft((int)((0)+(0)));

// The `lblfacturas` row is chained to `lblseparatorarticulos`.
views.get("lblfacturas").vw.setTop((int)((views.get("lblseparatorarticulos").vw.getTop() + views.get("lblseparatorarticulos").vw.getHeight())+(2d*_scale)));

views.get("lblfacturas").vw.setLeft((int)((views.get("imv_facturas").vw.getLeft() + views.get("imv_facturas").vw.getWidth())+(5d*_scale)));

views.get("lblfacturas").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_facturas").vw.getLeft() + views.get("imv_facturas").vw.getWidth() + (5d*_scale))));

views.get("lblfacturas1").vw.setLeft((int)((views.get("imv_facturas").vw.getLeft() + views.get("imv_facturas").vw.getWidth())+(5d*_scale)));

views.get("lblfacturas1").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_facturas").vw.getLeft() + views.get("imv_facturas").vw.getWidth() + (5d*_scale))));

views.get("lblfacturas1").vw.setTop((int)((views.get("lblfacturas").vw.getTop() + views.get("lblfacturas").vw.getHeight())+(0)));

views.get("imv_facturas").vw.setTop((int)(((views.get("lblfacturas1").vw.getTop() + views.get("lblfacturas1").vw.getHeight())-(views.get("imv_facturas").vw.getHeight()))+(0)));

views.get("lblseparadorfacturas").vw.setLeft((int)((3d*_scale)+(0)));

views.get("lblseparadorfacturas").vw.setWidth((int)(((views.get("pnl_menugeneral").vw.getWidth())*1)-(3d*_scale)-(3d*_scale)));

views.get("lblseparadorfacturas").vw.setTop((int)((views.get("lblfacturas1").vw.getTop() + views.get("lblfacturas1").vw.getHeight())+(1d*_scale)));

views.get("imv_gastos").vw.setLeft((int)((0)+(0)));

// The `lblgastos` row is chained to `lblseparadorfacturas`.
views.get("lblgastos").vw.setTop((int)((views.get("lblseparadorfacturas").vw.getTop() + views.get("lblseparadorfacturas").vw.getHeight())+(2d*_scale)));

views.get("lblgastos").vw.setLeft((int)((views.get("imv_gastos").vw.getLeft() + views.get("imv_gastos").vw.getWidth())+(5d*_scale)));

views.get("lblgastos").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_gastos").vw.getLeft() + views.get("imv_gastos").vw.getWidth() + (5d*_scale))));

views.get("lblgastos1").vw.setLeft((int)((views.get("imv_gastos").vw.getLeft() + views.get("imv_gastos").vw.getWidth())+(5d*_scale)));

views.get("lblgastos1").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_gastos").vw.getLeft() + views.get("imv_gastos").vw.getWidth() + (5d*_scale))));

views.get("lblgastos1").vw.setTop((int)((views.get("lblgastos").vw.getTop() + views.get("lblgastos").vw.getHeight())+(0)));

views.get("imv_gastos").vw.setTop((int)(((views.get("lblgastos1").vw.getTop() + views.get("lblgastos1").vw.getHeight())-(views.get("imv_gastos").vw.getHeight()))+(0)));

views.get("lblseparadorgastos").vw.setLeft((int)((3d*_scale)+(0)));

views.get("lblseparadorgastos").vw.setWidth((int)(((views.get("pnl_menugeneral").vw.getWidth())*1)-(3d*_scale)-(3d*_scale)));

views.get("lblseparadorgastos").vw.setTop((int)((views.get("lblgastos1").vw.getTop() + views.get("lblgastos1").vw.getHeight())+(1d*_scale)));

views.get("imv_fauxiliares").vw.setLeft((int)((0)+(0)));

// This row pairs the icon key `imv_fauxiliares` with the label keys `lblficherosauxiliares` and
// `lblficherosauxiliares1`, so renaming either side means updating every reference in this block.
views.get("lblficherosauxiliares").vw.setTop((int)((views.get("lblseparadorgastos").vw.getTop() + views.get("lblseparadorgastos").vw.getHeight())+(2d*_scale)));

views.get("lblficherosauxiliares").vw.setLeft((int)((views.get("imv_fauxiliares").vw.getLeft() + views.get("imv_fauxiliares").vw.getWidth())+(5d*_scale)));

views.get("lblficherosauxiliares").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_fauxiliares").vw.getLeft() + views.get("imv_fauxiliares").vw.getWidth() + (5d*_scale))));

views.get("lblficherosauxiliares1").vw.setLeft((int)((views.get("imv_fauxiliares").vw.getLeft() + views.get("imv_fauxiliares").vw.getWidth())+(5d*_scale)));

views.get("lblficherosauxiliares1").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_fauxiliares").vw.getLeft() + views.get("imv_fauxiliares").vw.getWidth() + (5d*_scale))));

views.get("lblficherosauxiliares1").vw.setTop((int)((views.get("lblficherosauxiliares").vw.getTop() + views.get("lblficherosauxiliares").vw.getHeight())+(0)));

views.get("imv_fauxiliares").vw.setTop((int)(((views.get("lblficherosauxiliares1").vw.getTop() + views.get("lblficherosauxiliares1").vw.getHeight())-(views.get("imv_fauxiliares").vw.getHeight()))+(0)));

views.get("lblseparatorfauxiliares").vw.setLeft((int)((3d*_scale)+(0)));

views.get("lblseparatorfauxiliares").vw.setWidth((int)(((views.get("pnl_menugeneral").vw.getWidth())*1)-(3d*_scale)-(3d*_scale)));

views.get("lblseparatorfauxiliares").vw.setTop((int)((views.get("lblficherosauxiliares1").vw.getTop() + views.get("lblficherosauxiliares1").vw.getHeight())+(1d*_scale)));

views.get("imv_sincronizacion").vw.setLeft((int)((0)+(0)));

// The `lblsincronizacion` row is chained to `lblseparatorfauxiliares`.
views.get("lblsincronizacion").vw.setTop((int)((views.get("lblseparatorfauxiliares").vw.getTop() + views.get("lblseparatorfauxiliares").vw.getHeight())+(2d*_scale)));

views.get("lblsincronizacion").vw.setLeft((int)((views.get("imv_sincronizacion").vw.getLeft() + views.get("imv_sincronizacion").vw.getWidth())+(5d*_scale)));

views.get("lblsincronizacion").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_sincronizacion").vw.getLeft() + views.get("imv_sincronizacion").vw.getWidth() + (5d*_scale))));

views.get("lblsincronizacion1").vw.setLeft((int)((views.get("imv_sincronizacion").vw.getLeft() + views.get("imv_sincronizacion").vw.getWidth())+(5d*_scale)));

views.get("lblsincronizacion1").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_sincronizacion").vw.getLeft() + views.get("imv_sincronizacion").vw.getWidth() + (5d*_scale))));

views.get("lblsincronizacion1").vw.setTop((int)((views.get("lblsincronizacion").vw.getTop() + views.get("lblsincronizacion").vw.getHeight())+(0)));

views.get("imv_sincronizacion").vw.setTop((int)(((views.get("lblsincronizacion1").vw.getTop() + views.get("lblsincronizacion1").vw.getHeight())-(views.get("imv_sincronizacion").vw.getHeight()))+(0)));

views.get("lblseparadorsincronizacion").vw.setLeft((int)((3d*_scale)+(0)));

views.get("lblseparadorsincronizacion").vw.setWidth((int)(((views.get("pnl_menugeneral").vw.getWidth())*1)-(3d*_scale)-(3d*_scale)));

views.get("lblseparadorsincronizacion").vw.setTop((int)((views.get("lblsincronizacion1").vw.getTop() + views.get("lblsincronizacion1").vw.getHeight())+(1d*_scale)));

views.get("imv_empresa").vw.setLeft((int)((0)+(0)));

// The last row, `lblempresa`, is chained to `lblseparadorsincronizacion`; its separator is what
// the panel height is measured against.
views.get("lblempresa").vw.setTop((int)((views.get("lblseparadorsincronizacion").vw.getTop() + views.get("lblseparadorsincronizacion").vw.getHeight())+(2d*_scale)));

views.get("lblempresa").vw.setLeft((int)((views.get("imv_empresa").vw.getLeft() + views.get("imv_empresa").vw.getWidth())+(5d*_scale)));

views.get("lblempresa").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_empresa").vw.getLeft() + views.get("imv_empresa").vw.getWidth() + (5d*_scale))));

views.get("lblempresa1").vw.setLeft((int)((views.get("imv_empresa").vw.getLeft() + views.get("imv_empresa").vw.getWidth())+(5d*_scale)));

views.get("lblempresa1").vw.setWidth((int)((views.get("pnl_menugeneral").vw.getWidth())-(views.get("imv_empresa").vw.getLeft() + views.get("imv_empresa").vw.getWidth() + (5d*_scale))));

views.get("lblempresa1").vw.setTop((int)((views.get("lblempresa").vw.getTop() + views.get("lblempresa").vw.getHeight())+(0)));

views.get("imv_empresa").vw.setTop((int)(((views.get("lblempresa1").vw.getTop() + views.get("lblempresa1").vw.getHeight())-(views.get("imv_empresa").vw.getHeight()))+(0)));

views.get("lblseparadorempresa").vw.setLeft((int)((3d*_scale)+(0)));

views.get("lblseparadorempresa").vw.setWidth((int)(((views.get("pnl_menugeneral").vw.getWidth())*1)-(3d*_scale)-(3d*_scale)));

views.get("lblseparadorempresa").vw.setTop((int)((views.get("lblempresa1").vw.getTop() + views.get("lblempresa1").vw.getHeight())+(1d*_scale)));

// The provisional full-screen height is replaced by the content bottom plus 50 units. With the
// last separator at top 600 and height 2 and `_scale` 2, the panel height is 602 + 100 = 702. This
// value can be smaller or larger than `_height`.
views.get("pnl_menugeneral").vw.setHeight((int)(((views.get("lblseparadorempresa").vw.getTop() + views.get("lblseparadorempresa").vw.getHeight())*1)-(0)+(50d*_scale)));

// The separator moves down 1 unit only after the panel height has been fixed, so the move does not
// change the panel height: 600 becomes 602.
views.get("lblseparadorempresa").vw.setTop((int)((views.get("lblseparadorempresa").vw.getTop())+(1d*_scale)));

// This must follow the shift above, since it reads the new top. The height is panel bottom − 10
// units − (top + 1 unit): 702 − 20 − 604 = 78. With the panel top at 0 this always comes to the
// original separator height plus 38 units, up to `int` truncation, so the last separator grows
// into the bottom margin wherever the rows end.
views.get("lblseparadorempresa").vw.setHeight((int)(((views.get("pnl_menugeneral").vw.getTop() + views.get("pnl_menugeneral").vw.getHeight())*1)-(10d*_scale)-(views.get("lblseparadorempresa").vw.getTop() + 1d*_scale)));


}
}
