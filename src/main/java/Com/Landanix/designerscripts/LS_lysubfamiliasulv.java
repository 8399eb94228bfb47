/*
 * Lays out one list row. After scaling, subfamilias_imveliminar is pinned to the right edge and
 * label1 is placed just left of it, while imageview1 sits at the left edge with
 * subfamilias_lblcodigo after it. subfamilias_lbldescripcion starts at lblcodigo's right edge and
 * stretches to label1's left. Every view except imageview1 is set to the parent's height.
 */
package Com.Landanix.designerscripts;

import java.util.Map;

public class LS_lysubfamiliasulv
{


public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, Map Props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("subfamilias_imveliminar").vw.setLeft((int)((Width * 100d / 100)-(views.get("subfamilias_imveliminar").vw.getWidth())));
views.get("subfamilias_imveliminar").vw.setHeight((int)((Height * 100d / 100)));
views.get("label1").vw.setLeft((int)((views.get("subfamilias_imveliminar").vw.getLeft())-(views.get("label1").vw.getWidth())));
views.get("label1").vw.setHeight((int)((Height * 100d / 100)));
views.get("imageview1").vw.setLeft((int)(0d));
views.get("subfamilias_lblcodigo").vw.setLeft((int)((views.get("imageview1").vw.getLeft())+(views.get("imageview1").vw.getWidth())));
views.get("subfamilias_lbldescripcion").vw.setLeft((int)((views.get("subfamilias_lblcodigo").vw.getLeft())+(views.get("subfamilias_lblcodigo").vw.getWidth())));
// Example: with label1 at left 560 and lblcodigo spanning 80 to 200, the description starts at 200
// and gets width 360.
views.get("subfamilias_lbldescripcion").vw.setWidth((int)((views.get("label1").vw.getLeft())-((views.get("subfamilias_lblcodigo").vw.getLeft())+(views.get("subfamilias_lblcodigo").vw.getWidth()))));
views.get("subfamilias_lblcodigo").vw.setHeight((int)((Height * 100d / 100)));
views.get("subfamilias_lbldescripcion").vw.setHeight((int)((Height * 100d / 100)));

}
}
