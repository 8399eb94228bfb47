/*
 * Lays out a two-panel report screen after its views are scaled. The two report panels sit side by
 * side in landscape or stacked in portrait, and both receive the same width in either case. Each
 * label group inside them is then sized from its panel's width. A group has a full-width header,
 * rows of caption and value labels split into halves, and a thin border panel under a row. The
 * sales and cash rows also get separator lines. Almost every line reads a position or size set
 * earlier, so the statements must run in this order.
 */
package Com.Landanix.designerscripts;

public class LS_lyinformecasa {
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootView, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map IdM, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwMap, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
// Scaling runs first, so the getWidth, getTop and getHeight reads below see scaled designer
// values. Label heights and row tops are not set in this method and come from that step.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwMap);
		// Panel one is placed 1 scale unit from the top in both orientations.
		vwMap.get("pnlinforme1").vw.setTop((int)(1d * (scale)));
		// Landscape: panels side by side; portrait: panels stacked
		if (1d * width > height * 1d) { 
			// In landscape each panel is 48% of the width. With width 1000 and scale 2, panel one
			// spans 2 to 482 and panel two spans 510 to 990, and both share the same top. A square
			// screen fails the strict test and falls to the stacked branch.
			vwMap.get("pnlinforme1").vw.setWidth((int)(0.48 * width));
			vwMap.get("pnlinforme2").vw.setWidth((int)(0.48 * width));
			vwMap.get("pnlinforme1").vw.setLeft((int)(1d * (scale)));
			vwMap.get("pnlinforme2").vw.setLeft((int)(0.99 * width - (vwMap.get("pnlinforme2").vw.getWidth())));
			vwMap.get("pnlinforme2").vw.setTop((int)((vwMap.get("pnlinforme1").vw.getTop())));
		} else { 
			// Stacked panels keep a 10-scale margin on each side. With width 720 and scale 2, each
			// panel is 680 wide at left 20.
			vwMap.get("pnlinforme1").vw.setWidth((int)(1d * width - 20d * scale));
			vwMap.get("pnlinforme2").vw.setWidth((int)(1d * width - 20d * scale));
			vwMap.get("pnlinforme1").vw.setLeft((int)(10d * scale));
			vwMap.get("pnlinforme2").vw.setLeft((int)(10d * scale));
			// Panel two goes 2 scale units below panel one's bottom, and panel one's height is its
			// scaled designer value.
			vwMap.get("pnlinforme2").vw.setTop((int)((vwMap.get("pnlinforme1").vw.getTop() + vwMap.get("pnlinforme1").vw.getHeight()) + 2d * scale));
		}
		// The cash header is panel two's width less 10 scale units, placed 5 units in. With panel
		// width 480 and scale 2, it is 460 wide at left 10.
		vwMap.get("lblcasacobros").vw.setWidth((int)(vwMap.get("pnlinforme2").vw.getWidth() - 10d * scale));
		vwMap.get("lblcasacobros").vw.setLeft((int)(5d * scale));
		// Captions take half the header width and start at the header's left edge. The matching
		// value labels further down take the other half and start where their caption ends. The
		// int cast truncates, so with a 461-wide header each half is 230 and the row ends one
		// pixel short of the header.
		vwMap.get("label26").vw.setWidth((int)(vwMap.get("lblcasacobros").vw.getWidth() * 0.5));
		vwMap.get("label26").vw.setLeft((int)((vwMap.get("lblcasacobros").vw.getLeft())));
		vwMap.get("label27").vw.setWidth((int)(vwMap.get("lblcasacobros").vw.getWidth() * 0.5));
		vwMap.get("label27").vw.setLeft((int)((vwMap.get("lblcasacobros").vw.getLeft())));
		vwMap.get("label28").vw.setWidth((int)(vwMap.get("lblcasacobros").vw.getWidth() * 0.5));
		vwMap.get("label28").vw.setLeft((int)((vwMap.get("lblcasacobros").vw.getLeft())));
		vwMap.get("label30").vw.setWidth((int)(vwMap.get("lblcasacobros").vw.getWidth() * 0.5));
		vwMap.get("label30").vw.setLeft((int)((vwMap.get("lblcasacobros").vw.getLeft())));
		vwMap.get("lblcasaefectivo").vw.setWidth((int)(vwMap.get("lblcasacobros").vw.getWidth() * 0.5));
		vwMap.get("lblcasaefectivo").vw.setLeft((int)((vwMap.get("label26").vw.getLeft() + vwMap.get("label26").vw.getWidth())));
		vwMap.get("lblcasaefectivoredondeo").vw.setWidth((int)(vwMap.get("lblcasacobros").vw.getWidth() * 0.5));
		vwMap.get("lblcasaefectivoredondeo").vw.setLeft((int)((vwMap.get("label27").vw.getLeft() + vwMap.get("label27").vw.getWidth())));
		vwMap.get("lblcasaredondeo").vw.setWidth((int)(vwMap.get("lblcasacobros").vw.getWidth() * 0.5));
		vwMap.get("lblcasaredondeo").vw.setLeft((int)((vwMap.get("label28").vw.getLeft() + vwMap.get("label28").vw.getWidth())));
		vwMap.get("lblcasatalones").vw.setWidth((int)(vwMap.get("lblcasacobros").vw.getWidth() * 0.5));
		vwMap.get("lblcasatalones").vw.setLeft((int)((vwMap.get("label30").vw.getLeft() + vwMap.get("label30").vw.getWidth())));
		// The expenses header gets the same width and left as the cash header. The expense rows
		// below are sized from the cash header, so they still line up under this one.
		vwMap.get("label22").vw.setWidth((int)(vwMap.get("pnlinforme2").vw.getWidth() - 10d * scale));
		vwMap.get("label22").vw.setLeft((int)(5d * scale));
		vwMap.get("lbinformelcantidadgastos").vw.setWidth((int)(vwMap.get("lblcasacobros").vw.getWidth() * 0.5));
		vwMap.get("lbinformelcantidadgastos").vw.setLeft((int)((vwMap.get("lblcasacobros").vw.getLeft())));
		vwMap.get("lblinformeimportegastos").vw.setWidth((int)(vwMap.get("lblcasacobros").vw.getWidth() * 0.5));
		vwMap.get("lblinformeimportegastos").vw.setLeft((int)((vwMap.get("lbinformelcantidadgastos").vw.getLeft() + vwMap.get("lbinformelcantidadgastos").vw.getWidth())));
		// The visits and sales groups sit in panel one and are sized from its width the same way.
		// Because both panels share a width, all four headers end up equal.
		vwMap.get("lblcasavisita").vw.setWidth((int)(vwMap.get("pnlinforme1").vw.getWidth() - 10d * scale));
		vwMap.get("lblcasavisita").vw.setLeft((int)(5d * scale));
		vwMap.get("lblcasavisitaspendientes").vw.setWidth((int)(vwMap.get("lblcasavisita").vw.getWidth() * 0.5));
		vwMap.get("lblcasavisitaspendientes").vw.setLeft((int)((vwMap.get("lblcasavisita").vw.getLeft())));
		vwMap.get("lblcasavisitashecas").vw.setWidth((int)(vwMap.get("lblcasavisita").vw.getWidth() * 0.5));
		vwMap.get("lblcasavisitashecas").vw.setLeft((int)((vwMap.get("lblcasavisitaspendientes").vw.getLeft() + vwMap.get("lblcasavisitaspendientes").vw.getWidth())));
		vwMap.get("lblcasaventas").vw.setWidth((int)(vwMap.get("pnlinforme1").vw.getWidth() - 10d * scale));
		vwMap.get("lblcasaventas").vw.setLeft((int)(5d * scale));
		vwMap.get("label3").vw.setWidth((int)(vwMap.get("lblcasaventas").vw.getWidth() * 0.5));
		vwMap.get("label3").vw.setLeft((int)((vwMap.get("lblcasaventas").vw.getLeft())));
		vwMap.get("lblcasaimpventas").vw.setWidth((int)(vwMap.get("lblcasaventas").vw.getWidth() * 0.5));
		vwMap.get("lblcasaimpventas").vw.setLeft((int)((vwMap.get("label3").vw.getLeft() + vwMap.get("label3").vw.getWidth())));
		// The unit-price, average-margin and euro-margin rows repeat the same half-and-half split,
		// each value placed right after its caption.
		vwMap.get("lblcasatotaluprecio_c").vw.setWidth((int)(vwMap.get("lblcasaventas").vw.getWidth() * 0.5));
		vwMap.get("lblcasatotaluprecio_c").vw.setLeft((int)((vwMap.get("lblcasaventas").vw.getLeft())));
		vwMap.get("lblcasatotaluprecio").vw.setWidth((int)(vwMap.get("lblcasaventas").vw.getWidth() * 0.5));
		vwMap.get("lblcasatotaluprecio").vw.setLeft((int)((vwMap.get("lblcasatotaluprecio_c").vw.getLeft() + vwMap.get("lblcasatotaluprecio_c").vw.getWidth())));
		vwMap.get("lblcasamargenpmedio_c").vw.setWidth((int)(vwMap.get("lblcasaventas").vw.getWidth() * 0.5));
		vwMap.get("lblcasamargenpmedio_c").vw.setLeft((int)((vwMap.get("lblcasaventas").vw.getLeft())));
		vwMap.get("lblcasamargenpmedio").vw.setWidth((int)(vwMap.get("lblcasaventas").vw.getWidth() * 0.5));
		vwMap.get("lblcasamargenpmedio").vw.setLeft((int)((vwMap.get("lblcasamargenpmedio_c").vw.getLeft() + vwMap.get("lblcasamargenpmedio_c").vw.getWidth())));
		vwMap.get("lblcasamargeneuros_c").vw.setWidth((int)(vwMap.get("lblcasaventas").vw.getWidth() * 0.5));
		vwMap.get("lblcasamargeneuros_c").vw.setLeft((int)((vwMap.get("lblcasaventas").vw.getLeft())));
		vwMap.get("lblcasamargeneuros").vw.setWidth((int)(vwMap.get("lblcasaventas").vw.getWidth() * 0.5));
		vwMap.get("lblcasamargeneuros").vw.setLeft((int)((vwMap.get("lblcasamargeneuros_c").vw.getLeft() + vwMap.get("lblcasamargeneuros_c").vw.getWidth())));
		// Each border panel spans its group's header, and the width expression reduces to the
		// header's own width. It starts 1 scale unit below the referenced label and is (bottom +
		// 5s) − (bottom + 1s) = 4 scale units high. With scale 2 and a label ending at 120, it
		// sits at 122 and is 8 pixels tall.
		vwMap.get("pnlbordevisitas").vw.setLeft((int)((vwMap.get("lblcasavisita").vw.getLeft())));
		vwMap.get("pnlbordevisitas").vw.setWidth((int)((vwMap.get("lblcasavisita").vw.getLeft() + vwMap.get("lblcasavisita").vw.getWidth()) - vwMap.get("lblcasavisita").vw.getLeft()));
		vwMap.get("pnlbordevisitas").vw.setTop((int)((vwMap.get("lblcasavisitaspendientes").vw.getTop() + vwMap.get("lblcasavisitaspendientes").vw.getHeight()) + 1d * scale));
		vwMap.get("pnlbordevisitas").vw.setHeight((int)((vwMap.get("lblcasavisitaspendientes").vw.getTop() + vwMap.get("lblcasavisitaspendientes").vw.getHeight()) + 5d * scale - ((vwMap.get("lblcasavisitaspendientes").vw.getTop() + vwMap.get("lblcasavisitaspendientes").vw.getHeight()) + 1d * scale)));
		vwMap.get("pnlbordeventas").vw.setLeft((int)((vwMap.get("lblcasaventas").vw.getLeft())));
		vwMap.get("pnlbordeventas").vw.setWidth((int)((vwMap.get("lblcasaventas").vw.getLeft() + vwMap.get("lblcasaventas").vw.getWidth()) - vwMap.get("lblcasaventas").vw.getLeft()));
		vwMap.get("pnlbordeventas").vw.setTop((int)((vwMap.get("lblcasamargeneuros").vw.getTop() + vwMap.get("lblcasamargeneuros").vw.getHeight()) + 1d * scale));
		vwMap.get("pnlbordeventas").vw.setHeight((int)((vwMap.get("lblcasamargeneuros").vw.getTop() + vwMap.get("lblcasamargeneuros").vw.getHeight()) + 5d * scale - ((vwMap.get("lblcasamargeneuros").vw.getTop() + vwMap.get("lblcasamargeneuros").vw.getHeight()) + 1d * scale)));
		vwMap.get("pnlbordecobros").vw.setLeft((int)((vwMap.get("lblcasacobros").vw.getLeft())));
		vwMap.get("pnlbordecobros").vw.setWidth((int)((vwMap.get("lblcasacobros").vw.getLeft() + vwMap.get("lblcasacobros").vw.getWidth()) - vwMap.get("lblcasacobros").vw.getLeft()));
		vwMap.get("pnlbordecobros").vw.setTop((int)((vwMap.get("lblcasatalones").vw.getTop() + vwMap.get("lblcasatalones").vw.getHeight()) + 1d * scale));
		vwMap.get("pnlbordecobros").vw.setHeight((int)((vwMap.get("lblcasatalones").vw.getTop() + vwMap.get("lblcasatalones").vw.getHeight()) + 5d * scale - ((vwMap.get("lblcasatalones").vw.getTop() + vwMap.get("lblcasatalones").vw.getHeight()) + 1d * scale)));
		vwMap.get("pnlbordegastos").vw.setLeft((int)((vwMap.get("label22").vw.getLeft())));
		vwMap.get("pnlbordegastos").vw.setWidth((int)((vwMap.get("label22").vw.getLeft() + vwMap.get("label22").vw.getWidth()) - vwMap.get("label22").vw.getLeft()));
		vwMap.get("pnlbordegastos").vw.setTop((int)((vwMap.get("lblinformeimportegastos").vw.getTop() + vwMap.get("lblinformeimportegastos").vw.getHeight()) + 1d * scale));
		vwMap.get("pnlbordegastos").vw.setHeight((int)((vwMap.get("lblinformeimportegastos").vw.getTop() + vwMap.get("lblinformeimportegastos").vw.getHeight()) + 5d * scale - ((vwMap.get("lblinformeimportegastos").vw.getTop() + vwMap.get("lblinformeimportegastos").vw.getHeight()) + 1d * scale)));
		// Separator lines span the sales header and sit 2 scale units below the named row label.
		// Their height is left at the scaled designer value.
		vwMap.get("lblseparator").vw.setLeft((int)((vwMap.get("lblcasaventas").vw.getLeft())));
		vwMap.get("lblseparator").vw.setWidth((int)((vwMap.get("lblcasaventas").vw.getLeft() + vwMap.get("lblcasaventas").vw.getWidth()) - vwMap.get("lblcasaventas").vw.getLeft()));
		vwMap.get("lblseparator").vw.setTop((int)((vwMap.get("label3").vw.getTop() + vwMap.get("label3").vw.getHeight()) + 2d * scale));
		vwMap.get("lblseparator1").vw.setLeft((int)((vwMap.get("lblcasaventas").vw.getLeft())));
		vwMap.get("lblseparator1").vw.setWidth((int)((vwMap.get("lblcasaventas").vw.getLeft() + vwMap.get("lblcasaventas").vw.getWidth()) - vwMap.get("lblcasaventas").vw.getLeft()));
		vwMap.get("lblseparator1").vw.setTop((int)((vwMap.get("lblcasatotaluprecio_c").vw.getTop() + vwMap.get("lblcasatotaluprecio_c").vw.getHeight()) + 2d * scale));
		vwMap.get("lblseparator2").vw.setLeft((int)((vwMap.get("lblcasaventas").vw.getLeft())));
		vwMap.get("lblseparator2").vw.setWidth((int)((vwMap.get("lblcasaventas").vw.getLeft() + vwMap.get("lblcasaventas").vw.getWidth()) - vwMap.get("lblcasaventas").vw.getLeft()));
		vwMap.get("lblseparator2").vw.setTop((int)((vwMap.get("lblcasamargenpmedio_c").vw.getTop() + vwMap.get("lblcasamargenpmedio_c").vw.getHeight()) + 2d * scale));
		// These three separators begin at a cash caption but end at the sales header's right edge.
		// Because both panels share a width, that edge is also the cash header's right edge, so
		// each width equals the cash header's width. In the landscape example with scale 2, that
		// is 470 − 10 = 460.
		vwMap.get("lblseparator3").vw.setLeft((int)((vwMap.get("label26").vw.getLeft())));
		vwMap.get("lblseparator3").vw.setWidth((int)((vwMap.get("lblcasaventas").vw.getLeft() + vwMap.get("lblcasaventas").vw.getWidth()) - vwMap.get("label26").vw.getLeft()));
		vwMap.get("lblseparator3").vw.setTop((int)((vwMap.get("label26").vw.getTop() + vwMap.get("label26").vw.getHeight()) + 2d * scale));
		vwMap.get("lblseparator4").vw.setLeft((int)((vwMap.get("label27").vw.getLeft())));
		vwMap.get("lblseparator4").vw.setWidth((int)((vwMap.get("lblcasaventas").vw.getLeft() + vwMap.get("lblcasaventas").vw.getWidth()) - vwMap.get("label27").vw.getLeft()));
		vwMap.get("lblseparator4").vw.setTop((int)((vwMap.get("label27").vw.getTop() + vwMap.get("label27").vw.getHeight()) + 2d * scale));
		vwMap.get("lblseparator5").vw.setLeft((int)((vwMap.get("label28").vw.getLeft())));
		vwMap.get("lblseparator5").vw.setWidth((int)((vwMap.get("lblcasaventas").vw.getLeft() + vwMap.get("lblcasaventas").vw.getWidth()) - vwMap.get("label28").vw.getLeft()));
		vwMap.get("lblseparator5").vw.setTop((int)((vwMap.get("label28").vw.getTop() + vwMap.get("label28").vw.getHeight()) + 2d * scale));
	}
}
