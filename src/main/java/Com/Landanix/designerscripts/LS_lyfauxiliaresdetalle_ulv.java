/*
 * Lays out an editable row: a view at the right edge, a code field at the left edge and a
 * description field stretched between them. All three use the full row height passed in as height.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyfauxiliaresdetalle_ulv{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,
    anywheresoftware.b4a.keywords.LayoutValues LV,
    java.util.Map manuelLinkMap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> ml,
    int width, int height,float Scale)
throws Exception{
	int defaultHeightSize = (int)(1.0*height);	
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.setScaleRate(0.5);
	LayoutBuilder.scaleAll(ml);								
	ml.get("fauxiliares_imveliminar").vw.setLeft((int)((1.0*width)-ml.get("fauxiliares_imveliminar").vw.getWidth()));
	ml.get("fauxiliares_imveliminar").vw.setHeight((int)(defaultHeightSize));
	ml.get("fauxiliares_edtcodigo").vw.setLeft((int)(0));
	ml.get("fauxiliares_edtdescripcion").vw.setLeft((int)(ml.get("fauxiliares_edtcodigo").vw.getLeft()+ml.get("fauxiliares_edtcodigo").vw.getWidth()));
	// The description spans from the code field's right edge to the right view's left edge, so
	// both must be positioned first. With width 400, a right view 48 wide and a code field 100
	// wide, it gets left 100 and width 352-100=252.
	ml.get("fauxiliares_edtdescripcion").vw.setWidth((int)((ml.get("fauxiliares_imveliminar").vw.getLeft())-(ml.get("fauxiliares_edtcodigo").vw.getLeft()+ml.get("fauxiliares_edtcodigo").vw.getWidth())));
	ml.get("fauxiliares_edtcodigo").vw.setHeight((int)(defaultHeightSize));
	ml.get("fauxiliares_edtdescripcion").vw.setHeight((int)(defaultHeightSize));


}
}
