/*
 * Lays out one row. After the designer views are scaled, two image views are pinned to the left
 * and right edges, and label2 is placed against the right image. label1 then stretches to fill the
 * gap, and all four views take the full row height.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyfacturas_ulv{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,
    anywheresoftware.b4a.keywords.LayoutValues LV,
    java.util.Map manuelLinkMap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> ml,
    int width, int height,float Scale)
throws Exception{
	int defaultHeightSize = (int)(1.0*height);	
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.setScaleRate(0.5);
	LayoutBuilder.scaleAll(ml);								
	ml.get("imageview1").vw.setLeft((int)(0));
	ml.get("imageview1").vw.setHeight((int)(defaultHeightSize));
	ml.get("imageview2").vw.setLeft((int)((1.0*width)-ml.get("imageview2").vw.getWidth()));
	ml.get("imageview2").vw.setHeight((int)(defaultHeightSize));
	ml.get("label2").vw.setLeft((int)(ml.get("imageview2").vw.getLeft()-ml.get("label2").vw.getWidth()));
	ml.get("label1").vw.setLeft((int)(ml.get("imageview1").vw.getLeft()+ml.get("imageview1").vw.getWidth()));
	// label1's width is read from label2's left, so label2 must be placed first. With width 400,
	// both images 50 wide and label2 80 wide, label2 lands at 270 and label1 starts at 50 with
	// width 220.
	ml.get("label1").vw.setWidth((int)(ml.get("label2").vw.getLeft()-(ml.get("imageview1").vw.getLeft()+ml.get("imageview1").vw.getWidth())));
	ml.get("label2").vw.setHeight((int)(defaultHeightSize));
	ml.get("label1").vw.setHeight((int)(defaultHeightSize));


}
}
