/*
 * Builds a two-column header: label2 sits at the top-left corner with its scaled width. label1
 * starts at label2's right edge and runs to the parent's right edge, and both take the full
 * height.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyfauxiliaresdetalle_ulvcabecera{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,
    anywheresoftware.b4a.keywords.LayoutValues LV,
    java.util.Map manuelLinkMap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> ml,
    int width, int height,float Scale)
throws Exception{
	int defaultHeightSize = (int)(1.0*height);	
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.setScaleRate(0.5);
	LayoutBuilder.scaleAll(ml);								
	ml.get("label2").vw.setTop((int)(0));
	ml.get("label1").vw.setTop((int)(0));
	ml.get("label2").vw.setLeft((int)(0));
	ml.get("label1").vw.setLeft((int)(ml.get("label2").vw.getLeft()+ml.get("label2").vw.getWidth()));
	// label2's left must be set before this line reads it. With width 400 and label2 120 wide,
	// label1 gets left 120 and width 280.
	ml.get("label1").vw.setWidth((int)((1.0*width)-(ml.get("label2").vw.getLeft()+ml.get("label2").vw.getWidth())));
	ml.get("label1").vw.setHeight((int)(defaultHeightSize));
	ml.get("label2").vw.setHeight((int)(defaultHeightSize));


}
}
