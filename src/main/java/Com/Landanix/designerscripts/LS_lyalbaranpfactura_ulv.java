/*
 * Lays out a row that spans the full height. One image sits at each edge, label1 takes a quarter
 * of the width next to the left image, and label2 takes a fifth of the width next to the right
 * image. label3 and label4 fill the gap between label1 and label2 as two stacked halves. Later
 * steps read positions set by earlier ones, so the order of the statements matters.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lyalbaranpfactura_ulv {
public static void LS_general(final BA ba, final View rootPanel, final LayoutValues lv, final Map parent,
        final Map<String, LayoutBuilder.ViewWrapperAndAnchor> vw, final int width, final int height, final float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(vw);
  vw.get("imageview1").vw.setLeft((int)(0d));
vw.get("imageview1").vw.setHeight((int)(height*1d));
// The right image is flush with the right edge, using its scaled width.
vw.get("imageview2").vw.setLeft((int)(width*1d-vw.get("imageview2").vw.getWidth()));
vw.get("imageview2").vw.setHeight((int)(height*1d));
vw.get("label1").vw.setLeft((int)((vw.get("imageview1").vw.getLeft()+vw.get("imageview1").vw.getWidth())));
// The left-edge terms cancel, so the width is just width*0.25. For example, a width of 800 gives
// 200.
vw.get("label1").vw.setWidth((int)((vw.get("imageview1").vw.getLeft()+vw.get("imageview1").vw.getWidth())+width*0.25-(vw.get("imageview1").vw.getLeft()+vw.get("imageview1").vw.getWidth())));
vw.get("label1").vw.setHeight((int)(height*1d));
vw.get("label2").vw.setWidth((int)(width*0.2));
// label2's width is set first because its left edge is derived from it, which places it directly
// against imageview2.
vw.get("label2").vw.setLeft((int)(vw.get("imageview2").vw.getLeft()-vw.get("label2").vw.getWidth()));
vw.get("label2").vw.setHeight((int)(height*1d));
vw.get("label3").vw.setTop((int)(vw.get("label2").vw.getTop()));
vw.get("label3").vw.setLeft((int)((vw.get("label1").vw.getLeft()+vw.get("label1").vw.getWidth())));
// label3 fills the space between label1's right edge and label2's left edge. For example, label1
// ending at 260 and label2 starting at 580 give a width of 320.
vw.get("label3").vw.setWidth((int)(vw.get("label2").vw.getLeft()-(vw.get("label1").vw.getLeft()+vw.get("label1").vw.getWidth())));
vw.get("label3").vw.setHeight((int)(height*0.5));
// label4 starts where label3 ends. With both at height*0.5, together they cover the full row
// height.
vw.get("label4").vw.setTop((int)((vw.get("label3").vw.getTop()+vw.get("label3").vw.getHeight())));
vw.get("label4").vw.setLeft((int)((vw.get("label1").vw.getLeft()+vw.get("label1").vw.getWidth())));
vw.get("label4").vw.setWidth((int)(vw.get("label2").vw.getLeft()-(vw.get("label1").vw.getLeft()+vw.get("label1").vw.getWidth())));
vw.get("label4").vw.setHeight((int)(height*0.5));

}
}
