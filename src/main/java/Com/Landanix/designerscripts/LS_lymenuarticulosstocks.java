/*
 * Lays out a stocks menu: a panel fills the parent, a heading label sits inside it with 5 dip
 * margins, and four rows of icon plus label are stacked below, the first three rows followed by a
 * separator. Every right edge comes from the heading's right edge, so the heading must be placed
 * before the rows. The last step shrinks the panel to wrap its content, so it must run after
 * everything above it.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lymenuarticulosstocks{

public static void LS_general(BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues sv, java.util.Map userState, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> map, int w100, int h100, float scale) throws Exception {
// scaleAll runs after the second rate call, so it scales the views at 0.5; the explicit values
// below then overwrite the properties they set.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(map);
// Each lookup assumes the view name exists in the map; a missing name returns null and the vw
// access throws. The full-height value set here is replaced at the end.
map.get("pnlmenustocks").vw.setLeft((int) (0d + 0));
map.get("pnlmenustocks").vw.setWidth((int) (1d * w100 - 0));
map.get("pnlmenustocks").vw.setTop((int) (0d + 0));
map.get("pnlmenustocks").vw.setHeight((int) (1d * h100 - 0));
map.get("lbl_ma_stocks").vw.setTop((int) (0d + 5d*scale));
map.get("lbl_ma_stocks").vw.setLeft((int) (0d + 5d*scale));
// Panel right edge minus two 5 dip margins: with w100 = 1080 and scale = 2 the width is 1080 - 10
// - 10 = 1060, so the heading spans x 10 to 1070.
map.get("lbl_ma_stocks").vw.setWidth((int) (1d * (map.get("pnlmenustocks").vw.getLeft()+map.get("pnlmenustocks").vw.getWidth()) - (5d*scale) - (5d*scale)));
map.get("imv_ma_stocksnone").vw.setLeft((int) (0d + 0));
map.get("lbl_ma_stocksnone").vw.setLeft((int) (0d + (map.get("imv_ma_stocksnone").vw.getLeft()+map.get("imv_ma_stocksnone").vw.getWidth())));
// Each row label runs from its icon's right edge to the heading's right edge: an 80 px icon at x 0
// gives left 80 and width 1070 - 80 = 990.
map.get("lbl_ma_stocksnone").vw.setWidth((int) (1d * (map.get("lbl_ma_stocks").vw.getLeft()+map.get("lbl_ma_stocks").vw.getWidth()) - (0d + (map.get("imv_ma_stocksnone").vw.getLeft()+map.get("imv_ma_stocksnone").vw.getWidth()))));
// Each icon sits 1 dip below the previous icon, the first below the heading, and its label copies
// that top, so the row spacing follows icon height, not label height.
map.get("imv_ma_stocksnone").vw.setTop((int) (0d + (map.get("lbl_ma_stocks").vw.getTop()+map.get("lbl_ma_stocks").vw.getHeight())+1*scale));
map.get("lbl_ma_stocksnone").vw.setTop((int) (0d + map.get("imv_ma_stocksnone").vw.getTop()));
// All three of these separators start at the first row's icon edge and stop 30 dip short of the
// heading's right edge: 1070 - 60 - 80 = 930 px wide.
map.get("lbl_ma_separador6").vw.setTop((int) (0d + (map.get("lbl_ma_stocksnone").vw.getTop()+map.get("lbl_ma_stocksnone").vw.getHeight())+1*scale));
map.get("lbl_ma_separador6").vw.setLeft((int) (0d + (map.get("imv_ma_stocksnone").vw.getLeft()+map.get("imv_ma_stocksnone").vw.getWidth())));
map.get("lbl_ma_separador6").vw.setWidth((int) (1d * (map.get("lbl_ma_stocks").vw.getLeft()+map.get("lbl_ma_stocks").vw.getWidth()) - (30d*scale) - (0d + (map.get("imv_ma_stocksnone").vw.getLeft()+map.get("imv_ma_stocksnone").vw.getWidth()))));
map.get("imv_ma_constock").vw.setLeft((int) (0d + 0));
map.get("lbl_ma_constock").vw.setLeft((int) (0d + (map.get("imv_ma_constock").vw.getLeft()+map.get("imv_ma_constock").vw.getWidth())));
map.get("lbl_ma_constock").vw.setWidth((int) (1d * (map.get("lbl_ma_stocks").vw.getLeft()+map.get("lbl_ma_stocks").vw.getWidth()) - (0d + (map.get("imv_ma_constock").vw.getLeft()+map.get("imv_ma_constock").vw.getWidth()))));
map.get("imv_ma_constock").vw.setTop((int) (0d + (map.get("imv_ma_stocksnone").vw.getTop()+map.get("imv_ma_stocksnone").vw.getHeight())+1*scale));
map.get("lbl_ma_constock").vw.setTop((int) (0d + map.get("imv_ma_constock").vw.getTop()));
map.get("lbl_ma_separador7").vw.setTop((int) (0d + (map.get("lbl_ma_constock").vw.getTop()+map.get("lbl_ma_constock").vw.getHeight())+1*scale));
map.get("lbl_ma_separador7").vw.setLeft((int) (0d + (map.get("imv_ma_stocksnone").vw.getLeft()+map.get("imv_ma_stocksnone").vw.getWidth())));
map.get("lbl_ma_separador7").vw.setWidth((int) (1d * (map.get("lbl_ma_stocks").vw.getLeft()+map.get("lbl_ma_stocks").vw.getWidth()) - (30d*scale) - (0d + (map.get("imv_ma_stocksnone").vw.getLeft()+map.get("imv_ma_stocksnone").vw.getWidth()))));
map.get("imv_ma_entreminimos").vw.setLeft((int) (0d + 0));
map.get("lbl_ma_entreminimos").vw.setLeft((int) (0d + (map.get("imv_ma_entreminimos").vw.getLeft()+map.get("imv_ma_entreminimos").vw.getWidth())));
map.get("lbl_ma_entreminimos").vw.setWidth((int) (1d * (map.get("lbl_ma_stocks").vw.getLeft()+map.get("lbl_ma_stocks").vw.getWidth()) - (0d + (map.get("imv_ma_entreminimos").vw.getLeft()+map.get("imv_ma_entreminimos").vw.getWidth()))));
map.get("imv_ma_entreminimos").vw.setTop((int) (0d + (map.get("imv_ma_constock").vw.getTop()+map.get("imv_ma_constock").vw.getHeight())+1*scale));
map.get("lbl_ma_entreminimos").vw.setTop((int) (0d + map.get("imv_ma_entreminimos").vw.getTop()));
map.get("lbl_ma_separador8").vw.setTop((int) (0d + (map.get("lbl_ma_entreminimos").vw.getTop()+map.get("lbl_ma_entreminimos").vw.getHeight())+1*scale));
map.get("lbl_ma_separador8").vw.setLeft((int) (0d + (map.get("imv_ma_stocksnone").vw.getLeft()+map.get("imv_ma_stocksnone").vw.getWidth())));
map.get("lbl_ma_separador8").vw.setWidth((int) (1d * (map.get("lbl_ma_stocks").vw.getLeft()+map.get("lbl_ma_stocks").vw.getWidth()) - (30d*scale) - (0d + (map.get("imv_ma_stocksnone").vw.getLeft()+map.get("imv_ma_stocksnone").vw.getWidth()))));
map.get("imv_ma_sinstock").vw.setLeft((int) (0d + 0));
map.get("lbl_ma_sinstock").vw.setLeft((int) (0d + (map.get("imv_ma_sinstock").vw.getLeft()+map.get("imv_ma_sinstock").vw.getWidth())));
map.get("lbl_ma_sinstock").vw.setWidth((int) (1d * (map.get("lbl_ma_stocks").vw.getLeft()+map.get("lbl_ma_stocks").vw.getWidth()) - (0d + (map.get("imv_ma_sinstock").vw.getLeft()+map.get("imv_ma_sinstock").vw.getWidth()))));
map.get("imv_ma_sinstock").vw.setTop((int) (0d + (map.get("imv_ma_entreminimos").vw.getTop()+map.get("imv_ma_entreminimos").vw.getHeight())+1*scale));
map.get("lbl_ma_sinstock").vw.setTop((int) (0d + map.get("imv_ma_sinstock").vw.getTop()));
map.get("lbl_ma_separador5").vw.setLeft((int) (0d + map.get("lbl_ma_stocks").vw.getLeft()));
// Aligned with the heading's left edge and ending 5 dip short of its right edge: 1070 - 10 - 10 =
// 1050 px.
map.get("lbl_ma_separador5").vw.setWidth((int) (1d * (map.get("lbl_ma_stocks").vw.getLeft()+map.get("lbl_ma_stocks").vw.getWidth()) - (5d*scale) - (0d + map.get("lbl_ma_stocks").vw.getLeft())));
map.get("lbl_ma_separador5").vw.setTop((int) (0d + (map.get("lbl_ma_sinstock").vw.getTop()+map.get("lbl_ma_sinstock").vw.getHeight())+2*scale));
// The panel now ends 5 dip below the closing separator, so any change to row heights or gaps moves
// this edge.
map.get("pnlmenustocks").vw.setHeight((int) (0d + (map.get("lbl_ma_separador5").vw.getTop()+map.get("lbl_ma_separador5").vw.getHeight())+5d*scale));
}
}
