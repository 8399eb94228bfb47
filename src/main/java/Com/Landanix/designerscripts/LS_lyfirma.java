/*
 * Lays out a base panel, an inner panel and two buttons, choosing between two arrangements by
 * comparing width with height. The base panel is sized before the branch: it fills the width and
 * stops 2*Scale short of the bottom, and both branches read its edges. Equal width and height
 * fails the strict comparison, so a square parent takes the portrait branch.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyfirma{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,
    anywheresoftware.b4a.keywords.LayoutValues LV,
    java.util.Map manuelLinkMap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> ml,
    int width, int height,float Scale)
throws Exception{
	LayoutBuilder.setScaleRate(0.3);
	LayoutBuilder.setScaleRate(0.5);
	LayoutBuilder.scaleAll(ml);								
	ml.get("pnlfirma_base").vw.setTop((int)(0*Scale));
	ml.get("pnlfirma_base").vw.setLeft((int)(0*Scale));
	ml.get("pnlfirma_base").vw.setWidth((int)(1.0*width));
	ml.get("pnlfirma_base").vw.setHeight((int)((1.0*height)-(1.0*Scale*2)));
	// Landscape: signature panel on the left, buttons stacked on the right
	if (((1.0*width)>(1.0*height))) 
	{
		// With width 800, height 480 and Scale 2, pnlfirma_datos becomes 560 wide at left 4 and
		// top 2, with height (int)465.6=465.
		ml.get("pnlfirma_datos").vw.setWidth((int)((1.0*width)*0.7));
		ml.get("pnlfirma_datos").vw.setLeft((int)(1.0*Scale*2));
		ml.get("pnlfirma_datos").vw.setTop((int)(1*1.0*Scale));
		ml.get("pnlfirma_datos").vw.setHeight((int)((1.0*height)*0.97));
		// Each button starts 5*Scale right of pnlfirma_datos and ends 5*Scale short of the base
		// panel's right edge. With the example numbers that gives left 574 and width 790-574=216.
		ml.get("btt_firma_limpiar").vw.setLeft((int)((ml.get("pnlfirma_datos").vw.getLeft()+ml.get("pnlfirma_datos").vw.getWidth())+1.0*Scale*5));
		ml.get("btt_firma_limpiar").vw.setWidth((int)((ml.get("pnlfirma_base").vw.getLeft()+ml.get("pnlfirma_base").vw.getWidth()-1.0*Scale*5)-((ml.get("pnlfirma_datos").vw.getLeft()+ml.get("pnlfirma_datos").vw.getWidth())+1.0*Scale*5)));
		ml.get("btt_firma_limpiar").vw.setTop((int)(1.0*Scale*5));
		// The first button runs from 5*Scale down to 35% of the height, which here means top 10
		// and height 158.
		ml.get("btt_firma_limpiar").vw.setHeight((int)((1.0*height)*0.35-1.0*Scale*5));
		ml.get("btt_firmaguardar").vw.setLeft((int)(ml.get("pnlfirma_datos").vw.getLeft()+ml.get("pnlfirma_datos").vw.getWidth()+1.0*Scale*5));
		ml.get("btt_firmaguardar").vw.setWidth((int)((ml.get("pnlfirma_base").vw.getLeft()+ml.get("pnlfirma_base").vw.getWidth()-1.0*Scale*5)-(ml.get("pnlfirma_datos").vw.getLeft()+ml.get("pnlfirma_datos").vw.getWidth()+1.0*Scale*5)));
		ml.get("btt_firmaguardar").vw.setTop((int)((1.0*height)*0.65));
		// The second button runs from 65% of the height down to pnlfirma_datos's bottom, so their
		// bottoms line up. Here it gets top 312 and height 467-312=155.
		ml.get("btt_firmaguardar").vw.setHeight((int)((1.0*ml.get("pnlfirma_datos").vw.getTop()+ml.get("pnlfirma_datos").vw.getHeight())-(1.0*height)*0.65));
	}
	else 
	{
		// Portrait: buttons in a row on top, signature panel below
		ml.get("btt_firma_limpiar").vw.setLeft((int)(1.0*Scale*5));
		ml.get("btt_firma_limpiar").vw.setTop((int)(1.0*Scale*5));
		ml.get("btt_firma_limpiar").vw.setWidth((int)(0.3*(1.0*width)));
		ml.get("btt_firmaguardar").vw.setWidth((int)(0.3*(1.0*width)));
		ml.get("btt_firmaguardar").vw.setTop((int)(1.0*Scale*5));
		// Its width is set above so that this left puts its right edge 5*Scale inside the base
		// panel. With width 480 and Scale 2, the button is 144 wide at left 326.
		ml.get("btt_firmaguardar").vw.setLeft((int)(ml.get("pnlfirma_base").vw.getLeft()+ml.get("pnlfirma_base").vw.getWidth()-1.0*Scale*5-ml.get("btt_firmaguardar").vw.getWidth()));
		// This branch sets no button heights, so the panel's top uses the first button's scaled
		// designer height. The panel spans from the first button's left to the second's right
		// edge, here 10 to 470.
		ml.get("pnlfirma_datos").vw.setLeft((int)(ml.get("btt_firma_limpiar").vw.getLeft()));
		ml.get("pnlfirma_datos").vw.setWidth((int)((ml.get("btt_firmaguardar").vw.getLeft()+ml.get("btt_firmaguardar").vw.getWidth())-ml.get("btt_firma_limpiar").vw.getLeft()));
		ml.get("pnlfirma_datos").vw.setTop((int)((ml.get("btt_firma_limpiar").vw.getTop()+ml.get("btt_firma_limpiar").vw.getHeight())+1.0*Scale*2));
		ml.get("pnlfirma_datos").vw.setHeight((int)((ml.get("pnlfirma_base").vw.getTop()+ml.get("pnlfirma_base").vw.getHeight()-1.0*Scale)-(ml.get("btt_firma_limpiar").vw.getTop()+ml.get("btt_firma_limpiar").vw.getHeight()+1.0*Scale*2)));
	}


}
}
