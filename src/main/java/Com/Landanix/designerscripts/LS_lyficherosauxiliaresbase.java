/*
 * Arranges a screen with a header panel across the top, a square view at its right end sized from
 * the panel height and a label across the full width. A list fills the space under the header with
 * a Scale-based inset. The panel must be positioned and sized first, since the square view and the
 * list are computed from its top and height.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyficherosauxiliaresbase{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,
    anywheresoftware.b4a.keywords.LayoutValues LV,
    java.util.Map manuelLinkMap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> ml,
    int width, int height,float Scale)
throws Exception{
	int defaultWidthSize = (int)(1.0*width);	
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.setScaleRate(0.5);
	LayoutBuilder.scaleAll(ml);								
	ml.get("panelfauxiliaresbase").vw.setLeft((int)(0));
	ml.get("panelfauxiliaresbase").vw.setTop((int)(0));
	ml.get("panelfauxiliaresbase").vw.setWidth((int)(1.0*width));
	ml.get("fauxiliares_imvanyadirgeneral").vw.setTop((int)(0));
	ml.get("fauxiliares_imvanyadirgeneral").vw.setHeight((int)(ml.get("panelfauxiliaresbase").vw.getHeight()));
	ml.get("fauxiliares_imvanyadirgeneral").vw.setWidth((int)(ml.get("panelfauxiliaresbase").vw.getHeight()));
	// Left equals the width minus the side just set, so the square's right edge meets the parent's
	// right edge. A width of 480 and a panel height of 60 give left 420.
	ml.get("fauxiliares_imvanyadirgeneral").vw.setLeft((int)((1.0*defaultWidthSize)-ml.get("fauxiliares_imvanyadirgeneral").vw.getWidth()));
	ml.get("lbltitulofauxiliaresbase").vw.setLeft((int)(0));
	ml.get("lbltitulofauxiliaresbase").vw.setWidth((int)(1.0*defaultWidthSize));
	ml.get("ulv_fauxiliares").vw.setLeft((int)(1.0*Scale));
	ml.get("ulv_fauxiliares").vw.setWidth((int)((1.0*defaultWidthSize)-(1.0*Scale)));
	// The list starts 2*Scale below the panel's bottom and takes the rest of the height. With
	// panel top 0, panel height 60 and Scale 1.5, its top is (int)63.0=63, and a parent height of
	// 800 leaves 737.
	ml.get("ulv_fauxiliares").vw.setTop((int)((1.0*ml.get("panelfauxiliaresbase").vw.getTop()+ml.get("panelfauxiliaresbase").vw.getHeight())+1.0*Scale*2));
	ml.get("ulv_fauxiliares").vw.setHeight((int)((1.0*height)-((1.0*ml.get("panelfauxiliaresbase").vw.getTop()+ml.get("panelfauxiliaresbase").vw.getHeight())+1.0*Scale*2)));


}
}
