/*
 * Lays out a settings screen of nine stacked panels and the controls inside them from the current
 * width, height and scale, writing positions and sizes back into the views map. Views are scaled
 * as a group first. Each panel then gets its width, left and top for the orientation, and only
 * after that are controls placed relative to panel 0's width. Every top after the first is read
 * back from the panel above, so the steps must run in this order and every named view must be in
 * the map.
 */
package Com.Landanix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lyconfiguracionbase{

/**
 * Receives the container size in pixels and the density scale; a name missing from the map makes
 * views.get return null, and the next setter call then throws out of this method.
 */
public static void LS_general(BA ba, View rootPanel, LayoutValues la, Map otherScripts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// The second setScaleRate call replaces the first, so scaleAll just below runs with a rate of 0.5.
LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.setScaleRate(0.5);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Panel 0 starts 1*scale from the top in both orientations; the portrait chain hangs from this
// value, and the landscape right column starts at the same height.
views.get("pnlconfiguracion0").vw.setTop((int)((1*scale)));
// Landscape: two columns, panel 0 on the left and panels 1-8 stacked on the right
if (String.valueOf((Object)(!(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()))).equals("true")) { 
// Both columns take 48% of the width: at width 1000, panel 0 covers 10 to 490 and the right column
// 510 to 990, leaving 10 at each side and 20 between.
views.get("pnlconfiguracion0").vw.setWidth((int)((0.48*width)));
views.get("pnlconfiguracion0").vw.setLeft((int)((0.01*width)));
views.get("pnlconfiguracion1").vw.setWidth((int)((0.48*width)));
views.get("pnlconfiguracion1").vw.setLeft((int)((0.51*width)));
views.get("pnlconfiguracion1").vw.setTop((int)((1*scale)));
views.get("pnlconfiguracion2").vw.setWidth((int)((0.48*width)));
views.get("pnlconfiguracion2").vw.setLeft((int)((0.51*width)));
// Stacking rule for every later panel: top = previous top + previous height + 1*scale. For
// example, top 2, height 100 and scale 2 give 104. The previous panel's top must already be set
// when this reads it.
views.get("pnlconfiguracion2").vw.setTop((int)((views.get("pnlconfiguracion1").vw.getTop()+views.get("pnlconfiguracion1").vw.getHeight())+1.0*scale));
views.get("pnlconfiguracion3").vw.setWidth((int)((0.48*width)));
views.get("pnlconfiguracion3").vw.setLeft((int)((0.51*width)));
views.get("pnlconfiguracion3").vw.setTop((int)((views.get("pnlconfiguracion2").vw.getTop()+views.get("pnlconfiguracion2").vw.getHeight())+1.0*scale));
views.get("pnlconfiguracion4").vw.setWidth((int)((0.48*width)));
// Setting top before left here gives the same result, since neither value is read until the next
// panel's top is computed.
views.get("pnlconfiguracion4").vw.setTop((int)((views.get("pnlconfiguracion3").vw.getTop()+views.get("pnlconfiguracion3").vw.getHeight())+1.0*scale));
views.get("pnlconfiguracion4").vw.setLeft((int)((0.51*width)));
views.get("pnlconfiguracion5").vw.setWidth((int)((0.48*width)));
views.get("pnlconfiguracion5").vw.setLeft((int)((0.51*width)));
views.get("pnlconfiguracion5").vw.setTop((int)((views.get("pnlconfiguracion4").vw.getTop()+views.get("pnlconfiguracion4").vw.getHeight())+1.0*scale));
views.get("pnlconfiguracion6").vw.setWidth((int)((0.48*width)));
views.get("pnlconfiguracion6").vw.setTop((int)((views.get("pnlconfiguracion5").vw.getTop()+views.get("pnlconfiguracion5").vw.getHeight())+1.0*scale));
views.get("pnlconfiguracion6").vw.setLeft((int)((0.51*width)));
views.get("pnlconfiguracion7").vw.setWidth((int)((0.48*width)));
views.get("pnlconfiguracion7").vw.setLeft((int)((0.51*width)));
views.get("pnlconfiguracion7").vw.setTop((int)((views.get("pnlconfiguracion6").vw.getTop()+views.get("pnlconfiguracion6").vw.getHeight())+1.0*scale));
views.get("pnlconfiguracion8").vw.setWidth((int)((0.48*width)));
views.get("pnlconfiguracion8").vw.setLeft((int)((0.51*width)));
views.get("pnlconfiguracion8").vw.setTop((int)((views.get("pnlconfiguracion7").vw.getTop()+views.get("pnlconfiguracion7").vw.getHeight())+1.0*scale));
}else {
// In portrait, every panel spans the width less 10*scale on each side; for example, width 1000 at
// scale 2 gives 960 with left 20.
views.get("pnlconfiguracion0").vw.setWidth((int)((1*width-20.0*scale)));
views.get("pnlconfiguracion1").vw.setWidth((int)((1*width-20.0*scale)));
views.get("pnlconfiguracion2").vw.setWidth((int)((1*width-20.0*scale)));
views.get("pnlconfiguracion3").vw.setWidth((int)((1*width-20.0*scale)));
views.get("pnlconfiguracion4").vw.setWidth((int)((1*width-20.0*scale)));
views.get("pnlconfiguracion5").vw.setWidth((int)((1*width-20.0*scale)));
views.get("pnlconfiguracion6").vw.setWidth((int)((1*width-20.0*scale)));
views.get("pnlconfiguracion7").vw.setWidth((int)((1*width-20.0*scale)));
views.get("pnlconfiguracion8").vw.setWidth((int)((1*width-20.0*scale)));
views.get("pnlconfiguracion0").vw.setLeft((int)((10.0*scale)));
views.get("pnlconfiguracion1").vw.setLeft((int)((10.0*scale)));
// Unlike the landscape branch, panel 1 follows panel 0 here, so all nine panels form one column.
views.get("pnlconfiguracion1").vw.setTop((int)((views.get("pnlconfiguracion0").vw.getTop()+views.get("pnlconfiguracion0").vw.getHeight())+1.0*scale));
views.get("pnlconfiguracion2").vw.setLeft((int)((10.0*scale)));
views.get("pnlconfiguracion2").vw.setTop((int)((views.get("pnlconfiguracion1").vw.getTop()+views.get("pnlconfiguracion1").vw.getHeight())+1.0*scale));
views.get("pnlconfiguracion3").vw.setLeft((int)((10.0*scale)));
views.get("pnlconfiguracion3").vw.setTop((int)((views.get("pnlconfiguracion2").vw.getTop()+views.get("pnlconfiguracion2").vw.getHeight())+1.0*scale));
views.get("pnlconfiguracion4").vw.setLeft((int)((10.0*scale)));
views.get("pnlconfiguracion4").vw.setTop((int)((views.get("pnlconfiguracion3").vw.getTop()+views.get("pnlconfiguracion3").vw.getHeight())+1.0*scale));
views.get("pnlconfiguracion5").vw.setLeft((int)((10.0*scale)));
views.get("pnlconfiguracion5").vw.setTop((int)((views.get("pnlconfiguracion4").vw.getTop()+views.get("pnlconfiguracion4").vw.getHeight())+1.0*scale));
views.get("pnlconfiguracion6").vw.setLeft((int)((10.0*scale)));
views.get("pnlconfiguracion6").vw.setTop((int)((views.get("pnlconfiguracion5").vw.getTop()+views.get("pnlconfiguracion5").vw.getHeight())+1.0*scale));
views.get("pnlconfiguracion7").vw.setLeft((int)((10.0*scale)));
views.get("pnlconfiguracion7").vw.setTop((int)((views.get("pnlconfiguracion6").vw.getTop()+views.get("pnlconfiguracion6").vw.getHeight())+1.0*scale));
views.get("pnlconfiguracion8").vw.setLeft((int)((10.0*scale)));
views.get("pnlconfiguracion8").vw.setTop((int)((views.get("pnlconfiguracion7").vw.getTop()+views.get("pnlconfiguracion7").vw.getHeight())+1.0*scale));
}
;
// Panel 0's width serves as the reference for controls in every panel; this holds because both
// branches give all nine panels the same width.
views.get("label7").vw.setWidth((int)(views.get("pnlconfiguracion0").vw.getWidth()));
views.get("label8").vw.setWidth((int)(views.get("pnlconfiguracion0").vw.getWidth()));
views.get("spnnconfigpda").vw.setWidth((int)(views.get("pnlconfiguracion0").vw.getWidth()));
// Icons are right-aligned by subtracting their own width from the panel width; a 480 panel and a
// 60 icon give left 420.
views.get("imv_conexion").vw.setLeft((int)(views.get("pnlconfiguracion0").vw.getWidth()-views.get("imv_conexion").vw.getWidth()));
views.get("spnnconfigconexion").vw.setLeft((int)(0));
// This reads the icon's left set just above, so the spinner fills from 0 up to the icon; placing
// it before that step would use the left from before layout.
views.get("spnnconfigconexion").vw.setWidth((int)(views.get("imv_conexion").vw.getLeft()-0));
views.get("conf_imv_almacen").vw.setLeft((int)(views.get("pnlconfiguracion0").vw.getWidth()-views.get("conf_imv_almacen").vw.getWidth()));
views.get("conf_imv_articulos").vw.setLeft((int)(views.get("pnlconfiguracion0").vw.getWidth()-views.get("conf_imv_articulos").vw.getWidth()));
views.get("conf_imv_expanclientes").vw.setLeft((int)(views.get("pnlconfiguracion0").vw.getWidth()-views.get("conf_imv_expanclientes").vw.getWidth()));
views.get("conf_imv_ventas").vw.setLeft((int)(views.get("pnlconfiguracion0").vw.getWidth()-views.get("conf_imv_ventas").vw.getWidth()));
views.get("config_imv_catalogo").vw.setLeft((int)(views.get("pnlconfiguracion0").vw.getWidth()-views.get("config_imv_catalogo").vw.getWidth()));
views.get("config_imv_permisos").vw.setLeft((int)(views.get("pnlconfiguracion0").vw.getWidth()-views.get("config_imv_permisos").vw.getWidth()));
views.get("config_imv_varios").vw.setLeft((int)(views.get("pnlconfiguracion0").vw.getWidth()-views.get("config_imv_varios").vw.getWidth()));
views.get("config_imv_pdf").vw.setLeft((int)(views.get("pnlconfiguracion0").vw.getWidth()-views.get("config_imv_pdf").vw.getWidth()));
views.get("label1").vw.setLeft((int)(0));
// All eight labels here end at conf_imv_almacen's left, which is set above, so that step must come
// first; with the numbers above, each label is 420 wide.
views.get("label1").vw.setWidth((int)(views.get("conf_imv_almacen").vw.getLeft()-0));
views.get("label11").vw.setLeft((int)(0));
views.get("label11").vw.setWidth((int)(views.get("conf_imv_almacen").vw.getLeft()-0));
views.get("label2").vw.setLeft((int)(0));
views.get("label2").vw.setWidth((int)(views.get("conf_imv_almacen").vw.getLeft()-0));
views.get("label3").vw.setLeft((int)(0));
views.get("label3").vw.setWidth((int)(views.get("conf_imv_almacen").vw.getLeft()-0));
views.get("label4").vw.setLeft((int)(0));
views.get("label4").vw.setWidth((int)(views.get("conf_imv_almacen").vw.getLeft()-0));
views.get("label5").vw.setLeft((int)(0));
views.get("label5").vw.setWidth((int)(views.get("conf_imv_almacen").vw.getLeft()-0));
views.get("label6").vw.setLeft((int)(0));
views.get("label6").vw.setWidth((int)(views.get("conf_imv_almacen").vw.getLeft()-0));
views.get("label8_1").vw.setLeft((int)(0));
views.get("label8_1").vw.setWidth((int)(views.get("conf_imv_almacen").vw.getLeft()-0));
views.get("config_imvcontrasenya").vw.setLeft((int)(views.get("pnlconfiguracion0").vw.getWidth()-views.get("config_imvcontrasenya").vw.getWidth()));
views.get("lblcontasenya").vw.setLeft((int)(0));
// Adding the icon's width makes this label end at the panel's right edge, so it spans the full
// panel width rather than stopping at the icon.
views.get("lblcontasenya").vw.setWidth((int)(views.get("config_imvcontrasenya").vw.getLeft()+views.get("config_imvcontrasenya").vw.getWidth()-0));
views.get("lblnocontrasenya").vw.setLeft((int)(0));
views.get("lblnocontrasenya").vw.setWidth((int)(views.get("config_imvcontrasenya").vw.getLeft()-0));
views.get("config_bttminutoscontrasenya").vw.setLeft((int)(views.get("pnlconfiguracion0").vw.getWidth()-views.get("config_bttminutoscontrasenya").vw.getWidth()));
views.get("lblminutoscontrasenya").vw.setLeft((int)(0));
// The label ends where the right-aligned button begins, using the button's left set just above.
views.get("lblminutoscontrasenya").vw.setWidth((int)(views.get("config_bttminutoscontrasenya").vw.getLeft()-0));
// These three views take the full reference width.
views.get("lbl_caption_clave").vw.setWidth((int)(views.get("pnlconfiguracion0").vw.getWidth()));
views.get("lbl_config_clave").vw.setWidth((int)(views.get("pnlconfiguracion0").vw.getWidth()));
views.get("btt_conifg_clave").vw.setWidth((int)(views.get("pnlconfiguracion0").vw.getWidth()));
return;
}
}
