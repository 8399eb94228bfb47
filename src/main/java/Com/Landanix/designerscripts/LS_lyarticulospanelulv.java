/*
 * Lays out an article list row: an image at full row height on the left, a column of labels to its
 * right, and a strip of seven icons packed against the right edge. label4 is right-aligned on
 * label2's line, and label3, label5 and label6 are stacked below it with small gaps.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyarticulospanelulv {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues laf, java.util.Map vals, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
   int width,int height,float scale) throws Exception{


LayoutBuilder.setScaleRate(0.30);
LayoutBuilder.setScaleRate(0.50);
LayoutBuilder.scaleAll(views);


views.get("articulos_imvulvarticulo").vw.setHeight((int)(((height*1.00))));
// These labels start at x equal to the image's width, not its right edge, so they sit flush with
// the image only while its left is 0.
views.get("label1").vw.setLeft((int)(views.get("articulos_imvulvarticulo").vw.getWidth()));
views.get("label2").vw.setLeft((int)(views.get("articulos_imvulvarticulo").vw.getWidth()));
views.get("label4").vw.setLeft((int)(((width*1.00))-(views.get("label4").vw.getWidth())));
views.get("label3").vw.setLeft((int)(views.get("articulos_imvulvarticulo").vw.getWidth()));
views.get("label5").vw.setLeft((int)(views.get("articulos_imvulvarticulo").vw.getWidth()));
views.get("label6").vw.setLeft((int)(views.get("articulos_imvulvarticulo").vw.getWidth()));
// Each label's width is width minus the image width, so with the image at 0 its right end meets
// the parent's right edge.
views.get("label1").vw.setWidth((int)(((width*1.00))-(views.get("articulos_imvulvarticulo").vw.getWidth())));
views.get("label2").vw.setWidth((int)(((width*1.00))-(views.get("articulos_imvulvarticulo").vw.getWidth())));
views.get("label3").vw.setWidth((int)(((width*1.00))-(views.get("articulos_imvulvarticulo").vw.getWidth())));
views.get("label5").vw.setWidth((int)(((width*1.00))-(views.get("articulos_imvulvarticulo").vw.getWidth())));
views.get("label6").vw.setWidth((int)(((width*1.00))-(views.get("articulos_imvulvarticulo").vw.getWidth())));
// label4 shares label2's line. The next three labels each start below the one before, plus a gap
// of 2 × scale. Example: label4 at top 30 with height 20 and scale 2 puts label3 at 52.
views.get("label4").vw.setTop((int)(views.get("label2").vw.getTop()));
views.get("label3").vw.setTop((int)(views.get("label4").vw.getTop()+views.get("label4").vw.getHeight()+(1*scale*2d)));
views.get("label5").vw.setTop((int)(views.get("label3").vw.getTop()+views.get("label3").vw.getHeight()+(1*scale*2d)));
views.get("label6").vw.setTop((int)(views.get("label5").vw.getTop()+views.get("label5").vw.getHeight()+(1*scale*2d)));
// The icons are chained right to left: imageview5, 8, 3, 7, 1, 4, 2. Each left reads the left of
// the icon placed before it. With icons 40 wide and width 400, the lefts are 360, 320, 280, 240,
// 200, 160 and 120.
views.get("imageview5").vw.setLeft((int)(((width*1.00))-(views.get("imageview5").vw.getWidth())));
views.get("imageview8").vw.setLeft((int)(views.get("imageview5").vw.getLeft()-views.get("imageview8").vw.getWidth()));
views.get("imageview3").vw.setLeft((int)(views.get("imageview8").vw.getLeft()-views.get("imageview3").vw.getWidth()));
views.get("imageview7").vw.setLeft((int)(views.get("imageview3").vw.getLeft()-views.get("imageview7").vw.getWidth()));
views.get("imageview1").vw.setLeft((int)(views.get("imageview7").vw.getLeft()-views.get("imageview1").vw.getWidth()));
views.get("imageview4").vw.setLeft((int)(views.get("imageview1").vw.getLeft()-views.get("imageview4").vw.getWidth()));
views.get("imageview2").vw.setLeft((int)(views.get("imageview4").vw.getLeft()-views.get("imageview2").vw.getWidth()));
}
}
