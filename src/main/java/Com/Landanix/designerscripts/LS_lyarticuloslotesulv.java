/*
 * Lays out one list row from right to left. The delete icon sits against the right edge at full
 * row height. Two buttons, each 30% of the width, are chained to its left, and edittext2 fills
 * what remains from x = 0.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyarticuloslotesulv {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues laf, java.util.Map vals, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
   int width,int height,float scale) throws Exception{


LayoutBuilder.setScaleRate(0.30);
LayoutBuilder.setScaleRate(0.50);
LayoutBuilder.scaleAll(views);


views.get("artilotes_imveliminarlote").vw.setLeft((int)(((width*1.00))-(views.get("artilotes_imveliminarlote").vw.getWidth())));
views.get("artilotes_imveliminarlote").vw.setHeight((int)(((height*1.00))));
views.get("artilotes_btt_caducidad").vw.setWidth((int)(((width*1.00))*30/100d));
// Each left depends on the view placed just before it, so the order of these lines matters. At
// width 400 with a 50 icon, the lefts are 350, 230 and 110.
views.get("artilotes_btt_caducidad").vw.setLeft((int)(views.get("artilotes_imveliminarlote").vw.getLeft()-views.get("artilotes_btt_caducidad").vw.getWidth()));
views.get("artilotes_btt_cantidad").vw.setWidth((int)(((width*1.00))*30/100d));
views.get("artilotes_btt_cantidad").vw.setLeft((int)(views.get("artilotes_btt_caducidad").vw.getLeft()-views.get("artilotes_btt_cantidad").vw.getWidth()));
views.get("edittext2").vw.setLeft((int)(0d));
// The edit box's width equals the quantity button's left, so it ends exactly where that button
// begins.
views.get("edittext2").vw.setWidth((int)(views.get("artilotes_btt_cantidad").vw.getLeft()));
}
}
