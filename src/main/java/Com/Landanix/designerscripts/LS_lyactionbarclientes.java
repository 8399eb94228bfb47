/*
 * Scales the views and moves the clientes action-bar panel so its right edge sits 1*scale in from
 * the screen's right edge.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lyactionbarclientes {
public static void LS_general(final BA ba, final View rootPanel, final LayoutValues lv, final Map parent,
        final Map<String, LayoutBuilder.ViewWrapperAndAnchor> vw, final int width, final int height, final float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(vw);
  // Only the left edge changes here. The panel's top keeps its scaled designer value, unlike the
  // ventas and articulos bars, which are also pinned to 0.
  vw.get("pnlactionbarclientes").vw.setLeft((int)((width*1d-vw.get("pnlactionbarclientes").vw.getWidth())-1d*scale));

}
}
