/*
 * Positions and sizes the views of one screen layout after scaling them all, switching between two
 * panel arrangements by orientation. In portrait the three panels are stacked and centred on the
 * width of iwhoja; in landscape panelcimpresora2 sits to the right of panelcimpresora1 and
 * panelcimpresora3 sits below it. The remaining steps build three groups of views: sliders and
 * right-aligned value labels laid over iwhoja, a vertical column of checkboxes, and a group of
 * settings rows. Each position is derived from views already placed, so the order of statements
 * matters. Each panel's height is then set from the bottom edge of the last view in its group.
 */
package Com.Landanix.designerscripts;

public class LS_lycimpresora {

    /**
     * Every name looked up in views must be present, because each lookup is dereferenced at once
     * through vw. The scale argument converts the design constants into pixels, so a term such as
     * 1d * scale is one design unit; width is the full layout width used for centring and right
     * alignment.
     */
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues layoutValues, java.util.Map userData,
            java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {

        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);

        // scaleAll below runs after this rate is set. It must come before the explicit
        // positioning, because the later steps read the scaled widths and heights back through
        // getWidth and getHeight.
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5d);

        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
        // panelcimpresora1 starts one unit from the top-left corner. In portrait the left edge is
        // overwritten just below; in landscape it stays here and anchors the other two panels.
        views.get("panelcimpresora1").vw.setTop((int) (1d * scale));
        views.get("panelcimpresora1").vw.setLeft((int) (1d * scale));
        if (anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait() == true) {

            // Centres panelcimpresora1 on iwhoja's scaled width, with equal margins on both sides.
            // Example: width 720 and iwhoja width 600 give left (720 - 600) / 2 = 60 and width 720
            // - 60 - 60 = 600, so the panel is exactly as wide as iwhoja.
            views.get("panelcimpresora1").vw.setLeft((int) ((width * 1.0d - views.get("iwhoja").vw.getWidth()) / 2.0d));
            views.get("panelcimpresora1").vw.setWidth((int) (width * 1.0d - (width * 1.0d - views.get("iwhoja").vw.getWidth()) / 2.0d - (width * 1.0d - views.get("iwhoja").vw.getWidth()) / 2.0d));
            views.get("panelcimpresora2").vw.setLeft((int) (views.get("panelcimpresora1").vw.getLeft()));
            // The expression left + width - left reduces to panelcimpresora1's width, so panels 2
            // and 3 share panel 1's column exactly.
            views.get("panelcimpresora2").vw.setWidth((int) (views.get("panelcimpresora1").vw.getLeft() + views.get("panelcimpresora1").vw.getWidth() - views.get("panelcimpresora1").vw.getLeft()));
            views.get("panelcimpresora3").vw.setLeft((int) (views.get("panelcimpresora1").vw.getLeft()));
            views.get("panelcimpresora3").vw.setWidth((int) (views.get("panelcimpresora1").vw.getLeft() + views.get("panelcimpresora1").vw.getWidth() - views.get("panelcimpresora1").vw.getLeft()));
            // panelcimpresora1's height is read here, before it is reassigned later from iwhoja
            // and sptipoimpresora. The gap therefore uses the scaled designer height, and moving
            // the later height assignment above this line would shift panels 2 and 3.
            views.get("panelcimpresora2").vw.setTop((int) (views.get("panelcimpresora1").vw.getTop() + views.get("panelcimpresora1").vw.getHeight() + 1d * scale));
            // The 150-unit gap is measured from panelcimpresora2's height as it stands now, which
            // is also reassigned only later, after the checkbox column is laid out.
            views.get("panelcimpresora3").vw.setTop((int) (views.get("panelcimpresora2").vw.getTop() + views.get("panelcimpresora2").vw.getHeight() + 150d * scale));

        } else {

            // Landscape keeps panelcimpresora1 at its scaled width and left of one unit. Panel 2
            // is placed beside it at the same top, and panel 3 below it at the left edge.
            views.get("panelcimpresora2").vw.setWidth((int) (views.get("panelcimpresora1").vw.getWidth()));
            views.get("panelcimpresora3").vw.setWidth((int) (views.get("panelcimpresora1").vw.getWidth()));
            views.get("panelcimpresora2").vw.setTop((int) (views.get("panelcimpresora1").vw.getTop()));
            views.get("panelcimpresora3").vw.setTop((int) (views.get("panelcimpresora1").vw.getTop() + views.get("panelcimpresora1").vw.getHeight() + 1d * scale));
            // A 10-unit gap separates panel 2 from panel 1's right edge. Example: with scale 2,
            // panel 1 left 2 and width 400, panel 2 starts at 2 + 400 + 20 = 422.
            views.get("panelcimpresora2").vw.setLeft((int) (views.get("panelcimpresora1").vw.getLeft() + views.get("panelcimpresora1").vw.getWidth() + 10d * scale));
            views.get("panelcimpresora3").vw.setLeft((int) (1d * scale));

        }
        // Right-aligns btt_probar against the layout width with a 5-unit margin. Example: width
        // 720, scale 2 and button width 100 give left 720 - 10 - 100 = 610.
        views.get("btt_probar").vw.setLeft((int) (width * 1.0d - 5.0d * scale - views.get("btt_probar").vw.getWidth()));
        views.get("btt_probar").vw.setTop((int) (1d * scale));
        views.get("iwhoja").vw.setLeft((int) (1d * scale));
        views.get("sptipoimpresora").vw.setTop((int) (1d * scale));
        // sptipoimpresora is given iwhoja's left edge and width, and iwhoja is then placed one
        // unit below it. That keeps the selector and iwhoja aligned as a single column.
        views.get("sptipoimpresora").vw.setLeft((int) (views.get("iwhoja").vw.getLeft()));
        views.get("sptipoimpresora").vw.setWidth((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - views.get("iwhoja").vw.getLeft()));
        views.get("iwhoja").vw.setTop((int) (views.get("sptipoimpresora").vw.getTop() + views.get("sptipoimpresora").vw.getHeight() + 1d * scale));
        // label1 is inset 50 units from iwhoja's left edge and 5 units from its right edge.
        // Example: iwhoja left 2, width 600 and scale 2 give left 102 and width 2 + 600 - 10 - 2 -
        // 100 = 490.
        views.get("label1").vw.setLeft((int) (views.get("iwhoja").vw.getLeft() + 50d * scale));
        views.get("label1").vw.setWidth((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - 5d * scale - views.get("iwhoja").vw.getLeft() - 50d * scale));
        // lblvcabecera is flush with iwhoja's right edge. Its right edge then becomes the anchor
        // for every other lblv value label and the end point of the sliders.
        views.get("lblvcabecera").vw.setLeft((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - views.get("lblvcabecera").vw.getWidth()));
        views.get("lblvcabecera").vw.setTop((int) (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + 1d * scale));
        views.get("sbarcabecera").vw.setLeft((int) (views.get("label1").vw.getLeft()));
        // The slider runs from label1's left edge to one unit short of lblvcabecera. Example:
        // label1 left 102 and lblvcabecera left 540 with scale 2 give width 540 - 2 - 102 = 436.
        views.get("sbarcabecera").vw.setWidth((int) (views.get("lblvcabecera").vw.getLeft() - 1d * scale - views.get("label1").vw.getLeft()));
        views.get("sbarcabecera").vw.setTop((int) (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()));
        views.get("label13").vw.setLeft((int) (views.get("sbarcabecera").vw.getLeft()));
        views.get("label13").vw.setWidth((int) (views.get("sbarcabecera").vw.getLeft() + views.get("sbarcabecera").vw.getWidth() - views.get("sbarcabecera").vw.getLeft()));
        // label13 is placed 10 units below sbarcabecera. That spacing is wider than the one-unit
        // steps used between the other label and slider pairs.
        views.get("label13").vw.setTop((int) (views.get("sbarcabecera").vw.getTop() + views.get("sbarcabecera").vw.getHeight() + 10d * scale));
        // Each of these four value labels is right-aligned to lblvcabecera's right edge, whatever
        // its own width. Its top is set later to the top of its slider, so each value sits level
        // with the slider it shows.
        views.get("lblvcolumnascabecera").vw.setLeft((int) (views.get("lblvcabecera").vw.getLeft() + views.get("lblvcabecera").vw.getWidth() - views.get("lblvcolumnascabecera").vw.getWidth()));
        views.get("lblvcolumnas").vw.setLeft((int) (views.get("lblvcabecera").vw.getLeft() + views.get("lblvcabecera").vw.getWidth() - views.get("lblvcolumnas").vw.getWidth()));
        views.get("lblvlineas").vw.setLeft((int) (views.get("lblvcabecera").vw.getLeft() + views.get("lblvcabecera").vw.getWidth() - views.get("lblvlineas").vw.getWidth()));
        views.get("lblvpie").vw.setLeft((int) (views.get("lblvcabecera").vw.getLeft() + views.get("lblvcabecera").vw.getWidth() - views.get("lblvpie").vw.getWidth()));
        views.get("sbcolumnascabecera").vw.setLeft((int) (views.get("label1").vw.getLeft()));
        // Uses the same span as sbarcabecera; the sliders below copy this slider's left edge and
        // width.
        views.get("sbcolumnascabecera").vw.setWidth((int) (views.get("lblvcabecera").vw.getLeft() - 1d * scale - views.get("label1").vw.getLeft()));
        views.get("sbcolumnascabecera").vw.setTop((int) (views.get("label13").vw.getTop() + views.get("label13").vw.getHeight()));
        views.get("lblvcolumnascabecera").vw.setTop((int) (views.get("sbcolumnascabecera").vw.getTop()));
        views.get("label2").vw.setLeft((int) (views.get("label1").vw.getLeft()));
        views.get("label2").vw.setWidth((int) (views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth() - views.get("label1").vw.getLeft()));
        // The label and slider pairs step down in turn: label, slider directly under it, then the
        // next label one unit below that slider. Each step reads the top just assigned, so
        // reordering them breaks the chain.
        views.get("label2").vw.setTop((int) (views.get("sbcolumnascabecera").vw.getTop() + views.get("sbcolumnascabecera").vw.getHeight() + 1d * scale));
        views.get("sbarcolumnas").vw.setLeft((int) (views.get("sbcolumnascabecera").vw.getLeft()));
        views.get("sbarcolumnas").vw.setWidth((int) (views.get("sbcolumnascabecera").vw.getLeft() + views.get("sbcolumnascabecera").vw.getWidth() - views.get("sbcolumnascabecera").vw.getLeft()));
        views.get("sbarcolumnas").vw.setTop((int) (views.get("label2").vw.getTop() + views.get("label2").vw.getHeight()));
        views.get("lblvcolumnas").vw.setTop((int) (views.get("sbarcolumnas").vw.getTop()));
        views.get("label3").vw.setLeft((int) (views.get("label1").vw.getLeft()));
        views.get("label3").vw.setWidth((int) (views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth() - views.get("label1").vw.getLeft()));
        views.get("label3").vw.setTop((int) (views.get("sbarcolumnas").vw.getTop() + views.get("sbarcolumnas").vw.getHeight() + 1d * scale));
        views.get("sbarcuerpo").vw.setLeft((int) (views.get("sbcolumnascabecera").vw.getLeft()));
        views.get("sbarcuerpo").vw.setWidth((int) (views.get("sbcolumnascabecera").vw.getLeft() + views.get("sbcolumnascabecera").vw.getWidth() - views.get("sbcolumnascabecera").vw.getLeft()));
        views.get("sbarcuerpo").vw.setTop((int) (views.get("label3").vw.getTop() + views.get("label3").vw.getHeight()));
        views.get("lblvlineas").vw.setTop((int) (views.get("sbarcuerpo").vw.getTop()));
        views.get("label12").vw.setLeft((int) (views.get("label1").vw.getLeft()));
        views.get("label12").vw.setWidth((int) (views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth() - views.get("label1").vw.getLeft()));
        // label12 is placed directly under sbarcuerpo. The footer slider below is not chained from
        // it but anchored to iwhoja's bottom.
        views.get("label12").vw.setTop((int) (views.get("sbarcuerpo").vw.getTop() + views.get("sbarcuerpo").vw.getHeight()));
        views.get("sbarpie").vw.setLeft((int) (views.get("sbcolumnascabecera").vw.getLeft()));
        views.get("sbarpie").vw.setWidth((int) (views.get("sbcolumnascabecera").vw.getLeft() + views.get("sbcolumnascabecera").vw.getWidth() - views.get("sbcolumnascabecera").vw.getLeft()));
        // Anchors sbarpie so its bottom edge sits one unit below iwhoja's bottom edge. Example:
        // iwhoja top 50 and height 800, scale 2, slider height 40 give top 50 + 800 + 2 - 40 =
        // 812.
        views.get("sbarpie").vw.setTop((int) (views.get("iwhoja").vw.getTop() + views.get("iwhoja").vw.getHeight() + 1d * scale - views.get("sbarpie").vw.getHeight()));
        views.get("lblvpie").vw.setTop((int) (views.get("sbarpie").vw.getTop()));
        // label4 sits directly above sbarpie, so the footer label and slider stay pinned to the
        // bottom of iwhoja.
        views.get("label4").vw.setTop((int) (views.get("sbarpie").vw.getTop() - views.get("label4").vw.getHeight()));
        views.get("label4").vw.setLeft((int) (views.get("label1").vw.getLeft()));
        views.get("label4").vw.setWidth((int) (views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth() - views.get("label1").vw.getLeft()));
        // panelcimpresora1's height now covers sptipoimpresora and iwhoja plus 8 units. This comes
        // after the panel's earlier height was already used to place panels 2 and 3.
        views.get("panelcimpresora1").vw.setHeight((int) (views.get("iwhoja").vw.getHeight() + views.get("sptipoimpresora").vw.getHeight() + 8d * scale));
        // Each view in the checkbox column is inset 2 units on both sides of iwhoja's horizontal
        // extent. Example: iwhoja left 2, width 600 and scale 2 give left 6 and width 2 + 600 - 4
        // - 2 - 4 = 592.
        views.get("chbcabecera").vw.setLeft((int) (views.get("iwhoja").vw.getLeft() + 2d * scale));
        views.get("chbcabecera").vw.setWidth((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - 2d * scale - views.get("iwhoja").vw.getLeft() - 2d * scale));
        views.get("chb_logo").vw.setLeft((int) (views.get("iwhoja").vw.getLeft() + 2d * scale));
        views.get("chb_logo").vw.setWidth((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - 2d * scale - views.get("iwhoja").vw.getLeft() - 2d * scale));
        views.get("chbreferencia").vw.setLeft((int) (views.get("iwhoja").vw.getLeft() + 2d * scale));
        views.get("chbreferencia").vw.setWidth((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - 2d * scale - views.get("iwhoja").vw.getLeft() - 2d * scale));
        views.get("chbci_dtolineas").vw.setLeft((int) (views.get("iwhoja").vw.getLeft() + 2d * scale));
        views.get("chbci_dtolineas").vw.setWidth((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - 2d * scale - views.get("iwhoja").vw.getLeft() - 2d * scale));
        views.get("chbcanticero").vw.setLeft((int) (views.get("iwhoja").vw.getLeft() + 2d * scale));
        views.get("chbcanticero").vw.setWidth((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - 2d * scale - views.get("iwhoja").vw.getLeft() - 2d * scale));
        views.get("chbconfimpre_cajasdocenas").vw.setLeft((int) (views.get("iwhoja").vw.getLeft() + 2d * scale));
        views.get("chbconfimpre_cajasdocenas").vw.setWidth((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - 2d * scale - views.get("iwhoja").vw.getLeft() - 2d * scale));
        views.get("chbconfimpre_recibiconforme").vw.setLeft((int) (views.get("iwhoja").vw.getLeft() + 2d * scale));
        views.get("chbconfimpre_recibiconforme").vw.setWidth((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - 2d * scale - views.get("iwhoja").vw.getLeft() - 2d * scale));
        views.get("chbci_horamodif").vw.setLeft((int) (views.get("iwhoja").vw.getLeft() + 2d * scale));
        views.get("chbci_horamodif").vw.setWidth((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - 2d * scale - views.get("iwhoja").vw.getLeft() - 2d * scale));
        views.get("chb_caducidad").vw.setLeft((int) (views.get("iwhoja").vw.getLeft() + 2d * scale));
        views.get("chb_caducidad").vw.setWidth((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - 2d * scale - views.get("iwhoja").vw.getLeft() - 2d * scale));
        views.get("et_caducidad").vw.setLeft((int) (views.get("iwhoja").vw.getLeft() + 2d * scale));
        views.get("et_caducidad").vw.setWidth((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - 2d * scale - views.get("iwhoja").vw.getLeft() - 2d * scale));
        views.get("chb_lote").vw.setLeft((int) (views.get("iwhoja").vw.getLeft() + 2d * scale));
        views.get("chb_lote").vw.setWidth((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - 2d * scale - views.get("iwhoja").vw.getLeft() - 2d * scale));
        views.get("chb_observaciones").vw.setLeft((int) (views.get("iwhoja").vw.getLeft() + 2d * scale));
        views.get("chb_observaciones").vw.setWidth((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - 2d * scale - views.get("iwhoja").vw.getLeft() - 2d * scale));
        views.get("chb_temperaturasalida").vw.setLeft((int) (views.get("iwhoja").vw.getLeft() + 2d * scale));
        views.get("chb_temperaturasalida").vw.setWidth((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - 2d * scale - views.get("iwhoja").vw.getLeft() - 2d * scale));
        views.get("chb_imprpagadopendiente").vw.setLeft((int) (views.get("iwhoja").vw.getLeft() + 2d * scale));
        views.get("chb_imprpagadopendiente").vw.setWidth((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - 2d * scale - views.get("iwhoja").vw.getLeft() - 2d * scale));
        views.get("chb_impcodclie").vw.setLeft((int) (views.get("iwhoja").vw.getLeft() + 2d * scale));
        views.get("chb_impcodclie").vw.setWidth((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - 2d * scale - views.get("iwhoja").vw.getLeft() - 2d * scale));
        views.get("chb_observadocumento").vw.setLeft((int) (views.get("iwhoja").vw.getLeft() + 2d * scale));
        views.get("chb_observadocumento").vw.setWidth((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - 2d * scale - views.get("iwhoja").vw.getLeft() - 2d * scale));
        views.get("label14").vw.setLeft((int) (views.get("iwhoja").vw.getLeft() + 2d * scale));
        views.get("label14").vw.setWidth((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - 2d * scale - views.get("iwhoja").vw.getLeft() - 2d * scale));
        views.get("edt_textopie").vw.setLeft((int) (views.get("iwhoja").vw.getLeft() + 2d * scale));
        views.get("edt_textopie").vw.setWidth((int) (views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - 2d * scale - views.get("iwhoja").vw.getLeft() - 2d * scale));
        // The column starts one unit from the top, and each view is placed one unit below the
        // bottom of the view assigned just before it. The vertical order therefore follows these
        // lines, not the order of the width assignments above; for example, chb_lote comes before
        // chb_caducidad.
        views.get("chbcabecera").vw.setTop((int) (1d * scale));
        views.get("chb_logo").vw.setTop((int) (views.get("chbcabecera").vw.getTop() + views.get("chbcabecera").vw.getHeight() + 1d * scale));
        views.get("chbreferencia").vw.setTop((int) (views.get("chb_logo").vw.getTop() + views.get("chb_logo").vw.getHeight() + 1d * scale));
        views.get("chbci_dtolineas").vw.setTop((int) (views.get("chbreferencia").vw.getTop() + views.get("chbreferencia").vw.getHeight() + 1d * scale));
        views.get("chbcanticero").vw.setTop((int) (views.get("chbci_dtolineas").vw.getTop() + views.get("chbci_dtolineas").vw.getHeight() + 1d * scale));
        views.get("chbconfimpre_cajasdocenas").vw.setTop((int) (views.get("chbcanticero").vw.getTop() + views.get("chbcanticero").vw.getHeight() + 1d * scale));
        views.get("chbconfimpre_recibiconforme").vw.setTop((int) (views.get("chbconfimpre_cajasdocenas").vw.getTop() + views.get("chbconfimpre_cajasdocenas").vw.getHeight() + 1d * scale));
        views.get("chbci_horamodif").vw.setTop((int) (views.get("chbconfimpre_recibiconforme").vw.getTop() + views.get("chbconfimpre_recibiconforme").vw.getHeight() + 1d * scale));
        views.get("chb_lote").vw.setTop((int) (views.get("chbci_horamodif").vw.getTop() + views.get("chbci_horamodif").vw.getHeight() + 1d * scale));
        views.get("chb_caducidad").vw.setTop((int) (views.get("chb_lote").vw.getTop() + views.get("chb_lote").vw.getHeight() + 1d * scale));
        // et_caducidad takes its own row in the column directly after chb_caducidad, spaced the
        // same as the checkboxes.
        views.get("et_caducidad").vw.setTop((int) (views.get("chb_caducidad").vw.getTop() + views.get("chb_caducidad").vw.getHeight() + 1d * scale));
        views.get("chb_observaciones").vw.setTop((int) (views.get("et_caducidad").vw.getTop() + views.get("et_caducidad").vw.getHeight() + 1d * scale));
        views.get("chb_temperaturasalida").vw.setTop((int) (views.get("chb_observaciones").vw.getTop() + views.get("chb_observaciones").vw.getHeight() + 1d * scale));
        views.get("chb_imprpagadopendiente").vw.setTop((int) (views.get("chb_temperaturasalida").vw.getTop() + views.get("chb_temperaturasalida").vw.getHeight() + 1d * scale));
        views.get("chb_impcodclie").vw.setTop((int) (views.get("chb_imprpagadopendiente").vw.getTop() + views.get("chb_imprpagadopendiente").vw.getHeight() + 1d * scale));
        views.get("chb_observadocumento").vw.setTop((int) (views.get("chb_impcodclie").vw.getTop() + views.get("chb_impcodclie").vw.getHeight() + 1d * scale));
        views.get("label14").vw.setTop((int) (views.get("chb_observadocumento").vw.getTop() + views.get("chb_observadocumento").vw.getHeight() + 1d * scale));
        // edt_textopie follows label14 with no gap, pairing the label with the field under it.
        views.get("edt_textopie").vw.setTop((int) (views.get("label14").vw.getTop() + views.get("label14").vw.getHeight()));
        // panelcimpresora2's height runs to the bottom of edt_textopie plus a 5-unit margin.
        // Example: edt_textopie top 900, height 80 and scale 2 give 990.
        views.get("panelcimpresora2").vw.setHeight((int) ((views.get("edt_textopie").vw.getTop() + views.get("edt_textopie").vw.getHeight() + 5d * scale)));
        // The third group reuses iwhoja's horizontal extent with the same 2-unit insets. label5 is
        // placed 5 units from the top, and the group's other widths and right alignments derive
        // from label5.
        views.get("label5").vw.setLeft((int) ((views.get("iwhoja").vw.getLeft() + 2d * scale)));
        views.get("label5").vw.setWidth((int) ((views.get("iwhoja").vw.getLeft() + views.get("iwhoja").vw.getWidth() - 2d * scale - views.get("iwhoja").vw.getLeft() - 2d * scale)));
        views.get("label5").vw.setTop((int) ((5d * scale)));
        // These value labels are right-aligned to label5's right edge. lblcipreferentem's left
        // edge then marks where the sliders below must stop.
        views.get("lblcipreferentem").vw.setLeft((int) ((views.get("label5").vw.getLeft() + views.get("label5").vw.getWidth() - views.get("lblcipreferentem").vw.getWidth())));
        views.get("lblcitiespera").vw.setLeft((int) ((views.get("label5").vw.getLeft() + views.get("label5").vw.getWidth() - views.get("lblcitiespera").vw.getWidth())));
        views.get("lblcitlonglote").vw.setLeft((int) ((views.get("label5").vw.getLeft() + views.get("label5").vw.getWidth() - views.get("lblcitlonglote").vw.getWidth())));
        views.get("sbardiaspreferentem").vw.setLeft((int) ((views.get("label5").vw.getLeft())));
        // Each slider in this group spans from label5's left edge to lblcipreferentem's left edge.
        // Its width therefore shrinks when lblcipreferentem is wider.
        views.get("sbardiaspreferentem").vw.setWidth((int) ((views.get("lblcipreferentem").vw.getLeft() - views.get("label5").vw.getLeft())));
        // The spinner is right-aligned to label5, and label7 is then sized to fill the space up to
        // the spinner's left edge, so the two never overlap horizontally.
        views.get("spnncilotehuevos").vw.setLeft((int) ((views.get("label5").vw.getLeft() + views.get("label5").vw.getWidth() - views.get("spnncilotehuevos").vw.getWidth())));
        views.get("label7").vw.setLeft((int) ((views.get("label5").vw.getLeft())));
        views.get("label7").vw.setWidth((int) ((views.get("spnncilotehuevos").vw.getLeft() - views.get("label5").vw.getLeft())));
        views.get("label8").vw.setLeft((int) ((views.get("label5").vw.getLeft())));
        views.get("label8").vw.setWidth((int) ((views.get("label5").vw.getLeft() + views.get("label5").vw.getWidth() - views.get("label5").vw.getLeft())));
        views.get("sbartiempobluetooth").vw.setLeft((int) ((views.get("label5").vw.getLeft())));
        views.get("sbartiempobluetooth").vw.setWidth((int) ((views.get("lblcipreferentem").vw.getLeft() - views.get("label5").vw.getLeft())));
        // Aligns to lblcipreferentem's right edge, which equals label5's right edge after the
        // alignment above. label9 then fills the space to the spinner's left edge.
        views.get("spnncinomonomc").vw.setLeft((int) ((views.get("lblcipreferentem").vw.getLeft() + views.get("lblcipreferentem").vw.getWidth() - views.get("spnncinomonomc").vw.getWidth())));
        views.get("label9").vw.setLeft((int) ((views.get("label5").vw.getLeft())));
        views.get("label9").vw.setWidth((int) ((views.get("spnncinomonomc").vw.getLeft() - views.get("label5").vw.getLeft())));
        views.get("label11").vw.setLeft((int) ((views.get("label5").vw.getLeft())));
        views.get("label11").vw.setWidth((int) ((views.get("label5").vw.getLeft() + views.get("label5").vw.getWidth() - views.get("label5").vw.getLeft())));
        views.get("sbarlonglote").vw.setLeft((int) ((views.get("label5").vw.getLeft())));
        views.get("sbarlonglote").vw.setWidth((int) ((views.get("lblcipreferentem").vw.getLeft() - views.get("label5").vw.getLeft())));
        // spnn_tipoconexion is right-aligned like spnncinomonomc. label10's width, however, stops
        // at lblcipreferentem's left edge, not at the spinner.
        views.get("spnn_tipoconexion").vw.setLeft((int) ((views.get("lblcipreferentem").vw.getLeft() + views.get("lblcipreferentem").vw.getWidth() - views.get("spnn_tipoconexion").vw.getWidth())));
        views.get("label10").vw.setLeft((int) ((views.get("label5").vw.getLeft())));
        views.get("label10").vw.setWidth((int) ((views.get("lblcipreferentem").vw.getLeft() - views.get("label5").vw.getLeft())));
        // In this group only chb_pedircopiaimprimir and the views below it have their tops derived
        // here. The others keep their scaled designer tops.
        views.get("chb_pedircopiaimprimir").vw.setLeft((int) ((views.get("label5").vw.getLeft())));
        views.get("chb_pedircopiaimprimir").vw.setWidth((int) ((views.get("label5").vw.getLeft() + views.get("label5").vw.getWidth() - views.get("label5").vw.getLeft())));
        views.get("label15").vw.setLeft((int) ((views.get("label5").vw.getLeft())));
        views.get("label15").vw.setWidth((int) ((views.get("label5").vw.getLeft() + views.get("label5").vw.getWidth() - views.get("label5").vw.getLeft())));
        // label15 sits directly under chb_pedircopiaimprimir, whose top comes from scaling alone.
        // The views that follow are chained from this point.
        views.get("label15").vw.setTop((int) ((views.get("chb_pedircopiaimprimir").vw.getTop() + views.get("chb_pedircopiaimprimir").vw.getHeight())));
        views.get("sbar_esperaentrelineas").vw.setLeft((int) ((views.get("label5").vw.getLeft())));
        views.get("sbar_esperaentrelineas").vw.setWidth((int) ((views.get("lblcipreferentem").vw.getLeft() - views.get("label5").vw.getLeft())));
        views.get("lbl_esperaentrelineas").vw.setLeft((int) ((views.get("label5").vw.getLeft() + views.get("label5").vw.getWidth() - views.get("lbl_esperaentrelineas").vw.getWidth())));
        // The slider and its value label share the same top just below label15, so they appear on
        // one row.
        views.get("sbar_esperaentrelineas").vw.setTop((int) ((views.get("label15").vw.getTop() + views.get("label15").vw.getHeight())));
        views.get("lbl_esperaentrelineas").vw.setTop((int) ((views.get("label15").vw.getTop() + views.get("label15").vw.getHeight())));
        views.get("chb_totalesgrandes").vw.setLeft((int) ((views.get("label5").vw.getLeft())));
        // The width runs from label5's left edge to label15's right edge. Because label15 has
        // label5's span, the result equals label5's width.
        views.get("chb_totalesgrandes").vw.setWidth((int) ((views.get("label15").vw.getLeft() + views.get("label15").vw.getWidth() - views.get("label5").vw.getLeft())));
        views.get("chb_totalesgrandes").vw.setTop((int) ((views.get("sbar_esperaentrelineas").vw.getTop() + views.get("sbar_esperaentrelineas").vw.getHeight())));
        // panelcimpresora3's height runs to the bottom of chb_totalesgrandes plus a 5-unit margin.
        // It must come last, after that checkbox's top has been chained down from label15.
        views.get("panelcimpresora3").vw.setHeight((int) ((views.get("chb_totalesgrandes").vw.getTop() + views.get("chb_totalesgrandes").vw.getHeight() + 5d * scale)));

    }
}
