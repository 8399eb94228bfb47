/*
 * Sizes two price panels, purchase and sale, to the parent width. In each panel, the header icon
 * is pinned to the right and the title label stretches from x = 0 up to that icon. Both panels are
 * then shifted right by scale, and the sale panel is moved to top 0.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyarticulosprecios {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues laf, java.util.Map vals, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
   int width,int height,float scale) throws Exception{


LayoutBuilder.setScaleRate(0.30);
LayoutBuilder.setScaleRate(0.50);
LayoutBuilder.scaleAll(views);


views.get("pnlprecioscompra").vw.setWidth((int)((width*1.00)));
views.get("pnlpreciosventa").vw.setWidth((int)((width*1.00)));
views.get("imv_precioscompra").vw.setLeft((int)(((width*1.00))-(views.get("imv_precioscompra").vw.getWidth())));
views.get("lbltitulopcompra").vw.setLeft((int)(0d));
// The title is sized from the icon's left, so the icon must be placed first. At width 400 with a
// 48 icon, the title is 352 wide.
views.get("lbltitulopcompra").vw.setWidth((int)((views.get("imv_precioscompra").vw.getLeft())-(0*1.00)));
views.get("imv_preciosventa").vw.setLeft((int)(((width*1.00))-(views.get("imv_preciosventa").vw.getWidth())));
views.get("lbltitulopventa").vw.setLeft((int)(0d));
views.get("lbltitulopventa").vw.setWidth((int)((views.get("imv_preciosventa").vw.getLeft())-(0*1.00)));
// Setting left after width moves each panel by scale without changing its width. The purchase
// panel's top is not set here and keeps its scaled value.
views.get("pnlprecioscompra").vw.setLeft((int)(scale*1.00));
views.get("pnlpreciosventa").vw.setLeft((int)(scale*1.00));
views.get("pnlpreciosventa").vw.setTop((int)(0d));
}
}
