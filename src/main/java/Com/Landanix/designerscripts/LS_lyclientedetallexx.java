/*
 * Positions and sizes the views of a client detail screen for the current screen size. After a
 * general scaling pass it places four container panels, then lays out the labels, spinners and
 * checkboxes inside each panel. Each placement looks up a view by name in the views map and takes
 * its left and width from a panel's width or from a sibling placed earlier. The statements
 * therefore run in a fixed order: a view must be set before any later line reads its position.
 * Inner views get only left and width; tops are set only for the panels, which stack under the
 * panel above using its height, and every cast to int truncates.
 */
package Com.Landanix.designerscripts;

/**
 * Holds one static layout routine and no state, so each call recomputes everything from its
 * arguments and the views' current geometry.
 */
public class LS_lyclientedetallexx {
/**
 * width and height are the available size, and scale multiplies every fixed margin, so a margin
 * written as 5 becomes 5*scale pixels. Each name used here must be a key in views: Map.get returns
 * null for a missing key, and the .vw access that follows would throw and stop the rest of the
 * layout.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map userDefinedValues, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);

// scaleAll runs before the explicit placements, so the lefts, widths and tops set below come after
// it. Heights are never set here, so the panel heights read below are whatever the views hold
// after this call.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Panel 1 always sits one scaled unit from the top. The other panels either get the same fixed top
// (panel 2 in landscape) or the bottom of the panel above them plus one unit.
views.get("paneldetalleclientes1").vw.setTop((int)((1d)*scale));
// Landscape: two columns of panels side by side; portrait: all panels stacked.
if ((((double)(100d))/(double)100*width)>(((double)(100d))/(double)100*height)) { 
views.get("paneldetalleclientes1").vw.setLeft((int)((5d)*scale));
views.get("paneldetalleclientes1").vw.setWidth((int)((((double)(50d))/(double)100*width)-(5d)*scale-(5d)*scale));
views.get("paneldetalleclientes3").vw.setLeft((int)((5d)*scale));
views.get("paneldetalleclientes3").vw.setWidth((int)((((double)(50d))/(double)100*width)-(5d)*scale-(5d)*scale));
// Panel 3 stacks below panel 1 in the left column, so panel 1's top and height must be final
// before this line reads them.
views.get("paneldetalleclientes3").vw.setTop((int)((views.get("paneldetalleclientes1").vw.getTop()+views.get("paneldetalleclientes1").vw.getHeight())+(1d)*scale));
views.get("paneldetalleclientes2").vw.setTop((int)((1d)*scale));
views.get("paneldetalleclientes2").vw.setLeft((int)((((double)(50d))/(double)100*width)+(5d)*scale));
views.get("paneldetalleclientes2").vw.setWidth((int)((((double)(100d))/(double)100*width)-(5d)*scale-((((double)(50d))/(double)100*width)+(5d)*scale)));
views.get("paneldetalleclientes1_f").vw.setLeft((int)((((double)(50d))/(double)100*width)+(5d)*scale));
views.get("paneldetalleclientes1_f").vw.setWidth((int)((((double)(100d))/(double)100*width)-(5d)*scale-((((double)(50d))/(double)100*width)+(5d)*scale)));
// Panel1_f stacks under panel 2 in the right column and takes the same left and width as panel 2.
views.get("paneldetalleclientes1_f").vw.setTop((int)((views.get("paneldetalleclientes2").vw.getTop()+views.get("paneldetalleclientes2").vw.getHeight())+(1d)*scale));
 }else {
// In this branch the order top to bottom is 1, 2, 3, 1_f, each full width less 5-unit margins; a
// 480-wide screen at scale 1 gives width 470.
views.get("paneldetalleclientes1").vw.setLeft((int)((5d)*scale));
views.get("paneldetalleclientes1").vw.setWidth((int)((((double)(100d))/(double)100*width)-(5d)*scale-(5d)*scale));
views.get("paneldetalleclientes2").vw.setLeft((int)((5d)*scale));
views.get("paneldetalleclientes2").vw.setWidth((int)((((double)(100d))/(double)100*width)-(5d)*scale-(5d)*scale));
views.get("paneldetalleclientes2").vw.setTop((int)((views.get("paneldetalleclientes1").vw.getTop()+views.get("paneldetalleclientes1").vw.getHeight())+(1d)*scale));
views.get("paneldetalleclientes3").vw.setLeft((int)((5d)*scale));
views.get("paneldetalleclientes3").vw.setWidth((int)((((double)(100d))/(double)100*width)-(5d)*scale-(5d)*scale));
views.get("paneldetalleclientes3").vw.setTop((int)((views.get("paneldetalleclientes2").vw.getTop()+views.get("paneldetalleclientes2").vw.getHeight())+(1d)*scale));
views.get("paneldetalleclientes1_f").vw.setLeft((int)((5d)*scale));
views.get("paneldetalleclientes1_f").vw.setWidth((int)((((double)(100d))/(double)100*width)-(5d)*scale-(5d)*scale));
views.get("paneldetalleclientes1_f").vw.setTop((int)((views.get("paneldetalleclientes3").vw.getTop()+views.get("paneldetalleclientes3").vw.getHeight())+(1d)*scale));
 };
// From here on, coordinates are relative to the containing panel. Each inner view's geometry comes
// from its panel's width, read after the branch has set it; this first block fills panel 1.
views.get("label1").vw.setLeft((int)((2d)*scale));
views.get("label1").vw.setWidth((int)((views.get("paneldetalleclientes1").vw.getWidth())-(2d)*scale-(2d)*scale));
// The street field starts a quarter of the way across and runs to 2 units from the right edge; the
// road-type spinner fills the space to its left. For a 390-wide panel: left (int)97.5=97, width
// (int)(390-2-97.5)=290, spinner width 97-2=95.
views.get("lblclddireccion").vw.setLeft((int)((views.get("paneldetalleclientes1").vw.getWidth())/(double)4));
views.get("lblclddireccion").vw.setWidth((int)((views.get("paneldetalleclientes1").vw.getWidth())-(2d)*scale-(views.get("paneldetalleclientes1").vw.getWidth())/(double)4));
views.get("spncldtipovia").vw.setLeft((int)((2d)*scale));
views.get("spncldtipovia").vw.setWidth((int)(views.get("lblclddireccion").vw.getLeft()-(2d)*scale));
// The postal code field uses the same left column as the spinner, so it depends on
// lblclddireccion's left being set first.
views.get("lblcldcodpostal").vw.setLeft((int)((2d)*scale));
views.get("lblcldcodpostal").vw.setWidth((int)(views.get("lblclddireccion").vw.getLeft()-(2d)*scale));
views.get("lblcldpoblacion").vw.setLeft((int)((2d)*scale));
// The town field takes two thirds of the panel, and the province field fills the rest, starting
// one unit left of the town field's right edge. With width 390, town spans 2 to 262, and province
// starts at 261 with width 390-2-261=127.
views.get("lblcldpoblacion").vw.setWidth((int)((views.get("paneldetalleclientes1").vw.getWidth())/(double)3*2d));
views.get("lblcldprovincia").vw.setLeft((int)((views.get("lblcldpoblacion").vw.getLeft()+views.get("lblcldpoblacion").vw.getWidth())-(1d)*scale));
views.get("lblcldprovincia").vw.setWidth((int)((views.get("paneldetalleclientes1").vw.getWidth())-(2d)*scale-(views.get("lblcldpoblacion").vw.getLeft()+views.get("lblcldpoblacion").vw.getWidth()-(1d)*scale)));
views.get("label2").vw.setLeft((int)((2d)*scale));
views.get("label2").vw.setWidth((int)((views.get("paneldetalleclientes1").vw.getWidth())-(2d)*scale-(2d)*scale));
views.get("lblcldtelefono").vw.setLeft((int)((2d)*scale));
// The three phone fields are each a third of the panel minus 4 units, chained left to right with
// 3-unit gaps, so each left is set only after the previous field's width. With 390: widths 126,
// lefts 2, 131 and 260, and the last ends at 386.
views.get("lblcldtelefono").vw.setWidth((int)((views.get("paneldetalleclientes1").vw.getWidth())/(double)3-(4d)*scale));
views.get("lblcldmovil").vw.setWidth((int)((views.get("paneldetalleclientes1").vw.getWidth())/(double)3-(4d)*scale));
views.get("lblcldmovil").vw.setLeft((int)((views.get("lblcldtelefono").vw.getLeft()+views.get("lblcldtelefono").vw.getWidth())+(3d)*scale));
views.get("lblcldfax").vw.setWidth((int)((views.get("paneldetalleclientes1").vw.getWidth())/(double)3-(4d)*scale));
views.get("lblcldfax").vw.setLeft((int)((views.get("lblcldmovil").vw.getLeft()+views.get("lblcldmovil").vw.getWidth())+(3d)*scale));
views.get("lblcldemail").vw.setLeft((int)((2d)*scale));
views.get("lblcldemail").vw.setWidth((int)((views.get("paneldetalleclientes1").vw.getWidth())-(2d)*scale-(2d)*scale));
views.get("lblcldpaginaweb").vw.setLeft((int)((2d)*scale));
views.get("lblcldpaginaweb").vw.setWidth((int)((views.get("paneldetalleclientes1").vw.getWidth())-(2d)*scale-(2d)*scale));
views.get("lblcldobservaciones").vw.setLeft((int)((2d)*scale));
views.get("lblcldobservaciones").vw.setWidth((int)((views.get("paneldetalleclientes1").vw.getWidth())-(2d)*scale-(2d)*scale));
// The tax-id field starts at 40 percent of the panel width, and its caption fills the space to its
// left. For 390: left 156, width 390-2-156=232, caption width 156-2=154.
views.get("lblcldcif").vw.setLeft((int)(((views.get("paneldetalleclientes1").vw.getWidth())*40d/100d)));
views.get("lblcldcif").vw.setWidth((int)((views.get("paneldetalleclientes1").vw.getWidth())-(2d)*scale-(views.get("paneldetalleclientes1").vw.getWidth())*40d/100d));
views.get("label10").vw.setLeft((int)((2d)*scale));
views.get("label10").vw.setWidth((int)(views.get("lblcldcif").vw.getLeft()-(2d)*scale));
views.get("lblcldfacturacion").vw.setLeft((int)((2d)*scale));
// Panel 2 repeats the 40 percent split for each control on the right and its caption on the left.
// Each caption measures from the left edge of the control set just before it.
views.get("lblcldfacturacion").vw.setWidth((int)((views.get("paneldetalleclientes2").vw.getWidth())-(2d)*scale-(2d)*scale));
views.get("spncldserie").vw.setLeft((int)(((views.get("paneldetalleclientes2").vw.getWidth())*40d/100d)));
views.get("spncldserie").vw.setWidth((int)((views.get("paneldetalleclientes2").vw.getWidth())-(2d)*scale-(views.get("paneldetalleclientes2").vw.getWidth())*40d/100d));
views.get("label7").vw.setLeft((int)((2d)*scale));
views.get("label7").vw.setWidth((int)(views.get("spncldserie").vw.getLeft()-(2d)*scale));
views.get("spncldtarifa").vw.setLeft((int)(((views.get("paneldetalleclientes2").vw.getWidth())*40d/100d)));
views.get("spncldtarifa").vw.setWidth((int)((views.get("paneldetalleclientes2").vw.getWidth())-(2d)*scale-(views.get("paneldetalleclientes2").vw.getWidth())*40d/100d));
views.get("label8").vw.setLeft((int)((2d)*scale));
views.get("label8").vw.setWidth((int)(views.get("spncldtarifa").vw.getLeft()-(2d)*scale));
views.get("spncldfpago").vw.setLeft((int)(((views.get("paneldetalleclientes2").vw.getWidth())*40d/100d)));
views.get("spncldfpago").vw.setWidth((int)((views.get("paneldetalleclientes2").vw.getWidth())-(2d)*scale-(views.get("paneldetalleclientes2").vw.getWidth())*40d/100d));
views.get("label9").vw.setLeft((int)((2d)*scale));
views.get("label9").vw.setWidth((int)(views.get("spncldfpago").vw.getLeft()-(2d)*scale));
views.get("spncldtipofactu").vw.setLeft((int)(((views.get("paneldetalleclientes2").vw.getWidth())*40d/100d)));
views.get("spncldtipofactu").vw.setWidth((int)((views.get("paneldetalleclientes2").vw.getWidth())-(2d)*scale-(views.get("paneldetalleclientes2").vw.getWidth())*40d/100d));
views.get("lblcldtipofactu").vw.setLeft((int)((2d)*scale));
views.get("lblcldtipofactu").vw.setWidth((int)(views.get("spncldtipofactu").vw.getLeft()-(2d)*scale));
views.get("spncldcobrospor").vw.setLeft((int)(((views.get("paneldetalleclientes2").vw.getWidth())*40d/100d)));
views.get("spncldcobrospor").vw.setWidth((int)((views.get("paneldetalleclientes2").vw.getWidth())-(2d)*scale-(views.get("paneldetalleclientes2").vw.getWidth())*40d/100d));
views.get("lblcldllevarcobros").vw.setLeft((int)((2d)*scale));
views.get("lblcldllevarcobros").vw.setWidth((int)(views.get("spncldcobrospor").vw.getLeft()-(2d)*scale));
views.get("lblcldretencion").vw.setLeft((int)(((views.get("paneldetalleclientes2").vw.getWidth())*40d/100d)));
views.get("lblcldretencion").vw.setWidth((int)((views.get("paneldetalleclientes2").vw.getWidth())-(2d)*scale-(views.get("paneldetalleclientes2").vw.getWidth())*40d/100d));
views.get("label11").vw.setLeft((int)((2d)*scale));
views.get("label11").vw.setWidth((int)(views.get("lblcldretencion").vw.getLeft()-(2d)*scale));
// The checkboxes form two columns. The first takes half the panel minus 2 units; the second starts
// one unit after it and runs to 2 units from the right edge. For 390: first left 2 and width 193,
// second left 196 and width 192.
views.get("chbcldvaloraralbaran").vw.setLeft((int)((2d)*scale));
views.get("chbcldvaloraralbaran").vw.setWidth((int)((views.get("paneldetalleclientes2").vw.getWidth())*50d/100d-(2d)*scale));
views.get("chbcldtarifafija").vw.setLeft((int)((views.get("chbcldvaloraralbaran").vw.getLeft()+views.get("chbcldvaloraralbaran").vw.getWidth())+(1d)*scale));
views.get("chbcldtarifafija").vw.setWidth((int)((views.get("paneldetalleclientes2").vw.getWidth())-(2d)*scale-(views.get("chbcldvaloraralbaran").vw.getLeft()+views.get("chbcldvaloraralbaran").vw.getWidth()+(1d)*scale)));
// The expression left+width-left equals the source view's width. So recargo and factuenvases copy
// the first checkbox column exactly, and the two below copy the second column; both column views
// must be placed first.
views.get("chbcldrecargo").vw.setLeft(views.get("chbcldvaloraralbaran").vw.getLeft());
views.get("chbcldrecargo").vw.setWidth((int)(views.get("chbcldvaloraralbaran").vw.getLeft()+views.get("chbcldvaloraralbaran").vw.getWidth()-views.get("chbcldvaloraralbaran").vw.getLeft()));
views.get("chbcldfactuenvases").vw.setLeft(views.get("chbcldvaloraralbaran").vw.getLeft());
views.get("chbcldfactuenvases").vw.setWidth((int)(views.get("chbcldvaloraralbaran").vw.getLeft()+views.get("chbcldvaloraralbaran").vw.getWidth()-views.get("chbcldvaloraralbaran").vw.getLeft()));
views.get("chbcldimprimiriva").vw.setLeft(views.get("chbcldtarifafija").vw.getLeft());
views.get("chbcldimprimiriva").vw.setWidth((int)(views.get("chbcldtarifafija").vw.getLeft()+views.get("chbcldtarifafija").vw.getWidth()-views.get("chbcldtarifafija").vw.getLeft()));
views.get("chbcldcobrarpregalo").vw.setLeft(views.get("chbcldtarifafija").vw.getLeft());
views.get("chbcldcobrarpregalo").vw.setWidth((int)(views.get("chbcldtarifafija").vw.getLeft()+views.get("chbcldtarifafija").vw.getWidth()-views.get("chbcldtarifafija").vw.getLeft()));
// Panel 3's full rows span its width less 2-unit margins. label4's width then drives the
// three-column grid below, so label4 must be sized before that grid.
views.get("label5").vw.setLeft((int)((2d)*scale));
views.get("label5").vw.setWidth((int)((views.get("paneldetalleclientes3").vw.getWidth())-(2d)*scale-(2d)*scale));
views.get("lblcldmemergente").vw.setLeft((int)((2d)*scale));
views.get("lblcldmemergente").vw.setWidth((int)((views.get("paneldetalleclientes3").vw.getWidth())-(2d)*scale-(2d)*scale));
views.get("lblcldmrepartidor").vw.setLeft((int)((2d)*scale));
views.get("lblcldmrepartidor").vw.setWidth((int)((views.get("paneldetalleclientes3").vw.getWidth())-(2d)*scale-(2d)*scale));
views.get("label4").vw.setLeft((int)((2d)*scale));
views.get("label4").vw.setWidth((int)((views.get("paneldetalleclientes3").vw.getWidth())-(2d)*scale-(2d)*scale));
// The discount fields form a grid built from label4's width: each cell is a third minus one unit,
// chained with one-unit gaps. For label4 width 386, cells are (int)(128.67-1)=127 wide at lefts 2,
// 130 and 258, and the last ends at 385.
views.get("lblclddto1").vw.setLeft((int)((2d)*scale));
views.get("lblclddto1").vw.setWidth((int)((views.get("label4").vw.getWidth())/(double)3-(1d)*scale));
views.get("lblclddto2").vw.setWidth((int)((views.get("label4").vw.getWidth())/(double)3-(1d)*scale));
views.get("lblclddto2").vw.setLeft((int)((views.get("lblclddto1").vw.getLeft()+views.get("lblclddto1").vw.getWidth())+(1d)*scale));
views.get("lblclddto3").vw.setWidth((int)((views.get("label4").vw.getWidth())/(double)3-(1d)*scale));
views.get("lblclddto3").vw.setLeft((int)((views.get("lblclddto2").vw.getLeft()+views.get("lblclddto2").vw.getWidth())+(1d)*scale));
// The second row reuses the first row's columns. dto4 takes the first column's left, while
// dtoppago and dtoportes are placed from the right edges of dto1 and dto2, so those must be final
// before these lines.
views.get("lblclddto4").vw.setLeft((int)((2d)*scale));
views.get("lblclddto4").vw.setWidth((int)((views.get("label4").vw.getWidth())/(double)3-(1d)*scale));
views.get("lblclddtoppago").vw.setWidth((int)((views.get("label4").vw.getWidth())/(double)3-(1d)*scale));
views.get("lblclddtoppago").vw.setLeft((int)((views.get("lblclddto1").vw.getLeft()+views.get("lblclddto1").vw.getWidth())+(1d)*scale));
views.get("lblclddtoportes").vw.setWidth((int)((views.get("label4").vw.getWidth())/(double)3-(1d)*scale));
views.get("lblclddtoportes").vw.setLeft((int)((views.get("lblclddto2").vw.getLeft()+views.get("lblclddto2").vw.getWidth())+(1d)*scale));
// label3 and label6 copy label4's left and width, and the payment-day fields copy the three
// discount columns, so all rows in panel 3 line up.
views.get("label3").vw.setLeft(views.get("label4").vw.getLeft());
views.get("label3").vw.setWidth((int)(views.get("label4").vw.getLeft()+views.get("label4").vw.getWidth()-views.get("label4").vw.getLeft()));
views.get("lblclddiapago1").vw.setLeft(views.get("lblclddto1").vw.getLeft());
views.get("lblclddiapago1").vw.setWidth((int)(views.get("lblclddto1").vw.getLeft()+views.get("lblclddto1").vw.getWidth()-views.get("lblclddto1").vw.getLeft()));
views.get("lblclddiapago2").vw.setLeft(views.get("lblclddto2").vw.getLeft());
views.get("lblclddiapago2").vw.setWidth((int)(views.get("lblclddto2").vw.getLeft()+views.get("lblclddto2").vw.getWidth()-views.get("lblclddto2").vw.getLeft()));
views.get("lblclddiapago3").vw.setLeft(views.get("lblclddto3").vw.getLeft());
views.get("lblclddiapago3").vw.setWidth((int)(views.get("lblclddto3").vw.getLeft()+views.get("lblclddto3").vw.getWidth()-views.get("lblclddto3").vw.getLeft()));
views.get("label6").vw.setLeft(views.get("label4").vw.getLeft());
views.get("label6").vw.setWidth((int)(views.get("label4").vw.getLeft()+views.get("label4").vw.getWidth()-views.get("label4").vw.getLeft()));
// These two columns are measured from label6. The left field is half its width; the right field
// starts one unit after it and ends at label6's right edge. For label6 at left 2 with width 386:
// the left field is 193 wide, and the right one sits at 196 with width 388-196=192.
views.get("lblcldinivaca").vw.setLeft((int)((2d)*scale));
views.get("lblcldinivaca").vw.setWidth((int)((views.get("label6").vw.getWidth())/(double)2));
views.get("lblclddiascerrado").vw.setLeft((int)((views.get("lblcldinivaca").vw.getLeft()+views.get("lblcldinivaca").vw.getWidth())+(1d)*scale));
views.get("lblclddiascerrado").vw.setWidth((int)((views.get("label6").vw.getLeft()+views.get("label6").vw.getWidth())-(views.get("lblcldinivaca").vw.getLeft()+views.get("lblcldinivaca").vw.getWidth()+(1d)*scale)));
views.get("lblcldfinvaca").vw.setLeft((int)((2d)*scale));
views.get("lblcldfinvaca").vw.setWidth((int)((views.get("label6").vw.getWidth())/(double)2));
// lblcldhorario takes its position from lblcldinivaca's right edge. lblcldfinvaca has the same
// left and width as lblcldinivaca, so this row lines up with the one above.
views.get("lblcldhorario").vw.setLeft((int)((views.get("lblcldinivaca").vw.getLeft()+views.get("lblcldinivaca").vw.getWidth())+(1d)*scale));
views.get("lblcldhorario").vw.setWidth((int)((views.get("label6").vw.getLeft()+views.get("label6").vw.getWidth())-(views.get("lblcldinivaca").vw.getLeft()+views.get("lblcldinivaca").vw.getWidth()+(1d)*scale)));
// The button keeps its current width and is right-aligned 2 units inside panel1_f. The checkbox
// then sits one unit to the button's left, so the button must be positioned first.
views.get("btt_altacliente_enviaremail").vw.setLeft((int)((views.get("paneldetalleclientes1_f").vw.getWidth())-(2d)*scale-views.get("btt_altacliente_enviaremail").vw.getWidth()));
views.get("chb_igualdatosenvio").vw.setLeft((int)((views.get("btt_altacliente_enviaremail").vw.getLeft())-(1d)*scale-views.get("chb_igualdatosenvio").vw.getWidth()));
// The fiscal block repeats panel 1's layout using panel1_f's width: a quarter split for the
// street, two thirds for the town, three equal phone fields and full rows for the rest. Every
// width here is read from panel1_f, which is set in the branch above.
views.get("lblfiscal_1").vw.setLeft((int)((2d)*scale));
views.get("lblfiscal_1").vw.setWidth((int)((views.get("paneldetalleclientes1_f").vw.getWidth())-(2d)*scale-(2d)*scale));
views.get("lblclddireccion_fiscal").vw.setLeft((int)((views.get("paneldetalleclientes1_f").vw.getWidth())/(double)4));
views.get("lblclddireccion_fiscal").vw.setWidth((int)((views.get("paneldetalleclientes1_f").vw.getWidth())-(2d)*scale-(views.get("paneldetalleclientes1_f").vw.getWidth())/(double)4));
views.get("spncldtipovia_fiscal").vw.setLeft((int)((2d)*scale));
views.get("spncldtipovia_fiscal").vw.setWidth((int)(views.get("lblclddireccion_fiscal").vw.getLeft()-(2d)*scale));
views.get("lblcldcodpostal_fiscal").vw.setLeft((int)((2d)*scale));
views.get("lblcldcodpostal_fiscal").vw.setWidth((int)(views.get("lblclddireccion_fiscal").vw.getLeft()-(2d)*scale));
views.get("lblcldpoblacion_fiscal").vw.setLeft((int)((2d)*scale));
views.get("lblcldpoblacion_fiscal").vw.setWidth((int)((views.get("paneldetalleclientes1_f").vw.getWidth())/(double)3*2d));
views.get("lblcldprovincia_fiscal").vw.setLeft((int)((views.get("lblcldpoblacion_fiscal").vw.getLeft()+views.get("lblcldpoblacion_fiscal").vw.getWidth())-(1d)*scale));
views.get("lblcldprovincia_fiscal").vw.setWidth((int)((views.get("paneldetalleclientes1_f").vw.getWidth())-(2d)*scale-(views.get("lblcldpoblacion_fiscal").vw.getLeft()+views.get("lblcldpoblacion_fiscal").vw.getWidth()-(1d)*scale)));
views.get("lblfiscal_2").vw.setLeft((int)((2d)*scale));
views.get("lblfiscal_2").vw.setWidth((int)((views.get("paneldetalleclientes1_f").vw.getWidth())-(2d)*scale-(2d)*scale));
views.get("lblcldtelefono_fiscal").vw.setLeft((int)((2d)*scale));
views.get("lblcldtelefono_fiscal").vw.setWidth((int)((views.get("paneldetalleclientes1_f").vw.getWidth())/(double)3-(4d)*scale));
views.get("lblcldmovil_fiscal").vw.setWidth((int)((views.get("paneldetalleclientes1_f").vw.getWidth())/(double)3-(4d)*scale));
views.get("lblcldmovil_fiscal").vw.setLeft((int)((views.get("lblcldtelefono_fiscal").vw.getLeft()+views.get("lblcldtelefono_fiscal").vw.getWidth())+(3d)*scale));
views.get("lblcldfax_fiscal").vw.setWidth((int)((views.get("paneldetalleclientes1_f").vw.getWidth())/(double)3-(4d)*scale));
views.get("lblcldfax_fiscal").vw.setLeft((int)((views.get("lblcldmovil_fiscal").vw.getLeft()+views.get("lblcldmovil_fiscal").vw.getWidth())+(3d)*scale));
views.get("lblcldemail_fiscal").vw.setLeft((int)((2d)*scale));
views.get("lblcldemail_fiscal").vw.setWidth((int)((views.get("paneldetalleclientes1_f").vw.getWidth())-(2d)*scale-(2d)*scale));
views.get("lblcldpaginaweb_fiscal").vw.setLeft((int)((2d)*scale));
views.get("lblcldpaginaweb_fiscal").vw.setWidth((int)((views.get("paneldetalleclientes1_f").vw.getWidth())-(2d)*scale-(2d)*scale));
views.get("lblcldobservaciones_fiscal").vw.setLeft((int)((2d)*scale));
views.get("lblcldobservaciones_fiscal").vw.setWidth((int)((views.get("paneldetalleclientes1_f").vw.getWidth())-(2d)*scale-(2d)*scale));
return;
}
}
