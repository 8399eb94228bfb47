/*
 * Lays out a four-column header. label4, label3 and label2 each get 22% of Width and are chained
 * leftward from the right edge, and label1 takes whatever is left, from the left edge to label2.
 * All four are pinned to top 0 and given the full parent height.
 */
package Com.Landanix.designerscripts;

import java.util.Map;

public class LS_lytalonespendiente_cabecera
{


public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, Map Props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("label4").vw.setTop((int)(0d));
// The width must be set before the left, because the left subtracts the new width: with Width
// 1000, label4 becomes 220 wide at left 780.
views.get("label4").vw.setWidth((int)((Width * 22d / 100)));
views.get("label4").vw.setLeft((int)((Width * 100d / 100)-(views.get("label4").vw.getWidth())));
views.get("label3").vw.setTop((int)(0d));
views.get("label3").vw.setWidth((int)((Width * 22d / 100)));
views.get("label3").vw.setLeft((int)((views.get("label4").vw.getLeft())-(views.get("label3").vw.getWidth())));
views.get("label2").vw.setTop((int)(0d));
views.get("label2").vw.setWidth((int)((Width * 22d / 100)));
views.get("label2").vw.setLeft((int)((views.get("label3").vw.getLeft())-(views.get("label2").vw.getWidth())));
views.get("label1").vw.setTop((int)(0d));
views.get("label1").vw.setLeft((int)(0d));
// label1 starts at 0, so its width equals label2's left: with Width 1000 that is 340, about 34% of
// the row. Truncating each 22% share shifts this slightly; Width 1001 gives 220 per column, and
// label1 then gets 341.
views.get("label1").vw.setWidth((int)((views.get("label2").vw.getLeft())));
views.get("label1").vw.setHeight((int)((Height * 100d / 100)));
views.get("label2").vw.setHeight((int)((Height * 100d / 100)));
views.get("label3").vw.setHeight((int)((Height * 100d / 100)));
views.get("label4").vw.setHeight((int)((Height * 100d / 100)));

}
}
