/*
 * Centers a form panel on the screen and lines up its labels, fields and buttons on the title
 * label's column. It switches between a stacked layout and a two-column row depending on
 * orientation. At the end it shrinks the panel's height to end just below the buttons. Several
 * positions are set twice, and only the final values count, so later steps must keep reading views
 * in this order.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lyarticulosalta {
    public LS_lyarticulosalta() {
    }

    public static void LS_general(BA ba, View parent, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3D);
        LayoutBuilder.setScaleRate(0.5D);
        LayoutBuilder.scaleAll(views);
        views.get("lbltitulo").vw.setLeft((int)((double)scale * 5.0D));
        // These two values are replaced further down, once the panel has its final width.
        views.get("lbltitulo").vw.setWidth((int)((double)views.get("pnl_altaarticulo").vw.getWidth() - (double)scale * 10.0D - (double)scale * 5.0D));
        // Center the panel horizontally; fall back to a small margin when it does not fit
        String panelLeft = BA.NumberToString((1.0D * (double)width - (double)views.get("pnl_altaarticulo").vw.getWidth()) / 2.0D);
        if (Double.parseDouble(panelLeft) < 1.0D) {
            // Offsets pass through BA.NumberToString and Double.parseDouble so they can be
            // compared and reused. If the panel is as wide as the screen or wider, the margin
            // becomes 2*scale: a 900-wide panel on an 800-wide screen with scale 2 gets left 4.
            panelLeft = BA.NumberToString((double)scale * 2.0D);
        }

        views.get("pnl_altaarticulo").vw.setLeft((int)(Double.parseDouble(panelLeft)));
        // The width is recomputed from the margin on both sides. A centered panel keeps its width
        // (800 screen, 600 panel: left 100, width 600), while the too-wide case above shrinks to
        // 792.
        views.get("pnl_altaarticulo").vw.setWidth((int)(1.0D * (double)width - Double.parseDouble(panelLeft) - Double.parseDouble(panelLeft)));
        // Center the panel vertically, never above the top edge
        String panelTop = BA.NumberToString((1.0D * (double)height - (double)views.get("pnl_altaarticulo").vw.getHeight()) / 2.0D);
        if (Double.parseDouble(panelTop) < 1.0D) {
            panelTop = "0";
        }

        // The top is computed from the panel's height before the final resize at the end, so that
        // resize changes the bottom margin but not this top.
        views.get("pnl_altaarticulo").vw.setTop((int)(Double.parseDouble(panelTop)));
        views.get("lbltitulo").vw.setLeft((int)((double)scale * 5.0D));
        views.get("lbltitulo").vw.setWidth((int)((double)views.get("pnl_altaarticulo").vw.getWidth() - (double)scale * 5.0D - (double)scale * 5.0D));
        views.get("lbldescripcion").vw.setLeft(views.get("lbltitulo").vw.getLeft());
        // left + width - left reduces to the title label's width, so this view spans exactly the
        // same column as the title label; the same pattern repeats for the other fields.
        views.get("lbldescripcion").vw.setWidth((int)((double)views.get("lbltitulo").vw.getLeft() + (double)views.get("lbltitulo").vw.getWidth() - (double)views.get("lbltitulo").vw.getLeft()));
        views.get("etaa_descripcion").vw.setLeft(views.get("lbltitulo").vw.getLeft());
        views.get("etaa_descripcion").vw.setWidth((int)((double)views.get("lbltitulo").vw.getLeft() + (double)views.get("lbltitulo").vw.getWidth() - (double)views.get("lbltitulo").vw.getLeft()));
        // Portrait: fields stacked; landscape: reference and VAT side by side
        if (1.0D * (double)height > 1.0D * (double)width) {
            views.get("lblreferencia").vw.setLeft(views.get("lbltitulo").vw.getLeft());
            views.get("lblreferencia").vw.setWidth((int)((double)views.get("lbltitulo").vw.getLeft() + (double)views.get("lbltitulo").vw.getWidth() - (double)views.get("lbltitulo").vw.getLeft()));
            views.get("etaa_referencia").vw.setLeft(views.get("lbltitulo").vw.getLeft());
            views.get("etaa_referencia").vw.setWidth((int)((double)views.get("lbltitulo").vw.getLeft() + (double)views.get("lbltitulo").vw.getWidth() - (double)views.get("lbltitulo").vw.getLeft()));
            views.get("lbliva").vw.setLeft(views.get("lbltitulo").vw.getLeft());
            views.get("lbliva").vw.setWidth((int)((double)views.get("lbltitulo").vw.getLeft() + (double)views.get("lbltitulo").vw.getWidth() - (double)views.get("lbltitulo").vw.getLeft()));
            views.get("sppnaa_iva").vw.setLeft(views.get("lbltitulo").vw.getLeft());
            views.get("sppnaa_iva").vw.setWidth((int)((double)views.get("lbltitulo").vw.getLeft() + (double)views.get("lbltitulo").vw.getWidth() - (double)views.get("lbltitulo").vw.getLeft()));
        } else {
            // The right-column width is half the panel minus 6*scale. With a 792-wide panel and
            // scale 2 it is 384, and the label's left becomes 782 - 384 = 398, so its right edge
            // lines up with the description field's right edge at 782.
            String ivaWidth = BA.NumberToString((double)views.get("pnl_altaarticulo").vw.getWidth() / 2.0D - 4.0D * (double)scale - 2.0D * (double)scale);
            views.get("lbliva").vw.setWidth((int)(Double.parseDouble(ivaWidth)));
            views.get("lbliva").vw.setLeft((int)((double)views.get("etaa_descripcion").vw.getLeft() + (double)views.get("etaa_descripcion").vw.getWidth() - (double)views.get("lbliva").vw.getWidth()));
            views.get("sppnaa_iva").vw.setLeft(views.get("lbliva").vw.getLeft());
            views.get("sppnaa_iva").vw.setWidth((int)((double)views.get("lbliva").vw.getLeft() + (double)views.get("lbliva").vw.getWidth() - (double)views.get("lbliva").vw.getLeft()));
            views.get("lblreferencia").vw.setLeft(views.get("lbltitulo").vw.getLeft());
            // The left-column label ends 2*scale before the right column: with the numbers above
            // it runs from 10 to 394, leaving a 4-pixel gap.
            views.get("lblreferencia").vw.setWidth((int)((double)views.get("lbliva").vw.getLeft() - 2.0D * (double)scale - (double)views.get("lbltitulo").vw.getLeft()));
            views.get("etaa_referencia").vw.setLeft(views.get("lbltitulo").vw.getLeft());
            views.get("etaa_referencia").vw.setWidth((int)((double)views.get("lblreferencia").vw.getLeft() + (double)views.get("lblreferencia").vw.getWidth() - (double)views.get("lbltitulo").vw.getLeft()));
            // Copying the top and height from the left-column views puts both columns on the same
            // rows.
            views.get("lbliva").vw.setTop(views.get("lblreferencia").vw.getTop());
            views.get("lbliva").vw.setHeight((int)((double)views.get("lblreferencia").vw.getHeight()));
            views.get("sppnaa_iva").vw.setTop(views.get("etaa_referencia").vw.getTop());
            views.get("sppnaa_iva").vw.setHeight((int)((double)views.get("etaa_referencia").vw.getHeight()));
            // Only in this branch are the buttons moved up to sit one scale unit below the
            // description field; in portrait they keep their scaled positions.
            views.get("bttaa_cancelar").vw.setTop((int)((double)views.get("etaa_descripcion").vw.getTop() + (double)views.get("etaa_descripcion").vw.getHeight() + 1.0D * (double)scale));
            views.get("bttaa_daralta").vw.setTop((int)((double)views.get("etaa_descripcion").vw.getTop() + (double)views.get("etaa_descripcion").vw.getHeight() + 1.0D * (double)scale));
        }

        views.get("imv_altaarticuloaceptar").vw.setTop((int)((double)views.get("bttaa_cancelar").vw.getTop() + (double)(views.get("bttaa_cancelar").vw.getHeight() - views.get("imv_altaarticulocancelar").vw.getHeight()) / 2.0D));
        // The image is centered vertically inside the cancel button: with the button at top 300,
        // height 60 and an image 40 tall, it gets top 310. Both images take this same top.
        views.get("imv_altaarticulocancelar").vw.setTop((int)((double)views.get("bttaa_cancelar").vw.getTop() + (double)(views.get("bttaa_cancelar").vw.getHeight() - views.get("imv_altaarticulocancelar").vw.getHeight()) / 2.0D));
        views.get("bttaa_cancelar").vw.setLeft((int)((double)views.get("lbldescripcion").vw.getLeft() + (double)views.get("lbldescripcion").vw.getWidth() - (double)views.get("bttaa_cancelar").vw.getWidth()));
        views.get("imv_altaarticulocancelar").vw.setLeft((int)(views.get("bttaa_cancelar").vw.getLeft()));
        views.get("bttaa_daralta").vw.setLeft((int)(views.get("lbldescripcion").vw.getLeft()));
        // The accept button fills the space from the column's left edge up to the cancel button,
        // so it must be sized after the cancel button has been placed against the column's right
        // edge.
        views.get("bttaa_daralta").vw.setWidth((int)((double)views.get("bttaa_cancelar").vw.getLeft() - (double)views.get("lbldescripcion").vw.getLeft()));
        views.get("imv_altaarticuloaceptar").vw.setLeft(views.get("bttaa_daralta").vw.getLeft());
        // The panel's height is set to end 5*scale below the cancel button's bottom, which depends
        // on every button placement above.
        views.get("pnl_altaarticulo").vw.setHeight((int)((double)views.get("bttaa_cancelar").vw.getTop() + (double)views.get("bttaa_cancelar").vw.getHeight() + 5.0D * (double)scale));
    }
}
