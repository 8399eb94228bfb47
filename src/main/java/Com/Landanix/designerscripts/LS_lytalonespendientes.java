/*
 * Lays out a data row. talonp_edtpendiente, talonp_banco and talonp_bttvencimiento each take 22%
 * of Width and are chained leftward from the right edge. On the left, talonp_imv keeps its scaled
 * width at position 0, and talonp_bttemision fills from talonp_imv's right edge to
 * talonp_bttvencimiento's left. Every view is set to top 0 and full parent height.
 */
package Com.Landanix.designerscripts;

import java.util.Map;

public class LS_lytalonespendientes
{


public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, Map Props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("talonp_edtpendiente").vw.setTop((int)(0d));
views.get("talonp_edtpendiente").vw.setWidth((int)((Width * 22d / 100)));
// The left is Width minus the width just set, so with Width 1000 this view spans 780 to 1000; the
// next two columns then land at 560 and 340.
views.get("talonp_edtpendiente").vw.setLeft((int)((Width * 100d / 100)-(views.get("talonp_edtpendiente").vw.getWidth())));
views.get("talonp_banco").vw.setTop((int)(0d));
views.get("talonp_banco").vw.setWidth((int)((Width * 22d / 100)));
views.get("talonp_banco").vw.setLeft((int)((views.get("talonp_edtpendiente").vw.getLeft())-(views.get("talonp_banco").vw.getWidth())));
views.get("talonp_bttvencimiento").vw.setTop((int)(0d));
views.get("talonp_bttvencimiento").vw.setWidth((int)((Width * 22d / 100)));
views.get("talonp_bttvencimiento").vw.setLeft((int)((views.get("talonp_banco").vw.getLeft())-(views.get("talonp_bttvencimiento").vw.getWidth())));
views.get("talonp_imv").vw.setTop((int)(0d));
// talonp_imv's width is never reassigned here, so it keeps whatever scaleAll produced, and the
// emission button's span depends on it.
views.get("talonp_imv").vw.setLeft((int)(0d));
views.get("talonp_bttemision").vw.setTop((int)(0d));
views.get("talonp_bttemision").vw.setLeft((int)((views.get("talonp_imv").vw.getLeft())+(views.get("talonp_imv").vw.getWidth())));
// Example: Width 1000 with talonp_imv 80 wide gives bttemision left 80 and width 340 - 80 = 260.
// This reads bttvencimiento's left, so it must come after that column is placed.
views.get("talonp_bttemision").vw.setWidth((int)((views.get("talonp_bttvencimiento").vw.getLeft())-((views.get("talonp_imv").vw.getLeft())+(views.get("talonp_imv").vw.getWidth()))));
views.get("talonp_edtpendiente").vw.setHeight((int)((Height * 100d / 100)));
views.get("talonp_banco").vw.setHeight((int)((Height * 100d / 100)));
views.get("talonp_bttvencimiento").vw.setHeight((int)((Height * 100d / 100)));
views.get("talonp_imv").vw.setHeight((int)((Height * 100d / 100)));
views.get("talonp_bttemision").vw.setHeight((int)((Height * 100d / 100)));

}
}
