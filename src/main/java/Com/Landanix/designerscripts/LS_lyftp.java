/*
 * Positions the views of a form after scaling them: a panel stretches across the full width, and a
 * title and a column of labels are indented 5 scaled units from the left. Each input field starts
 * just right of label6 and fills the rest of the width, less a 5-unit right margin. Last, the
 * panel is centred vertically using its height after scaling. Every named view must be in the
 * views map, because a missing key makes get return null and the call then throws.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lyftp {
    public static void LS_general(BA ba, View parent, LayoutValues _lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
// Scaling runs first, so the left, width and top values set below replace whatever scaling gave
// those properties.
LayoutBuilder.scaleAll(views);
views.get("pnlftp").vw.setLeft((int) (0));
views.get("pnlftp").vw.setWidth((int) (1*width-0));
views.get("lbltitulo").vw.setLeft((int) (5d*scale));
views.get("lbltitulo").vw.setWidth((int) (1*width-5d*scale-5d*scale));
views.get("label6").vw.setLeft((int) (5d*scale));
// Every input field takes label6's right edge plus 1 scaled unit as its left, so the fields line
// up in one column; the other labels get only a left, never a width. With scale 2, label6 left 10
// and width 100, this gives 112.
views.get("edt_iddispositivo").vw.setLeft((int) (views.get("label6").vw.getLeft()+views.get("label6").vw.getWidth()+1d*scale));
// The width runs from that left edge to 5 scaled units short of the right edge: with width 720 and
// the numbers above it is 720 - 10 - 112 = 598.
views.get("edt_iddispositivo").vw.setWidth((int) (1*width-5d*scale-(views.get("label6").vw.getLeft()+views.get("label6").vw.getWidth()+1d*scale)));
views.get("label3").vw.setLeft((int) (5d*scale));
views.get("label1").vw.setLeft((int) (5d*scale));
views.get("label2").vw.setLeft((int) (5d*scale));
views.get("label5").vw.setLeft((int) (5d*scale));
views.get("label7").vw.setLeft((int) (5d*scale));
views.get("et_dominio").vw.setLeft((int) (views.get("label6").vw.getLeft()+views.get("label6").vw.getWidth()+1d*scale));
views.get("et_dominio").vw.setWidth((int) (1*width-5d*scale-(views.get("label6").vw.getLeft()+views.get("label6").vw.getWidth()+1d*scale)));
views.get("et_usuario").vw.setLeft((int) (views.get("label6").vw.getLeft()+views.get("label6").vw.getWidth()+1d*scale));
views.get("et_usuario").vw.setWidth((int) (1*width-5d*scale-(views.get("label6").vw.getLeft()+views.get("label6").vw.getWidth()+1d*scale)));
views.get("et_password").vw.setLeft((int) (views.get("label6").vw.getLeft()+views.get("label6").vw.getWidth()+1d*scale));
views.get("et_password").vw.setWidth((int) (1*width-5d*scale-(views.get("label6").vw.getLeft()+views.get("label6").vw.getWidth()+1d*scale)));
views.get("edt_puerto").vw.setLeft((int) (views.get("label6").vw.getLeft()+views.get("label6").vw.getWidth()+1d*scale));
views.get("edt_puerto").vw.setWidth((int) (1*width-5d*scale-(views.get("label6").vw.getLeft()+views.get("label6").vw.getWidth()+1d*scale)));
views.get("et_directorio").vw.setLeft((int) (views.get("label6").vw.getLeft()+views.get("label6").vw.getWidth()+1d*scale));
views.get("et_directorio").vw.setWidth((int) (1*width-5d*scale-(views.get("label6").vw.getLeft()+views.get("label6").vw.getWidth()+1d*scale)));
// Vertical centring is top = height/2 - panel height/2, so height 1280 and panel height 600 give
// 340; no line sets the panel height, so its height after scaling is what counts here.
views.get("pnlftp").vw.setTop((int) (1*height/(double)2-views.get("pnlftp").vw.getHeight()/(double)2));
return;
}
}
