/*
 * Lays out a header panel across the full width with a row of controls and a list that fills the
 * space under it. Controls are placed right to left from the panel's right edge. The search field
 * then fills the gap that remains, so every step reads positions set by the steps before it.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lyarticulos {
    public LS_lyarticulos() {
    }

    public static void LS_general(BA ba, View parent, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3D);
        LayoutBuilder.setScaleRate(0.5D);
        LayoutBuilder.scaleAll(views);


        views.get("panelarticulos").vw.setWidth((int)(1.0D * (double)width));
        views.get("lbltituloarticulos").vw.setLeft((int)(0.0D));
        views.get("imv_articulosgen").vw.setLeft((int)(0.0D));
        views.get("imv_articulosgen").vw.setTop((int)(0.0D));
        // Each button is placed flush against the next one to its right: with a panel 720 wide and
        // buttons 60 wide, the options button sits at 660 and the add button at 600.
        views.get("btt_opcionesarti").vw.setLeft((int)((double)views.get("panelarticulos").vw.getWidth() - (double)views.get("btt_opcionesarti").vw.getWidth()));
        views.get("btt_anyadirarticulo").vw.setLeft((int)(views.get("btt_opcionesarti").vw.getLeft() - (double)views.get("btt_anyadirarticulo").vw.getWidth()));
        views.get("ardeedt_buscar").vw.setLeft((int)((double)views.get("imv_articulosgen").vw.getLeft() + (double)views.get("imv_articulosgen").vw.getWidth()));
        // The search field spans from the image's right edge to the add button's left edge; with
        // an image at 0 that is 50 wide, it runs from 50 with width 550.
        views.get("ardeedt_buscar").vw.setWidth((int)((double)views.get("btt_anyadirarticulo").vw.getLeft() - ((double)views.get("imv_articulosgen").vw.getLeft() + (double)views.get("imv_articulosgen").vw.getWidth())));
        // The clear button is placed inside the search field's right end, overlapping the field
        // rather than sitting beside it.
        views.get("btt_articuloslimpiar").vw.setLeft((int)((double)views.get("ardeedt_buscar").vw.getLeft() + (double)views.get("ardeedt_buscar").vw.getWidth() - (double)views.get("btt_articuloslimpiar").vw.getWidth()));
        views.get("ulv_articulos").vw.setTop((int)((double)views.get("panelarticulos").vw.getTop() + (double)views.get("panelarticulos").vw.getHeight() + 3 * (double)scale));
        // The list starts 3*scale below the panel's bottom and reaches the screen bottom: with
        // height 1280, the panel spanning 0 to 100 and scale 2, it gets top 106 and height 1174.
        views.get("ulv_articulos").vw.setHeight((int)(1.0D * (double)height - ((double)views.get("panelarticulos").vw.getTop() + (double)views.get("panelarticulos").vw.getHeight() + 3.0D * (double)scale)));
        views.get("ulv_articulos").vw.setLeft((int)(1.0D * (double)scale));
        // The left offset of scale plus a width of width minus scale puts the list's right edge
        // exactly at the screen's right edge.
        views.get("ulv_articulos").vw.setWidth((int)(1.0D * (double)width - 1.0D * (double)scale));
    }
}
