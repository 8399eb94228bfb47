/*
 * Manages a Classic Bluetooth serial link to a printer and hands its output stream to the CPCL
 * printer object. _initialize must run first: it resets the globals, stores the name of the
 * callback to notify, and registers the connection under the "BTPrinter" event prefix. _connect
 * either picks the paired device whose address matches the stored one or asks the user to choose.
 * It then opens the link asynchronously. The outcome arrives in _btprinter_connected, which sets
 * _btconnected, and _startjob, _endjob and _close all depend on that flag.
 */
package Com.Landanix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Serial;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 *  Connects the app to a Classic Bluetooth (SPP) printer and hands its output stream
 *  to the CPCL printer object once the connection is established.
 */
public class cbtprinter extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Sub lookup table shared by all instances. It is filled on the first innerInitialize and
	 * reused after that.
	 */
	private static HashMap<String, Method> htSubs;
public Common __c = null;
public Serial.BluetoothAdmin _btadmin = null;
public String _btmacaddress = "";
public Serial _btconnection = null;
public File.TextWriterWrapper _btprinter = null;
public boolean _btconnected = false;
public String _btnotify = "";
public String _btnotifyroutine = "";
public CanvasWrapper _btparentcanvas = null;
public cpcl3 _pcl3 = null;
public cpclgebial _pclgebial = null;
public main _main = null;
public codebbdd _codebbdd = null;
public mventabase _mventabase = null;
public mclientesbase _mclientesbase = null;
public mimprimirpcl _mimprimirpcl = null;
public dbutils _dbutils = null;
public marticulobase _marticulobase = null;
public mbuscarbluetooth _mbuscarbluetooth = null;
public mcamarafotos _mcamarafotos = null;
public mconfigftp _mconfigftp = null;
public mconfigimpresora _mconfigimpresora = null;
public mconfiguracion _mconfiguracion = null;
public mempresa _mempresa = null;
public mftp _mftp = null;
public mnumerosborrados _mnumerosborrados = null;
public mpdf _mpdf = null;
public mrecibos _mrecibos = null;
public signaturecapture _signaturecapture = null;
public starter _starter = null;
public httputils2service _httputils2service = null;

/**
 * Creates the BA only once per instance and then runs class_globals, which resets every field. Any
 * value set before this call is therefore lost.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "Com.Landanix.cbtprinter");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode class_globals is called through reflection; otherwise it is raised as an event.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", cbtprinter.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}

/**
 * State machine for the connected event. State 0 stores the flag, and state 1 branches to 3 on
 * failure or to 5 on success. State 3 shows a message and suspends; state 7 resumes with the
 * button result. State 5 sets up the writers and notifies the caller, and state 6 ends.
 */
public static class ResumableSub_BTPrinter_Connected extends BA.ResumableSub {
public ResumableSub_BTPrinter_Connected(cbtprinter parent,boolean _connected) {
this.parent = parent;
this._connected = _connected;
}
cbtprinter parent;
boolean _connected;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
                parent._btconnected = _connected;
                break;
            case 1:
                this.state = 6;
                if (parent._btconnected==parent.__c.False) { 
                    this.state = 3;
                }
                else {
                    this.state = 5;
                }if (true) break;

            case 3:
                this.state = 6;
                parent.__c.MsgboxAsync(BA.ObjectToCharSequence("No se puede conectar"),BA.ObjectToCharSequence("ATENCION"),ba);
                // WaitFor registers this sub for msgbox_result. Returning with state 7 means the
                // next resume reads the pressed button from result[0].
                parent.__c.WaitFor("msgbox_result", ba, this, null);
                this.state = 7;
                return;
            case 7:
                this.state = 6;
                _result = (int) result[0];
                if (true) break;

            case 5:
                this.state = 6;
                // The text writer and the CPCL object both receive the connection's output stream,
                // so either one can send data to the printer.
                parent._btprinter.Initialize(parent._btconnection.getOutputStream());
                parent._pclgebial._initialize(ba,(File.OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new File.OutputStreamWrapper(), parent._btconnection.getOutputStream()));
                // Calls the sub named by _btnotifyroutine on the component held in _btnotify, both
                // set in _initialize, with no arguments.
                parent.__c.CallSubNew(ba,parent._btnotify,parent._btnotifyroutine);
                if (true) break;
            case 6:
                this.state = -1;
                if (true) break;
            }
        }
    }
}
/**
 * Raised through the "BTPrinter" prefix when Serial.Connect finishes. A value of false means the
 * link could not be opened.
 */
public void  _btprinter_connected(boolean _connected) throws Exception{
ResumableSub_BTPrinter_Connected rsub = new ResumableSub_BTPrinter_Connected(this,_connected);
rsub.resume(ba, null);
}
public String  _class_globals() throws Exception{
_btadmin = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
_btmacaddress = "";
_btconnection = new anywheresoftware.b4a.objects.Serial();
_btprinter = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_btconnected = false;
_btnotify = "";
_btnotifyroutine = "";
_btparentcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_pcl3 = new cpcl3();
_pclgebial = new cpclgebial();
return "";
}
/**
 * Returns at once when not connected. Otherwise it flushes and closes the writer before
 * disconnecting, so buffered text is sent first.
 */
public String  _close() throws Exception{
if (_btconnected==__c.False) { 
if (true) return "";};
if (_btprinter.IsInitialized()) { 
_btprinter.Flush();
_btprinter.Close();};
_btconnection.Disconnect();
_btconnected = __c.False;
return "";
}
/**
 * Paired devices map names to addresses. For example, if the third device's address equals the
 * stored one, _res becomes 2 and the loop stops. _pl then holds three names, and _pl.Get(2) looks
 * up that device's address. The connection result arrives later in _btprinter_connected.
 */
public String  _connect(String _baddprinter) throws Exception{
anywheresoftware.b4a.objects.collections.Map _pairedlist = null;
anywheresoftware.b4a.objects.collections.List _pl = null;
int _i = 0;
int _res = 0;
_pairedlist = new anywheresoftware.b4a.objects.collections.Map();
_pl = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
// Stays -1 unless a paired device matches the stored MAC address
_res = -1;
_btmacaddress = _baddprinter;
_pairedlist.Initialize();
try {
// If this call throws, _pairedlist keeps its empty initialized map, so the size-0 branch reports
// that no printers were found.
_pairedlist = _btconnection.GetPairedDevices();
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
if (_btprinter.IsInitialized()) _btprinter.Close();
_btconnection.Disconnect();
 };
if (_pairedlist.getSize()==0) { 
__c.Msgbox(BA.ObjectToCharSequence("Error Connecting to Printer - No printers found"),BA.ObjectToCharSequence("BlueTooth Printer Connect"),ba);
if (true) return "";
 }else {
_pl.Initialize();
{
final int step27 = 1;
final int limit27 = (int) (_pairedlist.getSize()-1);
_i = (int) (0) ;
for (;(step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27) ;_i = ((int)(0 + _i + step27)) ) {
__c.LogImpl("469730332","GetKeyAt:"+BA.ObjectToString(_pairedlist.GetKeyAt(_i))+"  Get:"+BA.ObjectToString(_pairedlist.Get(_pairedlist.GetKeyAt(_i))),0);
_pl.Add(_pairedlist.GetKeyAt(_i));
// An empty stored address skips matching, so every paired device is listed and the user always
// chooses.
if (_btmacaddress.length()!=0) { 
if ((_pairedlist.Get(_pairedlist.GetKeyAt(_i))).equals((Object)(_btmacaddress))) { 
_res = _i;
if (true) break;
 };
 };
 }
};
// No stored printer found: let the user pick one of the paired devices
if (_res==-1) { 
_res = __c.InputList(_pl,BA.ObjectToCharSequence("Selecciona impresora"),(int) (-1),ba);
// Dismissing the list returns DialogResponse.CANCEL, which ends the call without connecting.
// Otherwise _res is an index into _pl.
if (_res==__c.DialogResponse.CANCEL) { 
if (true) return "";
 };
 };
__c.LogImpl("469730352","Selected Device:"+BA.ObjectToString(_pairedlist.Get(_pl.Get(_res)))+"  L.Get(Res): "+BA.ObjectToString(_pl.Get(_res)),0);
// The link opens asynchronously, and _btconnected stays false until the connected event arrives.
_btconnection.Connect(ba,BA.ObjectToString(_pairedlist.Get(_pl.Get(_res))));
 };
return "";
}
/**
 * Flushes only while connected and leaves the writer open for later jobs.
 */
public String  _endjob() throws Exception{
if (_btconnected==__c.True) { 
_btprinter.Flush();};
return "";
}
/**
 * innerInitialize runs first because it resets all globals. The notify targets and the event
 * prefixes are set only after it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _btmodulenotify,String _btmodulelookup) throws Exception{
innerInitialize(_ba);
_btnotify = _btmodulenotify;
_btnotifyroutine = _btmodulelookup;
_btconnected = __c.False;
_btmacaddress = "";
_btadmin.Initialize(ba,"BlueTooth");
_btconnection.Initialize("BTPrinter");
return "";
}
public boolean  _isconnected() throws Exception{
return _btconnected;
}
/**
 * Reports only the connection flag and performs no other setup.
 */
public boolean  _startjob() throws Exception{
return _btconnected;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
// Target of the WaitFor on the connection error message box
public void _msgbox_result(int _result) throws Exception {
}
}
