/*
 * Lays out one list row. After scaling all views, it pins series_imveliminarserie to the right
 * edge and puts seriesfact_chbimpuestos just left of it. series_edtserie goes at the left edge,
 * and series_edtdescripcion stretches across the gap between series_edtserie and the checkbox.
 * seriesfact_panelimpuestos is laid over the same column as the checkbox, and every view is made
 * as tall as the parent. Each view is looked up by name in views, so every key must exist, or the
 * vw access on the null result throws.
 */
package Com.Landanix.designerscripts;

import java.util.Map;

public class LS_lyseriesulv
{


public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, Map Props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Width * 100 / 100 is just Width, so with Width 720 and a 60-pixel-wide view its left becomes
// 660, flush with the right edge.
views.get("series_imveliminarserie").vw.setLeft((int)((Width * 100d / 100)-(views.get("series_imveliminarserie").vw.getWidth())));
views.get("series_imveliminarserie").vw.setHeight((int)((Height * 100d / 100)));
views.get("seriesfact_chbimpuestos").vw.setLeft((int)((views.get("series_imveliminarserie").vw.getLeft())-(views.get("seriesfact_chbimpuestos").vw.getWidth())));
views.get("series_edtserie").vw.setLeft((int)(0d));
views.get("series_edtdescripcion").vw.setLeft((int)((views.get("series_edtserie").vw.getLeft())+(views.get("series_edtserie").vw.getWidth())));
// Takes the space from series_edtserie's right edge to the checkbox's left, so it must run after
// both of those views are positioned.
views.get("series_edtdescripcion").vw.setWidth((int)((views.get("seriesfact_chbimpuestos").vw.getLeft())-((views.get("series_edtserie").vw.getLeft())+(views.get("series_edtserie").vw.getWidth()))));
views.get("seriesfact_panelimpuestos").vw.setLeft((int)(views.get("seriesfact_chbimpuestos").vw.getLeft()));
views.get("seriesfact_panelimpuestos").vw.setWidth((int)(views.get("seriesfact_chbimpuestos").vw.getWidth()));
views.get("seriesfact_chbimpuestos").vw.setHeight((int)((Height * 100d / 100)));
views.get("series_edtserie").vw.setHeight((int)((Height * 100d / 100)));
views.get("series_edtdescripcion").vw.setHeight((int)((Height * 100d / 100)));
views.get("seriesfact_panelimpuestos").vw.setHeight((int)((Height * 100d / 100)));

}
}
