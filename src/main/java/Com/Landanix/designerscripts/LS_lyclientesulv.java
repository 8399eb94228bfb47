package Com.Landanix.designerscripts;

import java.util.Map;

public class LS_lyclientesulv { 

/**
 * Lays out one client row. Three image views are packed against the right edge in the order
 * detail, imageview1, then invoiced orders. That last image copies imageview1's size and top.
 * Labels 3, 4 and 5 end at imageview1's left edge. Labels 1, 2 and 6 start at 0 and fill the width
 * left of label3's width.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, Map locals, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int drawWidth, int drawHeight, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("iv_detallecliente").vw.setLeft((int)((drawWidth)*(1d)-(views.get("iv_detallecliente").vw.getWidth())));
// Only imageview1's size is read here, and nothing in this method changes that size, so copying it
// before imageview1 moves is safe.
views.get("iv_pedidosfacturados").vw.setWidth((int)(views.get("imageview1").vw.getWidth()));
views.get("iv_pedidosfacturados").vw.setHeight((int)(views.get("imageview1").vw.getHeight()));
views.get("imageview1").vw.setLeft((int)(views.get("iv_detallecliente").vw.getLeft()-(views.get("imageview1").vw.getWidth())));
views.get("iv_pedidosfacturados").vw.setLeft((int)(views.get("imageview1").vw.getLeft()-(views.get("iv_pedidosfacturados").vw.getWidth())));
views.get("iv_pedidosfacturados").vw.setTop((int)(views.get("imageview1").vw.getTop()));
// Example: drawWidth 480, both images 40 wide and label4 80 wide gives 480-40-40-80=320, so
// label4's right edge lands on imageview1's left at 400.
views.get("label4").vw.setLeft((int)((drawWidth)*(1d)-(views.get("imageview1").vw.getWidth())-(views.get("iv_detallecliente").vw.getWidth())-(views.get("label4").vw.getWidth())));
views.get("label3").vw.setLeft((int)((drawWidth)*(1d)-(views.get("imageview1").vw.getWidth())-(views.get("iv_detallecliente").vw.getWidth())-(views.get("label3").vw.getWidth())));
views.get("label5").vw.setLeft((int)((drawWidth)*(1d)-(views.get("imageview1").vw.getWidth())-(views.get("iv_detallecliente").vw.getWidth())-(views.get("label5").vw.getWidth())));
// Label5 takes label6's height here and its top below, so the two share one vertical band.
views.get("label5").vw.setHeight((int)(views.get("label6").vw.getHeight()));
views.get("label3").vw.setTop((int)(0d));
views.get("label4").vw.setTop((int)(views.get("label2").vw.getTop()));
views.get("label5").vw.setTop((int)(views.get("label6").vw.getTop()));
views.get("label1").vw.setLeft((int)(0d));
views.get("label2").vw.setLeft((int)(0d));
views.get("label6").vw.setLeft((int)(0d));
// Only label3's width is subtracted, so these labels may run under labels 4 and 5 when those are
// wider than label3.
views.get("label1").vw.setWidth((int)((drawWidth)*(1d)-(views.get("label3").vw.getWidth())));
views.get("label2").vw.setWidth((int)((drawWidth)*(1d)-(views.get("label3").vw.getWidth())));
views.get("label6").vw.setWidth((int)((drawWidth)*(1d)-(views.get("label3").vw.getWidth())));
}
}
