/*
 * Lays out a totals panel at runtime by changing the left, top, width and height of views that
 * were first sized by the designer scaling. The outer panel is fitted to the screen width, and
 * rows are then stacked inside it from top to bottom. Each row sits just below the row before it
 * or below a thin separator view. Nearly every horizontal position comes from two reference views,
 * label8 (the full inner width) and label20 (the left column), so those two are placed first. The
 * layout has a three-column tax block, a payment block with a four-column sub-panel and two
 * spinners, and a final step that sets the outer panel's height from the last separator. Each key
 * read from the views map must be present, because calling .vw on a missing entry throws
 * NullPointerException.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

/**
 * Holds only the static layout routine and keeps no state, so each call works out every position
 * again from the current view sizes and the screen values passed in.
 */
public class LS_lyventastotales {

    /**
     * Moves and resizes views in place and returns nothing. The width argument is compared with
     * view widths in pixels, and scale turns the fixed offsets into pixels, so 10d*scale with
     * scale 3 gives 30. Tops that are never assigned here, such as those of label20 and
     * lbl_cb_tenvases, keep the values left by scaleAll.
     */
    public static void LS_general(BA ba, View level0, LayoutValues lv,
                                  Map children, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                                  int width, int height, float scale) throws Exception {
        //(lyventastotales) Layout
        LayoutBuilder.setScaleRate(0.300);
        LayoutBuilder.setScaleRate(0.500);
        // Scales every view in the map before any explicit placement, so the getWidth and
        // getHeight calls below return scaled sizes that the later maths builds on.
        LayoutBuilder.scaleAll(views);
        // Caps the panel at 80 percent of the screen width and centres it. On a 1080 wide screen
        // the cap is 864, and a capped panel gets left 108.
        if (views.get("paneltotales").vw.getWidth()>width*0.80)
        {views.get("paneltotales").vw.setWidth((int)(width*0.80));}
        views.get("paneltotales").vw.setLeft((int)(width/2.0-views.get("paneltotales").vw.getWidth()/2.0));

        // Fixed margins then take over: left becomes 10*scale and width becomes the screen width
        // less both margins. With width 1080 and scale 3, the panel sits at 30 with width 1020,
        // replacing the capped and centred values above.
        views.get("paneltotales").vw.setLeft((int)(10d*scale));
        views.get("paneltotales").vw.setWidth((int)(width*1.0-10d*scale-10d*scale));
        views.get("paneltotales").vw.setTop((int)(30d*scale));

        // label8 is the reference for all inner content. Its width is the panel width less
        // 10*scale, and it is centred using only the panel width, so the result is in the panel's
        // own coordinates. With panel width 1020 and scale 3, this gives width 990 and left 15, an
        // equal margin of 15 on each side.
        views.get("label8").vw.setWidth((int)(views.get("paneltotales").vw.getWidth()-(10d*scale)));
        views.get("label8").vw.setLeft((int)(views.get("paneltotales").vw.getWidth()/2.0-views.get("label8").vw.getWidth()/2.0));
        views.get("label8").vw.setTop((int)(10d*scale));

        // The checkbox copies label8's horizontal span, since right edge minus left reduces to
        // label8's width. It sits 1*scale below label8.
        views.get("chb_cb_tenvases").vw.setLeft(views.get("label8").vw.getLeft());
        views.get("chb_cb_tenvases").vw.setWidth((int)((views.get("label8").vw.getLeft()+views.get("label8").vw.getWidth())-views.get("label8").vw.getLeft()));
        views.get("chb_cb_tenvases").vw.setTop((int)(views.get("label8").vw.getTop()+views.get("label8").vw.getHeight()+1d*scale));

        // label20 defines the left column that most later rows reuse. Its left equals label8's
        // left, and its width is half of label8's width minus that left, so its right edge lands
        // at label8.width/2. With 990 and 15, that gives width 480 and a right edge at 495.
        views.get("label20").vw.setLeft(views.get("label8").vw.getLeft());
        views.get("label20").vw.setWidth((int)(views.get("label8").vw.getWidth()/2.0-views.get("label8").vw.getLeft()));

        // The value column runs from label20's right edge to label8's right edge, 495 to 1005 in
        // the running example, so its width is 510. Its top is never assigned, so it keeps its
        // scaled designer position, and the first separator hangs below it.
        views.get("lbl_cb_tenvases").vw.setLeft((int)(views.get("label20").vw.getLeft()+views.get("label20").vw.getWidth()));
        views.get("lbl_cb_tenvases").vw.setWidth((int)((views.get("label8").vw.getLeft()+views.get("label8").vw.getWidth())-
        (views.get("label20").vw.getLeft()+views.get("label20").vw.getWidth())));

        // Separators span from label20's left to lbl_cb_tenvases' right, the full 15 to 1005 in
        // the example, and sit 1*scale under the value view of the row above. The next row then
        // starts flush at the separator's bottom with no extra gap.
        views.get("lblseparador1").vw.setLeft(views.get("label20").vw.getLeft());
        views.get("lblseparador1").vw.setWidth((int)((views.get("lbl_cb_tenvases").vw.getLeft()+views.get("lbl_cb_tenvases").vw.getWidth())-
                views.get("label20").vw.getLeft()));
        views.get("lblseparador1").vw.setTop((int)(views.get("lbl_cb_tenvases").vw.getTop()+views.get("lbl_cb_tenvases").vw.getHeight()+1d*scale));

        // Both views of a row share one top, so label and value line up. The label uses the
        // left-column formula, and the value uses the column that starts at label20's right edge.
        views.get("label21").vw.setTop((int)(views.get("lblseparador1").vw.getTop()+views.get("lblseparador1").vw.getHeight()));
        views.get("lbl_cb_totarticulos").vw.setTop((int)(views.get("lblseparador1").vw.getTop()+views.get("lblseparador1").vw.getHeight()));
        views.get("label21").vw.setLeft(views.get("label8").vw.getLeft());
        views.get("label21").vw.setWidth((int)(views.get("label8").vw.getWidth()/2.0-views.get("label8").vw.getLeft()));
        views.get("lbl_cb_totarticulos").vw.setLeft((int)(views.get("label20").vw.getLeft()+views.get("label20").vw.getWidth()));
        views.get("lbl_cb_totarticulos").vw.setWidth((int)((views.get("label8").vw.getLeft()+views.get("label8").vw.getWidth())-
                (views.get("label20").vw.getLeft()+views.get("label20").vw.getWidth())));

        views.get("lblseparador2").vw.setLeft(views.get("label20").vw.getLeft());
        views.get("lblseparador2").vw.setWidth((int)((views.get("lbl_cb_tenvases").vw.getLeft()+views.get("lbl_cb_tenvases").vw.getWidth())-
                views.get("label20").vw.getLeft()));
        views.get("lblseparador2").vw.setTop((int)(views.get("lbl_cb_totarticulos").vw.getTop()+views.get("lbl_cb_totarticulos").vw.getHeight()+1d*scale));

        // Row tops chain from the separator above, so reordering these blocks shifts every row
        // below them.
        views.get("btt_dto1").vw.setTop((int)(views.get("lblseparador2").vw.getTop()+views.get("lblseparador2").vw.getHeight()));
        views.get("lbl_impodto").vw.setTop((int)(views.get("lblseparador2").vw.getTop()+views.get("lblseparador2").vw.getHeight()));
        views.get("btt_dto1").vw.setLeft(views.get("label8").vw.getLeft());
        views.get("btt_dto1").vw.setWidth((int)(views.get("label8").vw.getWidth()/2.0-views.get("label8").vw.getLeft()));
        views.get("lbl_impodto").vw.setLeft((int)(views.get("label20").vw.getLeft()+views.get("label20").vw.getWidth()));
        views.get("lbl_impodto").vw.setWidth((int)((views.get("label8").vw.getLeft()+views.get("label8").vw.getWidth())-
                (views.get("label20").vw.getLeft()+views.get("label20").vw.getWidth())));

        views.get("lblseparador3").vw.setLeft(views.get("label20").vw.getLeft());
        views.get("lblseparador3").vw.setWidth((int)((views.get("lbl_cb_tenvases").vw.getLeft()+views.get("lbl_cb_tenvases").vw.getWidth())-
                views.get("label20").vw.getLeft()));
        views.get("lblseparador3").vw.setTop((int)(views.get("lbl_impodto").vw.getTop()+views.get("lbl_impodto").vw.getHeight()+1d*scale));

        // btt_cargoembalaje's width is worked out from label20's left instead of label8's. Because
        // label20's left was copied from label8, the result still matches the other rows, 480 in
        // the example.
        views.get("lblcargoembalaje").vw.setTop((int)(views.get("lblseparador3").vw.getTop()+views.get("lblseparador3").vw.getHeight()));
        views.get("btt_cargoembalaje").vw.setTop((int)(views.get("lblseparador3").vw.getTop()+views.get("lblseparador3").vw.getHeight()));
        views.get("btt_cargoembalaje").vw.setLeft(views.get("label20").vw.getLeft());
        views.get("btt_cargoembalaje").vw.setWidth((int)(views.get("label8").vw.getWidth()/2.0-views.get("label20").vw.getLeft()));
        views.get("lblcargoembalaje").vw.setLeft((int)(views.get("label20").vw.getLeft()+views.get("label20").vw.getWidth()));
        views.get("lblcargoembalaje").vw.setWidth((int)((views.get("label8").vw.getLeft()+views.get("label8").vw.getWidth())-
                (views.get("label20").vw.getLeft()+views.get("label20").vw.getWidth())));

        // This row has no separator above it. Its top is lblcargoembalaje's bottom plus a 1*scale
        // gap, and the next separator, lblseparador4, comes only after this row.
        views.get("label1").vw.setTop((int)(views.get("lblcargoembalaje").vw.getTop()+views.get("lblcargoembalaje").vw.getHeight()+1d*scale));
        views.get("lbl_cb_tbruto").vw.setTop((int)(views.get("lblcargoembalaje").vw.getTop()+views.get("lblcargoembalaje").vw.getHeight()+1d*scale));
        views.get("label1").vw.setLeft(views.get("label8").vw.getLeft());
        views.get("label1").vw.setWidth((int)(views.get("label8").vw.getWidth()/2.0-views.get("label8").vw.getLeft()));
        views.get("lbl_cb_tbruto").vw.setLeft((int)(views.get("label20").vw.getLeft()+views.get("label20").vw.getWidth()));
        views.get("lbl_cb_tbruto").vw.setWidth((int)((views.get("label8").vw.getLeft()+views.get("label8").vw.getWidth())-
                (views.get("label20").vw.getLeft()+views.get("label20").vw.getWidth())));

        views.get("lblseparador4").vw.setLeft(views.get("label20").vw.getLeft());
        views.get("lblseparador4").vw.setWidth((int)((views.get("lbl_cb_tenvases").vw.getLeft()+views.get("lbl_cb_tenvases").vw.getWidth())-
                views.get("label20").vw.getLeft()));
        views.get("lblseparador4").vw.setTop((int)(views.get("lbl_cb_tbruto").vw.getTop()+views.get("lbl_cb_tbruto").vw.getHeight()+1d*scale));

        views.get("btt_retencion").vw.setTop((int)(views.get("lblseparador4").vw.getTop()+views.get("lblseparador4").vw.getHeight()));
        views.get("lblimpretencion").vw.setTop((int)(views.get("lblseparador4").vw.getTop()+views.get("lblseparador4").vw.getHeight()));
        views.get("btt_retencion").vw.setLeft(views.get("label8").vw.getLeft());
        views.get("btt_retencion").vw.setWidth((int)(views.get("label8").vw.getWidth()/2.0-views.get("label8").vw.getLeft()));
        views.get("lblimpretencion").vw.setLeft((int)(views.get("label20").vw.getLeft()+views.get("label20").vw.getWidth()));
        views.get("lblimpretencion").vw.setWidth((int)((views.get("label8").vw.getLeft()+views.get("label8").vw.getWidth())-
                (views.get("label20").vw.getLeft()+views.get("label20").vw.getWidth())));

        views.get("lblseparador5").vw.setLeft(views.get("label20").vw.getLeft());
        views.get("lblseparador5").vw.setWidth((int)((views.get("lbl_cb_tenvases").vw.getLeft()+views.get("lbl_cb_tenvases").vw.getWidth())-
                views.get("label20").vw.getLeft()));
        views.get("lblseparador5").vw.setTop((int)(views.get("lblimpretencion").vw.getTop()+views.get("lblimpretencion").vw.getHeight()+1d*scale));

        views.get("lbl_re_caption").vw.setTop((int)(views.get("lblseparador5").vw.getTop()+views.get("lblseparador5").vw.getHeight()));
        views.get("label7").vw.setTop((int)(views.get("lblseparador5").vw.getTop()+views.get("lblseparador5").vw.getHeight()));
        // Header row of the tax block. label7 takes 35 percent of label8's width and is
        // right-aligned to label8's right edge, then lbl_re_caption, with the same width, is
        // placed directly to its left. In the example, 990*35/100.00 is 346.5, which truncates to
        // 346, so label7 starts at 659 and lbl_re_caption at 313.
        views.get("label7").vw.setWidth((int)(views.get("label8").vw.getWidth()*35/100.00));
        views.get("label7").vw.setLeft((int)(views.get("label8").vw.getLeft()+views.get("label8").vw.getWidth()-views.get("label7").vw.getWidth()));
        views.get("lbl_re_caption").vw.setWidth((int)(views.get("label8").vw.getWidth()*35/100.00));
        views.get("lbl_re_caption").vw.setLeft((int)(views.get("label7").vw.getLeft()-views.get("lbl_re_caption").vw.getWidth()));

        // lblseparador6 covers only the two header columns, 313 to 1005 in the example, and not
        // the label column.
        views.get("lblseparador6").vw.setLeft(views.get("lbl_re_caption").vw.getLeft());
        views.get("lblseparador6").vw.setWidth((int)((views.get("label7").vw.getLeft()+views.get("label7").vw.getWidth())-
                views.get("lbl_re_caption").vw.getLeft()));
        views.get("lblseparador6").vw.setTop((int)(views.get("label7").vw.getTop()+views.get("label7").vw.getHeight()+1d*scale));

        views.get("label2").vw.setTop((int)(views.get("lblseparador6").vw.getTop()+views.get("lblseparador6").vw.getHeight()));
        views.get("lbl_impoiva1").vw.setTop((int)(views.get("lblseparador6").vw.getTop()+views.get("lblseparador6").vw.getHeight()));
        views.get("lbl_impre1").vw.setTop((int)(views.get("lblseparador6").vw.getTop()+views.get("lblseparador6").vw.getHeight()));

        // Each tax row has a label on the left and two amount columns. The amount widths copy the
        // header widths, and the label gets what remains of label8's width: 990-346-346 = 298 in
        // the example.
        views.get("lbl_impoiva1").vw.setWidth((int)(views.get("lbl_re_caption").vw.getWidth()));
        views.get("lbl_impre1").vw.setWidth((int)(views.get("label7").vw.getWidth()));
        views.get("label2").vw.setWidth((int)(views.get("label8").vw.getWidth()-views.get("lbl_impoiva1").vw.getWidth()-
                views.get("lbl_impre1").vw.getWidth()));

        // Placement runs right to left. lbl_impoiva1 is right-aligned at 659, and lbl_impre1 ends
        // where that starts, so it begins at 313. label2 ends at 313 and so begins at 15. As a
        // result, lbl_impoiva1 sits under the label7 header and lbl_impre1 under lbl_re_caption.
        views.get("lbl_impoiva1").vw.setLeft((int)(views.get("label8").vw.getLeft()+views.get("label8").vw.getWidth()-
                views.get("lbl_impoiva1").vw.getWidth()));
        views.get("lbl_impre1").vw.setLeft((int)(views.get("lbl_impoiva1").vw.getLeft()-views.get("lbl_impre1").vw.getWidth()));
        views.get("label2").vw.setLeft((int)(views.get("lbl_impre1").vw.getLeft()-views.get("label2").vw.getWidth()));

        // From here on, the tax block separators span from label8's left to label7's right, the
        // full inner width.
        views.get("lblseparador7").vw.setLeft(views.get("label8").vw.getLeft());
        views.get("lblseparador7").vw.setWidth((int)((views.get("label7").vw.getLeft()+views.get("label7").vw.getWidth())-
                views.get("label8").vw.getLeft()));
        views.get("lblseparador7").vw.setTop((int)(views.get("lbl_impoiva1").vw.getTop()+views.get("lbl_impoiva1").vw.getHeight()+1d*scale));

        views.get("lbl_impoiva2").vw.setTop((int)(views.get("lblseparador7").vw.getTop()+views.get("lblseparador7").vw.getHeight()));
        views.get("lbl_impre2").vw.setTop((int)(views.get("lblseparador7").vw.getTop()+views.get("lblseparador7").vw.getHeight()));
        views.get("label4").vw.setTop((int)(views.get("lblseparador7").vw.getTop()+views.get("lblseparador7").vw.getHeight()));

        // Rows 2 and 3 take their label width and left offsets from row 1's views rather than
        // their own. This gives identical columns only because their amount widths are set to the
        // same header widths, so row 1 must be placed first.
        views.get("lbl_impoiva2").vw.setWidth((int)(views.get("lbl_re_caption").vw.getWidth()));
        views.get("lbl_impre2").vw.setWidth((int)(views.get("label7").vw.getWidth()));
        views.get("label4").vw.setWidth((int)(views.get("label8").vw.getWidth()-views.get("lbl_impoiva1").vw.getWidth()-
                views.get("lbl_impre1").vw.getWidth()));

        views.get("lbl_impoiva2").vw.setLeft((int)(views.get("label8").vw.getLeft()+views.get("label8").vw.getWidth()-
                views.get("lbl_impoiva2").vw.getWidth()));
        views.get("lbl_impre2").vw.setLeft((int)(views.get("lbl_impoiva1").vw.getLeft()-views.get("lbl_impre2").vw.getWidth()));
        views.get("label4").vw.setLeft((int)(views.get("lbl_impre1").vw.getLeft()-views.get("label4").vw.getWidth()));

        views.get("lblseparador8").vw.setLeft(views.get("label8").vw.getLeft());
        views.get("lblseparador8").vw.setWidth((int)((views.get("label7").vw.getLeft()+views.get("label7").vw.getWidth())-
                views.get("label8").vw.getLeft()));
        // lblseparador8 and lblseparador9 are placed under the row labels label4 and label5,
        // whereas lblseparador7 is placed under lbl_impoiva1.
        views.get("lblseparador8").vw.setTop((int)(views.get("label4").vw.getTop()+views.get("label4").vw.getHeight()+1d*scale));

        views.get("lbl_impoiva3").vw.setTop((int)(views.get("lblseparador8").vw.getTop()+views.get("lblseparador8").vw.getHeight()));
        views.get("lbl_impre3").vw.setTop((int)(views.get("lblseparador8").vw.getTop()+views.get("lblseparador8").vw.getHeight()));
        views.get("label5").vw.setTop((int)(views.get("lblseparador8").vw.getTop()+views.get("lblseparador8").vw.getHeight()));

        views.get("lbl_impoiva3").vw.setWidth((int)(views.get("lbl_re_caption").vw.getWidth()));
        views.get("lbl_impre3").vw.setWidth((int)(views.get("label7").vw.getWidth()));
        views.get("label5").vw.setWidth((int)(views.get("label8").vw.getWidth()-views.get("lbl_impoiva1").vw.getWidth()-
                views.get("lbl_impre1").vw.getWidth()));

        views.get("lbl_impoiva3").vw.setLeft((int)(views.get("label8").vw.getLeft()+views.get("label8").vw.getWidth()-
                views.get("lbl_impoiva3").vw.getWidth()));
        views.get("lbl_impre3").vw.setLeft((int)(views.get("lbl_impoiva1").vw.getLeft()-views.get("lbl_impre3").vw.getWidth()));
        views.get("label5").vw.setLeft((int)(views.get("lbl_impre1").vw.getLeft()-views.get("label5").vw.getWidth()));

        views.get("lblseparador9").vw.setLeft(views.get("label8").vw.getLeft());
        views.get("lblseparador9").vw.setWidth((int)((views.get("label7").vw.getLeft()+views.get("label7").vw.getWidth())-
                views.get("label8").vw.getLeft()));
        views.get("lblseparador9").vw.setTop((int)(views.get("label5").vw.getTop()+views.get("label5").vw.getHeight()+1d*scale));

        // The net total row goes back to the two-column layout keyed on label8 and label20.
        views.get("label6").vw.setTop((int)(views.get("lblseparador9").vw.getTop()+views.get("lblseparador9").vw.getHeight()));
        views.get("lbl_cb_tneto").vw.setTop((int)(views.get("lblseparador9").vw.getTop()+views.get("lblseparador9").vw.getHeight()));
        views.get("label6").vw.setLeft(views.get("label8").vw.getLeft());
        views.get("label6").vw.setWidth((int)(views.get("label8").vw.getWidth()/2.0-views.get("label8").vw.getLeft()));
        views.get("lbl_cb_tneto").vw.setLeft((int)(views.get("label20").vw.getLeft()+views.get("label20").vw.getWidth()));
        views.get("lbl_cb_tneto").vw.setWidth((int)((views.get("label8").vw.getLeft()+views.get("label8").vw.getWidth())-
                (views.get("label20").vw.getLeft()+views.get("label20").vw.getWidth())));

        views.get("lblseparador10").vw.setLeft(views.get("label20").vw.getLeft());
        views.get("lblseparador10").vw.setWidth((int)((views.get("lbl_cb_tenvases").vw.getLeft()+views.get("lbl_cb_tenvases").vw.getWidth())-
                views.get("label20").vw.getLeft()));
        views.get("lblseparador10").vw.setTop((int)(views.get("lbl_cb_tneto").vw.getTop()+views.get("lbl_cb_tneto").vw.getHeight()+1d*scale));

        // The payment section is set off by a 20*scale gap instead of the 1*scale used between
        // rows.
        views.get("label14").vw.setTop((int)(views.get("lblseparador10").vw.getTop()+views.get("lblseparador10").vw.getHeight()+20d*scale));
        views.get("btt_cb_entrega").vw.setTop((int)(views.get("lblseparador10").vw.getTop()+views.get("lblseparador10").vw.getHeight()+20d*scale));
        views.get("label14").vw.setLeft(views.get("label8").vw.getLeft());
        views.get("label14").vw.setWidth((int)(views.get("label8").vw.getWidth()/2.0-views.get("label8").vw.getLeft()));
        views.get("btt_cb_entrega").vw.setLeft((int)(views.get("label20").vw.getLeft()+views.get("label20").vw.getWidth()));
        views.get("btt_cb_entrega").vw.setWidth((int)((views.get("label8").vw.getLeft()+views.get("label8").vw.getWidth())-
                (views.get("label20").vw.getLeft()+views.get("label20").vw.getWidth())));

        // label3 and spnn_tipocobro share a top 1*scale under btt_cb_entrega, and both take
        // label14's height, so this row is as tall as the row above. The spinner fills the space
        // from label3's right edge to label8's right edge.
        views.get("label3").vw.setTop((int)(views.get("btt_cb_entrega").vw.getTop()+views.get("btt_cb_entrega").vw.getHeight()+1d*scale));
        views.get("label3").vw.setLeft(views.get("label8").vw.getLeft());
        views.get("label3").vw.setWidth((int)(views.get("label8").vw.getWidth()/2.0-views.get("label8").vw.getLeft()));
        views.get("label3").vw.setHeight(views.get("label14").vw.getHeight());
        views.get("spnn_tipocobro").vw.setTop((int)(views.get("btt_cb_entrega").vw.getTop()+views.get("btt_cb_entrega").vw.getHeight()+1d*scale));
        views.get("spnn_tipocobro").vw.setLeft((int)(views.get("label3").vw.getLeft()+views.get("label3").vw.getWidth()));
        views.get("spnn_tipocobro").vw.setWidth((int)((views.get("label8").vw.getLeft()+views.get("label8").vw.getWidth())-
                (views.get("label3").vw.getLeft()+views.get("label3").vw.getWidth())));
        views.get("spnn_tipocobro").vw.setHeight(views.get("label14").vw.getHeight());

        // Unlike the value-anchored separators above, lblseparador11 is placed under label3's
        // bottom.
        views.get("lblseparador11").vw.setLeft(views.get("label20").vw.getLeft());
        views.get("lblseparador11").vw.setWidth((int)((views.get("lbl_cb_tenvases").vw.getLeft()+views.get("lbl_cb_tenvases").vw.getWidth())-
                views.get("label20").vw.getLeft()));
        views.get("lblseparador11").vw.setTop((int)(views.get("label3").vw.getTop()+views.get("label3").vw.getHeight()+1d*scale));

        // First pass on pnl_talon: a 5*scale margin on each side, used only to size its four
        // columns. The panel is moved and resized to the totals columns after they are built. With
        // width 1080 and scale 3, this first width is 1050.
        views.get("pnl_talon").vw.setLeft((int)(5d*scale));
        views.get("pnl_talon").vw.setWidth((int)(width*1.0-5d*scale-5d*scale));

        // The four headers form one row at the panel's top edge, in panel coordinates.
        views.get("lbltalonlista").vw.setTop(0);
        views.get("lbltalonbanco").vw.setTop(0);
        views.get("lbltalonvencimiento").vw.setTop(0);
        views.get("lbltalonnumero").vw.setTop(0);
        // Each header column gets a quarter of the first-pass panel width less 4*scale: 1050/4.00
        // - 12 = 250.5, truncated to 250. The other three headers copy that width.
        views.get("lbltalonlista").vw.setWidth((int)(views.get("pnl_talon").vw.getWidth()/4.00-4d*scale));
        views.get("lbltalonbanco").vw.setWidth(views.get("lbltalonlista").vw.getWidth());
        views.get("lbltalonnumero").vw.setWidth(views.get("lbltalonlista").vw.getWidth());
        views.get("lbltalonvencimiento").vw.setWidth(views.get("lbltalonlista").vw.getWidth());
        views.get("lbltalonlista").vw.setLeft(0);
        // Headers are chained left to right (lista, banco, vencimiento, numero), each starting at
        // the previous one's right edge: 0, 250, 500 and 750 in the example. Each line reads the
        // left set by the line before, so they must stay in this order.
        views.get("lbltalonbanco").vw.setLeft((int)(views.get("lbltalonlista").vw.getLeft()+views.get("lbltalonlista").vw.getWidth()));
        views.get("lbltalonvencimiento").vw.setLeft((int)(views.get("lbltalonbanco").vw.getLeft()+views.get("lbltalonbanco").vw.getWidth()));
        views.get("lbltalonnumero").vw.setLeft((int)(views.get("lbltalonvencimiento").vw.getLeft()+views.get("lbltalonvencimiento").vw.getWidth()));

        // Each entry view is placed directly under its matching header, copying the header's left
        // and width and starting at the header's bottom.
        views.get("imv_entregatalonbsucarbanco").vw.setLeft(views.get("lbltalonlista").vw.getLeft());
        views.get("imv_entregatalonbsucarbanco").vw.setTop((int)(views.get("lbltalonlista").vw.getTop()+views.get("lbltalonlista").vw.getHeight()));
        views.get("imv_entregatalonbsucarbanco").vw.setWidth(views.get("lbltalonlista").vw.getWidth());

        views.get("btt_entregatalonbanco").vw.setLeft(views.get("lbltalonbanco").vw.getLeft());
        views.get("btt_entregatalonbanco").vw.setTop((int)(views.get("lbltalonbanco").vw.getTop()+views.get("lbltalonbanco").vw.getHeight()));
        views.get("btt_entregatalonbanco").vw.setWidth(views.get("lbltalonbanco").vw.getWidth());

        views.get("btt_entregatalonnumero").vw.setLeft(views.get("lbltalonnumero").vw.getLeft());
        views.get("btt_entregatalonnumero").vw.setTop((int)(views.get("lbltalonnumero").vw.getTop()+views.get("lbltalonnumero").vw.getHeight()));
        views.get("btt_entregatalonnumero").vw.setWidth(views.get("lbltalonnumero").vw.getWidth());

        views.get("btt_entregatalonvencimiento").vw.setLeft(views.get("lbltalonvencimiento").vw.getLeft());
        views.get("btt_entregatalonvencimiento").vw.setTop((int)(views.get("lbltalonvencimiento").vw.getTop()+views.get("lbltalonvencimiento").vw.getHeight()));
        views.get("btt_entregatalonvencimiento").vw.setWidth(views.get("lbltalonvencimiento").vw.getWidth());

        // The panel's height is the bottom of btt_entregatalonbanco plus 1*scale, so it wraps the
        // entry row as measured by that one view. This works only after the entries are placed.
        views.get("pnl_talon").vw.setHeight((int)(views.get("btt_entregatalonbanco").vw.getTop()+views.get("btt_entregatalonbanco").vw.getHeight()+1d*scale));
        // Final placement: just under spnn_tipocobro, spanning label3's left to label8's right, 15
        // to 1005 in the example. The column widths computed earlier are not recomputed for this
        // new width.
        views.get("pnl_talon").vw.setTop((int)(views.get("spnn_tipocobro").vw.getTop()+views.get("spnn_tipocobro").vw.getHeight()+1d*scale));
        views.get("pnl_talon").vw.setLeft(views.get("label3").vw.getLeft());
        views.get("pnl_talon").vw.setWidth((int)((views.get("label8").vw.getLeft()+views.get("label8").vw.getWidth())-
                views.get("label3").vw.getLeft()));

        // The rounding row follows the sub-panel with a 1*scale gap and uses the standard
        // two-column layout.
        views.get("label15").vw.setTop((int)(views.get("pnl_talon").vw.getTop()+views.get("pnl_talon").vw.getHeight()+1d*scale));
        views.get("btt_cb_redondeo").vw.setTop((int)(views.get("pnl_talon").vw.getTop()+views.get("pnl_talon").vw.getHeight()+1d*scale));
        views.get("label15").vw.setLeft(views.get("label8").vw.getLeft());
        views.get("label15").vw.setWidth((int)(views.get("label8").vw.getWidth()/2.0-views.get("label8").vw.getLeft()));
        views.get("btt_cb_redondeo").vw.setLeft((int)(views.get("label20").vw.getLeft()+views.get("label20").vw.getWidth()));
        views.get("btt_cb_redondeo").vw.setWidth((int)((views.get("label8").vw.getLeft()+views.get("label8").vw.getWidth())-
                (views.get("label20").vw.getLeft()+views.get("label20").vw.getWidth())));

        views.get("lblseparador_fintotales").vw.setLeft(views.get("label20").vw.getLeft());
        views.get("lblseparador_fintotales").vw.setWidth((int)((views.get("lbl_cb_tenvases").vw.getLeft()+views.get("lbl_cb_tenvases").vw.getWidth())-
                views.get("label20").vw.getLeft()));
        // lblseparador_fintotales closes the list, and the outer panel's height is derived from
        // it.
        views.get("lblseparador_fintotales").vw.setTop((int)(views.get("btt_cb_redondeo").vw.getTop()+views.get("btt_cb_redondeo").vw.getHeight()+1d*scale));

        // Height is set last so that it covers every row above plus a 10*scale bottom margin. A
        // row added below lblseparador_fintotales without moving this line would fall outside the
        // computed height.
        views.get("paneltotales").vw.setHeight((int)(views.get("lblseparador_fintotales").vw.getTop()+views.get("lblseparador_fintotales").vw.getHeight()+10d*scale));

        // spnn_cuentasbancarias spans from label3's left to spnn_tipocobro's right edge, which
        // equals label8's right, and takes the spinner's height.
        views.get("spnn_cuentasbancarias").vw.setLeft(views.get("label3").vw.getLeft());
        views.get("spnn_cuentasbancarias").vw.setWidth((int)((views.get("spnn_tipocobro").vw.getLeft()+views.get("spnn_tipocobro").vw.getWidth())-
                views.get("label3").vw.getLeft()));
        // Its top is the spinner's bottom plus 1*scale, the same top given to pnl_talon, so both
        // views occupy the same slot. It is placed after the outer panel's height is fixed, so it
        // plays no part in that height.
        views.get("spnn_cuentasbancarias").vw.setTop((int)(views.get("spnn_tipocobro").vw.getTop()+views.get("spnn_tipocobro").vw.getHeight()+1d*scale));
        views.get("spnn_cuentasbancarias").vw.setHeight(views.get("spnn_tipocobro").vw.getHeight());

    }
}
