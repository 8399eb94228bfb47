/*
 * Places a photo panel and a shutter button in proportion to the parent, without calling scaleAll.
 * The panel fills 80% of the height with a 10 × scale inset on each side, and the button is
 * centred horizontally just below it.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lycamarafotos {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues laf, java.util.Map vals, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
   int width,int height,float scale) throws Exception{


LayoutBuilder.setScaleRate(0.30);


views.get("panelfoto").vw.setLeft((int)(10d*scale));
views.get("panelfoto").vw.setTop((int)(0.0*(height*1.00)));
views.get("panelfoto").vw.setWidth((int)((width*1.00)-20d*scale));
views.get("panelfoto").vw.setHeight((int)((height*1.00)*0.8));
// The button starts 5 × scale below the panel's bottom edge, which lies at 80% of the height
// because the panel's top is 0.
views.get("btt_hacerfoto").vw.setTop((int)(((height*1.00)*0.8+5d*scale)));
// The left is half the width minus half the button's width. At width 400 with a 100 button, that
// gives 200 − 50 = 150.
views.get("btt_hacerfoto").vw.setLeft((int)((50*(width*1.00)/100.0-views.get("btt_hacerfoto").vw.getWidth()/2d)));
}
}
