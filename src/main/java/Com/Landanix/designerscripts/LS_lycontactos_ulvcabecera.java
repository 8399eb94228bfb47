/*
 * Lays out a two-row header of labels. imageview1 sits at the right edge, label1 and label2 chain
 * leftward from it on the first row, and label4 and label5 do the same on the second row. label3
 * and label6 fill from x=0 to their chains. The second row's top comes from label3's bottom, with
 * no gap. At the end, four labels shrink by one scale unit and label1 and label4 widen by the
 * image's width, so these adjustments rely on every left already being set.
 */
package Com.Landanix.designerscripts;

public class LS_lycontactos_ulvcabecera {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map LVS, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("imageview1").vw.setLeft((int)(0d + width*1.0 - views.get("imageview1").vw.getWidth()));
views.get("imageview1").vw.setHeight((int)(0d + height*0.5));
// Each left is the left of the view to its right minus its own width, so label1's right edge meets
// imageview1's left.
views.get("label1").vw.setLeft((int)(0d + views.get("imageview1").vw.getLeft() - views.get("label1").vw.getWidth()));
views.get("label2").vw.setLeft((int)(0d + views.get("label1").vw.getLeft() - views.get("label2").vw.getWidth()));
views.get("label3").vw.setLeft((int)(0d + 0));
views.get("label3").vw.setWidth((int)(0d + views.get("label2").vw.getLeft() - 0));
views.get("label4").vw.setLeft((int)(0d + views.get("imageview1").vw.getLeft() - views.get("label4").vw.getWidth()));
views.get("label5").vw.setLeft((int)(0d + views.get("label4").vw.getLeft() - views.get("label5").vw.getWidth()));
views.get("label6").vw.setLeft((int)(0d + 0));
views.get("label6").vw.setWidth((int)(0d + views.get("label5").vw.getLeft() - 0));
views.get("label3").vw.setHeight((int)(0d + height*0.5));
views.get("label2").vw.setHeight((int)(0d + height*0.5));
views.get("label1").vw.setHeight((int)(0d + height*0.5));
// The second row starts exactly at label3's bottom, using the half height set just above; e.g. top
// 0 and height 100 give top 100.
views.get("label4").vw.setTop((int)(0d + views.get("label3").vw.getTop() + views.get("label3").vw.getHeight()));
views.get("label5").vw.setTop((int)(0d + views.get("label3").vw.getTop() + views.get("label3").vw.getHeight()));
views.get("label6").vw.setTop((int)(0d + views.get("label3").vw.getTop() + views.get("label3").vw.getHeight()));
views.get("imageview1").vw.setTop((int)(0d + views.get("label3").vw.getTop() + views.get("label3").vw.getHeight()));
views.get("label4").vw.setHeight((int)(0d + height*0.5));
views.get("label5").vw.setHeight((int)(0d + height*0.5));
views.get("label6").vw.setHeight((int)(0d + height*0.5));
// Shrinking keeps each left fixed, so a one-scale-unit gap opens at the label's right edge.
views.get("label3").vw.setWidth((int)(0d + views.get("label3").vw.getWidth() - scale*1.0));
views.get("label2").vw.setWidth((int)(0d + views.get("label2").vw.getWidth() - scale*1.0));
views.get("label5").vw.setWidth((int)(0d + views.get("label5").vw.getWidth() - scale*1.0));
views.get("label6").vw.setWidth((int)(0d + views.get("label6").vw.getWidth() - scale*1.0));
// label1 and label4 grow by imageview1's width. Their lefts stay fixed, so both now reach the
// right edge over the image.
views.get("label1").vw.setWidth((int)(0d + views.get("label1").vw.getWidth() + views.get("imageview1").vw.getWidth()));
views.get("label4").vw.setWidth((int)(0d + views.get("label4").vw.getWidth() + views.get("imageview1").vw.getWidth()));
}
}
