/*
 * Lays out a form: a panel is inset 10 scaled units on every side, a title line runs across it,
 * and below that sit three equal columns of caption labels, each with an input field under it.
 * Column widths come from the title's width, so the title must be sized first. Each field copies
 * its caption's left and width, so the captions must be placed first as well. Rows stack downward,
 * each 1 scaled unit below the row above.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lyguardarcantidad {
    public static void LS_general(BA ba, View parent, LayoutValues _lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int) (10d*scale));
views.get("panel1").vw.setWidth((int) (1*width-10d*scale-10d*scale));
views.get("panel1").vw.setTop((int) (10d*scale));
views.get("panel1").vw.setHeight((int) (1*height-10d*scale-10d*scale));
views.get("lblarticulo").vw.setTop((int) (1d*scale));
views.get("lblarticulo").vw.setLeft((int) (1d*scale));
// The title spans the panel's width less 1 scaled unit on each side.
views.get("lblarticulo").vw.setWidth((int) (views.get("panel1").vw.getWidth()-1d*scale-1d*scale));
views.get("lblcantidad_c").vw.setLeft((int) (1d*scale));
// One third of the title width, after keeping 4 scaled units for the two 2-unit gaps, less 1 more
// unit: with scale 2 and title width 600, (600 - 8)/3 - 2 = 195.33, which the int cast truncates
// to 195.
views.get("lblcantidad_c").vw.setWidth((int) ((views.get("lblarticulo").vw.getWidth()-4d*scale)/(double)3-1d*scale));
views.get("lbl_peso_c").vw.setWidth((int) (views.get("lblcantidad_c").vw.getWidth()));
views.get("lbl_pesobase_c").vw.setWidth((int) (views.get("lblcantidad_c").vw.getWidth()));
// Columns run cantidad, pesobase, peso from left to right, 2 scaled units apart, so pesobase is
// placed before peso.
views.get("lbl_pesobase_c").vw.setLeft((int) (views.get("lblcantidad_c").vw.getLeft()+views.get("lblcantidad_c").vw.getWidth()+2d*scale));
views.get("lbl_peso_c").vw.setLeft((int) (views.get("lbl_pesobase_c").vw.getLeft()+views.get("lbl_pesobase_c").vw.getWidth()+2d*scale));
// All three captions share one row just below the title.
views.get("lblcantidad_c").vw.setTop((int) (views.get("lblarticulo").vw.getTop()+views.get("lblarticulo").vw.getHeight()+1d*scale));
views.get("lbl_peso_c").vw.setTop((int) (views.get("lblarticulo").vw.getTop()+views.get("lblarticulo").vw.getHeight()+1d*scale));
views.get("lbl_pesobase_c").vw.setTop((int) (views.get("lblarticulo").vw.getTop()+views.get("lblarticulo").vw.getHeight()+1d*scale));
views.get("e_peso").vw.setLeft((int) (views.get("lbl_peso_c").vw.getLeft()));
// Right edge minus left reduces to the caption's own width, so each field is exactly as wide as
// its caption.
views.get("e_peso").vw.setWidth((int) (views.get("lbl_peso_c").vw.getLeft()+views.get("lbl_peso_c").vw.getWidth()-views.get("lbl_peso_c").vw.getLeft()));
views.get("e_cantidad").vw.setLeft((int) (views.get("lblcantidad_c").vw.getLeft()));
views.get("e_cantidad").vw.setWidth((int) (views.get("lblcantidad_c").vw.getLeft()+views.get("lblcantidad_c").vw.getWidth()-views.get("lblcantidad_c").vw.getLeft()));
views.get("e_pesobase").vw.setLeft((int) (views.get("lbl_pesobase_c").vw.getLeft()));
views.get("e_pesobase").vw.setWidth((int) (views.get("lbl_pesobase_c").vw.getLeft()+views.get("lbl_pesobase_c").vw.getWidth()-views.get("lbl_pesobase_c").vw.getLeft()));
// Each field sits 1 scaled unit below the captions; all three take their top from lblcantidad_c
// alone.
views.get("e_peso").vw.setTop((int) (views.get("lblcantidad_c").vw.getTop()+views.get("lblcantidad_c").vw.getHeight()+1d*scale));
views.get("e_cantidad").vw.setTop((int) (views.get("lblcantidad_c").vw.getTop()+views.get("lblcantidad_c").vw.getHeight()+1d*scale));
views.get("e_pesobase").vw.setTop((int) (views.get("lblcantidad_c").vw.getTop()+views.get("lblcantidad_c").vw.getHeight()+1d*scale));
return;
}
}
