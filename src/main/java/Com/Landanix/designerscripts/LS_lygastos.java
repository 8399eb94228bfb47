/*
 * Lays out a screen with a header panel at the top, a title across its full width, an add button
 * against the right edge, a totals panel pinned to the bottom, and a list filling the gap between
 * header and totals. The list's top and height are set last because they need both the header's
 * bottom and the totals panel's top already in place. Within the totals area, two labels are
 * chained from the left edge and two from the right.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lygastos {
    public static void LS_general(BA ba, View parent, LayoutValues _lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("panelgastos").vw.setLeft((int) (0));
views.get("panelgastos").vw.setWidth((int) (1*width-0));
views.get("panelgastos").vw.setTop((int) (0));
views.get("lbltitulogastos").vw.setLeft((int) (0));
views.get("lbltitulogastos").vw.setWidth((int) (1*width-0));
views.get("lbltitulogastos").vw.setTop((int) (0));
// Right-aligned: the left is the width minus the button's own scaled width.
views.get("gastos_bttanyadir").vw.setLeft((int) (1*width-views.get("gastos_bttanyadir").vw.getWidth()));
views.get("gastos_bttanyadir").vw.setTop((int) (0));
views.get("ulv_gastos").vw.setLeft((int) (1d*scale));
views.get("ulv_gastos").vw.setWidth((int) (1*width-1d*scale));
views.get("paneltotal_gastos").vw.setLeft((int) (0*width));
views.get("paneltotal_gastos").vw.setWidth((int) (1*width-views.get("paneltotal_gastos").vw.getLeft()));
// Pins the totals panel to the bottom edge using its scaled height.
views.get("paneltotal_gastos").vw.setTop((int) (1*height-views.get("paneltotal_gastos").vw.getHeight()));
// Zero times the panel's top always gives 0, so both labels get top 0, and the next two lines give
// them the totals panel's height.
views.get("lblgastoscantidad").vw.setTop((int) (0*views.get("paneltotal_gastos").vw.getTop()));
views.get("lblgastosimporte").vw.setTop((int) (0*views.get("paneltotal_gastos").vw.getTop()));
views.get("lblgastoscantidad").vw.setHeight((int) (views.get("paneltotal_gastos").vw.getHeight()));
views.get("lblgastosimporte").vw.setHeight((int) (views.get("paneltotal_gastos").vw.getHeight()));
views.get("lblgastosimporte").vw.setLeft((int) (1*width-views.get("lblgastosimporte").vw.getWidth()));
// This label sits directly left of lblgastosimporte, so that label's left must be set first.
views.get("lblgastosimporte_c").vw.setLeft((int) (views.get("lblgastosimporte").vw.getLeft()-views.get("lblgastosimporte_c").vw.getWidth()));
views.get("lblgastoscantidad_c").vw.setLeft((int) (0));
views.get("lblgastoscantidad").vw.setLeft((int) (views.get("lblgastoscantidad_c").vw.getLeft()+views.get("lblgastoscantidad_c").vw.getWidth()));
// The list starts 2 scaled units below the header's bottom edge.
views.get("ulv_gastos").vw.setTop((int) (views.get("panelgastos").vw.getTop()+views.get("panelgastos").vw.getHeight()+2d*scale));
// The height reaches to 2 scaled units above the totals panel: with scale 2, header top 0 and
// height 100, and totals top 1200, it is 1196 - 104 = 1092.
views.get("ulv_gastos").vw.setHeight((int) (views.get("paneltotal_gastos").vw.getTop()-2d*scale-(views.get("panelgastos").vw.getTop()+views.get("panelgastos").vw.getHeight()+2d*scale)));
return;
}
}
