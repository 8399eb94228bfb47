package Com.Landanix.designerscripts;

import java.util.Map;

public class LS_lycodigosprove_ulvcabecera { 

/**
 * Lays out the header for the row in LS_lycodigosprove_ulv with the same 50/35/15 split. Label3
 * takes the checkbox's place, so the header columns line up with the row columns at equal draw
 * widths.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, Map locals, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int drawWidth, int drawHeight, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("label1").vw.setTop((int)(0d));
views.get("label2").vw.setTop((int)(0d));
views.get("label3").vw.setTop((int)(0d));
views.get("label1").vw.setHeight((int)((drawHeight)*(1d)));
views.get("label2").vw.setHeight((int)((drawHeight)*(1d)));
views.get("label3").vw.setHeight((int)((drawHeight)*(1d)));
views.get("label1").vw.setLeft((int)(0d));
views.get("label1").vw.setWidth((int)((drawWidth)*(0.5d)-(0d)));
views.get("label2").vw.setWidth((int)((drawWidth)*(0.35d)));
views.get("label3").vw.setWidth((int)((drawWidth)*(0.15d)));
views.get("label2").vw.setLeft((int)(views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth()));
// The right column is placed from the draw width, not from label2's end, so rounding in the int
// casts can leave a one-pixel gap or overlap.
views.get("label3").vw.setLeft((int)((drawWidth)*(1d)-(views.get("label3").vw.getWidth())));
}
}
