/*
 * Lays out the views of a PDF settings panel at layout time, after scaling all views through the
 * layout builder. The panel width is chosen first from the screen orientation, and every later
 * coordinate is read from views already placed, so the statements form a chain. Buttons and
 * full-width rows depend on the panel width, and three label/seekbar/square-label rows stack below
 * the footer text field. A checkbox goes under the last row, and the panel height is fixed last
 * from the checkbox's bottom.
 */
package Com.Landanix.designerscripts;

public class LS_lyconfiguracionpdf {
    /**
     * _r is the unit for every gap and margin below, and each view is looked up by its layout name
     * in _vals.
     */
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv,
                                  java.util.Map old__lvs, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vals,
                                  int _width, int _height, float _r) throws Exception{
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        double _r1 = 0;
        _r1 = 0.5;
        // scaleAll uses this 0.5 rate, not the 0.3 set just before it.
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double)(_r1));
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_vals);
        // Landscape: the panel takes about half of the screen width
        if ((_width *1.0d)>(_height *1.0d)) { 
            _vals.get("pnlconfiguracionpdf").vw.setWidth((int)((_width*1.0d)*0.48d));
        }
        else {
			// Portrait leaves a 20*_r margin: with a width of 720 and _r of 2, the panel is 720 -
			// 40 = 680 wide, while landscape 1000x600 gives 480.
			_vals.get("pnlconfiguracionpdf").vw.setWidth((int)((_width*1.0d) - _r * 20d));
        };
		
        // Right-aligns the save button with a gap of _r: with a panel width of 480, _r of 2 and a
        // button width of 100, its left is 378. Cancel, also 100 wide, then lands at 276, so it
        // must be placed after save because it reads save's left.
        _vals.get("bttguardartextopdf").vw.setLeft((int)((_vals.get("pnlconfiguracionpdf").vw.getWidth()*1d) - _r * 1d -_vals.get("bttguardartextopdf").vw.getWidth()));
       
        _vals.get("btt_cancelartextopdf").vw.setLeft((int)((_vals.get("bttguardartextopdf").vw.getLeft()*1d) - _r * 1d - _vals.get("btt_cancelartextopdf").vw.getWidth()));
        _vals.get("label2").vw.setLeft((int)(1d * _r)); 
       
        // Labels 1 and 2 leave 3*_r of the panel width unused, while the spinner and footer field
        // below leave 2*_r.
        _vals.get("label2").vw.setWidth((int)(_vals.get("pnlconfiguracionpdf").vw.getWidth()-(2d*_r)-(1d*_r)));
        _vals.get("label1").vw.setLeft((int)(1d * _r));

        _vals.get("label1").vw.setWidth((int)(_vals.get("pnlconfiguracionpdf").vw.getWidth()-(2d*_r)-(1d*_r)));
        _vals.get("config_spnntipolistadopdf").vw.setLeft((int)(1d * _r));

        _vals.get("config_spnntipolistadopdf").vw.setWidth((int)(_vals.get("pnlconfiguracionpdf").vw.getWidth()-(1d*_r)-(1d * _r)));
        _vals.get("edttextoalpiepdf").vw.setLeft((int)(1d * _r));

        _vals.get("edttextoalpiepdf").vw.setWidth((int)(_vals.get("pnlconfiguracionpdf").vw.getWidth()-(1d*_r)-(1d*_r)));
        _vals.get("label3").vw.setLeft((int)(1d * _r));
        // Each of the three row labels takes a third of the panel width less _r, so 480 with _r of
        // 2 gives 158.
        _vals.get("label3").vw.setWidth((int)(_vals.get("pnlconfiguracionpdf").vw.getWidth()/3d-(1d*_r)));

        _vals.get("label4").vw.setLeft((int)(1d * _r));
        _vals.get("label4").vw.setWidth((int)(_vals.get("pnlconfiguracionpdf").vw.getWidth()/3d-(1d*_r)));

        _vals.get("label5").vw.setLeft((int)(1d * _r));
        _vals.get("label5").vw.setWidth((int)(_vals.get("pnlconfiguracionpdf").vw.getWidth()/3d-(1d*_r)));

        // Rows stack downward with a gap of _r, each top read from the row above, so these three
        // statements must stay in this order.
        _vals.get("label3").vw.setTop((int)((_vals.get("edttextoalpiepdf").vw.getTop()+_vals.get("edttextoalpiepdf").vw.getHeight())+(1d*_r)));
        _vals.get("label4").vw.setTop((int)((_vals.get("label3").vw.getTop()+_vals.get("label3").vw.getHeight())+(1d*_r)));
        _vals.get("label5").vw.setTop((int)((_vals.get("label4").vw.getTop()+_vals.get("label4").vw.getHeight())+(1d*_r)));
        // These three views become squares sized by their current height, which must happen before
        // their left edges and the seekbar widths are computed from that width.
        _vals.get("lbl_text_pdf_lineas").vw.setWidth(_vals.get("lbl_text_pdf_lineas").vw.getHeight());
        _vals.get("lbl_texto_pdf_pie").vw.setWidth(_vals.get("lbl_texto_pdf_pie").vw.getHeight());
        _vals.get("lbl_texto_pdfcabecera").vw.setWidth(_vals.get("lbl_texto_pdfcabecera").vw.getHeight());
        // Puts the right edge flush with the panel's right edge: a panel left of 0, width 480 and
        // a 40-wide square give 440.
        _vals.get("lbl_text_pdf_lineas").vw.setLeft((int)(_vals.get("pnlconfiguracionpdf").vw.getLeft()+_vals.get("pnlconfiguracionpdf").vw.getWidth()-_vals.get("lbl_text_pdf_lineas").vw.getWidth()));
        _vals.get("lbl_texto_pdf_pie").vw.setLeft((int)(_vals.get("pnlconfiguracionpdf").vw.getLeft()+_vals.get("pnlconfiguracionpdf").vw.getWidth()-_vals.get("lbl_texto_pdf_pie").vw.getWidth()));
        _vals.get("lbl_texto_pdfcabecera").vw.setLeft((int)(_vals.get("pnlconfiguracionpdf").vw.getLeft()+_vals.get("pnlconfiguracionpdf").vw.getWidth()-_vals.get("lbl_texto_pdfcabecera").vw.getWidth()));
        _vals.get("seekbar_pdf_font_cabecera").vw.setTop((int)(_vals.get("label3").vw.getTop()));

        // The seekbar fills the gap between the label's right edge plus _r and the square label:
        // left 2+158+2=162, width 440-162=278, with the label's top and height.
        _vals.get("seekbar_pdf_font_cabecera").vw.setLeft((int)((_vals.get("label3").vw.getLeft()+_vals.get("label3").vw.getWidth())+(1d*_r)));
        _vals.get("seekbar_pdf_font_cabecera").vw.setWidth((int)(_vals.get("lbl_texto_pdfcabecera").vw.getLeft()-((_vals.get("label3").vw.getLeft()+_vals.get("label3").vw.getWidth())+(1d*_r))));
        _vals.get("seekbar_pdf_font_cabecera").vw.setHeight(_vals.get("label3").vw.getHeight());
        _vals.get("seekbar_pdf_font_lineas").vw.setTop((int)(_vals.get("label4").vw.getTop()));
       
        _vals.get("seekbar_pdf_font_lineas").vw.setLeft((int)((_vals.get("label4").vw.getLeft()+_vals.get("label4").vw.getWidth())+(1d*_r)));
        _vals.get("seekbar_pdf_font_lineas").vw.setWidth((int)(_vals.get("lbl_text_pdf_lineas").vw.getLeft()-((_vals.get("label4").vw.getLeft()+_vals.get("label4").vw.getWidth())+(1d*_r))));
        _vals.get("seekbar_pdf_font_lineas").vw.setHeight(_vals.get("label4").vw.getHeight());
        _vals.get("seekbar_pdf_font_pie").vw.setTop((int)(_vals.get("label5").vw.getTop()));
        _vals.get("seekbar_pdf_font_pie").vw.setLeft((int)((_vals.get("label5").vw.getLeft()+_vals.get("label5").vw.getWidth())+(1d*_r)));
        _vals.get("seekbar_pdf_font_pie").vw.setWidth((int)(_vals.get("lbl_texto_pdf_pie").vw.getLeft()-((_vals.get("label5").vw.getLeft()+_vals.get("label5").vw.getWidth())+(1d*_r))));
        _vals.get("seekbar_pdf_font_pie").vw.setHeight(_vals.get("label5").vw.getHeight());
        // The checkbox spans from the row labels' left edge to the footer square's right edge and
        // sits 2*_r below the last seekbar.
        _vals.get("chb_firmapdf").vw.setLeft((int)(_vals.get("label5").vw.getLeft()));
        _vals.get("chb_firmapdf").vw.setWidth((int)((_vals.get("lbl_texto_pdf_pie").vw.getLeft()+_vals.get("lbl_texto_pdf_pie").vw.getWidth())-_vals.get("label5").vw.getLeft()));
        _vals.get("chb_firmapdf").vw.setTop((int)((_vals.get("seekbar_pdf_font_pie").vw.getTop()+_vals.get("seekbar_pdf_font_pie").vw.getHeight())+(2d*_r)));
        // Panel height is set last because it ends 5*_r below the checkbox, whose top depends on
        // every row above.
        _vals.get("pnlconfiguracionpdf").vw.setHeight((int)((_vals.get("chb_firmapdf").vw.getTop()+_vals.get("chb_firmapdf").vw.getHeight())+(5d * _r)));


    }
}
