/*
 * Lays out one row from both ends inward. One view is pinned to the right edge with the article
 * label before it, and another is pinned to the left edge with the code label after it. The
 * description label fills whatever width is left between the code label and the article label, and
 * every view gets the full row height.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyfamiliasulv{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,
    anywheresoftware.b4a.keywords.LayoutValues LV,
    java.util.Map manuelLinkMap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> ml,
    int width, int height,float Scale)
throws Exception{
	int defaultHeightSize = (int)(1.0*height);	
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.setScaleRate(0.5);
	LayoutBuilder.scaleAll(ml);								
	ml.get("familias_imveliminar").vw.setLeft((int)((1.0*width)-ml.get("familias_imveliminar").vw.getWidth()));
	ml.get("familias_imveliminar").vw.setHeight((int)(defaultHeightSize));
	ml.get("familias_lblarticulos").vw.setLeft((int)(ml.get("familias_imveliminar").vw.getLeft()-ml.get("familias_lblarticulos").vw.getWidth()));
	ml.get("familias_lblarticulos").vw.setHeight((int)(defaultHeightSize));
	ml.get("familias_imvanyyadir").vw.setLeft((int)(0));
	ml.get("familias_imvanyyadir").vw.setHeight((int)(defaultHeightSize));
	ml.get("familias_lblcodigo").vw.setLeft((int)(ml.get("familias_imvanyyadir").vw.getLeft()+ml.get("familias_imvanyyadir").vw.getWidth()));
	ml.get("familias_lbldescripcion").vw.setLeft((int)(ml.get("familias_lblcodigo").vw.getLeft()+ml.get("familias_lblcodigo").vw.getWidth()));
	// Needs familias_lblarticulos and familias_lblcodigo placed first. With width 480, a right
	// view 40 wide, an article label 60 wide, a left view 40 wide and a code label 80 wide, the
	// description gets left 120 and width 380-120=260. A narrower row can make this width zero or
	// negative.
	ml.get("familias_lbldescripcion").vw.setWidth((int)((ml.get("familias_lblarticulos").vw.getLeft())-(ml.get("familias_lblcodigo").vw.getLeft()+ml.get("familias_lblcodigo").vw.getWidth())));
	ml.get("familias_lblcodigo").vw.setHeight((int)(defaultHeightSize));
	ml.get("familias_lbldescripcion").vw.setHeight((int)(defaultHeightSize));


}
}
