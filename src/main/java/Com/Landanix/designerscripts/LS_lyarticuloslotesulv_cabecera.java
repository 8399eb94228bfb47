/*
 * Lays out a three-column header. label3 is anchored to the right edge and covers 30% of the width
 * plus imageview1's width. label2 takes 30% to its left, and label1 runs from x = 0 up to label2.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyarticuloslotesulv_cabecera {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues laf, java.util.Map vals, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
   int width,int height,float scale) throws Exception{


LayoutBuilder.setScaleRate(0.30);
LayoutBuilder.setScaleRate(0.50);
LayoutBuilder.scaleAll(views);


views.get("imageview1").vw.setLeft((int)(((width*1.00))-(views.get("imageview1").vw.getWidth())));
views.get("label3").vw.setWidth((int)((((width*1.00))*30/100d)+(views.get("imageview1").vw.getWidth())));
views.get("label3").vw.setLeft((int)(((width*1.00))-(views.get("label3").vw.getWidth())));
views.get("label2").vw.setWidth((int)(((width*1.00))*30/100d));
views.get("label2").vw.setLeft((int)(views.get("label3").vw.getLeft()-views.get("label2").vw.getWidth()));
views.get("label1").vw.setLeft((int)(0d));
// label1 is sized from label2's left before label2 shrinks, which leaves scale pixels free before
// each of label2 and label3. At width 400, image 40 and scale 2: label3 is 160 wide at 240, label2
// is 118 wide at 120, and label1 is 118 wide.
views.get("label1").vw.setWidth((int)(((views.get("label2").vw.getLeft())-(scale*1.00))));
views.get("label2").vw.setWidth((int)(((views.get("label2").vw.getWidth())-(scale*1.00))));
}
}
