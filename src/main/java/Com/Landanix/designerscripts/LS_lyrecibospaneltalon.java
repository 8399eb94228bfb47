/*
 * Lays out a two-row grid. A top row of four labels is placed right to left with fixed shares of
 * the width, and a second row of controls copies each label's column. The percentage columns are
 * sized first and the leftmost label absorbs the remainder. Every control in the second row reads
 * its label's final left and width, so the labels must be placed first.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lyrecibospaneltalon {

public static void LS_general(BA _ba, android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _values,
     java.util.Map _args, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _props,
int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_props);
_props.get("label4").vw.setTop((int)(0));
// Widths are whole-number shares of _width: 30% here, then 25% and 35%. With _width 400 the widths
// are 120, 100 and 140.
_props.get("label4").vw.setWidth((int)((int) (1d*_width*30/(double)100)));
_props.get("label4").vw.setLeft((int)(1d*_width-_props.get("label4").vw.getWidth()));
_props.get("label3").vw.setTop((int)(0));
_props.get("label3").vw.setWidth((int)((int) (1d*_width*25/(double)100)));
// In that example label4 starts at 280, label3 at 180 and label2 at 40.
_props.get("label3").vw.setLeft((int)(_props.get("label4").vw.getLeft()-_props.get("label3").vw.getWidth()));
_props.get("label2").vw.setTop((int)(0));
_props.get("label2").vw.setWidth((int)((int) (1d*_width*35/(double)100)));
_props.get("label2").vw.setLeft((int)(_props.get("label3").vw.getLeft()-_props.get("label2").vw.getWidth()));
_props.get("label1").vw.setTop((int)(0));
_props.get("label1").vw.setLeft((int)(0));
// label1 runs from 0 to label2's left, taking the leftover width of about 10% plus any pixels lost
// to truncation; that is 40 in the example.
_props.get("label1").vw.setWidth((int)(_props.get("label2").vw.getLeft()));
_props.get("talon_bttntalon").vw.setLeft((int)(_props.get("label4").vw.getLeft()));
// Using the label height as the top works only because each label's top is 0, putting the control
// directly under its label.
_props.get("talon_bttntalon").vw.setTop((int)(_props.get("label4").vw.getHeight()));
_props.get("talon_bttntalon").vw.setWidth((int)(_props.get("label4").vw.getWidth()));
_props.get("talon_bttvencimiento").vw.setLeft((int)(_props.get("label3").vw.getLeft()));
_props.get("talon_bttvencimiento").vw.setTop((int)(_props.get("label3").vw.getHeight()));
_props.get("talon_bttvencimiento").vw.setWidth((int)(_props.get("label3").vw.getWidth()));
_props.get("talon_btt_bancotalon").vw.setLeft((int)(_props.get("label2").vw.getLeft()));
_props.get("talon_btt_bancotalon").vw.setTop((int)(_props.get("label2").vw.getHeight()));
_props.get("talon_btt_bancotalon").vw.setWidth((int)(_props.get("label2").vw.getWidth()));
// The last control takes label1's column, so it receives the same leftover width.
_props.get("talon_imvbuscarbanco").vw.setLeft((int)(_props.get("label1").vw.getLeft()));
_props.get("talon_imvbuscarbanco").vw.setTop((int)(_props.get("label1").vw.getHeight()));
_props.get("talon_imvbuscarbanco").vw.setWidth((int)(_props.get("label1").vw.getWidth()));
}
}
