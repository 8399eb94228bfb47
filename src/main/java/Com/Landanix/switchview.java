/*
 * Wraps a native Android Switch so it can be used as a custom view. _initialize creates the switch
 * through JavaObject reflection and binds it with the event prefix "switch", the same name used by
 * _switch_checkedchange, which forwards the new state to the caller's callback as
 * "<eventname>_CheckedChange". _designercreateview swaps the designer's base panel for the switch.
 * The checked and on/off text accessors call the native switch directly through _joswitch.
 * _initialize must run before any other method, because it creates both _switch and _joswitch.
 */
package Com.Landanix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class switchview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public String _eventname = "";
public Object _callback = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _switch = null;
public anywheresoftware.b4j.object.JavaObject _joswitch = null;
public Com.Landanix.main _main = null;
public Com.Landanix.codebbdd _codebbdd = null;
public Com.Landanix.mventabase _mventabase = null;
public Com.Landanix.mclientesbase _mclientesbase = null;
public Com.Landanix.mimprimirpcl _mimprimirpcl = null;
public Com.Landanix.dbutils _dbutils = null;
public Com.Landanix.marticulobase _marticulobase = null;
public Com.Landanix.mbuscarbluetooth _mbuscarbluetooth = null;
public Com.Landanix.mcamarafotos _mcamarafotos = null;
public Com.Landanix.mconfigftp _mconfigftp = null;
public Com.Landanix.mconfigimpresora _mconfigimpresora = null;
public Com.Landanix.mconfiguracion _mconfiguracion = null;
public Com.Landanix.mempresa _mempresa = null;
public Com.Landanix.mftp _mftp = null;
public Com.Landanix.mnumerosborrados _mnumerosborrados = null;
public Com.Landanix.mpdf _mpdf = null;
public Com.Landanix.mrecibos _mrecibos = null;
public Com.Landanix.signaturecapture _signaturecapture = null;
public Com.Landanix.starter _starter = null;
public Com.Landanix.httputils2service _httputils2service = null;
/**
 * This stores the sender and returns SubNotFound for every sub name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Resets the fields to new empty wrappers. It runs during innerInitialize, before _initialize
 * assigns the real switch.
 */
public String  _class_globals() throws Exception{
_eventname = "";
_callback = new Object();
_switch = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_joswitch = new anywheresoftware.b4j.object.JavaObject();
return "";
}
/**
 * Builds the native Switch with the activity of this class's BA as its context. The BA itself is
 * fetched by calling getBA on this object through JavaObject, so innerInitialize must already have
 * run.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _createswitch() throws Exception{
anywheresoftware.b4j.object.JavaObject _jswitch = null;
anywheresoftware.b4j.object.JavaObject _jc = null;
anywheresoftware.b4j.object.JavaObject _b4a = null;
_jswitch = new anywheresoftware.b4j.object.JavaObject();
_jc = new anywheresoftware.b4j.object.JavaObject();
_b4a = new anywheresoftware.b4j.object.JavaObject();
// the BA of this class gives access to the current activity
_b4a = ((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this)).RunMethodJO("getBA",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_jswitch.InitializeNewInstance("android.widget.Switch",new Object[]{_b4a.GetField("activity")});
// A CompoundButtonWrapper is created with no arguments, pointed at the new switch with setObject,
// and then bound to the BA with the event name "switch".
_jc.InitializeNewInstance("anywheresoftware.b4a.objects.CompoundButtonWrapper",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_jc.RunMethod("setObject",new Object[]{(Object)(_jswitch.getObject())});
_jc.RunMethod("innerInitialize",new Object[]{(Object)(_b4a.getObject()),(Object)("switch"),(Object)(anywheresoftware.b4a.keywords.Common.True)});
// The returned wrapper and the CompoundButtonWrapper above both refer to the same native switch
// object.
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_jswitch.getObject()));
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _parent = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// The base panel's parent is reached through a reflective getParent call and cast to ViewGroup, so
// the switch can be added to that same container.
_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (_base.getObject())));
_parent = new anywheresoftware.b4a.objects.PanelWrapper();
_parent = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_jo.RunMethod("getParent",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))));
// the switch takes the place of the designer base panel
_parent.AddView((android.view.View)(_switch.getObject()),_base.getLeft(),_base.getTop(),_base.getWidth(),_base.getHeight());
// The base panel is removed once the switch has taken over its bounds, and its tag is copied so
// anything that looks up the view by tag finds the switch.
_base.RemoveView();
_switch.setTag(_base.getTag());
return "";
}
/**
 * Reads the state from the native switch on every call, with no cached copy.
 */
public boolean  _getchecked() throws Exception{
return BA.ObjectToBoolean(_joswitch.RunMethod("isChecked",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _gettextoff() throws Exception{
return BA.ObjectToString(_joswitch.RunMethod("getTextOff",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _gettexton() throws Exception{
return BA.ObjectToString(_joswitch.RunMethod("getTextOn",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
/**
 * innerInitialize runs first so this.ba exists when _createswitch asks for it. _joswitch then
 * wraps the same view as _switch, for reflective calls.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback1,String _eventname1) throws Exception{
innerInitialize(_ba);
_eventname = _eventname1;
_callback = _callback1;
_switch = _createswitch();
_joswitch = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _switch.getObject());
return "";
}
public String  _setchecked(boolean _b) throws Exception{
_joswitch.RunMethod("setChecked",new Object[]{(Object)(_b)});
return "";
}
public String  _settextoff(String _s) throws Exception{
_joswitch.RunMethod("setTextOff",new Object[]{(Object)(_s)});
return "";
}
public String  _settexton(String _s) throws Exception{
_joswitch.RunMethod("setTextOn",new Object[]{(Object)(_s)});
return "";
}
public String  _switch_checkedchange(boolean _checked) throws Exception{
// For example, an event name of "Sw1" calls "Sw1_CheckedChange" on the callback, passing the new
// checked value.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname+"_CheckedChange",_checked);
return "";
}
/**
 * Each instance gets its own BA only once. The sub table is static, so it is loaded by the first
 * instance and shared by every later one.
 */
private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
    if (this.ba == null) {
        this.ba = new anywheresoftware.b4a.BA(ba, this, htSubs, "Com.Landanix.switchview");
        if (htSubs == null) {
            this.ba.loadHtSubs(this.getClass());
            htSubs = this.ba.htSubs;
        }
    }
    // Class globals run on each call. Calling _initialize twice therefore resets the fields before
    // a new switch is created.
    if (BA.isShellModeRuntimeCheck(this.ba)) {
        // in shell mode the class globals are run through reflection
        this.getClass().getMethod("_class_globals", Com.Landanix.switchview.class).invoke(this, new Object[] {null});
    }
    else {
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }
}
private static HashMap<String, Method> htSubs;
}
