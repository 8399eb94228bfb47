/*
 * Lays out a header row. After scaling, imageview is pinned to the right edge, and label1 and
 * label2 are chained leftward from it. label4 sits at the left edge and label3 fills the space
 * between label4 and label2. Then label2, label4 and label3 are each narrowed by Scale pixels
 * while keeping their lefts, and all four labels take the full parent height.
 */
package Com.Landanix.designerscripts;

import java.util.Map;

public class LS_lyseriesulv_cabecera
{


public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, Map Props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("imageview").vw.setLeft((int)((Width * 100d / 100)-(views.get("imageview").vw.getWidth())));
views.get("imageview").vw.setHeight((int)((Height * 100d / 100)));
// Each left is computed from the view placed just before, so the order of these statements is what
// makes the chain line up.
views.get("label1").vw.setLeft((int)((views.get("imageview").vw.getLeft())-(views.get("label1").vw.getWidth())));
views.get("label2").vw.setLeft((int)((views.get("label1").vw.getLeft())-(views.get("label2").vw.getWidth())));
views.get("label4").vw.setLeft((int)(0d));
views.get("label3").vw.setLeft((int)((views.get("label4").vw.getLeft())+(views.get("label4").vw.getWidth())));
views.get("label3").vw.setWidth((int)((views.get("label2").vw.getLeft())-((views.get("label4").vw.getLeft())+(views.get("label4").vw.getWidth()))));
// Runs after positions are fixed, so the lefts don't move and the narrowing leaves a gap at each
// right edge: with Scale 2, a 100-pixel label2 becomes 98, opening 2 pixels before label1. The
// (int) cast truncates, so a Scale of 1.5 turns 100 into 98.
views.get("label2").vw.setWidth((int)((views.get("label2").vw.getWidth())-(Scale)));
views.get("label4").vw.setWidth((int)((views.get("label4").vw.getWidth())-(Scale)));
views.get("label3").vw.setWidth((int)((views.get("label3").vw.getWidth())-(Scale)));
views.get("label1").vw.setHeight((int)((Height * 100d / 100)));
views.get("label2").vw.setHeight((int)((Height * 100d / 100)));
views.get("label4").vw.setHeight((int)((Height * 100d / 100)));
views.get("label3").vw.setHeight((int)((Height * 100d / 100)));

}
}
