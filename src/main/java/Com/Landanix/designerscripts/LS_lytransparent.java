/*
 * Lays out a full-screen overlay. panel1 covers the whole parent, and btt_transparent is centred,
 * spanning 10% to 90% of the width and 40% to 60% of the height. Only the 0.3 rate is set before
 * scaleAll here.
 */
package Com.Landanix.designerscripts;

import java.util.Map;

public class LS_lytransparent
{


public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, Map Props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int)(0d));
views.get("panel1").vw.setTop((int)(0d));
views.get("panel1").vw.setHeight((int)((Height * 100d / 100)));
views.get("panel1").vw.setWidth((int)((Width * 100d / 100)));
// Example: for an 800 by 1200 parent, the button gets left 80, width 640, top 480 and height 240.
views.get("btt_transparent").vw.setLeft((int)((Width * 10d / 100)));
views.get("btt_transparent").vw.setWidth((int)((Width * 90d / 100)-(Width * 10d / 100)));
views.get("btt_transparent").vw.setTop((int)((Height * 40d / 100)));
views.get("btt_transparent").vw.setHeight((int)((Height * 60d / 100)-(Height * 40d / 100)));

}
}
