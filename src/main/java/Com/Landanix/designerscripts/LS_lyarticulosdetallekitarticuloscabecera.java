/*
 * Lays out a header row after scaling all views. label4, label3 and label2 are placed right to
 * left from the right edge of the parent, and label1 fills the gap between imageview1 and label2.
 * The three right-hand widths are percentages of the space that remains after imageview1's width.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyarticulosdetallekitarticuloscabecera {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues laf, java.util.Map vals, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
   int width,int height,float scale) throws Exception{


LayoutBuilder.setScaleRate(0.30);
LayoutBuilder.setScaleRate(0.50);
LayoutBuilder.scaleAll(views);


// Example: width 400 and imageview1 width 40 leave 360, so label4 is 90 wide at left 310, label3
// 54 at 256, and label2 54 at 202.
views.get("label4").vw.setWidth((int)((((width*1.00))-(views.get("imageview1").vw.getWidth()))*25/100d));
views.get("label4").vw.setLeft((int)(((width*1.00))-(views.get("label4").vw.getWidth())));
views.get("label3").vw.setWidth((int)((((width*1.00))-(views.get("imageview1").vw.getWidth()))*15/100d));
views.get("label3").vw.setLeft((int)(views.get("label4").vw.getLeft()-views.get("label3").vw.getWidth()));
views.get("label2").vw.setWidth((int)((((width*1.00))-(views.get("imageview1").vw.getWidth()))*15/100d));
views.get("label2").vw.setLeft((int)(views.get("label3").vw.getLeft()-views.get("label2").vw.getWidth()));
// This must run after label2 is placed. label1 takes its right end from label2's left. With
// imageview1 at 0, label1 spans 40 to 202 in the example.
views.get("label1").vw.setLeft((int)(views.get("imageview1").vw.getLeft()+views.get("imageview1").vw.getWidth()));
views.get("label1").vw.setWidth((int)(((views.get("label2").vw.getLeft())-(views.get("imageview1").vw.getLeft()+views.get("imageview1").vw.getWidth()))));
}
}
