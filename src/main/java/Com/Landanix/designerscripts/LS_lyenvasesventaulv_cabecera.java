/*
 * Splits the header width into four columns of 20, 50, 15 and 15 percent, places them left to
 * right from x=0, and gives each the full height.
 */
package Com.Landanix.designerscripts;

public class LS_lyenvasesventaulv_cabecera {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map LVS, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Widths come only from the parent width; e.g. width 400 gives 80, 200, 60 and 60. Each (int) cast
// truncates, so the columns can fall a pixel short of the right edge.
views.get("label1").vw.setWidth((int)(0d + width*0.2));
views.get("label2").vw.setWidth((int)(0d + width*0.5));
views.get("label3").vw.setWidth((int)(0d + width*0.15));
views.get("label4").vw.setWidth((int)(0d + width*0.15));
views.get("label1").vw.setLeft((int)(0d + 0));
// Each left is the previous column's left plus its width, so all widths must be set before this
// chain.
views.get("label2").vw.setLeft((int)(0d + views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth()));
views.get("label3").vw.setLeft((int)(0d + views.get("label2").vw.getLeft() + views.get("label2").vw.getWidth()));
views.get("label4").vw.setLeft((int)(0d + views.get("label3").vw.getLeft() + views.get("label3").vw.getWidth()));
views.get("label1").vw.setHeight((int)(0d + height*1.0));
views.get("label2").vw.setHeight((int)(0d + height*1.0));
views.get("label3").vw.setHeight((int)(0d + height*1.0));
views.get("label4").vw.setHeight((int)(0d + height*1.0));
}
}
