/*
 * Lays out a header row: an image sits at the right edge with label1 to its left, label3 sits at
 * the left edge, and label2 fills the space between label3 and label1. All three labels span the
 * full row height.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lygastoslista_ulvcabecera {
    public static void LS_general(BA ba, View parent, LayoutValues _lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("imageview").vw.setLeft((int) (1*width-views.get("imageview").vw.getWidth()));
views.get("label1").vw.setLeft((int) (views.get("imageview").vw.getLeft()-views.get("label1").vw.getWidth()));
views.get("label3").vw.setLeft((int) (0));
views.get("label2").vw.setLeft((int) (views.get("label3").vw.getLeft()+views.get("label3").vw.getWidth()));
// label2's width is set here, before the trims below, so shrinking label3 and label2 by 1 scaled
// unit leaves a gap after each without moving any view.
views.get("label2").vw.setWidth((int) (views.get("label1").vw.getLeft()-(views.get("label3").vw.getLeft()+views.get("label3").vw.getWidth())));
views.get("label1").vw.setHeight((int) (height*1));
views.get("label2").vw.setHeight((int) (height*1));
views.get("label3").vw.setHeight((int) (height*1));
// Reads the current width, so running this line a second time would shrink the label again.
views.get("label3").vw.setWidth((int) (views.get("label3").vw.getWidth()-1d*scale));
views.get("label2").vw.setWidth((int) (views.get("label2").vw.getWidth()-1d*scale));
return;
}
}
