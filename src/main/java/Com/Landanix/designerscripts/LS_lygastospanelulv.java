/*
 * Chains a row's controls leftwards from the right edge: the delete image, then the note image,
 * the amount field and the date button, each placed against the left edge of the one before. A
 * name label starts at 0 and spans the full row height.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lygastospanelulv {
    public static void LS_general(BA ba, View parent, LayoutValues _lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("gastos_imveliminar").vw.setLeft((int) (1*width-views.get("gastos_imveliminar").vw.getWidth()));
views.get("imv_gastosnota").vw.setLeft((int) (views.get("gastos_imveliminar").vw.getLeft()-views.get("imv_gastosnota").vw.getWidth()));
views.get("gastos_edt_importe").vw.setLeft((int) (views.get("imv_gastosnota").vw.getLeft()-views.get("gastos_edt_importe").vw.getWidth()));
views.get("gastos_btt_fecha").vw.setLeft((int) (views.get("gastos_edt_importe").vw.getLeft()-views.get("gastos_btt_fecha").vw.getWidth()));
views.get("gastos_lblnombre").vw.setLeft((int) (0));
// The width equals the date button's right edge, so the label runs underneath the date button
// instead of stopping at its left; it needs the chain above already placed.
views.get("gastos_lblnombre").vw.setWidth((int) (views.get("gastos_btt_fecha").vw.getLeft()+views.get("gastos_btt_fecha").vw.getWidth()));
views.get("gastos_lblnombre").vw.setHeight((int) (1*height));
return;
}
}
