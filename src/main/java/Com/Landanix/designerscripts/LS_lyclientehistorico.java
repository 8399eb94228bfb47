/*
 * Scales every view of its layout at the set rate and sets no explicit positions, so sizes come
 * only from the scaled designer values.
 */
package Com.Landanix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyclientehistorico {

public static void LS_general (anywheresoftware.b4a.BA ba,android.view.View _rootpanel,anywheresoftware.b4a.keywords.LayoutValues _mclv,java.util.Map _vals,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _gvhm,int _width,int _height,float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(_gvhm);

}
}
