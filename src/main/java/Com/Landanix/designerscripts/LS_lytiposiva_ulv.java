/*
 * Lays out an editable row. After scaling, tiposiva_imveliminartipoiva is pinned to the right
 * edge, and tiposiva_edtrecargo and tiposiva_edtiva are chained leftward from it.
 * tiposiva_edtcodigo sits at the left edge, and tiposiva_edtdescripcion fills the gap up to
 * tiposiva_edtiva. The delete image and all four fields are made as tall as the parent.
 */
package Com.Landanix.designerscripts;

import java.util.Map;

public class LS_lytiposiva_ulv
{


public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, Map Props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("tiposiva_imveliminartipoiva").vw.setLeft((int)((Width * 100d / 100)-(views.get("tiposiva_imveliminartipoiva").vw.getWidth())));
views.get("tiposiva_imveliminartipoiva").vw.setHeight((int)((Height * 100d / 100)));
// Each left is derived from the view placed just before, so reordering these statements would read
// a position this method has not yet set.
views.get("tiposiva_edtrecargo").vw.setLeft((int)((views.get("tiposiva_imveliminartipoiva").vw.getLeft())-(views.get("tiposiva_edtrecargo").vw.getWidth())));
views.get("tiposiva_edtiva").vw.setLeft((int)((views.get("tiposiva_edtrecargo").vw.getLeft())-(views.get("tiposiva_edtiva").vw.getWidth())));
views.get("tiposiva_edtcodigo").vw.setLeft((int)(0d));
views.get("tiposiva_edtdescripcion").vw.setLeft((int)((views.get("tiposiva_edtcodigo").vw.getLeft())+(views.get("tiposiva_edtcodigo").vw.getWidth())));
// Example: with Width 720, a 60-pixel delete image and 100-pixel edtrecargo and edtiva, edtiva's
// left is 460. If edtcodigo is 80 wide, the description spans 80 to 460, a width of 380.
views.get("tiposiva_edtdescripcion").vw.setWidth((int)((views.get("tiposiva_edtiva").vw.getLeft())-((views.get("tiposiva_edtcodigo").vw.getLeft())+(views.get("tiposiva_edtcodigo").vw.getWidth()))));
views.get("tiposiva_edtrecargo").vw.setHeight((int)((Height * 100d / 100)));
views.get("tiposiva_edtiva").vw.setHeight((int)((Height * 100d / 100)));
views.get("tiposiva_edtcodigo").vw.setHeight((int)((Height * 100d / 100)));
views.get("tiposiva_edtdescripcion").vw.setHeight((int)((Height * 100d / 100)));

}
}
