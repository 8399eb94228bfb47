/*
 * Positions the views of a menu layout for the given parent size. After scaling every view, it
 * pins a panel to the parent's full size, then stacks a title, a second line and a column of
 * option rows. Each row is a label with a square icon or a wider sv_ view at its right edge, with
 * a separator label under it. Every position is computed from views placed earlier, so statement
 * order is dependency order: a row's top needs the bottom of the row above, and a label's width
 * needs its icon's left. Finally the panel's height is shrunk to wrap the last separator.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import java.util.Map;

public class LS_lymenuarticulos {
/**
 * Takes the parent size in pixels and a scale factor. Every named view must be present in views,
 * because get returns null for a missing key and the following .vw access throws. Results are cast
 * to int, which drops fractions: with scale 1.5, 5d*scale is 7.5 and the title's left becomes 7.
 */
public static void LS_general(anywheresoftware.b4a.BA ba,View parent, anywheresoftware.b4a.keywords.LayoutValues lvs, 
        Map tag, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
// Scaling runs before any positioning, so the getHeight calls below read scaled heights. This
// matters for the labels whose height this method never sets, since their heights size the icons.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// The panel fills the parent; the rows below are stacked under each other with their icons right-aligned.
views.get("pnl_menuarticulos").vw.setLeft((int)(0));
// Width and height reduce to the full parent size, so a width of 400 gives 400; the last statement
// later replaces this height.
views.get("pnl_menuarticulos").vw.setWidth((int)((100d / 100 * width)*1.0 - 0));
views.get("pnl_menuarticulos").vw.setTop((int)(0));
views.get("pnl_menuarticulos").vw.setHeight((int)((100d / 100 * height)*1.0 - 0));
views.get("lbl_ma_articulo").vw.setTop((int)(((0d / 100 * height))+5d*scale));
views.get("lbl_ma_articulo").vw.setLeft((int)(((0d / 100 * width))+5d*scale));
// The panel's right edge minus two 5*scale margins. With width 400 and scale 2 this is 380, so the
// title spans 10 to 390. That right edge of 390 is the line every icon and sv_ view below is
// aligned to.
views.get("lbl_ma_articulo").vw.setWidth((int)((views.get("pnl_menuarticulos").vw.getLeft() + views.get("pnl_menuarticulos").vw.getWidth())-(5d*scale)-(5d*scale)));
// The second line sits directly under the title with no gap, unlike the 2*scale gaps used between
// the rows further down.
views.get("lbl_ma_articulo1").vw.setTop((int)((views.get("lbl_ma_articulo").vw.getTop()+views.get("lbl_ma_articulo").vw.getHeight())));
views.get("lbl_ma_articulo1").vw.setLeft((int)(5d*scale));
views.get("lbl_ma_articulo1").vw.setWidth((int)((views.get("pnl_menuarticulos").vw.getLeft() + views.get("pnl_menuarticulos").vw.getWidth())-(5d*scale)-(5d*scale)));
// From here each row's top is the bottom of the view above plus 2*scale, so moving or removing a
// row means re-pointing the next row's top.
views.get("lbl_ma_ordenararticulos").vw.setTop((int)((views.get("lbl_ma_articulo1").vw.getTop()+views.get("lbl_ma_articulo1").vw.getHeight())+2d*scale));
// The icon is a square whose side is the row label's height. It must be placed before the label's
// width is set, because that width is measured up to the icon's left. With a 40-pixel label and
// the right edge at 390, the icon's left is 350.
views.get("imv_ordenararticulos").vw.setHeight((int)(views.get("lbl_ma_ordenararticulos").vw.getHeight()));
views.get("imv_ordenararticulos").vw.setWidth((int)(views.get("lbl_ma_ordenararticulos").vw.getHeight()));
views.get("imv_ordenararticulos").vw.setTop((int)(views.get("lbl_ma_ordenararticulos").vw.getTop()));
views.get("imv_ordenararticulos").vw.setLeft((int)((views.get("lbl_ma_articulo").vw.getLeft()+views.get("lbl_ma_articulo").vw.getWidth())-(views.get("imv_ordenararticulos").vw.getWidth())));
// This row is indented to 10*scale rather than the title's 5*scale. With scale 2 its left is 20
// and its width is 350 - 20 = 330.
views.get("lbl_ma_ordenararticulos").vw.setLeft((int)(10d*scale));
views.get("lbl_ma_ordenararticulos").vw.setWidth((int)(views.get("imv_ordenararticulos").vw.getLeft()-(10d*scale)));
views.get("lbl_separador_ma_ordreferencia").vw.setLeft((int)(views.get("lbl_ma_ordenararticulos").vw.getLeft()));
// Separators stop 5*scale short of the icons' right edge. Here that gives 390 - 10 - 20 = 360
// wide, ending at 380.
views.get("lbl_separador_ma_ordreferencia").vw.setWidth((int)((views.get("lbl_ma_articulo").vw.getLeft()+views.get("lbl_ma_articulo").vw.getWidth())-(5d*scale)-views.get("lbl_ma_ordenararticulos").vw.getLeft()));
views.get("lbl_separador_ma_ordreferencia").vw.setTop((int)((views.get("lbl_ma_ordenararticulos").vw.getTop()+views.get("lbl_ma_ordenararticulos").vw.getHeight())+2d*scale));
views.get("lbl_ma_filtrofamilias").vw.setTop((int)((views.get("lbl_separador_ma_ordreferencia").vw.getTop()+views.get("lbl_separador_ma_ordreferencia").vw.getHeight())+2d*scale));
views.get("lbl_ma_separador").vw.setTop((int)((views.get("lbl_ma_filtrofamilias").vw.getTop()+views.get("lbl_ma_filtrofamilias").vw.getHeight())+2d*scale));
// Unlike the first separator, this one starts at the title's left, not at the indented left.
views.get("lbl_ma_separador").vw.setLeft((int)(views.get("lbl_ma_articulo").vw.getLeft()));
views.get("lbl_ma_separador").vw.setWidth((int)((views.get("lbl_ma_articulo").vw.getLeft()+views.get("lbl_ma_articulo").vw.getWidth())-(5d*scale)-views.get("lbl_ma_articulo").vw.getLeft()));
views.get("imv_filtrofamilias").vw.setHeight((int)(views.get("lbl_ma_filtrofamilias").vw.getHeight()));
views.get("imv_filtrofamilias").vw.setWidth((int)(views.get("lbl_ma_filtrofamilias").vw.getHeight()));
views.get("imv_filtrofamilias").vw.setTop((int)(views.get("lbl_ma_filtrofamilias").vw.getTop()));
views.get("imv_filtrofamilias").vw.setLeft((int)((views.get("lbl_ma_articulo").vw.getLeft()+views.get("lbl_ma_articulo").vw.getWidth())-(views.get("imv_filtrofamilias").vw.getWidth())));
// The label's left is set only after its icon is placed. Its width is the gap between the title's
// left and the icon.
views.get("lbl_ma_filtrofamilias").vw.setLeft((int)(views.get("lbl_ma_articulo").vw.getLeft()));
views.get("lbl_ma_filtrofamilias").vw.setWidth((int)(views.get("imv_filtrofamilias").vw.getLeft()-views.get("lbl_ma_articulo").vw.getLeft()));
// This top chains through lbl_ma_separador, which was positioned from lbl_ma_filtrofamilias, so
// that label's top must already be set.
views.get("lbl_ma_separarfamilias").vw.setTop((int)((views.get("lbl_ma_separador").vw.getTop()+views.get("lbl_ma_separador").vw.getHeight())+2d*scale));
views.get("lbl_ma_separador1").vw.setLeft((int)(views.get("lbl_ma_articulo").vw.getLeft()));
views.get("lbl_ma_separador1").vw.setWidth((int)((views.get("lbl_ma_articulo").vw.getLeft()+views.get("lbl_ma_articulo").vw.getWidth())-(5d*scale)-views.get("lbl_ma_articulo").vw.getLeft()));
views.get("lbl_ma_separador1").vw.setTop((int)((views.get("lbl_ma_separarfamilias").vw.getTop()+views.get("lbl_ma_separarfamilias").vw.getHeight())+2d*scale));
views.get("sv_separarfamilias").vw.setHeight((int)(views.get("lbl_ma_separarfamilias").vw.getHeight()));
// The sv_ views are 10*scale wider than their label is tall, for example 40 + 20 = 60. With the
// right edge at 390, their left is 330.
views.get("sv_separarfamilias").vw.setWidth((int)(views.get("lbl_ma_separarfamilias").vw.getHeight()+10d*scale));
views.get("sv_separarfamilias").vw.setTop((int)(views.get("lbl_ma_separarfamilias").vw.getTop()));
views.get("sv_separarfamilias").vw.setLeft((int)((views.get("lbl_ma_articulo").vw.getLeft()+views.get("lbl_ma_articulo").vw.getWidth())-(views.get("sv_separarfamilias").vw.getWidth())));
views.get("lbl_ma_separarfamilias").vw.setLeft((int)(views.get("lbl_ma_articulo").vw.getLeft()));
views.get("lbl_ma_separarfamilias").vw.setWidth((int)(views.get("sv_separarfamilias").vw.getLeft()-views.get("lbl_ma_articulo").vw.getLeft()));
// Each remaining row repeats the same steps: top from the separator above, separator under the
// label, icon or sv_ view right-aligned, then the label's left and width fitted to it.
views.get("lbl_ma_modolista").vw.setTop((int)((views.get("lbl_ma_separador1").vw.getTop()+views.get("lbl_ma_separador1").vw.getHeight())+2d*scale));
views.get("lbl_ma_separador2").vw.setLeft((int)(views.get("lbl_ma_articulo").vw.getLeft()));
views.get("lbl_ma_separador2").vw.setWidth((int)((views.get("lbl_ma_articulo").vw.getLeft()+views.get("lbl_ma_articulo").vw.getWidth())-(5d*scale)-views.get("lbl_ma_articulo").vw.getLeft()));
views.get("lbl_ma_separador2").vw.setTop((int)((views.get("lbl_ma_modolista").vw.getTop()+views.get("lbl_ma_modolista").vw.getHeight())+2d*scale));
views.get("imv_modolista").vw.setHeight((int)(views.get("lbl_ma_modolista").vw.getHeight()));
views.get("imv_modolista").vw.setWidth((int)(views.get("lbl_ma_modolista").vw.getHeight()));
views.get("imv_modolista").vw.setTop((int)(views.get("lbl_ma_modolista").vw.getTop()));
views.get("imv_modolista").vw.setLeft((int)((views.get("lbl_ma_articulo").vw.getLeft()+views.get("lbl_ma_articulo").vw.getWidth())-(views.get("imv_modolista").vw.getWidth())));
views.get("lbl_ma_modolista").vw.setLeft((int)(views.get("lbl_ma_articulo").vw.getLeft()));
views.get("lbl_ma_modolista").vw.setWidth((int)(views.get("imv_modolista").vw.getLeft()-views.get("lbl_ma_articulo").vw.getLeft()));
views.get("lbl_ma_filtroproveedor").vw.setTop((int)((views.get("lbl_ma_separador2").vw.getTop()+views.get("lbl_ma_separador2").vw.getHeight())+2d*scale));
views.get("lbl_ma_separador3").vw.setLeft((int)(views.get("lbl_ma_articulo").vw.getLeft()));
views.get("lbl_ma_separador3").vw.setWidth((int)((views.get("lbl_ma_articulo").vw.getLeft()+views.get("lbl_ma_articulo").vw.getWidth())-(5d*scale)-views.get("lbl_ma_articulo").vw.getLeft()));
views.get("lbl_ma_separador3").vw.setTop((int)((views.get("lbl_ma_filtroproveedor").vw.getTop()+views.get("lbl_ma_filtroproveedor").vw.getHeight())+2d*scale));
views.get("imv_filtrarproveedor").vw.setHeight((int)(views.get("lbl_ma_filtroproveedor").vw.getHeight()));
views.get("imv_filtrarproveedor").vw.setWidth((int)(views.get("lbl_ma_filtroproveedor").vw.getHeight()));
views.get("imv_filtrarproveedor").vw.setTop((int)(views.get("lbl_ma_filtroproveedor").vw.getTop()));
views.get("imv_filtrarproveedor").vw.setLeft((int)((views.get("lbl_ma_articulo").vw.getLeft()+views.get("lbl_ma_articulo").vw.getWidth())-(views.get("imv_filtrarproveedor").vw.getWidth())));
views.get("lbl_ma_filtroproveedor").vw.setLeft((int)(views.get("lbl_ma_articulo").vw.getLeft()));
views.get("lbl_ma_filtroproveedor").vw.setWidth((int)(views.get("imv_filtrarproveedor").vw.getLeft()-views.get("lbl_ma_articulo").vw.getLeft()));
views.get("lbl_ma_filtrofechaalta").vw.setTop((int)((views.get("lbl_ma_separador3").vw.getTop()+views.get("lbl_ma_separador3").vw.getHeight())+2d*scale));
views.get("lbl_ma_separador4").vw.setLeft((int)(views.get("lbl_ma_articulo").vw.getLeft()));
views.get("lbl_ma_separador4").vw.setWidth((int)((views.get("lbl_ma_articulo").vw.getLeft()+views.get("lbl_ma_articulo").vw.getWidth())-(5d*scale)-views.get("lbl_ma_articulo").vw.getLeft()));
views.get("lbl_ma_separador4").vw.setTop((int)((views.get("lbl_ma_filtrofechaalta").vw.getTop()+views.get("lbl_ma_filtrofechaalta").vw.getHeight())+2d*scale));
views.get("sv_filtrarfechaalta").vw.setHeight((int)(views.get("lbl_ma_filtrofechaalta").vw.getHeight()));
views.get("sv_filtrarfechaalta").vw.setWidth((int)(views.get("lbl_ma_filtrofechaalta").vw.getHeight()+10d*scale));
views.get("sv_filtrarfechaalta").vw.setTop((int)(views.get("lbl_ma_filtrofechaalta").vw.getTop()));
views.get("sv_filtrarfechaalta").vw.setLeft((int)((views.get("lbl_ma_articulo").vw.getLeft()+views.get("lbl_ma_articulo").vw.getWidth())-(views.get("sv_filtrarfechaalta").vw.getWidth())));
views.get("lbl_ma_filtrofechaalta").vw.setLeft((int)(views.get("lbl_ma_articulo").vw.getLeft()));
views.get("lbl_ma_filtrofechaalta").vw.setWidth((int)(views.get("sv_filtrarfechaalta").vw.getLeft()-views.get("lbl_ma_articulo").vw.getLeft()));
views.get("lbl_ma_fstocks").vw.setTop((int)((views.get("lbl_ma_separador4").vw.getTop()+views.get("lbl_ma_separador4").vw.getHeight())+2d*scale));
// This icon takes its size from lbl_ma_ordenararticulos, not from lbl_ma_fstocks, while its top
// follows lbl_ma_fstocks. Its side therefore matches its own row only when both labels are equally
// tall.
views.get("imv_filtrarstocks").vw.setHeight((int)(views.get("lbl_ma_ordenararticulos").vw.getHeight()));
views.get("imv_filtrarstocks").vw.setWidth((int)(views.get("lbl_ma_ordenararticulos").vw.getHeight()));
views.get("imv_filtrarstocks").vw.setTop((int)(views.get("lbl_ma_fstocks").vw.getTop()));
views.get("imv_filtrarstocks").vw.setLeft((int)((views.get("lbl_ma_articulo").vw.getLeft()+views.get("lbl_ma_articulo").vw.getWidth())-(views.get("imv_filtrarstocks").vw.getWidth())));
views.get("lbl_ma_fstocks").vw.setLeft((int)(views.get("lbl_ma_articulo").vw.getLeft()));
views.get("lbl_ma_fstocks").vw.setWidth((int)(views.get("imv_filtrarstocks").vw.getLeft()-views.get("lbl_ma_articulo").vw.getLeft()));
views.get("lbl_ma_separador5").vw.setLeft((int)(views.get("lbl_ma_fstocks").vw.getLeft()));
views.get("lbl_ma_separador5").vw.setWidth((int)((views.get("lbl_ma_articulo").vw.getLeft()+views.get("lbl_ma_articulo").vw.getWidth())-(5d*scale)-views.get("lbl_ma_fstocks").vw.getLeft()));
views.get("lbl_ma_separador5").vw.setTop((int)((views.get("lbl_ma_fstocks").vw.getTop()+views.get("lbl_ma_fstocks").vw.getHeight())+2d*scale));
views.get("lbl_ma_formaanyadir").vw.setTop((int)((views.get("lbl_ma_separador5").vw.getTop()+views.get("lbl_ma_separador5").vw.getHeight())+2d*scale));
// This row and its separator return to the 10*scale indent of lbl_ma_ordenararticulos instead of
// the title's left.
views.get("lbl_separador_ma_formaanyadir").vw.setLeft((int)(views.get("lbl_ma_ordenararticulos").vw.getLeft()));
views.get("lbl_separador_ma_formaanyadir").vw.setWidth((int)((views.get("lbl_ma_articulo").vw.getLeft()+views.get("lbl_ma_articulo").vw.getWidth())-(5d*scale)-views.get("lbl_ma_ordenararticulos").vw.getLeft()));
views.get("lbl_separador_ma_formaanyadir").vw.setTop((int)((views.get("lbl_ma_formaanyadir").vw.getTop()+views.get("lbl_ma_formaanyadir").vw.getHeight())+2d*scale));
views.get("imv_formaanyadir").vw.setHeight((int)(views.get("lbl_ma_formaanyadir").vw.getHeight()));
views.get("imv_formaanyadir").vw.setWidth((int)(views.get("lbl_ma_formaanyadir").vw.getHeight()));
views.get("imv_formaanyadir").vw.setTop((int)(views.get("lbl_ma_formaanyadir").vw.getTop()));
views.get("imv_formaanyadir").vw.setLeft((int)((views.get("lbl_ma_articulo").vw.getLeft()+views.get("lbl_ma_articulo").vw.getWidth())-(views.get("imv_formaanyadir").vw.getWidth())));
views.get("lbl_ma_formaanyadir").vw.setLeft((int)(views.get("lbl_ma_ordenararticulos").vw.getLeft()));
views.get("lbl_ma_formaanyadir").vw.setWidth((int)(views.get("imv_formaanyadir").vw.getLeft()-views.get("lbl_ma_ordenararticulos").vw.getLeft()));
// The last separator copies the left of the separator above it, so it shares that indent.
views.get("lbl_ma_separador6").vw.setLeft((int)(views.get("lbl_separador_ma_formaanyadir").vw.getLeft()));
views.get("lbl_ma_separador6").vw.setWidth((int)((views.get("lbl_ma_articulo").vw.getLeft()+views.get("lbl_ma_articulo").vw.getWidth())-(5d*scale)-views.get("lbl_separador_ma_formaanyadir").vw.getLeft()));
views.get("lbl_ma_separador6").vw.setTop((int)((views.get("lbl_separador_ma_formaanyadir").vw.getTop()+views.get("lbl_separador_ma_formaanyadir").vw.getHeight())+2d*scale));
// The panel's height shrinks from the full parent height to wrap the last separator plus a
// 20*scale bottom margin. For example, a separator at top 600 and 2 tall with scale 2 gives 602 +
// 40 = 642. Any row added below must become the reference here, or it will lie outside the panel's
// height.
views.get("pnl_menuarticulos").vw.setHeight((int)((views.get("lbl_ma_separador6").vw.getTop()+views.get("lbl_ma_separador6").vw.getHeight())+(20d*scale*1.0)));
}
}
