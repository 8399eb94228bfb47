/*
 * Makes panelventascabecera_base fill the whole layout after scaleAll, then fits sv_ventascabecera
 * inside it with 5% side margins, 30×scale from the top and 10×scale from the bottom.
 */
package Com.Landanix.designerscripts;

public class LS_lyventascabecera_base {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map DesignerScriptsParameters, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> cvs, int width, int height, float scale) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(cvs);

cvs.get("panelventascabecera_base").vw.setLeft((int)((0) * scale));
cvs.get("panelventascabecera_base").vw.setWidth((int)((width * 1) - (0)));
cvs.get("panelventascabecera_base").vw.setTop((int)((0) * scale));
cvs.get("panelventascabecera_base").vw.setHeight((int)((height * 1) - (0)));
cvs.get("sv_ventascabecera").vw.setWidth((int)(0.9d * width));
cvs.get("sv_ventascabecera").vw.setLeft((int)(0.05d * width));
// Sets the final width of 90% of the layout; with width 720 the view spans 36 to 684.
cvs.get("sv_ventascabecera").vw.setWidth((int)((width * 0.95d) - (0.05d * width)));
cvs.get("sv_ventascabecera").vw.setTop((int)((scale * 30d)));
// Height is the base panel's bottom minus 10×scale minus the 30×scale top; with height 1280 and
// scale 2 that is 1200, ending at 1260.
cvs.get("sv_ventascabecera").vw.setHeight((int)(((cvs.get("panelventascabecera_base").vw.getTop() + (cvs.get("panelventascabecera_base").vw.getHeight()))- (scale * 10d)) - ((scale * 30d)) - (0)));
}
}
