/*
 * Lays out a list item with an image down the left and four labels filling the rest: the image
 * takes the full parent height, every label runs from the image's width to the parent's right
 * edge, and label4 and label3 take the tops of label2 and label1, forming two rows of two.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lyofertasulv{

public static void LS_general(BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues sv, java.util.Map userState, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> map, int w100, int h100, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(map);
map.get("articulos_imvulvarticulo").vw.setHeight((int) (1d * h100 - 0));
// Uses the image's width, not its right edge, so labels touch the image only while its left is 0.
map.get("label1").vw.setLeft((int) (0d + map.get("articulos_imvulvarticulo").vw.getWidth()));
map.get("label2").vw.setLeft((int) (0d + map.get("articulos_imvulvarticulo").vw.getWidth()));
map.get("label4").vw.setLeft((int) (0d + map.get("articulos_imvulvarticulo").vw.getWidth()));
map.get("label3").vw.setLeft((int) (0d + map.get("articulos_imvulvarticulo").vw.getWidth()));
// Example: w100 = 720 and a 150 px image give left 150 and width 570, ending at 720.
map.get("label1").vw.setWidth((int) (1d * w100 - map.get("articulos_imvulvarticulo").vw.getWidth()));
map.get("label2").vw.setWidth((int) (1d * w100 - map.get("articulos_imvulvarticulo").vw.getWidth()));
map.get("label4").vw.setWidth((int) (1d * w100 - map.get("articulos_imvulvarticulo").vw.getWidth()));
map.get("label3").vw.setWidth((int) (1d * w100 - map.get("articulos_imvulvarticulo").vw.getWidth()));
map.get("label4").vw.setTop((int) (0d + map.get("label2").vw.getTop()));
map.get("label3").vw.setTop((int) (0d + map.get("label1").vw.getTop()));
}
}
