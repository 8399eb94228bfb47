/*
 * An Android screen that runs one FTP job, chosen by the static _ftp_accion before the screen
 * opens, behind a full-screen "process running" button. The lifecycle overrides pass Android
 * callbacks to BA event subs by name, such as activity_create, activity_resume and
 * activity_keypress. Each resume starts ResumableSub_Activity_Resume. It initialises the shared
 * client _vgftp from _ftpty and starts a listing, a download or the photo upload. Completions come
 * back through Wait For or through the vgftp_* subs, which chain later steps by rewriting
 * _ftp_accion: for example 200 uploads photos, then the sales file, then switches to 210 to verify
 * it. Most paths end by finishing the activity.
 */
package Com.Landanix;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Static fields are shared by every instance in the process, so the FTP client, the action code
 * and the file names outlive a recreated screen. Instance fields hold the views and activityBA of
 * one instance.
 */
public class mftp extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. The static
	 * subs reach views and activityBA only through it, so they expect a live instance when they
	 * run.
	 */
	public static mftp mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a non-zero width. Once true, later
	 * WaitForLayout runs return at once, so afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first creation in the process. It is passed to activity_create as
	 * firstTime and then set to false for good.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate only and kept across instances. Every event
	 * and hook in this class is raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA built in afterFirstLayout. It stays null until then, and onResume uses that
	 * to skip its resume message during creation.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it
     * when it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and the paused flag as
     * they are.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether activity_keypress exists. Null means not looked up yet, so the
     * lookup happens on the first key press only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * Connection settings (host, port, user, password, directory). They are read each time _vgftp is
 * initialised, and the link test sets Enlazado on it before saving.
 */
public static _tyftp _ftpty = null;
/**
 * Shared FTP client initialised with the event prefix "vgFTP", so its list, download and upload
 * completions arrive at the _vgftp_* subs or at a matching Wait For.
 */
public static anywheresoftware.b4a.net.FTPWrapper _vgftp = null;
/**
 * Action code read by activity_resume and _vgftp_listcompleted: -1 none, 0 link test, 10 to 50
 * database download, 100 to 102 image sync, 200 photo and sales upload, 210 upload check, 250 root
 * listing. It starts at -1 in _process_globals.
 */
public static int _ftp_accion = 0;
/**
 * Remote database name for the 10 to 50 downloads. When it is still empty after the name is
 * chosen, the resume machine lists the directory instead of downloading.
 */
public static String _ftp_nomfichero = "";
/**
 * Remote name for the sales file. It is set by _devolver_nomfichero_no_existe_en_ftp, then used as
 * the upload target and as the name searched for by the 210 check.
 */
public static String _nomfichero_enviar = "";
/**
 * Names of the JPG files to fetch. It is rebuilt by _contar_imagenesa_descargar from each listing
 * and walked by the download loop.
 */
public static anywheresoftware.b4a.objects.collections.List _imagenesdescarga = null;
/**
 * Set to true when the user confirms leaving during image sync. The download loop checks it before
 * each image.
 */
public static boolean _saliractividad = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.audio.Beeper _beeper1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_proceso = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btt_proceso = null;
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
public Com.Landanix.mnumerosborrados _mnumerosborrados = null;
public Com.Landanix.mpdf _mpdf = null;
public Com.Landanix.mrecibos _mrecibos = null;
public Com.Landanix.signaturecapture _signaturecapture = null;
public Com.Landanix.starter _starter = null;
public Com.Landanix.httputils2service _httputils2service = null;

 /**
  * Creates the list on the first call. Items only reach the screen when onCreateOptionsMenu builds
  * the menu from the list.
  */
 public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
 @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		// The home button is enabled through reflection only when activity_actionbarhomeclick
		// exists. Any failure is printed and does not stop the menu from being built.
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

		// A hook that returns true has built the menu itself, so the menu items in this class are
		// not added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;		
		// Returning false with no items tells Android to show no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. The reflective call is
				        // made only on API 11 and later, for items flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul. A click on an item named "Save" raises
			// "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action-bar home icon comes in as android.R.id.home. It is consumed here after its event
    // is raised.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the menu is shown whatever the hook does.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the sub exists, with the focus flag as its single argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
public static Class<?> getObject() {
    return mftp.class;
}
	@Override
	public void onCreate(Bundle savedInstanceState) {

        // mostCurrent must be set before WaitForLayout runs, because the runnable reads the layout
        // through it.
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // The process BA and the device scale are set up on the first creation only. Later
        // creations reuse them and instead close any older live instance.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "Com.Landanix", "Com.Landanix.mftp");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mftp).");
				p.finish();
			}
		}		
        // The activity counts as paused until afterFirstLayout has run activity_create. This keeps
        // events from treating it as active before its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Drops the old instance's BA reference until afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll starts after 5 ms. When it returns
        // false, wl is not posted here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then fixes the layout params to the
	 * measured size and calls afterFirstLayout on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
		        
			// A width of 0 means the first layout pass has not happened yet.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
			}
			else {
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
				mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
				afterFirstLayout = true;
				mostCurrent.afterFirstLayout();
			}
		}
	}
    
	/**
	 * Builds the instance BA and the activity wrapper, runs the globals subs, then raises
	 * activity_create and activity_resume in that order.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll waited. The stale instance
        // then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Com.Landanix", "Com.Landanix.mftp");
        
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so that the views of this instance are numbered from the
        // start.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Com.Landanix.mftp", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);			
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are run through main, then _globals. _globals must create the panel and
        // button before activity_create adds them to the screen.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mftp) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have opened another screen or closed this one, so it is checked
		// again before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mftp) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Makes Android rebuild the options menu, so menu items added during
				// activity_create appear.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook that returns true consumes the key before any event is raised.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is answered with true at once, and its event runs
			// later from the handler. Android therefore never applies its own back action, and
			// runDirectly decides whether to finish.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				 HandleKeyDelayed hkd = new HandleKeyDelayed();
				 hkd.kc = keyCode;
				 BA.handler.post(hkd);
				 return true;
			}
			else {
				
				// Other keys are handled at once, and the event's answer decides whether Android
				// also sees the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress and turns its result into whether the key was consumed.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result counts as consumed. False on the back key finishes the screen,
			// and false on any other key passes it on.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As for key presses, a null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
            
		}
		return super.onKeyUp(keyCode, event);
	}
	 @Override
		public void onNewIntent(android.content.Intent intent) {
	        super.onNewIntent(intent);
			// Replaces the stored intent, so later getIntent calls see the new one.
			this.setIntent(intent);
	        processBA.runHook("onnewintent", this, new Object[] {intent});
	    }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the first layout never completed, so there is no event to
        // raise.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (mftp) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (mftp) Pause event (activity is not paused). **");
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            // Unless dontPause is set, the activity is marked paused and mostCurrent is cleared.
            // The static subs then have no current instance until onResume.
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that a later onCreate can close
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the weak reference, so a destroyed instance is never finished again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes the current instance again before the resume message is queued, because the
        // message compares against it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs activity_resume from the handler only if the instance it was made for is still current
     * when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            mftp mc = mostCurrent;
			// A newer instance, or a pause in between, makes this message stale, and it is
			// skipped.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mftp) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // Results go to the BA first, so any waiting call gets the data. The hook receives only
         // the two codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
		int[] grantResults) {
		// One activity_permissionresult event is raised per permission. Its flag is true when the
		// result equals PackageManager.PERMISSION_GRANTED, which is 0.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
            
	}
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection. Any failure is
     * rethrown unchecked, which stops the creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Raises eventName + "_click" with the item title as sender. It returns true, so Android takes
     * no further action for the click.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

/**
 * Plain holder for the FTP settings. Initialize gives each field an empty or zero default, and
 * toString is BA's field dump.
 */
public static class _tyftp {
public boolean IsInitialized;
public String direccionIP;
public String Usuario;
public String pass;
public String directorio;
public boolean Enlazado;
public int puerto;
public void Initialize() {
IsInitialized = true;
direccionIP = "";
Usuario = "";
pass = "";
directorio = "";
Enlazado = false;
puerto = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * The panel covers the whole screen, and the button sits inside it at 20% from the left and top,
 * sized 60% by 60%. On a 1000 × 1600 screen that is 200, 320, 600 × 960.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._pnl_proceso.Initialize(mostCurrent.activityBA,"btt_Proceso");
mostCurrent._btt_proceso.Initialize(mostCurrent.activityBA,"btt_Proceso");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_proceso.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._btt_proceso.setText(BA.ObjectToCharSequence("Ejecutando proceso"+anywheresoftware.b4a.keywords.Common.CRLF+"Espere un momento"));
mostCurrent._btt_proceso.setTextSize((float) (22));
mostCurrent._pnl_proceso.AddView((android.view.View)(mostCurrent._btt_proceso.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA));
// Clears any exit request left over from an earlier image sync.
_saliractividad = anywheresoftware.b4a.keywords.Common.False;
// _leerdatos_ftp is called here, before activity_resume starts the FTP job.
mostCurrent._codebbdd._leerdatos_ftp(mostCurrent.activityBA);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Only the back key is handled, and only while images are being synchronised
switch (BA.switchObjectToInt(_keycode,Common.KeyCodes.KEYCODE_BACK,Common.KeyCodes.KEYCODE_MENU)) {
case 0: {
// Only action 100 holds the back key here. For any other action the False result lets
// HandleKeyDelayed finish the screen.
if (_ftp_accion==100) { 
int _result = Common.Msgbox2(BA.ObjectToCharSequence("Salgo de la sincronizacion de imagenes"),BA.ObjectToCharSequence("INFORMACION"),"Si","","No",mostCurrent._codebbdd._bmp_landanix.getObject(),mostCurrent.activityBA);
// Either answer consumes the key and keeps the screen open. A Yes only sets the flag, and the
// download loop acts on it before the next image.
if (_result==DialogResponse.POSITIVE) { 
_saliractividad = anywheresoftware.b4a.keywords.Common.True;
 }else {
_saliractividad = anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
 };
 break;
}
}
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Each resume starts a new state machine. With _ftp_accion at -1 it matches no branch and ends at
 * once.
 */
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
// Opens the FTP connection and performs the action selected in _ftp_accion
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
/**
 * The subs pass null as parent. Every parent member read here is static, and Java resolves static
 * fields through the declared type, so the null reference is never dereferenced.
 */
public ResumableSub_Activity_Resume(Com.Landanix.mftp parent) {
this.parent = parent;
}
Com.Landanix.mftp parent;
String _nomfichero_descarga = "";
Object _sf = null;
String _serverpath = "";
boolean _success = false;
anywheresoftware.b4a.sql.SQL.CursorWrapper _wcursor = null;
boolean _bcorrecto = false;

/**
 * Each case sets the next state and breaks to loop. A Wait For stores the state that picks up the
 * result (64 or 65) and returns. The next resume call runs that state, which copies the result and
 * carries on from there.
 */
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
if (true) break;

case 1:
state = 63;
// Values 10 to 50 download a database, 100 to 102 list the photo folder, 200 uploads, 0 tests the
// link and 250 lists the root. Any other value goes to state 63 and ends.
if (parent._ftp_accion>=10 && parent._ftp_accion<=50) { 
state = 3;
}else if((parent._ftp_accion==100) || (parent._ftp_accion==101) || (parent._ftp_accion==102)) { 
state = 52;
}else if(parent._ftp_accion==200) { 
state = 54;
}else if(parent._ftp_accion==0) { 
state = 56;
}else if(parent._ftp_accion==250) { 
state = 58;
}if (true) break;

case 3:
state = 4;
// Passive mode is set before any transfer on this path.
parent._vgftp.Initialize(processBA,"vgFTP",parent._ftpty.direccionIP,parent._ftpty.puerto,parent._ftpty.Usuario,parent._ftpty.pass);
parent._vgftp.setPassiveMode(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 4:
// Each code picks a name. With Empresa_Actual "2" and ALMACEN_ID 5: 50 gives Empresa.db, 10
// Gebilite2.db, 20 Recibos2.db, 30 Factura2.db and 40 Stock2-5.db. Any other value from 11 to 49
// keeps the name that was already there.
state = 15;
if (parent._ftp_accion==50) { 
state = 6;
}else if(parent._ftp_accion==10) { 
state = 8;
}else if(parent._ftp_accion==20) { 
state = 10;
}else if(parent._ftp_accion==30) { 
state = 12;
}else if(parent._ftp_accion==40) { 
state = 14;
}if (true) break;

case 6:
state = 15;
parent.mostCurrent._ftp_nomfichero = "Empresa.db";
 if (true) break;

case 8:
state = 15;
parent.mostCurrent._ftp_nomfichero = "Gebilite"+parent.mostCurrent._codebbdd._confrutaty.Empresa_Actual+".db";
 if (true) break;

case 10:
state = 15;
parent.mostCurrent._ftp_nomfichero = "Recibos"+parent.mostCurrent._codebbdd._confrutaty.Empresa_Actual+".db";
 if (true) break;

case 12:
state = 15;
parent.mostCurrent._ftp_nomfichero = "Factura"+parent.mostCurrent._codebbdd._confrutaty.Empresa_Actual+".db";
 if (true) break;

case 14:
state = 15;
parent.mostCurrent._ftp_nomfichero = "Stock"+parent.mostCurrent._codebbdd._confrutaty.Empresa_Actual+"-"+BA.NumberToString(parent.mostCurrent._codebbdd._configpdaty.ALMACEN_ID)+".db";
 if (true) break;

case 15:
state = 50;
// An empty name lists the configured directory, and _vgftp_listcompleted then finds and downloads
// the match by case-insensitive name.
if (parent.mostCurrent._ftp_nomfichero.equals("")) { 
state = 17;
}else {
state = 19;
}if (true) break;

case 17:
state = 50;
parent._vgftp.List(processBA,"/"+parent._ftpty.directorio);
parent.mostCurrent._btt_proceso.setText(BA.ObjectToCharSequence("Listado del directorio "));
 if (true) break;

case 19:
state = 20;
parent.mostCurrent._codebbdd._sql_global.Close();
// The file is downloaded under a second name so that the working .db is replaced only after the
// copy passes the table check. For example, Recibos2.db is downloaded as Recibos2.Geb.
_nomfichero_descarga = parent.mostCurrent._ftp_nomfichero.replace(".db",".Geb");
_sf = parent._vgftp.DownloadFile(processBA,"/"+parent.mostCurrent._ftp_nomfichero,anywheresoftware.b4a.keywords.Common.False,parent.mostCurrent._codebbdd._confrutaty.Directorio_Maestros,_nomfichero_descarga);
// Only the downloadcompleted event whose sender is _sf resumes this sub, in state 64.
anywheresoftware.b4a.keywords.Common.WaitFor("vgftp_downloadcompleted", processBA, this, _sf);
this.state = 64;
return;

case 20:
state = 49;
if (_success) { 
state = 22;
}else {
state = 48;
}if (true) break;

case 22:
state = 23;
anywheresoftware.b4a.keywords.Common.LogImpl("4104595482",_nomfichero_descarga+" descargado",0);
// Opens the downloaded copy as an extra database so its table list can be read.
parent.mostCurrent._codebbdd._sql_aux.Initialize(parent.mostCurrent._codebbdd._confrutaty.Directorio_Maestros,_nomfichero_descarga,anywheresoftware.b4a.keywords.Common.True);
_wcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_bcorrecto = anywheresoftware.b4a.keywords.Common.True;
// An empty table list means the downloaded database is not valid
_wcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent.mostCurrent._codebbdd._sql_aux.ExecQuery("SELECT name FROM sqlite_master WHERE type ='table' AND name NOT LIKE 'sqlite_%'"));
if (true) break;

case 23:
state = 26;
// A database with no user tables fails the check and is not copied over the working file.
if (_wcursor.getRowCount()==0) { 
state = 25;
}
if (true) break;

case 25:
state = 26;
_bcorrecto = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 26:
state = 46;
if (_bcorrecto) { 
state = 28;
}else {
state = 45;
}if (true) break;

case 28:
state = 29;
// The databases are closed before their files are overwritten. The company database is closed only
// for action 50, the case that replaces Empresa.db.
parent.mostCurrent._codebbdd._sql_configuracion.Close();
parent.mostCurrent._codebbdd._sql_global.Close();
parent.mostCurrent._codebbdd._sql_stocks.Close();
if (parent._ftp_accion==50) { 
parent.mostCurrent._codebbdd._sql_empresa.Close();};
// Copies the .Geb file over the .db of the same folder. The result arrives on the "complete" event
// and is read in state 65.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, anywheresoftware.b4a.keywords.Common.File.CopyAsync(processBA,parent.mostCurrent._codebbdd._confrutaty.Directorio_Maestros,_nomfichero_descarga,parent.mostCurrent._codebbdd._confrutaty.Directorio_Maestros,parent.mostCurrent._ftp_nomfichero));
this.state = 65;
return;

case 29:
state = 40;
if (_success) { 
state = 31;
}else {
state = 39;
}if (true) break;

case 31:
state = 32;
anywheresoftware.b4a.keywords.Common.LogImpl("4104595496",parent.mostCurrent._ftp_nomfichero+" Renombrado",0);
 if (true) break;

case 32:
state = 37;
if (parent._ftp_accion==50) { 
state = 34;
}if (true) break;

case 34:
state = 37;
 if (true) break;

case 37:
state = 40;
 if (true) break;

case 39:
state = 40;
// A failed copy is only logged. The flow still reopens the databases and closes the screen.
anywheresoftware.b4a.keywords.Common.LogImpl("4104595499",parent.mostCurrent._ftp_nomfichero+" Error al Renombrarlo : "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 40:
state = 43;
if (parent._ftp_accion==10) { 
state = 42;
}if (true) break;

case 42:
state = 43;
 if (true) break;

case 43:
state = 46;
 if (true) break;

case 45:
state = 46;
// The working database is left as it was, and the toast asks the user to retry later.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("El fichero no se a descargado correctamente, y no se a  actualizado"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"vuelve a intentarlo dentro de unos minutos"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 46:
state = 49;
 if (true) break;

case 48:
state = 49;
// A failed download is logged and shown with the last exception text.
anywheresoftware.b4a.keywords.Common.LogImpl("4104595510",parent.mostCurrent._ftp_nomfichero+" no descargado : "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._ftp_nomfichero+" no descargado : "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA))),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 49:
state = 50;
// Resetting the action first means a resume of this screen will not start the download again.
parent._ftp_accion = (int) (-1);
// The databases closed for the download are opened again, with the downloaded data if it replaced them.
parent.mostCurrent._codebbdd._abrir_configpda(mostCurrent.activityBA);
// Every download outcome (copied, copy failed, invalid file, download failed) reaches this state
// and closes the screen.
parent.mostCurrent._activity.Finish();
 if (true) break;

case 50:
state = 63;
 if (true) break;

case 52:
state = 63;
parent._vgftp.Initialize(processBA,"vgFTP",parent._ftpty.direccionIP,parent._ftpty.puerto,parent._ftpty.Usuario,parent._ftpty.pass);
parent._vgftp.setPassiveMode(anywheresoftware.b4a.keywords.Common.True);
// Lists /FOTOS followed by the company, for example /FOTOS2. The listing result then goes to
// _contar_imagenesa_descargar.
parent._vgftp.List(processBA,"/FOTOS"+parent.mostCurrent._codebbdd._confrutaty.Empresa_Actual);
 if (true) break;

case 54:
state = 63;
parent._vgftp.Initialize(processBA,"vgFTP",parent._ftpty.direccionIP,parent._ftpty.puerto,parent._ftpty.Usuario,parent._ftpty.pass);
parent._vgftp.setPassiveMode(anywheresoftware.b4a.keywords.Common.True);
// _enviar_fotos_ftp returns at its first wait. It lists "/" itself once every photo is sent, so the
// sales file goes, and everything is marked sent, only after the photos.
_enviar_fotos_ftp();
parent.mostCurrent._ftp_nomfichero = "Gebiventa"+parent.mostCurrent._codebbdd._confrutaty.Empresa_Actual+".db";
 if (true) break;

case 56:
state = 63;
parent._vgftp.Initialize(processBA,"vgFTP",parent._ftpty.direccionIP,parent._ftpty.puerto,parent._ftpty.Usuario,parent._ftpty.pass);
// The link test is just a listing of "/". Success or failure is decided in _vgftp_listcompleted.
parent._vgftp.List(processBA,"/");
 if (true) break;

case 58:
state = 59;
 if (true) break;

case 59:
state = 62;
// An earlier connection is closed before the client is initialised again for the root listing.
if (parent._vgftp.IsInitialized()) { 
state = 61;
}if (true) break;

case 61:
state = 62;
parent._vgftp.Close();
 if (true) break;

case 62:
state = 63;
parent._vgftp.Initialize(processBA,"vgFTP",parent._ftpty.direccionIP,parent._ftpty.puerto,parent._ftpty.Usuario,parent._ftpty.pass);
parent._vgftp.List(processBA,"/");
 if (true) break;

case 63:
state = -1;
if (true) break;

// Download result: result[0] is the server path and result[1] is the success flag.
case 64:
state = 20;
_serverpath = (String) result[0];
_success = (Boolean) result[1];
 if (true) break;

// The copy's "complete" event carries only the success flag.
case 65:
state = 29;
_success = (Boolean) result[0];
 if (true) break;
            }
        }
    }
}
/**
 * Returns true at the first exact, case-sensitive match between a listed name and
 * _nomfichero_enviar. An empty array gives false.
 */
public static boolean  _comprobar_existe_en_ftp(anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _archivos,String _nomfichero) throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (_archivos.length-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
if (_archivos[_i].getName().equals(_nomfichero_enviar)) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
return anywheresoftware.b4a.keywords.Common.False;
}
public static void  _comprobar_y_subir_fichero_ventas_sub() throws Exception{
// Starts the upload, which runs until its first wait and then returns to the caller.
ResumableSub_comprobar_y_subir_fichero_ventas_sub rsub = new ResumableSub_comprobar_y_subir_fichero_ventas_sub(null);
rsub.resume(processBA, null);
}
/**
 * Copies the sales data to a local file, uploads it under _nomfichero_enviar, then switches to
 * action 210 and lists "/". The 210 check runs from that listing. Any failure shows a message and
 * closes the screen once it is dismissed.
 */
public static class ResumableSub_comprobar_y_subir_fichero_ventas_sub extends BA.ResumableSub {
public ResumableSub_comprobar_y_subir_fichero_ventas_sub(Com.Landanix.mftp parent) {
this.parent = parent;
}
Com.Landanix.mftp parent;
String _ruta_fichero = "";
String _nomfichero = "";
Object _sf = null;
String _serverpath = "";
boolean _success = false;
int _result = 0;

public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// An empty path means no sales file was made, and the sub goes to the error message in state 11.
_ruta_fichero = parent.mostCurrent._codebbdd._copiar_fichero_ventas(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 1:
state = 12;
if ((_ruta_fichero).equals("") == false) { 
state = 3;
}else {
state = 11;
}if (true) break;

case 3:
state = 4;
_nomfichero = "Gebiventa"+parent.mostCurrent._codebbdd._confrutaty.Empresa_Actual+".db";
// The remote name comes from _nomfichero_enviar, so a listing of "/" must have completed first.
// _nomfichero is used only as the local file name, spelt as _copiar_fichero_ventas creates it.
_sf = parent._vgftp.UploadFile(processBA,parent.mostCurrent._codebbdd._confrutaty.Directorio_Maestros+_ruta_fichero,_nomfichero,anywheresoftware.b4a.keywords.Common.False,"/"+_nomfichero_enviar);
// Resumes in state 13 when the upload with sender _sf completes.
anywheresoftware.b4a.keywords.Common.WaitFor("vgftp_uploadcompleted", processBA, this, _sf);
this.state = 13;
return;

case 4:
state = 9;
if (_success) { 
state = 6;
}else {
state = 8;
}if (true) break;

case 6:
state = 9;
anywheresoftware.b4a.keywords.Common.LogImpl("4105119752",_serverpath+" fichero ventas enviado al servidor FTP",0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Datos enviados a la central"),anywheresoftware.b4a.keywords.Common.False);
// The action must be 210 before the listing is requested, so that _vgftp_listcompleted runs the
// check instead of choosing a new name.
parent._ftp_accion = (int) (210);
parent._vgftp.List(processBA,"/");
 if (true) break;

case 8:
state = 9;
anywheresoftware.b4a.keywords.Common.LogImpl("4105119762",_serverpath+" fichero ventas no enviado al servidor FTP"+"\n"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("fichero ventas no enviado al servidor FTP"+"\n"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA))+"\n\n"+"Proceso Abortado"),BA.ObjectToCharSequence("ATENCION ERROR"),processBA);
// The screen stays open until the user dismisses the message. State 14 then closes it.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 14;
return;

case 9:
state = 12;
 if (true) break;

case 11:
state = 12;
anywheresoftware.b4a.keywords.Common.LogImpl("4105119768",_serverpath+" fichero ventas no enviado al servidor FTP 1"+"\n"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("fichero ventas no enviado al servidor FTP 1"+"\n"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA))+"\n\n"+"Proceso Abortado"),BA.ObjectToCharSequence("ATENCION ERROR 2"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 15;
return;

case 12:
state = -1;
if (true) break;

case 13:
state = 4;
_serverpath = (String) result[0];
_success = (Boolean) result[1];
 if (true) break;

case 14:
state = 9;
// Only the dismissal matters here, and the button chosen is not used.
_result = (Integer) result[0];
parent.mostCurrent._activity.Finish();
 if (true) break;

case 15:
state = 12;
_result = (Integer) result[0];
parent.mostCurrent._activity.Finish();
 if (true) break;
            }
        }
    }
}
public static String  _contar_imagenesa_descargar(anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _archivos) throws Exception{
int _i = 0;
// Initialize empties the list, so the names from an earlier listing are dropped.
_imagenesdescarga.Initialize();
anywheresoftware.b4a.keywords.Common.LogImpl("4105250821",mostCurrent._codebbdd._confrutaty.Ruta_Fotos,0);
anywheresoftware.b4a.keywords.Common.LogImpl("4105250822","=============================",0);
{
final int step3 = 1;
final int limit3 = (int) (_archivos.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// Only images whose local size differs from the server are downloaded
if (_archivos[_i].getName().toUpperCase().contains("JPG")) { 
// A server file of 5120 bytes with a 4096-byte local copy is queued. Equal sizes are skipped.
if (anywheresoftware.b4a.keywords.Common.File.Size(mostCurrent._codebbdd._confrutaty.Ruta_Fotos,_archivos[_i].getName())!=_archivos[_i].getSize()) { 
_imagenesdescarga.Add((Object)(_archivos[_i].getName()));
 };
 };
 }
};
// With nothing to fetch the screen closes at once. Otherwise the download loop closes it when it
// finishes.
if (_imagenesdescarga.getSize()>0) { 
_descargar_todas_las_imagenes();
 }else {
mostCurrent._activity.Finish();
 };
return "";
}
public static void  _descargar_todas_las_imagenes() throws Exception{
ResumableSub_Descargar_todas_las_Imagenes rsub = new ResumableSub_Descargar_todas_las_Imagenes(null);
rsub.resume(processBA, null);
}
/**
 * Downloads the queued images one at a time and shows progress as "Descargando Imagen a/n". A
 * failed image is only logged, and the loop goes on to the next one.
 */
public static class ResumableSub_Descargar_todas_las_Imagenes extends BA.ResumableSub {
public ResumableSub_Descargar_todas_las_Imagenes(Com.Landanix.mftp parent) {
this.parent = parent;
}
Com.Landanix.mftp parent;
int _a = 0;
int _i = 0;
String _nombreimagen = "";
Object _sf = null;
String _serverpath = "";
boolean _success = false;
int step3;
int limit3;

public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_a = (int) (0);
if (true) break;

case 1:
state = 16;
step3 = 1;
// The loop runs from 0 to size − 1, with size taken once. The caller starts this only when at
// least one name is queued.
limit3 = (int) (parent._imagenesdescarga.getSize()-1);
_i = (int) (0) ;
this.state = 17;
if (true) break;

case 3:
state = 4;
// The counter is one-based for display. The third image shows "3/10" when 10 are queued.
_a = (int) (_i+1);
if (true) break;

case 4:
state = 9;
// The flag is read only between downloads, so a confirmed exit takes effect after the current file
// completes.
if (parent._saliractividad==anywheresoftware.b4a.keywords.Common.True) { 
state = 6;
}if (true) break;

case 6:
// The user asked to leave: stop the loop and close the activity
state = 16;
 if (true) break;

case 9:
state = 10;
_nombreimagen = BA.ObjectToString(parent._imagenesdescarga.Get(_i));
parent.mostCurrent._btt_proceso.setText(BA.ObjectToCharSequence("Descargando Imagen "+BA.NumberToString(_a)+"/"+BA.NumberToString(parent._imagenesdescarga.getSize())));
// Fetches /FOTOS<company>/<name> into Ruta_Fotos under the same name, so the local copy is
// overwritten.
_sf = parent._vgftp.DownloadFile(processBA,"/FOTOS"+parent.mostCurrent._codebbdd._confrutaty.Empresa_Actual+"/"+_nombreimagen,anywheresoftware.b4a.keywords.Common.False,parent.mostCurrent._codebbdd._confrutaty.Ruta_Fotos,_nombreimagen);
anywheresoftware.b4a.keywords.Common.WaitFor("vgftp_downloadcompleted", processBA, this, _sf);
this.state = 19;
return;

case 10:
state = 15;
if (_success) { 
state = 12;
}else {
state = 14;
}if (true) break;

case 12:
state = 15;
anywheresoftware.b4a.keywords.Common.LogImpl("4105316363",_nombreimagen+" Imagen descargada",0);
 if (true) break;

case 14:
state = 15;
anywheresoftware.b4a.keywords.Common.LogImpl("4105316365",_nombreimagen+" Imagen no descargada",0);
 if (true) break;

case 15:
state = 18;
 if (true) break;

case 16:
state = -1;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 17:
state = 16;
// The step is always 1, so only the first test applies. The loop ends once _i passes limit3.
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 3;
if (true) break;

case 18:
state = 17;
_i = ((int)(0 + _i + step3));
if (true) break;

case 19:
state = 10;
_serverpath = (String) result[0];
_success = (Boolean) result[1];
 if (true) break;
            }
        }
    }
}
/**
 * Chooses a remote sales file name not yet in the listing. It stores the name in
 * _nomfichero_enviar, where the upload and the 210 check read it.
 */
public static String  _devolver_nomfichero_no_existe_en_ftp(anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _archivos) throws Exception{
String _nombase = "";
boolean _bencontrado = false;
int _i = 0;
int _j = 0;
// The base is lower case, and the suffix goes after ".db". With company 2 the first choice is
// gebiventa2.db.
_nombase = "gebiventa"+mostCurrent._codebbdd._confrutaty.Empresa_Actual+".db";
_nomfichero_enviar = _nombase;
_bencontrado = anywheresoftware.b4a.keywords.Common.True;
_j = (int) (0);
// Appends a counter to the base name until no file on the server has that name
while (_bencontrado==anywheresoftware.b4a.keywords.Common.True) {
// If the listing holds gebiventa2.db and gebiventa2.db1, the first pass finds the base and sets j
// to 1. The second pass finds gebiventa2.db1 and sets j to 2. The third tries gebiventa2.db2,
// finds nothing and returns it.
if (_j>0) { 
_nomfichero_enviar = _nombase+BA.NumberToString(_j);};
_bencontrado = anywheresoftware.b4a.keywords.Common.False;
{
final int step7 = 1;
final int limit7 = (int) (_archivos.length-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
if (_archivos[_i].getName().equals(_nomfichero_enviar)) { 
_bencontrado = anywheresoftware.b4a.keywords.Common.True;
_j = (int) (_j+1);
 };
 }
};
 }
;
return _nomfichero_enviar;
}
public static void  _enviar_fotos_ftp() throws Exception{
// Returns at the sub's first wait, and the remaining uploads run as their completions arrive.
ResumableSub_Enviar_Fotos_FTP rsub = new ResumableSub_Enviar_Fotos_FTP(null);
rsub.resume(processBA, null);
}
/**
 * Logs every modFotos row, then uploads each unsent photo that exists locally and finally lists
 * "/". In the 200 flow that listing goes on to the sales file upload.
 */
public static class ResumableSub_Enviar_Fotos_FTP extends BA.ResumableSub {
public ResumableSub_Enviar_Fotos_FTP(Com.Landanix.mftp parent) {
this.parent = parent;
}
Com.Landanix.mftp parent;
anywheresoftware.b4a.sql.SQL.CursorWrapper _wcursor = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _alista = null;
Object _sf = null;
String _serverpath = "";
boolean _success = false;
int step3;
int limit3;

public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_wcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_i = (int) (0);
_alista = new anywheresoftware.b4a.objects.collections.List();
_alista = anywheresoftware.b4a.keywords.Common.File.ListFiles(mostCurrent._codebbdd._confrutaty.Ruta_Fotos);
_i = (int) (0);
anywheresoftware.b4a.keywords.Common.LogImpl("4105185290","fichero modfotos",0);
// This first query and loop only log each row. The rows to send come from the second query in
// state 4.
_wcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent.mostCurrent._codebbdd._sql_ventas.ExecQuery("Select * from modFotos "));
if (true) break;

case 1:
this.state = 4;
step3 = 1;
limit3 = (int) (_wcursor.getRowCount()-1);
_i = (int) (0) ;
this.state = 25;
if (true) break;

case 3:
this.state = 26;
_wcursor.setPosition(_i);
anywheresoftware.b4a.keywords.Common.LogImpl("4105185294",_wcursor.GetString("Articulo_id")+" "+_wcursor.GetString("contador")+" "+_wcursor.GetString("Nuevo")+" "+_wcursor.GetString("Eliminar")+" "+_wcursor.GetString("Enviado"),0);
 if (true) break;

case 4:
this.state = 5;
_wcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent.mostCurrent._codebbdd._sql_ventas.ExecQuery("Select * from modFotos where Enviado=0"));
if (true) break;

case 5:
this.state = 10;
// No unsent rows means the sub lists "/" and ends here, before any progress text or upload.
if (_wcursor.getRowCount()==0) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 10;
parent._vgftp.List(processBA,"/");
return;

case 10:
this.state = 11;
parent.mostCurrent._btt_proceso.setText(BA.ObjectToCharSequence("Enviar las fotos por FTP"+anywheresoftware.b4a.keywords.Common.CRLF+BA.NumberToString(_wcursor.getRowCount())+" fotos por enviar"));
if (true) break;

case 11:
this.state = 24;
step3 = 1;
limit3 = (int) (_wcursor.getRowCount()-1);
_i = (int) (0) ;
this.state = 27;
if (true) break;

case 13:
this.state = 14;
_wcursor.setPosition(_i);
 if (true) break;

case 14:
this.state = 23;
// Rows whose local file is missing are skipped with no upload and no log.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent.mostCurrent._codebbdd._confrutaty.Ruta_Fotos,_wcursor.GetString("Articulo_id")+"-"+_wcursor.GetString("contador")+".jpg")==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
// The counter is zero-based here, so the first of 5 photos shows "0/5".
parent.mostCurrent._btt_proceso.setText(BA.ObjectToCharSequence("Enviando foto "+BA.NumberToString(_i)+"/"+BA.NumberToString(_wcursor.getRowCount())));
// Local Articulo_id-contador.jpg is sent as /FOTOS<company>/TABLET/<Articulo_id>.jpg. With company
// 2, 1234-2.jpg becomes /FOTOS2/TABLET/1234.jpg, so photos of one article with different counters
// share one remote name.
_sf = parent._vgftp.UploadFile(processBA,parent.mostCurrent._codebbdd._confrutaty.Ruta_Fotos,_wcursor.GetString("Articulo_id")+"-"+_wcursor.GetString("contador")+".jpg",anywheresoftware.b4a.keywords.Common.False,"/FOTOS"+parent.mostCurrent._codebbdd._confrutaty.Empresa_Actual+"/TABLET/"+_wcursor.GetString("Articulo_id")+".jpg");
anywheresoftware.b4a.keywords.Common.WaitFor("vgftp_uploadcompleted", processBA, this, _sf);
this.state = 29;
return;

case 17:
this.state = 22;
if (_success) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
anywheresoftware.b4a.keywords.Common.LogImpl("4105185307",_serverpath+" Imagen enviada al servidor FTP",0);
 if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.LogImpl("4105185309",_serverpath+" Imagen no enviada al servidor FTP"+"\n"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 22:
this.state = 23;
 if (true) break;

case 23:
this.state = 28;
 if (true) break;

case 24:
this.state = -1;
// After the last photo, the root listing sends control back to _vgftp_listcompleted with action
// 200.
parent._vgftp.List(processBA,"/");
if (true) break;

case 25:
this.state = 4;
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 3;
if (true) break;

case 26:
this.state = 25;
_i = ((int)(0 + _i + step3));
if (true) break;

case 27:
this.state = 24;
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 13;
if (true) break;

case 28:
this.state = 27;
_i = ((int)(0 + _i + step3));
if (true) break;

case 29:
this.state = 17;
_serverpath = (String) result[0];
_success = (Boolean) result[1];
 if (true) break;
            }
        }
    }
}
/**
 * Runs on each creation, before activity_create, which needs the panel and button made here. It
 * also clears the two static file names.
 */
public static String  _globals() throws Exception{
mostCurrent._beeper1 = new anywheresoftware.b4a.audio.Beeper();
mostCurrent._pnl_proceso = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btt_proceso = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ftp_nomfichero = "";
mostCurrent._nomfichero_enviar = "";
return "";
}
/**
 * Sets up the process-wide client, action, settings holder and image list. The action starts at
 * -1, so a resume does nothing until a caller sets a code.
 */
public static String  _process_globals() throws Exception{
_ftpty = new _tyftp();
_vgftp = new anywheresoftware.b4a.net.FTPWrapper();
_ftp_accion = (int) (-1);
_imagenesdescarga = new anywheresoftware.b4a.objects.collections.List();
_saliractividad = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Handles download events. Names are matched in upper case, in this order: GEBILITE, STOCK,
 * RECIBO, FACTURA, EMPRESA. A matched name shows its update text and closes the screen.
 * /Stock2-5.db matches STOCK, and a name that matches none leaves the screen open.
 */
public static String  _vgftp_downloadcompleted(String _serverpath,boolean _success) throws Exception{
String _nombre = "";
anywheresoftware.b4a.keywords.Common.LogImpl("4104923137",_serverpath+", Success="+BA.ObjectToString(_success),0);
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
// This message box is modal and shows the server path with the exception message.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_serverpath+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("error"),mostCurrent.activityBA);
 }else {
_nombre = _serverpath;
_nombre = _nombre.toUpperCase();
if (_nombre.contains("GEBILITE")) { 
mostCurrent._codebbdd._sql_global.Close();
mostCurrent._btt_proceso.setText(BA.ObjectToCharSequence("Actualizando fichero de tablas maestras"+anywheresoftware.b4a.keywords.Common.CRLF+"Espere un momento"));
mostCurrent._activity.Finish();
 }else if(_nombre.contains("STOCK")) { 
mostCurrent._codebbdd._sql_global.Close();
mostCurrent._btt_proceso.setText(BA.ObjectToCharSequence("Actualizando fichero de stocks"+anywheresoftware.b4a.keywords.Common.CRLF+"Espere un momento"));
mostCurrent._activity.Finish();
 }else if(_nombre.contains("RECIBO")) { 
mostCurrent._btt_proceso.setText(BA.ObjectToCharSequence("Actualizando fichero de Recibos"+anywheresoftware.b4a.keywords.Common.CRLF+"Espere un momento"));
mostCurrent._activity.Finish();
 }else if(_nombre.contains("FACTURA")) { 
mostCurrent._btt_proceso.setText(BA.ObjectToCharSequence("Actualizando fichero de facturas"+anywheresoftware.b4a.keywords.Common.CRLF+"Espere un momento"));
mostCurrent._activity.Finish();
 }else if(_nombre.contains("EMPRESA")) { 
mostCurrent._btt_proceso.setText(BA.ObjectToCharSequence("Actualizando fichero de empresas"+anywheresoftware.b4a.keywords.Common.CRLF+"Espere un momento"));
mostCurrent._codebbdd._sql_global.Close();
mostCurrent._activity.Finish();
 };
 };
return "";
}
public static String  _vgftp_listcompleted(String _path,boolean _success,anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _dircollection,anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _filecollection) throws Exception{
int _i = 0;
int _i1 = 0;
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
// A failed listing always closes the screen, and only the link test also shows a message.
anywheresoftware.b4a.keywords.Common.LogImpl("4104792066","vgFTP_ListCompleted "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mftp.mostCurrent.activityBA)),0);
if (_ftp_accion==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No he podido hacer el enlaze"+"\n"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mftp.mostCurrent.activityBA))),BA.ObjectToCharSequence("ERROR"),mftp.mostCurrent.activityBA);};
mftp.mostCurrent._activity.Finish();
 }else {
// Matches the name without regard to case and starts the download into Directorio_Maestros under
// the same name. The screen is then closed whether or not a match was found.
if (_ftp_accion>=10 && _ftp_accion<=50) { 
{
final int step9 = 1;
final int limit9 = (int) (_filecollection.length-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
anywheresoftware.b4a.keywords.Common.LogImpl("4104792073","Fichero : "+_filecollection[_i].getName().toUpperCase()+"\n"+"Ftp : "+_ftp_nomfichero.toUpperCase(),0);
if (_filecollection[_i].getName().toUpperCase().equals(_ftp_nomfichero.toUpperCase())) { 
_vgftp.DownloadFile(mftp.processBA,_ftpty.directorio+"/"+_ftp_nomfichero,anywheresoftware.b4a.keywords.Common.False,mostCurrent._codebbdd._confrutaty.Directorio_Maestros,_ftp_nomfichero);
_ftp_accion = (int) (-1);
mftp.mostCurrent._activity.Finish();
 };
 }
};
mftp.mostCurrent._activity.Finish();
 }else if(_ftp_accion==100 || _ftp_accion==101 || _ftp_accion==102) { 
// Actions 100 to 102 queue changed images and download them.
_contar_imagenesa_descargar(_filecollection);
 }else if(_ftp_accion==200) { 
// Order matters: the free name must be chosen before the upload reads _nomfichero_enviar.
_devolver_nomfichero_no_existe_en_ftp(_filecollection);
_comprobar_y_subir_fichero_ventas_sub();
 }else if(_ftp_accion==210) { 
// With an empty name nothing is checked, and the screen closes.
if (_nomfichero_enviar.equals("") == false) { 
if (_comprobar_existe_en_ftp(_filecollection,_nomfichero_enviar)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._codebbdd._marcar_todo_como_enviado(mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Parece que el fichero no se ha enviado bien"+anywheresoftware.b4a.keywords.Common.CRLF+"Vuelva a enviarlo"),BA.ObjectToCharSequence("ATENCION"),processBA);
 };
 };
mftp.mostCurrent._activity.Finish();
 }else {
// A successful link test marks the settings as linked and saves them with _guardardatos_ftp before
// confirming.
if (_ftp_accion==0) { 
_ftp_accion = (int) (-1);
_ftpty.Enlazado = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._codebbdd._guardardatos_ftp(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Enlazado con el servidor FTP"),BA.ObjectToCharSequence("INFORMACION"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
// Action 250 only logs the listed names and closes. Any other action, such as -1, leaves the
// screen open.
if (_ftp_accion==250) { 
anywheresoftware.b4a.keywords.Common.LogImpl("4104792102","Ficheros : descargar apk",0);
{
final int step28 = 1;
final int limit28 = (int) (_filecollection.length-1);
_i1 = (int) (0) ;
for (;_i1 <= limit28 ;_i1 = _i1 + step28 ) {
anywheresoftware.b4a.keywords.Common.LogImpl("4104792104","Fichero APK : "+_filecollection[_i1].getName().toUpperCase()+"\n"+"Ftp : "+_ftp_nomfichero.toUpperCase(),0);
 }
};
mostCurrent._activity.Finish();
 };
 };
 };
 };
return "";
}
/**
 * Success plays a 200 ms beep at 500 Hz, and failure shows a non-blocking message. Either way the
 * screen is closed.
 */
public static String  _vgftp_uploadcompleted(String _serverpath,boolean _success) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Error enviando fichero "+_serverpath+"\n"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA))),BA.ObjectToCharSequence("ATENCION ERROR"),processBA);
anywheresoftware.b4a.keywords.Common.LogImpl("4104857603",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 }else {
mostCurrent._beeper1.Initialize((int) (200),(int) (500));
mostCurrent._beeper1.Beep();
 };
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Every action ends by closing the screen: the action is cleared then, so it is not left set.
if (_userclosed) { 
_ftp_accion = (int) (-1);};
return "";
}
/**
 * Empty sub named after the event that the resume machine waits for after the copy.
 */
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Empty sub named after the event that the upload sub waits for after its error messages.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
}
