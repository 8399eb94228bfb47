/*
 * Fills the whole area with one panel and stacks an image area and two buttons down the left side,
 * each placed just below the view before it. The buttons read the image area's final top and
 * height, so the image must be sized first.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lyarticulodocumentos {
    public LS_lyarticulodocumentos() {
    }

    public static void LS_general(BA ba, View parent, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3D);
        LayoutBuilder.setScaleRate(0.5D);
        LayoutBuilder.scaleAll(views);
        BA.NumberToString((double)width * 1.0D);
        BA.NumberToString(1.0D * (double)height);
        views.get("pnlartidocumentos").vw.setLeft((int)(0.0D));
        views.get("pnlartidocumentos").vw.setWidth((int)((double)width * 1.0D - 0.0D));
        views.get("pnlartidocumentos").vw.setTop((int)(0.0D));
        views.get("pnlartidocumentos").vw.setHeight((int)((double)height * 1.0D - 0.0D));
        views.get("btt_buscarimagen").vw.setLeft((int)((double)scale * 5.0D));
        views.get("btt_hacerfoto").vw.setLeft((int)((double)scale * 5.0D));
        views.get("btt_buscarimagen").vw.setHeight((int)(0.14D * (double)height));
        views.get("btt_hacerfoto").vw.setHeight((int)(0.14D * (double)height));
        views.get("imgadimagen").vw.setHeight((int)(0.7D * (double)height));
        views.get("imgadimagen").vw.setTop((int)((double)scale * 5.0D));
        views.get("imgadimagen").vw.setLeft((int)((double)scale * 5.0D));
        // The image area gets a margin of 5*scale on the left, top and right; with width 480,
        // height 800 and scale 1.5, it ends up at left 7, top 7, width 465 and height 560.
        views.get("imgadimagen").vw.setWidth((int)((double)width * 1.0D - (double)scale * 5.0D - (double)scale * 5.0D));
        // With those numbers the first button starts at 567, the second at 679, and both are 112
        // tall, so the column ends at 791, inside the 800 height.
        views.get("btt_buscarimagen").vw.setTop(views.get("imgadimagen").vw.getTop() + views.get("imgadimagen").vw.getHeight());
        views.get("btt_hacerfoto").vw.setTop(views.get("btt_buscarimagen").vw.getTop() + views.get("btt_buscarimagen").vw.getHeight());
    }
}
