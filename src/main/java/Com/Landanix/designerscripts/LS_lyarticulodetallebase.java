/*
 * Places the views of one screen after scaling them. A band at the top spans the full width, with
 * two labels sharing it after an image. A second full-width band sits directly under the first,
 * and a scroll view is pinned to the right edge below both bands. A name missing from views makes
 * the .vw read throw.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lyarticulodetallebase {
    public LS_lyarticulodetallebase() {
    }

    public static void LS_general(BA ba, View parent, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3D);
        LayoutBuilder.setScaleRate(0.5D);
        // Scaling runs before any explicit placement, so every width and height read below is
        // already the scaled value.
        LayoutBuilder.scaleAll(views);


        views.get("pnltitulo").vw.setTop((int)(0.0D));
        views.get("pnltitulo").vw.setLeft((int)(0.0D));
        views.get("pnltitulo").vw.setWidth((int)(1.0D * (double)width));
        views.get("lbltituloprincipal").vw.setLeft((int)(views.get("imv_logogebial").vw.getWidth()));
        // The label starts right after the image and ends at 68% of the screen width: with width
        // 1000 and an image 120 wide, it gets left 120 and width 560.
        views.get("lbltituloprincipal").vw.setWidth((int)(0.68D * (double)width - (double)views.get("imv_logogebial").vw.getWidth()));
        views.get("lblusuarioprincipal").vw.setLeft((int)(views.get("lbltituloprincipal").vw.getLeft() + views.get("lbltituloprincipal").vw.getWidth()));
        // This label must be placed after the first one because it reads that label's final left
        // and width; with the numbers above it runs from 680 to 980, leaving 2% free on the right.
        views.get("lblusuarioprincipal").vw.setWidth((int)(0.98D * (double)width - ((double)views.get("lbltituloprincipal").vw.getLeft() + (double)views.get("lbltituloprincipal").vw.getWidth())));
        views.get("pnldescripcion").vw.setLeft((int)(0.0D));
        views.get("pnldescripcion").vw.setTop((int)((double)views.get("pnltitulo").vw.getHeight()));
        views.get("pnldescripcion").vw.setWidth((int)(1.0D * (double)width));
        // The text view keeps the left it had after scaling and stretches to the right edge of the
        // screen.
        views.get("edt_descripcion").vw.setWidth((int)(1.0D * (double)width - (double)views.get("edt_descripcion").vw.getLeft()));
        // The scroll view keeps its scaled width, and its right side is aligned with the screen's
        // right edge.
        views.get("sv_izquierda").vw.setLeft((int)(1.0D * (double)width - (double)views.get("sv_izquierda").vw.getWidth()));
        views.get("sv_izquierda").vw.setTop((int)((double)views.get("pnltitulo").vw.getHeight() + 1.0D * (double)scale + (double)views.get("pnldescripcion").vw.getHeight()));
        views.get("sv_izquierda").vw.setHeight((int)(1.0D * (double)height - (double)views.get("pnltitulo").vw.getHeight() - (double)views.get("pnldescripcion").vw.getHeight()));
    }
}
