/*
 * Arranges one list row from right to left: a delete image sits against the right edge at full row
 * height and a button sits to its left. On the left, a code field is followed by a description
 * field that stretches to meet the button.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lygastoslista_ulv {
    public static void LS_general(BA ba, View parent, LayoutValues _lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("gastoslista_imveliminar").vw.setLeft((int) (1*width-views.get("gastoslista_imveliminar").vw.getWidth()));
views.get("gastoslista_imveliminar").vw.setHeight((int) (1*height));
// Uses the image's left, which the line above sets.
views.get("gastoslista_bttiva").vw.setLeft((int) (views.get("gastoslista_imveliminar").vw.getLeft()-views.get("gastoslista_bttiva").vw.getWidth()));
views.get("gastoslista_edtcodigo").vw.setLeft((int) (0));
views.get("gastoslista_edtdescripcion").vw.setLeft((int) (views.get("gastoslista_edtcodigo").vw.getLeft()+views.get("gastoslista_edtcodigo").vw.getWidth()));
// The width is the gap between the code field's right edge and the button's left: with row width
// 720, image 80, button 100 and code field 120, that is 540 - 120 = 420.
views.get("gastoslista_edtdescripcion").vw.setWidth((int) (views.get("gastoslista_bttiva").vw.getLeft()-(views.get("gastoslista_edtcodigo").vw.getLeft()+views.get("gastoslista_edtcodigo").vw.getWidth())));
return;
}
}
