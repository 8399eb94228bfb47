/*
 * Arranges a receipt detail as three 25 dip lines in three columns: the imvcobrado image on the
 * left, label7 to label9 in the middle, and label4 to label6 right-aligned to the parent. Middle
 * label widths are derived from the matching right-column widths, so the right labels must keep
 * their scaled widths. iv_entregasanteriores is also right-aligned.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lypaneldetallerecibos{

public static void LS_general(BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues sv, java.util.Map userState, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> map, int w100, int h100, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(map);
// Line tops are 0, 26 and 51 dip with 25 dip heights, so lines one and two are 1 dip apart and
// line two ends at 51, where line three begins.
map.get("label1").vw.setTop((int) (0d + 0));
map.get("label2").vw.setTop((int) (0d + 26d*scale));
map.get("label3").vw.setTop((int) (0d + 51d*scale));
map.get("label1").vw.setHeight((int) (0d + 25d*scale));
map.get("label2").vw.setHeight((int) (0d + 25d*scale));
map.get("label3").vw.setHeight((int) (0d + 25d*scale));
map.get("label4").vw.setHeight((int) (0d + 25d*scale));
map.get("label5").vw.setHeight((int) (0d + 25d*scale));
map.get("label6").vw.setHeight((int) (0d + 25d*scale));
map.get("label7").vw.setHeight((int) (0d + 25d*scale));
map.get("label8").vw.setHeight((int) (0d + 25d*scale));
map.get("label9").vw.setHeight((int) (0d + 25d*scale));
// Right alignment: left is parent width minus the view's own scaled width; label4's top is left as
// scaled.
map.get("label4").vw.setLeft((int) (1d * w100 - map.get("label4").vw.getWidth()));
map.get("label5").vw.setLeft((int) (1d * w100 - map.get("label5").vw.getWidth()));
map.get("label5").vw.setTop((int) (0d + 26d*scale));
map.get("label6").vw.setLeft((int) (1d * w100 - map.get("label6").vw.getWidth()));
map.get("label6").vw.setTop((int) (0d + 51d*scale));
map.get("label7").vw.setLeft((int) (0d + (map.get("imvcobrado").vw.getLeft()+map.get("imvcobrado").vw.getWidth())));
// Subtracts the image's width, not its right edge, so the middle label meets label4 only while the
// image's left is 0. Example: w100 = 720, image 60 wide, label4 200 wide gives left 60 and width
// 460, ending at 520, label4's left.
map.get("label7").vw.setWidth((int) (1d * w100 - map.get("imvcobrado").vw.getWidth() - map.get("label4").vw.getWidth()));
map.get("label7").vw.setTop((int) (0d + 0));
map.get("label8").vw.setLeft((int) (0d + (map.get("imvcobrado").vw.getLeft()+map.get("imvcobrado").vw.getWidth())));
map.get("label8").vw.setWidth((int) (1d * w100 - map.get("imvcobrado").vw.getWidth() - map.get("label5").vw.getWidth()));
map.get("label8").vw.setTop((int) (0d + 26d*scale));
map.get("label9").vw.setLeft((int) (0d + (map.get("imvcobrado").vw.getLeft()+map.get("imvcobrado").vw.getWidth())));
map.get("label9").vw.setWidth((int) (1d * w100 - map.get("imvcobrado").vw.getWidth() - map.get("label6").vw.getWidth()));
map.get("label9").vw.setTop((int) (0d + 51d*scale));
map.get("iv_entregasanteriores").vw.setLeft((int) (1d * w100 - map.get("iv_entregasanteriores").vw.getWidth()));
}
}
