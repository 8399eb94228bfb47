/*
 * Lays out the views of a client-detail screen at runtime. It scales every view, then arranges
 * four panels in two columns when the area is wider than tall, or in one stacked column otherwise.
 * It then sets the horizontal position and width of each child from its panel's width and from
 * siblings placed earlier. Statements read getLeft, getWidth, getTop and getHeight of views
 * assigned above them, so panels must be placed before their children and reference views before
 * the views copied from them. All fixed gaps are multiples of the scale factor.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

/**
 * Holds only the static layout routine below and keeps no state between calls.
 */
public class LS_lyclientedetalle {
    /**
     * width and height are the available area in pixels, and scale multiplies every fixed margin.
     * Views are looked up in the map by lowercase name; if a name is missing, get returns null and
     * the following .vw throws a NullPointerException.
     */
    public static void LS_general(
            BA ba,
            View v,
            LayoutValues lv,
            Map otherLayouts,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale
    ) throws Exception {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.setScaleRate(0.5d);
        
        // Scaling runs before any explicit placement, so the left, top and width values set below
        // replace whatever it produced for those properties. Heights are never assigned in this
        // method, so the vertical stacking below uses heights as they stand after this call.
        LayoutBuilder.scaleAll(views);
        
        // Margins are computed in double and truncated by each int cast. With scale 1.5, for
        // example, 5*sch is 7.5 and becomes a 7 px left edge.
        double sch = scale;
        // Set before the branch because both layouts read this panel's top when they stack the
        // panel below it.
        views.get("paneldetalleclientes1").vw.setTop((int) (1d * sch));
        // Strictly greater, so a square area takes the single-column branch.
        if (1d * width > height * 1d) {
            // Landscape: panels in two columns
            views.get("paneldetalleclientes1").vw.setLeft((int) (5d * sch));
            // Left column: half the width minus a 5*sch margin on each side. With width 1280 and
            // scale 2 this is 640-10-10=620, so the panel spans 10..630 and leaves a 20 px gutter
            // before the right column.
            views.get("paneldetalleclientes1").vw.setWidth((int) ((width * 0.5d - 5d * sch - 5d * sch)));
            
            
            
            views.get("paneldetalleclientes3").vw.setLeft((int) (5d * sch));
            views.get("paneldetalleclientes3").vw.setWidth((int) ((width * 0.5d - 5d * sch - 5d * sch)));
            // Stacked 1*sch below panel 1, so panel 1's top must already be set and its height
            // already final.
            views.get("paneldetalleclientes3").vw.setTop((int) (views.get("paneldetalleclientes1").vw.getTop() + views.get("paneldetalleclientes1").vw.getHeight() + 1d * sch));
            
            views.get("paneldetalleclientes2").vw.setTop((int) (1d * sch));
            // Right column starts 5*sch past the midpoint. With width 1280 and scale 2 the left is
            // 650, and the width below is 1280-10-650=620, the same as the left column.
            views.get("paneldetalleclientes2").vw.setLeft((int) ((width * 0.5d + 5d * sch)));
            views.get("paneldetalleclientes2").vw.setWidth((int) ((width - 5d * sch - (width * 0.5d + 5d * sch))));
            
            
            views.get("paneldetalleclientes1_f").vw.setLeft((int) ((width * 0.5d + 5d * sch)));
            views.get("paneldetalleclientes1_f").vw.setWidth((int) ((width - 5d * sch - (width * 0.5d + 5d * sch))));
            // In landscape the left column holds panels 1 and 3 and the right column holds panels
            // 2 and 1_f, each second panel sitting 1*sch below the first.
            views.get("paneldetalleclientes1_f").vw.setTop((int) (views.get("paneldetalleclientes2").vw.getTop() + views.get("paneldetalleclientes2").vw.getHeight() + 1d * sch));
        } else { 
            // Portrait: panels stacked in one column
            views.get("paneldetalleclientes1").vw.setLeft((int) (5d * sch));
            // Full width less 5*sch on each side. With width 720 and scale 2 this is 700.
            views.get("paneldetalleclientes1").vw.setWidth((int) (width - 5d * sch - 5d * sch));
            
            
            
            views.get("paneldetalleclientes2").vw.setLeft((int) (5d * sch));
            views.get("paneldetalleclientes2").vw.setWidth((int) (width - 5d * sch - 5d * sch));
            // In portrait the order is 1, 2, 3, 1_f, each top being the previous panel's top plus
            // its height plus 1*sch, so reordering these blocks breaks the chain.
            views.get("paneldetalleclientes2").vw.setTop((int) (views.get("paneldetalleclientes1").vw.getTop() + views.get("paneldetalleclientes1").vw.getHeight() + 1d * sch));
            
            
            views.get("paneldetalleclientes3").vw.setLeft((int) (5d * sch));
            views.get("paneldetalleclientes3").vw.setWidth((int) (width - 5d * sch - 5d * sch));
            views.get("paneldetalleclientes3").vw.setTop((int) (views.get("paneldetalleclientes2").vw.getTop() + views.get("paneldetalleclientes2").vw.getHeight() + 1d * sch));
            
            
            views.get("paneldetalleclientes1_f").vw.setLeft((int) (5d * sch));
            views.get("paneldetalleclientes1_f").vw.setWidth((int) (width - 5d * sch - 5d * sch));
            views.get("paneldetalleclientes1_f").vw.setTop((int) (views.get("paneldetalleclientes3").vw.getTop() + views.get("paneldetalleclientes3").vw.getHeight() + 1d * sch));
        }
        
        
        
        // Children of panel 1 are measured inside the panel, so they use the panel's width and not
        // the screen width. Full-width rows keep 2*sch on both sides.
        views.get("label1").vw.setLeft((int) (2d * sch));
        views.get("label1").vw.setWidth((int) (views.get("paneldetalleclientes1").vw.getWidth() - 2d * sch - 2d * sch));
        
        
        // Address row: the address view starts at a quarter of the panel width and ends 2*sch
        // before its right edge. With panel width 620 and scale 2 it gets left 155 and width
        // 620-4-155=461.
        views.get("lblclddireccion").vw.setLeft((int) (views.get("paneldetalleclientes1").vw.getWidth() / 4d));
        views.get("lblclddireccion").vw.setWidth((int) (views.get("paneldetalleclientes1").vw.getWidth() - 2d * sch - views.get("paneldetalleclientes1").vw.getWidth() / 4d));
        
        
        views.get("spncldtipovia").vw.setLeft((int) (2d * sch));
        // The spinner fills from 2*sch up to the address view's left edge, width 151 in the
        // example above. The address view must therefore be placed first.
        views.get("spncldtipovia").vw.setWidth((int) (views.get("lblclddireccion").vw.getLeft() - 2d * sch));
        
        
        views.get("lblcldcodpostal").vw.setLeft((int) (2d * sch));
        // Takes the same left and width as the spinner, so both line up in one column.
        views.get("lblcldcodpostal").vw.setWidth((int) (views.get("lblclddireccion").vw.getLeft() - 2d * sch));
        
        
        views.get("lblcldpoblacion").vw.setLeft((int) (2d * sch));
        // Two thirds of the full panel width, not reduced by the left margin. A panel width of 620
        // gives (int)413.33=413.
        views.get("lblcldpoblacion").vw.setWidth((int) (views.get("paneldetalleclientes1").vw.getWidth() / 3d * 2d));
        
        
        // Starts 1*sch before the town view's right edge, so the two overlap slightly. In the
        // example the left is 4+413-2=415 and the width 620-4-415=201, ending at 616, which is
        // 2*sch from the edge.
        views.get("lblcldprovincia").vw.setLeft((int) (views.get("lblcldpoblacion").vw.getLeft() + views.get("lblcldpoblacion").vw.getWidth() - 1d * sch));
        views.get("lblcldprovincia").vw.setWidth((int) (views.get("paneldetalleclientes1").vw.getWidth() - 2d * sch - (views.get("lblcldpoblacion").vw.getLeft() + views.get("lblcldpoblacion").vw.getWidth() - 1d * sch)));
        
        
        views.get("label2").vw.setLeft((int) (2d * sch));
        views.get("label2").vw.setWidth((int) (views.get("paneldetalleclientes1").vw.getWidth() - 2d * sch - 2d * sch));
        
        
        views.get("lblcldtelefono").vw.setLeft((int) (2d * sch));
        // Three phone columns, each a third of the panel width less 4*sch and separated by 3*sch.
        // With panel width 620 and scale 2 each is (int)198.67=198 wide, and the lefts are 4, 208
        // and 412.
        views.get("lblcldtelefono").vw.setWidth((int) (views.get("paneldetalleclientes1").vw.getWidth() / 3d - 4d * sch));
        
        
        views.get("lblcldmovil").vw.setWidth((int) (views.get("paneldetalleclientes1").vw.getWidth() / 3d - 4d * sch));
        // The left depends on the telephone view's final left and width, so telephone, mobile and
        // fax must be placed in that order.
        views.get("lblcldmovil").vw.setLeft((int) (views.get("lblcldtelefono").vw.getLeft() + views.get("lblcldtelefono").vw.getWidth() + 3d * sch));
        
        
        views.get("lblcldfax").vw.setWidth((int) (views.get("paneldetalleclientes1").vw.getWidth() / 3d - 4d * sch));
        views.get("lblcldfax").vw.setLeft((int) (views.get("lblcldmovil").vw.getLeft() + views.get("lblcldmovil").vw.getWidth() + 3d * sch));
        
        
        views.get("lblcldemail").vw.setLeft((int) (2d * sch));
        views.get("lblcldemail").vw.setWidth((int) (views.get("paneldetalleclientes1").vw.getWidth() - 2d * sch - 2d * sch));
        
        
        views.get("lblcldpaginaweb").vw.setLeft((int) (2d * sch));
        views.get("lblcldpaginaweb").vw.setWidth((int) (views.get("paneldetalleclientes1").vw.getWidth() - 2d * sch - 2d * sch));
        
        
        views.get("lblcldobservaciones").vw.setLeft((int) (2d * sch));
        views.get("lblcldobservaciones").vw.setWidth((int) (views.get("paneldetalleclientes1").vw.getWidth() - 2d * sch - 2d * sch));
        
        
        // The tax-id field starts at 40% of the panel width and the label below fills the space
        // before it.
        views.get("lblcldcif").vw.setLeft((int) (views.get("paneldetalleclientes1").vw.getWidth() * 40d / 100d));
        views.get("lblcldcif").vw.setWidth((int) (views.get("paneldetalleclientes1").vw.getWidth() - 2d * sch - views.get("paneldetalleclientes1").vw.getWidth() * 40d / 100d));
        
        
        views.get("label10").vw.setLeft((int) (2d * sch));
        views.get("label10").vw.setWidth((int) (views.get("lblcldcif").vw.getLeft() - 2d * sch));
        
        
        views.get("lblcldfacturacion").vw.setLeft((int) (2d * sch));
        // From here the children belong to panel 2, whose width is half the screen in landscape
        // and nearly all of it in portrait.
        views.get("lblcldfacturacion").vw.setWidth((int) (views.get("paneldetalleclientes2").vw.getWidth() - 2d * sch - 2d * sch));
        
        
        // Six rows (series, tariff, payment method, invoice type, collections, withholding) share
        // one split: the control starts at 40% of panel 2's width and ends 2*sch before its edge.
        // With width 620 and scale 2 the control gets left 248 and width 368.
        views.get("spncldserie").vw.setLeft((int) (views.get("paneldetalleclientes2").vw.getWidth() * 40d / 100d));
        views.get("spncldserie").vw.setWidth((int) (views.get("paneldetalleclientes2").vw.getWidth() - 2d * sch - views.get("paneldetalleclientes2").vw.getWidth() * 40d / 100d));
        
        
        views.get("label7").vw.setLeft((int) (2d * sch));
        // Each label spans from 2*sch to its control's left edge, 244 px in the example, so the
        // control in each pair is placed before its label.
        views.get("label7").vw.setWidth((int) (views.get("spncldserie").vw.getLeft() - 2d * sch));
        
        
        views.get("spncldtarifa").vw.setLeft((int) (views.get("paneldetalleclientes2").vw.getWidth() * 40d / 100d));
        views.get("spncldtarifa").vw.setWidth((int) (views.get("paneldetalleclientes2").vw.getWidth() - 2d * sch - views.get("paneldetalleclientes2").vw.getWidth() * 40d / 100d));
        
        
        views.get("label8").vw.setLeft((int) (2d * sch));
        views.get("label8").vw.setWidth((int) (views.get("spncldtarifa").vw.getLeft() - 2d * sch));
        
        
        views.get("spncldfpago").vw.setLeft((int) (views.get("paneldetalleclientes2").vw.getWidth() * 40d / 100d));
        views.get("spncldfpago").vw.setWidth((int) (views.get("paneldetalleclientes2").vw.getWidth() - 2d * sch - views.get("paneldetalleclientes2").vw.getWidth() * 40d / 100d));
        
        
        views.get("label9").vw.setLeft((int) (2d * sch));
        views.get("label9").vw.setWidth((int) (views.get("spncldfpago").vw.getLeft() - 2d * sch));
        
        
        views.get("spncldtipofactu").vw.setLeft((int) (views.get("paneldetalleclientes2").vw.getWidth() * 40d / 100d));
        views.get("spncldtipofactu").vw.setWidth((int) (views.get("paneldetalleclientes2").vw.getWidth() - 2d * sch - views.get("paneldetalleclientes2").vw.getWidth() * 40d / 100d));
        
        
        views.get("lblcldtipofactu").vw.setLeft((int) (2d * sch));
        views.get("lblcldtipofactu").vw.setWidth((int) (views.get("spncldtipofactu").vw.getLeft() - 2d * sch));
        
        
        views.get("spncldcobrospor").vw.setLeft((int) (views.get("paneldetalleclientes2").vw.getWidth() * 40d / 100d));
        views.get("spncldcobrospor").vw.setWidth((int) (views.get("paneldetalleclientes2").vw.getWidth() - 2d * sch - views.get("paneldetalleclientes2").vw.getWidth() * 40d / 100d));
        
        
        views.get("lblcldllevarcobros").vw.setLeft((int) (2d * sch));
        views.get("lblcldllevarcobros").vw.setWidth((int) (views.get("spncldcobrospor").vw.getLeft() - 2d * sch));
        
        
        views.get("lblcldretencion").vw.setLeft((int) (views.get("paneldetalleclientes2").vw.getWidth() * 40d / 100d));
        views.get("lblcldretencion").vw.setWidth((int) (views.get("paneldetalleclientes2").vw.getWidth() - 2d * sch - views.get("paneldetalleclientes2").vw.getWidth() * 40d / 100d));
        
        
        views.get("label11").vw.setLeft((int) (2d * sch));
        views.get("label11").vw.setWidth((int) (views.get("lblcldretencion").vw.getLeft() - 2d * sch));
        
        
        views.get("chbcldvaloraralbaran").vw.setLeft((int) (2d * sch));
        // Checkbox grid: the left column is half of panel 2 less 2*sch. With width 620 and scale 2
        // this gives width 306, ending at 310.
        views.get("chbcldvaloraralbaran").vw.setWidth((int) (views.get("paneldetalleclientes2").vw.getWidth() * 50d / 100d - 2d * sch));
        
        
        // The right column starts 1*sch past the left checkbox and runs to 2*sch before the panel
        // edge, so in the example the left is 312 and the width 620-4-312=304.
        views.get("chbcldtarifafija").vw.setLeft((int) (views.get("chbcldvaloraralbaran").vw.getLeft() + views.get("chbcldvaloraralbaran").vw.getWidth() + 1d * sch));
        views.get("chbcldtarifafija").vw.setWidth((int) (views.get("paneldetalleclientes2").vw.getWidth() - 2d * sch - (views.get("chbcldvaloraralbaran").vw.getLeft() + views.get("chbcldvaloraralbaran").vw.getWidth() + 1d * sch)));
        
        
        views.get("chbcldrecargo").vw.setLeft(views.get("chbcldvaloraralbaran").vw.getLeft());
        // left+width-left reduces to the reference width, so this checkbox copies the left
        // column's position and width exactly.
        views.get("chbcldrecargo").vw.setWidth((int) (views.get("chbcldvaloraralbaran").vw.getLeft() + views.get("chbcldvaloraralbaran").vw.getWidth() - views.get("chbcldvaloraralbaran").vw.getLeft()));
        
        
        views.get("chbcldfactuenvases").vw.setLeft(views.get("chbcldvaloraralbaran").vw.getLeft());
        views.get("chbcldfactuenvases").vw.setWidth((int) (views.get("chbcldvaloraralbaran").vw.getLeft() + views.get("chbcldvaloraralbaran").vw.getWidth() - views.get("chbcldvaloraralbaran").vw.getLeft()));
        
        
        // The remaining right-column checkboxes copy the position of the checkbox placed at 188,
        // which must be set first.
        views.get("chbcldimprimiriva").vw.setLeft(views.get("chbcldtarifafija").vw.getLeft());
        views.get("chbcldimprimiriva").vw.setWidth((int) (views.get("chbcldtarifafija").vw.getLeft() + views.get("chbcldtarifafija").vw.getWidth() - views.get("chbcldtarifafija").vw.getLeft()));
        
        
        views.get("chbcldcobrarpregalo").vw.setLeft(views.get("chbcldtarifafija").vw.getLeft());
        views.get("chbcldcobrarpregalo").vw.setWidth((int) (views.get("chbcldtarifafija").vw.getLeft() + views.get("chbcldtarifafija").vw.getWidth() - views.get("chbcldtarifafija").vw.getLeft()));
        
        
        views.get("label5").vw.setLeft((int) (2d * sch));
        // From here the children belong to panel 3.
        views.get("label5").vw.setWidth((int) (views.get("paneldetalleclientes3").vw.getWidth() - 2d * sch - 2d * sch));
        
        
        views.get("lblcldmemergente").vw.setLeft((int) (2d * sch));
        views.get("lblcldmemergente").vw.setWidth((int) (views.get("paneldetalleclientes3").vw.getWidth() - 2d * sch - 2d * sch));
        
        
        views.get("lblcldmrepartidor").vw.setLeft((int) (2d * sch));
        views.get("lblcldmrepartidor").vw.setWidth((int) (views.get("paneldetalleclientes3").vw.getWidth() - 2d * sch - 2d * sch));
        
        
        views.get("label4").vw.setLeft((int) (2d * sch));
        views.get("label4").vw.setWidth((int) (views.get("paneldetalleclientes3").vw.getWidth() - 2d * sch - 2d * sch));
        
        
        views.get("lblclddto1").vw.setLeft((int) (2d * sch));
        // Discount grid: three columns, each a third of the header label's width less 1*sch, with
        // a 1*sch gap. With label width 612 and scale 2 each column is 202 wide, with lefts 4, 208
        // and 412.
        views.get("lblclddto1").vw.setWidth((int) (views.get("label4").vw.getWidth() / 3d - 1d * sch));
        
        
        views.get("lblclddto2").vw.setWidth((int) (views.get("label4").vw.getWidth() / 3d - 1d * sch));
        views.get("lblclddto2").vw.setLeft((int) (views.get("lblclddto1").vw.getLeft() + views.get("lblclddto1").vw.getWidth() + 1d * sch));
        
        
        views.get("lblclddto3").vw.setWidth((int) (views.get("label4").vw.getWidth() / 3d - 1d * sch));
        views.get("lblclddto3").vw.setLeft((int) (views.get("lblclddto2").vw.getLeft() + views.get("lblclddto2").vw.getWidth() + 1d * sch));
        
        
        // The second discount row reuses the first row's columns: its first view uses the same
        // 2*sch left.
        views.get("lblclddto4").vw.setLeft((int) (2d * sch));
        views.get("lblclddto4").vw.setWidth((int) (views.get("label4").vw.getWidth() / 3d - 1d * sch));
        
        
        views.get("lblclddtoppago").vw.setWidth((int) (views.get("label4").vw.getWidth() / 3d - 1d * sch));
        // Positioned from the first column's right edge, which gives the same left as the second
        // column.
        views.get("lblclddtoppago").vw.setLeft((int) (views.get("lblclddto1").vw.getLeft() + views.get("lblclddto1").vw.getWidth() + 1d * sch));
        
        
        views.get("lblclddtoportes").vw.setWidth((int) (views.get("label4").vw.getWidth() / 3d - 1d * sch));
        // Positioned from the second column's right edge, matching the third column's left.
        views.get("lblclddtoportes").vw.setLeft((int) (views.get("lblclddto2").vw.getLeft() + views.get("lblclddto2").vw.getWidth() + 1d * sch));
        
        
        // Copies the header label's horizontal extent, as the next header also does.
        views.get("label3").vw.setLeft(views.get("label4").vw.getLeft());
        views.get("label3").vw.setWidth((int) (views.get("label4").vw.getLeft() + views.get("label4").vw.getWidth() - views.get("label4").vw.getLeft()));
        
        
        // The payment-day views copy the three discount columns, so the discount views must be
        // placed first.
        views.get("lblclddiapago1").vw.setLeft(views.get("lblclddto1").vw.getLeft());
        views.get("lblclddiapago1").vw.setWidth((int) (views.get("lblclddto1").vw.getLeft() + views.get("lblclddto1").vw.getWidth() - views.get("lblclddto1").vw.getLeft()));
        
        
        views.get("lblclddiapago2").vw.setLeft(views.get("lblclddto2").vw.getLeft());
        views.get("lblclddiapago2").vw.setWidth((int) (views.get("lblclddto2").vw.getLeft() + views.get("lblclddto2").vw.getWidth() - views.get("lblclddto2").vw.getLeft()));
        
        
        views.get("lblclddiapago3").vw.setLeft(views.get("lblclddto3").vw.getLeft());
        views.get("lblclddiapago3").vw.setWidth((int) (views.get("lblclddto3").vw.getLeft() + views.get("lblclddto3").vw.getWidth() - views.get("lblclddto3").vw.getLeft()));
        
        
        views.get("label6").vw.setLeft(views.get("label4").vw.getLeft());
        views.get("label6").vw.setWidth((int) (views.get("label4").vw.getLeft() + views.get("label4").vw.getWidth() - views.get("label4").vw.getLeft()));
        
        
        views.get("lblcldinivaca").vw.setLeft((int) (2d * sch));
        // Half of the header's width. With header width 612 this is 306.
        views.get("lblcldinivaca").vw.setWidth((int) (views.get("label6").vw.getWidth() / 2d));
        
        
        views.get("lblclddiascerrado").vw.setLeft((int) (views.get("lblcldinivaca").vw.getLeft() + views.get("lblcldinivaca").vw.getWidth() + 1d * sch));
        // Fills from 1*sch past the vacation-start view to the header's right edge. With header
        // left 4 and width 612 this gives left 312 and width 616-312=304.
        views.get("lblclddiascerrado").vw.setWidth((int) (views.get("label6").vw.getLeft() + views.get("label6").vw.getWidth() - (views.get("lblcldinivaca").vw.getLeft() + views.get("lblcldinivaca").vw.getWidth() + 1d * sch)));
        
        
        views.get("lblcldfinvaca").vw.setLeft((int) (2d * sch));
        // Same left and width as the vacation-start view.
        views.get("lblcldfinvaca").vw.setWidth((int) (views.get("label6").vw.getWidth() / 2d));
        
        
        // Aligned from the vacation-start view's edge, which matches the vacation-end view because
        // both share the same left and width.
        views.get("lblcldhorario").vw.setLeft((int) (views.get("lblcldinivaca").vw.getLeft() + views.get("lblcldinivaca").vw.getWidth() + 1d * sch));
        views.get("lblcldhorario").vw.setWidth((int) (views.get("label6").vw.getLeft() + views.get("label6").vw.getWidth() - (views.get("lblcldinivaca").vw.getLeft() + views.get("lblcldinivaca").vw.getWidth() + 1d * sch)));
        
        
        // Right-aligned inside panel 1_f using the button's current width, which this method never
        // assigns. With panel width 620, scale 2 and button width 100 the left is 516.
        views.get("btt_altacliente_enviaremail").vw.setLeft((int) (views.get("paneldetalleclientes1_f").vw.getWidth() - 2d * sch - views.get("btt_altacliente_enviaremail").vw.getWidth()));
        
        
        // Placed 1*sch to the left of the button, so the button must be placed first. A checkbox
        // width of 150 in the example gives left 516-2-150=364.
        views.get("chb_igualdatosenvio").vw.setLeft((int) (views.get("btt_altacliente_enviaremail").vw.getLeft() - 1d * sch - views.get("chb_igualdatosenvio").vw.getWidth()));
        
        
        // The panel 1_f block repeats the panel 1 address and contact formulas against panel 1_f's
        // width. Its formulas are written out separately, so changing one block does not change
        // the other.
        views.get("lblfiscal_1").vw.setLeft((int) (2d * sch));
        views.get("lblfiscal_1").vw.setWidth((int) (views.get("paneldetalleclientes1_f").vw.getWidth() - 2d * sch - 2d * sch));
        
        
        views.get("lblclddireccion_fiscal").vw.setLeft((int) (views.get("paneldetalleclientes1_f").vw.getWidth() / 4d));
        views.get("lblclddireccion_fiscal").vw.setWidth((int) (views.get("paneldetalleclientes1_f").vw.getWidth() - 2d * sch - views.get("paneldetalleclientes1_f").vw.getWidth() / 4d));
        
        
        views.get("spncldtipovia_fiscal").vw.setLeft((int) (2d * sch));
        views.get("spncldtipovia_fiscal").vw.setWidth((int) (views.get("lblclddireccion_fiscal").vw.getLeft() - 2d * sch));
        
        
        views.get("lblcldcodpostal_fiscal").vw.setLeft((int) (2d * sch));
        views.get("lblcldcodpostal_fiscal").vw.setWidth((int) (views.get("lblclddireccion_fiscal").vw.getLeft() - 2d * sch));
        
        
        // Two thirds of panel 1_f's width. The province view below overlaps it by 1*sch and ends
        // 2*sch from the panel edge, as in panel 1.
        views.get("lblcldpoblacion_fiscal").vw.setLeft((int) (2d * sch));
        views.get("lblcldpoblacion_fiscal").vw.setWidth((int) (views.get("paneldetalleclientes1_f").vw.getWidth() / 3d * 2d));
        
        
        views.get("lblcldprovincia_fiscal").vw.setLeft((int) (views.get("lblcldpoblacion_fiscal").vw.getLeft() + views.get("lblcldpoblacion_fiscal").vw.getWidth() - 1d * sch));
        views.get("lblcldprovincia_fiscal").vw.setWidth((int) (views.get("paneldetalleclientes1_f").vw.getWidth() - 2d * sch - (views.get("lblcldpoblacion_fiscal").vw.getLeft() + views.get("lblcldpoblacion_fiscal").vw.getWidth() - 1d * sch)));
        
        
        views.get("lblfiscal_2").vw.setLeft((int) (2d * sch));
        views.get("lblfiscal_2").vw.setWidth((int) (views.get("paneldetalleclientes1_f").vw.getWidth() - 2d * sch - 2d * sch));
        
        
        views.get("lblcldtelefono_fiscal").vw.setLeft((int) (2d * sch));
        // Same three-column phone split as in panel 1: a third of the width less 4*sch, with 3*sch
        // gaps, placed in telephone, mobile, fax order.
        views.get("lblcldtelefono_fiscal").vw.setWidth((int) (views.get("paneldetalleclientes1_f").vw.getWidth() / 3d - 4d * sch));
        
        
        views.get("lblcldmovil_fiscal").vw.setWidth((int) (views.get("paneldetalleclientes1_f").vw.getWidth() / 3d - 4d * sch));
        views.get("lblcldmovil_fiscal").vw.setLeft((int) (views.get("lblcldtelefono_fiscal").vw.getLeft() + views.get("lblcldtelefono_fiscal").vw.getWidth() + 3d * sch));
        
        
        views.get("lblcldfax_fiscal").vw.setWidth((int) (views.get("paneldetalleclientes1_f").vw.getWidth() / 3d - 4d * sch));
        views.get("lblcldfax_fiscal").vw.setLeft((int) (views.get("lblcldmovil_fiscal").vw.getLeft() + views.get("lblcldmovil_fiscal").vw.getWidth() + 3d * sch));
        
        
        views.get("lblcldemail_fiscal").vw.setLeft((int) (2d * sch));
        views.get("lblcldemail_fiscal").vw.setWidth((int) (views.get("paneldetalleclientes1_f").vw.getWidth() - 2d * sch - 2d * sch));
        
        
        views.get("lblcldpaginaweb_fiscal").vw.setLeft((int) (2d * sch));
        views.get("lblcldpaginaweb_fiscal").vw.setWidth((int) (views.get("paneldetalleclientes1_f").vw.getWidth() - 2d * sch - 2d * sch));
        
        
        // The last full-width row of panel 1_f keeps 2*sch margins on both sides.
        views.get("lblcldobservaciones_fiscal").vw.setLeft((int) (2d * sch));
        views.get("lblcldobservaciones_fiscal").vw.setWidth((int) (views.get("paneldetalleclientes1_f").vw.getWidth() - 2d * sch - 2d * sch));
    }
}
