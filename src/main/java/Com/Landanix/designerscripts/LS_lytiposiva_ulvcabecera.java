/*
 * Lays out a header row. imageview sits at the right edge, label1 and label2 are chained leftward
 * from it, label4 is at the left edge and label3 fills up to label2. All labels take the parent
 * height, and then label2, label3 and label4 are each narrowed by Scale pixels.
 */
package Com.Landanix.designerscripts;

import java.util.Map;

public class LS_lytiposiva_ulvcabecera
{


public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, Map Props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("imageview").vw.setLeft((int)((Width * 100d / 100)-(views.get("imageview").vw.getWidth())));
views.get("imageview").vw.setHeight((int)((Height * 100d / 100)));
views.get("label1").vw.setLeft((int)((views.get("imageview").vw.getLeft())-(views.get("label1").vw.getWidth())));
views.get("label2").vw.setLeft((int)((views.get("label1").vw.getLeft())-(views.get("label2").vw.getWidth())));
views.get("label4").vw.setLeft((int)(0d));
views.get("label3").vw.setLeft((int)((views.get("label4").vw.getLeft())+(views.get("label4").vw.getWidth())));
// label3's width is computed from label4's width before the Scale reduction, so label3 ends
// exactly at label2's left until its own narrowing below.
views.get("label3").vw.setWidth((int)((views.get("label2").vw.getLeft())-((views.get("label4").vw.getLeft())+(views.get("label4").vw.getWidth()))));
views.get("label1").vw.setHeight((int)((Height * 100d / 100)));
views.get("label2").vw.setHeight((int)((Height * 100d / 100)));
views.get("label3").vw.setHeight((int)((Height * 100d / 100)));
views.get("label4").vw.setHeight((int)((Height * 100d / 100)));
// The lefts are already fixed, so each of these labels keeps its left and loses Scale pixels on
// its right side: with Scale 3, a 120-pixel label2 becomes 117. imageview and label1 keep their
// full widths.
views.get("label2").vw.setWidth((int)((views.get("label2").vw.getWidth())-(Scale)));
views.get("label3").vw.setWidth((int)((views.get("label3").vw.getWidth())-(Scale)));
views.get("label4").vw.setWidth((int)((views.get("label4").vw.getWidth())-(Scale)));

}
}
