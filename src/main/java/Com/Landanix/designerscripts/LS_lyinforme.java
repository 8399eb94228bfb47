/*
 * Lays out a summary screen after its views are scaled: a header panel across the top, four
 * buttons packed against the right edge, a title filling the space to their left, and a web view
 * below the header. Each line reads sizes set by earlier lines, so the statements must keep this
 * order.
 */
package Com.Landanix.designerscripts;

public class LS_lyinforme {
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map IdM, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwMap, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
// Scaling runs first, so the getWidth and getHeight reads below see scaled designer sizes, and the
// explicit placements that follow take precedence over the scaled positions.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwMap);
		vwMap.get("panelresumen").vw.setLeft((int)(0d));
		vwMap.get("panelresumen").vw.setWidth((int)((width - 0) * 1d));
		vwMap.get("panelresumen").vw.setTop((int)(0d));
		vwMap.get("btt_res_opciones").vw.setTop((int)(0d));
		vwMap.get("btt_res_recibos").vw.setTop((int)(0d));
		vwMap.get("btt_res_ventas").vw.setTop((int)(0d));
		vwMap.get("btt_res_articulos").vw.setTop((int)(0d));
		// The buttons chain leftward from the right edge. With width 800 and 100-wide buttons,
		// their lefts are 700, 600, 500 and 400, which leaves the title 400 wide.
		vwMap.get("btt_res_opciones").vw.setLeft((int)((width) * 1 - (vwMap.get("btt_res_opciones").vw.getWidth())));
		vwMap.get("btt_res_recibos").vw.setLeft((int)((vwMap.get("btt_res_opciones").vw.getLeft()) - (vwMap.get("btt_res_recibos").vw.getWidth())));
		vwMap.get("btt_res_ventas").vw.setLeft((int)((vwMap.get("btt_res_recibos").vw.getLeft()) - (vwMap.get("btt_res_ventas").vw.getWidth())));
		vwMap.get("btt_res_articulos").vw.setLeft((int)((vwMap.get("btt_res_ventas").vw.getLeft()) - (vwMap.get("btt_res_articulos").vw.getWidth())));
		vwMap.get("lbltituloresumen").vw.setLeft((int)((width) * 0d));
		vwMap.get("lbltituloresumen").vw.setWidth((int)((vwMap.get("btt_res_articulos").vw.getLeft()) - ((width) * 0d)));
		vwMap.get("webviewresumen").vw.setLeft((int)((width) * 0d));
		vwMap.get("webviewresumen").vw.setWidth((int)((width - ((width) * 0d) * 1d)));
		// The web view starts one scale unit below the header and runs to the bottom. With a
		// 50-pixel header at top 0 and scale 2, its top is 52 and its height is height minus 52.
		vwMap.get("webviewresumen").vw.setTop((int)((vwMap.get("panelresumen").vw.getTop() + vwMap.get("panelresumen").vw.getHeight()) + scale * 1d));
		vwMap.get("webviewresumen").vw.setHeight((int)((height) * 1d - ((vwMap.get("panelresumen").vw.getTop() + vwMap.get("panelresumen").vw.getHeight()) + scale * 1d)));
	}
}
