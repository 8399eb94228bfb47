/*
 * Builds a one-row header. imageview docks at the right, and label4 is widened by the image's
 * width and right-aligned so it spans the image. label3 and label2 chain leftward from label4, and
 * label1 fills from x=0. Labels 1 to 3 then lose one scale unit of width, and all four labels take
 * the full height.
 */
package Com.Landanix.designerscripts;

public class LS_lyenvasesulv_cabecera {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map LVS, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("imageview").vw.setLeft((int)(0d + width*1.0 - views.get("imageview").vw.getWidth()));
views.get("imageview").vw.setHeight((int)(0d + height*1.0));
// Widening label4 comes before its left is set, because the right alignment reads the new width;
// e.g. image 60 and label 100 give 160, so left = width - 160.
views.get("label4").vw.setWidth((int)(0d + views.get("imageview").vw.getWidth() + views.get("label4").vw.getWidth()));
views.get("label4").vw.setLeft((int)(0d + width*1.0 - views.get("label4").vw.getWidth()));
views.get("label3").vw.setLeft((int)(0d + views.get("label4").vw.getLeft() - views.get("label3").vw.getWidth()));
views.get("label2").vw.setLeft((int)(0d + views.get("label3").vw.getLeft() - views.get("label2").vw.getWidth()));
views.get("label1").vw.setLeft((int)(0d + 0));
views.get("label1").vw.setWidth((int)(0d + views.get("label2").vw.getLeft() - 0));
// Shrinking after every left is fixed leaves a one-scale-unit gap to the right of labels 1 to 3
// without moving them.
views.get("label1").vw.setWidth((int)(0d + views.get("label1").vw.getWidth() - scale*1.0));
views.get("label2").vw.setWidth((int)(0d + views.get("label2").vw.getWidth() - scale*1.0));
views.get("label3").vw.setWidth((int)(0d + views.get("label3").vw.getWidth() - scale*1.0));
views.get("label1").vw.setHeight((int)(0d + height*1.0));
views.get("label2").vw.setHeight((int)(0d + height*1.0));
views.get("label3").vw.setHeight((int)(0d + height*1.0));
views.get("label4").vw.setHeight((int)(0d + height*1.0));
// Only the image's width was read by the labels, so keeping it at the right edge last doesn't shift
// them.
views.get("imageview").vw.setLeft((int)(0d + width*1.0 - views.get("imageview").vw.getWidth()));
}
}
