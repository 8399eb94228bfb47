/*
 * Scales the designer views, then moves panelfauxiliares to the parent's top-left corner while
 * keeping its scaled width and height. Other views stay at their scaled designer positions.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyficherosauxiliares{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,
    anywheresoftware.b4a.keywords.LayoutValues LV,
    java.util.Map manuelLinkMap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> ml,
    int width, int height,float Scale)
throws Exception{
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.setScaleRate(0.5);
	LayoutBuilder.scaleAll(ml);								
	ml.get("panelfauxiliares").vw.setLeft((int)(0));
	ml.get("panelfauxiliares").vw.setTop((int)(0));


}
}
