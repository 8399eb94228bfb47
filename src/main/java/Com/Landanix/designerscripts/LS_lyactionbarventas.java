/*
 * Scales the views, then places the ventas action-bar panel at the top of the screen, with its
 * right edge 1*scale in from the screen's right edge.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lyactionbarventas {
public static void LS_general(final BA ba, final View rootPanel, final LayoutValues lv, final Map parent,
        final Map<String, LayoutBuilder.ViewWrapperAndAnchor> vw, final int width, final int height, final float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(vw);
  vw.get("pnlactionbarventas").vw.setLeft((int)((width*1d-vw.get("pnlactionbarventas").vw.getWidth())-1d*scale));
vw.get("pnlactionbarventas").vw.setTop((int)(0d));

}
}
