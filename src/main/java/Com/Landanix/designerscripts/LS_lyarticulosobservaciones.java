/*
 * Places two panels, each holding a label above an edit box, with a margin of 5 × scale. When
 * width is greater than height, the panels sit side by side in halves. Otherwise they are stacked
 * at full width, the second below the first. The children are sized last, from the panel widths
 * the branch has just set.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyarticulosobservaciones {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues laf, java.util.Map vals, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
   int width,int height,float scale) throws Exception{


LayoutBuilder.setScaleRate(0.30);
LayoutBuilder.setScaleRate(0.50);
LayoutBuilder.scaleAll(views);


// Both branches below reuse this top for pnl1 and keep it. pnl2's left is reset in each branch.
views.get("articulosobservaciones_pnl1").vw.setTop((int)((1*scale*5d)));
views.get("articulosobservaciones_pnl2").vw.setLeft((int)((1*scale*5d)));
// Landscape: the two panels side by side; portrait: stacked
if ((width*1.00)>(height*1.00)) { 
views.get("articulosobservaciones_pnl1").vw.setLeft((int)((1*scale*5d)));
// pnl1 takes half the width minus the margins on both its sides. At width 800 and scale 2 (margin
// 10), that gives left 10 and width 380, so its right edge is at 390.
views.get("articulosobservaciones_pnl1").vw.setWidth((int)(((width*1.00)*0.5-1*scale*5d-1*scale*5d)));
views.get("articulosobservaciones_pnl2").vw.setLeft((int)(((width*1.00)*0.5)));
views.get("articulosobservaciones_pnl2").vw.setWidth((int)(((width*1.00)-1*scale*5d-((width*1.00)*0.5))));
views.get("articulosobservaciones_pnl2").vw.setTop((int)(views.get("articulosobservaciones_pnl1").vw.getTop()));
// This overwrites the half-width left set earlier, so pnl2 starts one margin after pnl1's right
// edge (400 in the example). Its width of 800 − 10 − 400 = 390 ends it at 790.
views.get("articulosobservaciones_pnl2").vw.setLeft((int)((views.get("articulosobservaciones_pnl1").vw.getLeft()+views.get("articulosobservaciones_pnl1").vw.getWidth())+1*scale*5d));
 }else {
// This branch also covers a square screen, because the test is a strict greater-than.
views.get("articulosobservaciones_pnl1").vw.setLeft((int)((1*scale*5d)));
views.get("articulosobservaciones_pnl1").vw.setWidth((int)(((width*1.00)-1*scale*5d-1*scale*5d)));
views.get("articulosobservaciones_pnl2").vw.setLeft((int)((1*scale*5d)));
views.get("articulosobservaciones_pnl2").vw.setWidth((int)(((width*1.00)-1*scale*5d-1*scale*5d)));
// pnl2's top depends on pnl1's height, which the code here never sets, so it is the height left
// after scaling.
views.get("articulosobservaciones_pnl2").vw.setTop((int)(views.get("articulosobservaciones_pnl1").vw.getHeight()+views.get("articulosobservaciones_pnl1").vw.getTop()+1*scale*5d));
 };
views.get("label1").vw.setLeft((int)((1*scale*5d)));
// These child widths read the panel widths chosen in the branch above, so they must stay after the
// if/else. Each child is inset by one margin on each side of its panel.
views.get("label1").vw.setWidth((int)((views.get("articulosobservaciones_pnl1").vw.getWidth()-1*scale*5d-1*scale*5d)));
views.get("articuloobservaciones_edtdescobservaciones").vw.setLeft((int)((1*scale*5d)));
views.get("articuloobservaciones_edtdescobservaciones").vw.setWidth((int)((views.get("articulosobservaciones_pnl1").vw.getWidth()-1*scale*5d-1*scale*5d)));
views.get("label2").vw.setLeft((int)((1*scale*5d)));
views.get("label2").vw.setWidth((int)((views.get("articulosobservaciones_pnl2").vw.getWidth()-1*scale*5d-1*scale*5d)));
views.get("articuloobservaciones_edtdescdetallada").vw.setLeft((int)((1*scale*5d)));
views.get("articuloobservaciones_edtdescdetallada").vw.setWidth((int)((views.get("articulosobservaciones_pnl2").vw.getWidth()-1*scale*5d-1*scale*5d)));
}
}
