/*
 * Runs a printer-settings screen on the BA runtime. onCreate sets up the process-wide processBA
 * and a root BALayout. WaitForLayout then polls until the layout has a width and calls
 * afterFirstLayout. afterFirstLayout builds activityBA, creates the view wrappers through the
 * globals sub, and raises activity_create and then activity_resume. _activity_resume copies every
 * value of the shared object codebbdd._configimprety into the controls. Each control's change
 * handler writes the new value back into that object and at once updates one column of table
 * ConfigGEMPRE, in the row whose ID equals codebbdd._confrutaty.Empresa_Actual. The static
 * handlers reach the controls only through mostCurrent, so they need a live, resumed instance.
 */
package Com.Landanix;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class mconfigimpresora extends Activity implements B4AActivity{
	/**
	 * The instance that is currently in the foreground. onCreate and onResume set it. onPause
	 * clears it unless dontPause is set. Every static event sub below dereferences it, so it must
	 * be non-null while they run.
	 */
	public static mconfigimpresora mostCurrent;
	/**
	 * Process-wide flag. WaitForLayout sets it once the root layout has been measured. Each
	 * onCreate resets it to false, so every new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed as the
	 * firsttime argument and then cleared, so later instances see false even after a rotation.
	 */
	static boolean isFirst = true;
    /**
     * Not read or written by any method shown here.
     */
    private static boolean processGlobalsRun = false;
	/**
	 * Root view given to setContentView. WaitForLayout polls its width and pins its layout params.
	 */
	BALayout layout;
	/**
	 * Shared by every instance of this activity for the life of the process. It is created only
	 * when still null, in the first onCreate, and reused afterwards.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime. It stays null until afterFirstLayout runs. onResume relies on that
	 * null to avoid raising a second resume during creation.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Cached result of subExists for activity_keypress. Null means not looked up yet, so the
     * lookup runs once per instance, on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public mconfigimpresora() {
}
@Override
public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA, loads the subs by reflection
		// and sets the device scale from the display density. Later instances skip all of this.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "Com.Landanix", "Com.Landanix.mconfigimpresora");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mconfigimpresora).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout resumes it. Clearing the shared
        // activityBA reference means nothing reaches the previous instance's runtime while the new
        // one is being built.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        
	    layout = new BALayout(this);
	    setContentView(layout);
		// The flag is reset before a new WaitForLayout is created, so the poll cannot see the
		// value left by an earlier instance and skip the layout step.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is handed to the starter helper. It is posted here, 5 ms later, only when
        // that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout reports a non-zero width. It does nothing
	 * if the layout step already ran or if no instance is current. For example, if the first
	 * layout pass finishes after about 12 ms, the check runs about three times before
	 * afterFirstLayout is called.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured height and width into the layout params. From here on the root
			// keeps those fixed pixel sizes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll was waiting, so a stale instance
        // stops here and creates nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Com.Landanix", "Com.Landanix.mconfigimpresora");
        // Publishes the new runtime to the shared processBA through a weak reference. The static
        // ViewWrapper.lastId counter is then reset to 0 before any view of this instance is
        // created.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: the SHELL event is raised on the first creation, CREATE is raised
        // with the runtime objects, and the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Com.Landanix.mconfigimpresora", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);			
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters. The process globals and then the globals sub must run before
        // activity_create, because _activity_create calls Initialize on _sv_impresora, which the
        // globals sub creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mconfigimpresora) Create " + (isFirst ? "(first time)" : "") + " **");
        // activity_create receives isFirst. The flag is cleared right after, so only the first
        // creation in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs user handlers that may change mostCurrent, so the identity is
		// checked again before this instance is resumed.
		if (this != mostCurrent)
			return;
        // The first resume is raised directly here, not through ResumeMessage, because onResume
        // ran before activityBA existed.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mconfigimpresora) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through invalidateOptionsMenu, found by
        // reflection. A failure is only printed and creation continues.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Menu items collect in a list that is created lazily. onCreateOptionsMenu turns the list into
	 * real menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled by reflection, and only when an
            // activity_actionbarhomeclick sub exists. Any reflection failure is printed and
            // ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the oncreateoptionsmenu hook reports true, it has built the menu and the added items
        // are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items ever added, false is returned and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar get setShowAsAction(1) by reflection on API 11 and
                    // later. Other items are left to the default menu placement.
                    if (bmi.addToBar) {
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul before it is stored, so a click raises the
			// lower-case name followed by _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only an item with this id raises activity_actionbarhomeclick and is consumed here. Every
    // other item goes to the superclass.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and true is returned in every case, so the menu is always
    // allowed to show.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler sub exists, which avoids an empty event
       // dispatch on every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Bridges a menu click to the runtime. It raises eventName_click with the item title as the
	 * sender and always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this activity's class for code that needs the type rather than an instance.
     */
    public static Class<?> getObject() {
		return mconfigimpresora.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Handling order: the onkeydown hook first, then activity_keypress if that sub exists,
        // then the superclass.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the back key is handled in a posted runnable and reported as
            // consumed at once. Any finish() then happens after onKeyDown has returned.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys, and back on older APIs, are handled synchronously. Only a false
                // handler result falls through to the superclass.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Carries the key code to a posted call of runDirectly. kc must be set before the runnable is
     * posted.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result from activity_keypress consumes the key. A false result for back
         * finishes the activity and still consumes the key. A false result for any other key
         * returns false. For example, a handler that returns False for back closes the screen.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        
    }
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same pattern as onKeyDown, without the back-key special case. A null or true result from
        // activity_keyup consumes the key. The existence check is cached once per instance in
        // onKeyUpSubExist.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so that later getIntent calls return it instead of the launching
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early when paused before afterFirstLayout, where _activity is still null, or
        // when this is no longer the current instance. In both cases no activity_pause is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (mconfigimpresora) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (mconfigimpresora) Pause event (activity is not paused). **");
        // activity_pause receives isFinishing(). For example, pressing back and finishing gives
        // true, while switching apps gives false.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the runtime is marked paused and mostCurrent is cleared. Static
        // subs that run after this point would find no current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered, so the next onCreate can finish it if
        // it is still alive.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// previousOne is cleared on every destroy, whichever instance it pointed to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During creation activityBA is still null, and afterFirstLayout raises the resume itself.
        // Later resumes go through a posted ResumeMessage.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its target weakly, so a queued message does not keep a closed activity alive. It
     * raises activity_resume only if that activity is still mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            mconfigimpresora mc = mostCurrent;
			// A pause or a newer instance may come between posting and running. In that case the
			// message is dropped without unpausing.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mconfigimpresora) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result is forwarded to the runtime first. The hook then gets only the two codes, not
		// the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which gives the current instance fresh view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission, with the permission name
        // and the boolean grantResults[i] == 0. For example, two permissions give two events. The
        // events are raised through the different-thread path.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * View wrappers stay null until _globals replaces them with new wrapper objects. After that, the
 * layout loaded in _activity_create provides the controls they are used with.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv_impresora = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcimpresora3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcimpresora1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcimpresora2 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _sptipoimpresora = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chbcabecera = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sbarcabecera = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sbarcolumnas = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sbarpie = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sbarcuerpo = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sbcolumnascabecera = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chbreferencia = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chbcanticero = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chbconfimpre_recibiconforme = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chbci_dtolineas = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chbci_horamodif = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chb_observaciones = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chb_observadocumento = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chb_caducidad = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chb_temperaturasalida = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chb_logo = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chb_imprpagadopendiente = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvcabecera = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvcolumnas = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvcolumnascabecera = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvpie = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvlineas = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcipreferentem = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sbardiaspreferentem = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcitiespera = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sbartiempobluetooth = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcitlonglote = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sbarlonglote = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnn_tipoconexion = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnncilotehuevos = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnncinomonomc = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chbconfimpre_cajasdocenas = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_caducidad = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chb_lote = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chb_descripcion1linea = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chb_impcodclie = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_textopie = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sbar_esperaentrelineas = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_esperaentrelineas = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chb_pedircopiaimprimir = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chb_totalesgrandes = null;
/**
 * Every access to codebbdd and dbutils below goes through the _codebbdd and _dbutils references on
 * mostCurrent.
 */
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
 * Calls initializeProcessGlobals on the class named after the package name plus .main, by
 * reflection. Any failure, such as a missing class or method, is rethrown as a RuntimeException,
 * which stops activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Builds a scroll view whose inner panel starts 100 pixels high, adds it to fill 100% of the
 * activity width and height, and loads lyCImpresora.bal into the inner panel. The panel is then
 * given a full screen height and a white background. _firsttime is not used, so each creation
 * builds the same views.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._sv_impresora.Initialize(mostCurrent.activityBA,(int) (100));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv_impresora.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._sv_impresora.getPanel().LoadLayout("lyCImpresora.bal",mostCurrent.activityBA);
mostCurrent._sv_impresora.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._sv_impresora.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
/**
 * Nothing is saved on pause, because every handler below already writes its change to the database
 * as it happens.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * The controls are refilled from the shared settings object on every resume, not only after
 * creation.
 */
public static String  _activity_resume() throws Exception{
_cargar_configuracion_impresora();
return "";
}
public static String  _cargar_configuracion_impresora() throws Exception{
// The inner panel height is set to the bottom edge of _panelcimpresora3 plus 10 dip, so the scroll
// range ends just below that panel. For example, with top 1200 px, height 400 px and a density of
// 2, the height is 1200 + 400 + 20 = 1620 px.
mostCurrent._sv_impresora.getPanel().setHeight(mostCurrent._panelcimpresora3.getHeight()+mostCurrent._panelcimpresora3.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._sptipoimpresora.Clear();
// The stored TipoImpresora is a list position, so the order of these four strings decides which
// value each one stands for. The list is cleared first, so repeated resumes do not add duplicates.
mostCurrent._sptipoimpresora.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Star DBP-8340","Termica 80 col","Termica Star","HP deskjet 460"}));
mostCurrent._sptipoimpresora.setSelectedIndex(mostCurrent._codebbdd._configimprety.TipoImpresora);
// Flags are stored as ints. Only 1 checks the box; 0 and any other value leave it unchecked.
if (mostCurrent._codebbdd._configimprety.ImpriCabecera==1) { 
mostCurrent._chbcabecera.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chbcabecera.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// Seek-bar positions come straight from the stored counts. The matching labels are filled further
// down with the same numbers.
mostCurrent._sbarcabecera.setValue(mostCurrent._codebbdd._configimprety.LineasCabe);
mostCurrent._sbarcolumnas.setValue(mostCurrent._codebbdd._configimprety.ColumnasAncho);
mostCurrent._sbarpie.setValue(mostCurrent._codebbdd._configimprety.LineasPie);
mostCurrent._sbarcuerpo.setValue(mostCurrent._codebbdd._configimprety.LineasArti);
mostCurrent._sbcolumnascabecera.setValue(mostCurrent._codebbdd._configimprety.ColumnasAnchoCabecera);
if (mostCurrent._codebbdd._configimprety.ImpriReferencia==1) { 
mostCurrent._chbreferencia.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chbreferencia.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._codebbdd._configimprety.ImpriCantiCero==1) { 
mostCurrent._chbcanticero.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chbcanticero.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._codebbdd._configimprety.RecibiConforme==1) { 
mostCurrent._chbconfimpre_recibiconforme.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chbconfimpre_recibiconforme.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._codebbdd._configimprety.Impri_DtoLinea==1) { 
mostCurrent._chbci_dtolineas.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chbci_dtolineas.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._codebbdd._configimprety.Impri_FHoraModi==1) { 
mostCurrent._chbci_horamodif.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chbci_horamodif.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._codebbdd._configimprety.Imp_Observaciones==1) { 
mostCurrent._chb_observaciones.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chb_observaciones.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._codebbdd._configimprety.Imp_Observaciones_documento==1) { 
mostCurrent._chb_observadocumento.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chb_observadocumento.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._codebbdd._configimprety.Imp_Caducidad==1) { 
mostCurrent._chb_caducidad.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chb_caducidad.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._codebbdd._configimprety.Imp_TemFrio==1) { 
mostCurrent._chb_temperaturasalida.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chb_temperaturasalida.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._codebbdd._configimprety.Pedir_Copia==1) { 
mostCurrent._chb_pedircopiaimprimir.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chb_pedircopiaimprimir.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._codebbdd._configimprety.impr_LogoImpresora==1) { 
mostCurrent._chb_logo.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chb_logo.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._codebbdd._configimprety.Imp_PagadoPendiente==1) { 
mostCurrent._chb_imprpagadopendiente.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chb_imprpagadopendiente.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._codebbdd._configimprety.Totales_expandida==1) { 
mostCurrent._chb_totalesgrandes.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chb_totalesgrandes.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// The labels show the raw stored values, so they match the seek bars set above.
mostCurrent._lblvcabecera.setText(BA.ObjectToCharSequence(mostCurrent._codebbdd._configimprety.LineasCabe));
mostCurrent._lblvcolumnas.setText(BA.ObjectToCharSequence(mostCurrent._codebbdd._configimprety.ColumnasAncho));
mostCurrent._lblvcolumnascabecera.setText(BA.ObjectToCharSequence(mostCurrent._codebbdd._configimprety.ColumnasAnchoCabecera));
mostCurrent._lblvpie.setText(BA.ObjectToCharSequence(mostCurrent._codebbdd._configimprety.LineasPie));
mostCurrent._lblvlineas.setText(BA.ObjectToCharSequence(mostCurrent._codebbdd._configimprety.LineasArti));
mostCurrent._lblcipreferentem.setText(BA.ObjectToCharSequence(mostCurrent._codebbdd._configimprety.ConsuPrefere));
mostCurrent._sbardiaspreferentem.setValue(mostCurrent._codebbdd._configimprety.ConsuPrefere);
mostCurrent._lblcitiespera.setText(BA.ObjectToCharSequence(mostCurrent._codebbdd._configimprety.Segundos_Bluetooth));
mostCurrent._sbartiempobluetooth.setValue(mostCurrent._codebbdd._configimprety.Segundos_Bluetooth);
mostCurrent._lblcitlonglote.setText(BA.ObjectToCharSequence(mostCurrent._codebbdd._configimprety.LongLote));
mostCurrent._sbarlonglote.setValue(mostCurrent._codebbdd._configimprety.LongLote);
mostCurrent._lbl_esperaentrelineas.setText(BA.ObjectToCharSequence(mostCurrent._codebbdd._configimprety.Tiempo_Espera));
mostCurrent._sbar_esperaentrelineas.setValue(mostCurrent._codebbdd._configimprety.Tiempo_Espera);
mostCurrent._et_caducidad.setText(BA.ObjectToCharSequence(mostCurrent._codebbdd._configimprety.Caducidad_Texto));
// Same rule as the if blocks above: only a stored 1 gives a checked box.
mostCurrent._chb_lote.setChecked(mostCurrent._codebbdd._configimprety.Imp_Lote==1);
mostCurrent._chb_descripcion1linea.setChecked(mostCurrent._codebbdd._configimprety.Imp_Descp_LineaCompleta==1);
// Modo_Conectar is used as the position in this two-item list, so 0 selects the first string and 1
// the second.
mostCurrent._spnn_tipoconexion.Clear();
mostCurrent._spnn_tipoconexion.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Todos","Usar emparejados"}));
mostCurrent._spnn_tipoconexion.setSelectedIndex(mostCurrent._codebbdd._configimprety.Modo_Conectar);
// LoteSemana is a position in this three-item list. Reordering the strings would change what the
// stored values mean.
mostCurrent._spnncilotehuevos.Clear();
mostCurrent._spnncilotehuevos.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"No","Dia/Semana","Semana"}));
mostCurrent._spnncilotehuevos.setSelectedIndex(mostCurrent._codebbdd._configimprety.LoteSemana);
// Nombre_O_NComercial is a position in this two-item list and is read and written as that
// position.
mostCurrent._spnncinomonomc.Clear();
mostCurrent._spnncinomonomc.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Nombre Comercial","Nombre"}));
mostCurrent._spnncinomonomc.setSelectedIndex(mostCurrent._codebbdd._configimprety.Nombre_O_NComercial);
if (mostCurrent._codebbdd._configimprety.cajasDocenas==1) { 
mostCurrent._chbconfimpre_cajasdocenas.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chbconfimpre_cajasdocenas.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._chb_impcodclie.setChecked((mostCurrent._codebbdd._configimprety.imp_codClie==1));
// If setting these texts raises the text-changed subs, each of those subs writes the value it
// receives back to the database.
mostCurrent._edt_textopie.setText(BA.ObjectToCharSequence(mostCurrent._codebbdd._configimprety.textoPie));
return "";
}
/**
 * Pattern shared by every checkbox handler: set the matching field of the shared settings object
 * to 1 or 0, then update that one column in ConfigGEMPRE for the current company row. Each toggle
 * is saved at once, and nothing is batched or rolled back.
 */
public static String  _chb_caducidad_checkedchange(boolean _newselectstate) throws Exception{
if (_newselectstate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._codebbdd._configimprety.Imp_Caducidad = (int) (1);
 }else {
mostCurrent._codebbdd._configimprety.Imp_Caducidad = (int) (0);
 };
// The where map has the single key ID, set to the current company, so only that company's row is
// updated.
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
// The column name is given as a string and must match ConfigGEMPRE exactly.
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","Imp_Caducidad",(Object)(mostCurrent._codebbdd._configimprety.Imp_Caducidad),_where_campolibre);
return "";
}
public static String  _chb_descripcion1linea_checkedchange(boolean _newselectstate) throws Exception{
if (_newselectstate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._codebbdd._configimprety.Imp_Descp_LineaCompleta = (int) (1);
 }else {
mostCurrent._codebbdd._configimprety.Imp_Descp_LineaCompleta = (int) (0);
 };
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","Imp_Descp_LineaCompleta",(Object)(mostCurrent._codebbdd._configimprety.Imp_Descp_LineaCompleta),_where_campolibre);
return "";
}
public static String  _chb_impcodclie_checkedchange(boolean _newselectstate) throws Exception{
if (_newselectstate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._codebbdd._configimprety.imp_codClie = (int) (1);
 }else {
mostCurrent._codebbdd._configimprety.imp_codClie = (int) (0);
 };
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
// The column written here is Impr_CodClie, while the settings field is named imp_codClie.
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","Impr_CodClie",(Object)(mostCurrent._codebbdd._configimprety.imp_codClie),_where_campolibre);
return "";
}
public static String  _chb_imprpagadopendiente_checkedchange(boolean _newselectstate) throws Exception{
if (_newselectstate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._codebbdd._configimprety.Imp_PagadoPendiente = (int) (1);
 }else {
mostCurrent._codebbdd._configimprety.Imp_PagadoPendiente = (int) (0);
 };
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","Imp_PagadoPendiente",(Object)(mostCurrent._codebbdd._configimprety.Imp_PagadoPendiente),_where_campolibre);
return "";
}
public static String  _chb_logo_checkedchange(boolean _newselectstate) throws Exception{
if (_newselectstate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._codebbdd._configimprety.impr_LogoImpresora = (int) (1);
 }else {
mostCurrent._codebbdd._configimprety.impr_LogoImpresora = (int) (0);
 };
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","impr_LogoImpresora",(Object)(mostCurrent._codebbdd._configimprety.impr_LogoImpresora),_where_campolibre);
return "";
}
public static String  _chb_lote_checkedchange(boolean _newselectstate) throws Exception{
if (_newselectstate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._codebbdd._configimprety.Imp_Lote = (int) (1);
 }else {
mostCurrent._codebbdd._configimprety.Imp_Lote = (int) (0);
 };
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
// Imp_Lote is saved under a column of the same name. The loader reads it back through a boolean
// comparison with 1.
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","Imp_Lote",(Object)(mostCurrent._codebbdd._configimprety.Imp_Lote),_where_campolibre);
return "";
}
public static String  _chb_observaciones_checkedchange(boolean _newselectstate) throws Exception{
if (_newselectstate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._codebbdd._configimprety.Imp_Observaciones = (int) (1);
 }else {
mostCurrent._codebbdd._configimprety.Imp_Observaciones = (int) (0);
 };
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","Imp_Observaciones",(Object)(mostCurrent._codebbdd._configimprety.Imp_Observaciones),_where_campolibre);
return "";
}
public static String  _chb_observadocumento_checkedchange(boolean _newselectstate) throws Exception{
if (_newselectstate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._codebbdd._configimprety.Imp_Observaciones_documento = (int) (1);
 }else {
mostCurrent._codebbdd._configimprety.Imp_Observaciones_documento = (int) (0);
 };
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","Imp_Observaciones_documento",(Object)(mostCurrent._codebbdd._configimprety.Imp_Observaciones_documento),_where_campolibre);
return "";
}
public static String  _chb_pedircopiaimprimir_checkedchange(boolean _newselectstate) throws Exception{
if (_newselectstate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._codebbdd._configimprety.Pedir_Copia = (int) (1);
 }else {
mostCurrent._codebbdd._configimprety.Pedir_Copia = (int) (0);
 };
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
// Pedir_Copia is written under the same column name as the field.
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","Pedir_Copia",(Object)(mostCurrent._codebbdd._configimprety.Pedir_Copia),_where_campolibre);
return "";
}
public static String  _chb_temperaturasalida_checkedchange(boolean _newselectstate) throws Exception{
if (_newselectstate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._codebbdd._configimprety.Imp_TemFrio = (int) (1);
 }else {
mostCurrent._codebbdd._configimprety.Imp_TemFrio = (int) (0);
 };
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","Imp_TemFrio",(Object)(mostCurrent._codebbdd._configimprety.Imp_TemFrio),_where_campolibre);
return "";
}
public static String  _chb_totalesgrandes_checkedchange(boolean _newselectstate) throws Exception{
if (_newselectstate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._codebbdd._configimprety.Totales_expandida = (int) (1);
 }else {
mostCurrent._codebbdd._configimprety.Totales_expandida = (int) (0);
 };
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","Totales_expandida",(Object)(mostCurrent._codebbdd._configimprety.Totales_expandida),_where_campolibre);
return "";
}
public static String  _chbcabecera_checkedchange(boolean _newselectstate) throws Exception{
if (_newselectstate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._codebbdd._configimprety.ImpriCabecera = (int) (1);
 }else {
mostCurrent._codebbdd._configimprety.ImpriCabecera = (int) (0);
 };
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","ImpriCabecera",(Object)(mostCurrent._codebbdd._configimprety.ImpriCabecera),_where_campolibre);
return "";
}
public static String  _chbcanticero_checkedchange(boolean _newselectstate) throws Exception{
if (_newselectstate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._codebbdd._configimprety.ImpriCantiCero = (int) (1);
 }else {
mostCurrent._codebbdd._configimprety.ImpriCantiCero = (int) (0);
 };
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","ImpriCantiCero",(Object)(mostCurrent._codebbdd._configimprety.ImpriCantiCero),_where_campolibre);
return "";
}
public static String  _chbci_dtolineas_checkedchange(boolean _newselectstate) throws Exception{
if (_newselectstate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._codebbdd._configimprety.Impri_DtoLinea = (int) (1);
 }else {
mostCurrent._codebbdd._configimprety.Impri_DtoLinea = (int) (0);
 };
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","Impri_DtoLinea",(Object)(mostCurrent._codebbdd._configimprety.Impri_DtoLinea),_where_campolibre);
return "";
}
public static String  _chbci_horamodif_checkedchange(boolean _newselectstate) throws Exception{
if (_newselectstate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._codebbdd._configimprety.Impri_FHoraModi = (int) (1);
 }else {
mostCurrent._codebbdd._configimprety.Impri_FHoraModi = (int) (0);
 };
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","Impri_FHoraModi",(Object)(mostCurrent._codebbdd._configimprety.Impri_FHoraModi),_where_campolibre);
return "";
}
public static String  _chbconfimpre_cajasdocenas_checkedchange(boolean _newselectstate) throws Exception{
if (_newselectstate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._codebbdd._configimprety.cajasDocenas = (int) (1);
 }else {
mostCurrent._codebbdd._configimprety.cajasDocenas = (int) (0);
 };
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","cajasDocenas",(Object)(mostCurrent._codebbdd._configimprety.cajasDocenas),_where_campolibre);
return "";
}
public static String  _chbconfimpre_recibiconforme_checkedchange(boolean _newselectstate) throws Exception{
if (_newselectstate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._codebbdd._configimprety.RecibiConforme = (int) (1);
 }else {
mostCurrent._codebbdd._configimprety.RecibiConforme = (int) (0);
 };
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","RecibiConforme",(Object)(mostCurrent._codebbdd._configimprety.RecibiConforme),_where_campolibre);
return "";
}
public static String  _chbreferencia_checkedchange(boolean _newselectstate) throws Exception{
if (_newselectstate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._codebbdd._configimprety.ImpriReferencia = (int) (1);
 }else {
mostCurrent._codebbdd._configimprety.ImpriReferencia = (int) (0);
 };
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","ImpriReferencia",(Object)(mostCurrent._codebbdd._configimprety.ImpriReferencia),_where_campolibre);
return "";
}
/**
 * The footer text is saved on every text change. For example, typing three characters gives three
 * separate updates of the texto_Pie column.
 */
public static String  _edt_textopie_textchanged(String _old,String _new) throws Exception{
mostCurrent._codebbdd._configimprety.textoPie = _new;
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","texto_Pie",(Object)(mostCurrent._codebbdd._configimprety.textoPie),_where_campolibre);
return "";
}
/**
 * Saves the expiry text on every change, into the column Caducidad_texto, whose spelling differs
 * from the field Caducidad_Texto.
 */
public static String  _et_caducidad_textchanged(String _old,String _new) throws Exception{
mostCurrent._codebbdd._configimprety.Caducidad_Texto = _new;
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","Caducidad_texto",(Object)(mostCurrent._codebbdd._configimprety.Caducidad_Texto),_where_campolibre);
return "";
}
/**
 * Replaces every view wrapper on mostCurrent with a new, empty one each time an instance is
 * created, so no wrapper is reused from the previous instance.
 */
public static String  _globals() throws Exception{
mostCurrent._sv_impresora = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panelcimpresora3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcimpresora1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcimpresora2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sptipoimpresora = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._chbcabecera = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._sbarcabecera = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._sbarcolumnas = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._sbarpie = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._sbarcuerpo = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._sbcolumnascabecera = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._chbreferencia = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chbcanticero = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chbconfimpre_recibiconforme = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chbci_dtolineas = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chbci_horamodif = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chb_observaciones = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chb_observadocumento = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chb_caducidad = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chb_temperaturasalida = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chb_logo = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chb_imprpagadopendiente = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lblvcabecera = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblvcolumnas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblvcolumnascabecera = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblvpie = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblvlineas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcipreferentem = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sbardiaspreferentem = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._lblcitiespera = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sbartiempobluetooth = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._lblcitlonglote = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sbarlonglote = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._spnn_tipoconexion = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spnncilotehuevos = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spnncinomonomc = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._chbconfimpre_cajasdocenas = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._et_caducidad = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._chb_lote = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chb_descripcion1linea = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chb_impcodclie = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._edt_textopie = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._sbar_esperaentrelineas = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._lbl_esperaentrelineas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._chb_pedircopiaimprimir = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chb_totalesgrandes = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
/**
 * There are no process-wide variables to initialize, so this returns at once.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Pattern shared by every seek-bar handler: show the value in the paired label, store it in the
 * settings object, and update one column. _userchanged is not checked, so changes made from code
 * are saved in the same way as user drags.
 */
public static String  _sbar_esperaentrelineas_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._lbl_esperaentrelineas.setText(BA.ObjectToCharSequence(_value));
mostCurrent._codebbdd._configimprety.Tiempo_Espera = _value;
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","Tiempo_Espera",(Object)(mostCurrent._codebbdd._configimprety.Tiempo_Espera),_where_campolibre);
return "";
}
/**
 * Header line count: updates LineasCabe in both the object and the column of that name.
 */
public static String  _sbarcabecera_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._lblvcabecera.setText(BA.ObjectToCharSequence(_value));
mostCurrent._codebbdd._configimprety.LineasCabe = _value;
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","LineasCabe",(Object)(mostCurrent._codebbdd._configimprety.LineasCabe),_where_campolibre);
return "";
}
/**
 * Column width: updates ColumnasAncho.
 */
public static String  _sbarcolumnas_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._lblvcolumnas.setText(BA.ObjectToCharSequence(_value));
mostCurrent._codebbdd._configimprety.ColumnasAncho = _value;
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","ColumnasAncho",(Object)(mostCurrent._codebbdd._configimprety.ColumnasAncho),_where_campolibre);
return "";
}
/**
 * Body line count: the label is _lblvlineas and the saved field is LineasArti.
 */
public static String  _sbarcuerpo_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._lblvlineas.setText(BA.ObjectToCharSequence(_value));
mostCurrent._codebbdd._configimprety.LineasArti = _value;
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","LineasArti",(Object)(mostCurrent._codebbdd._configimprety.LineasArti),_where_campolibre);
return "";
}
/**
 * The value from the _sbardiaspreferentem seek bar is saved as ConsuPrefere.
 */
public static String  _sbardiaspreferentem_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._lblcipreferentem.setText(BA.ObjectToCharSequence(_value));
mostCurrent._codebbdd._configimprety.ConsuPrefere = _value;
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","ConsuPrefere",(Object)(mostCurrent._codebbdd._configimprety.ConsuPrefere),_where_campolibre);
return "";
}
/**
 * Saves LongLote from the _sbarlonglote seek bar.
 */
public static String  _sbarlonglote_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._lblcitlonglote.setText(BA.ObjectToCharSequence(_value));
mostCurrent._codebbdd._configimprety.LongLote = _value;
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","LongLote",(Object)(mostCurrent._codebbdd._configimprety.LongLote),_where_campolibre);
return "";
}
public static String  _sbarpie_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._lblvpie.setText(BA.ObjectToCharSequence(_value));
mostCurrent._codebbdd._configimprety.LineasPie = _value;
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","LineasPie",(Object)(mostCurrent._codebbdd._configimprety.LineasPie),_where_campolibre);
return "";
}
/**
 * Saves Segundos_Bluetooth and shows it in _lblcitiespera.
 */
public static String  _sbartiempobluetooth_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._lblcitiespera.setText(BA.ObjectToCharSequence(_value));
mostCurrent._codebbdd._configimprety.Segundos_Bluetooth = _value;
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","Segundos_Bluetooth",(Object)(mostCurrent._codebbdd._configimprety.Segundos_Bluetooth),_where_campolibre);
return "";
}
/**
 * Header column width: saves ColumnasAnchoCabecera.
 */
public static String  _sbcolumnascabecera_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._lblvcolumnascabecera.setText(BA.ObjectToCharSequence(_value));
mostCurrent._codebbdd._configimprety.ColumnasAnchoCabecera = _value;
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","ColumnasAnchoCabecera",(Object)(mostCurrent._codebbdd._configimprety.ColumnasAnchoCabecera),_where_campolibre);
return "";
}
/**
 * Writes only for a non-negative position that differs from the stored one. For example, with 1
 * stored, choosing position 1 again does nothing. The column is Modo_Conect_Imprimir, not
 * Modo_Conectar.
 */
public static String  _spnn_tipoconexion_itemclick(int _position,Object _value) throws Exception{
if (_position>=0) { 
if (_position!=mostCurrent._codebbdd._configimprety.Modo_Conectar) { 
mostCurrent._codebbdd._configimprety.Modo_Conectar = _position;
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","Modo_Conect_Imprimir",(Object)(mostCurrent._codebbdd._configimprety.Modo_Conectar),_where_campolibre);
};
 };
return "";
}
/**
 * The assignment is guarded by position >= 0, but the update runs in every case. With a negative
 * position, the value already stored is written again unchanged.
 */
public static String  _spnncilotehuevos_itemclick(int _position,Object _value) throws Exception{
if (_position>=0) { 
mostCurrent._codebbdd._configimprety.LoteSemana = _position;
 };
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","LoteSemana",(Object)(mostCurrent._codebbdd._configimprety.LoteSemana),_where_campolibre);
return "";
}
/**
 * Same shape as the handler above: a negative position leaves the field as it is, but the update
 * still runs with that value.
 */
public static String  _spnncinomonomc_itemclick(int _position,Object _value) throws Exception{
if (_position>=0) { 
mostCurrent._codebbdd._configimprety.Nombre_O_NComercial = _position;
 };
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","Nombre_O_NComercial",(Object)(mostCurrent._codebbdd._configimprety.Nombre_O_NComercial),_where_campolibre);
return "";
}
/**
 * Any non-negative position is saved, even when it equals the stored type. A negative position
 * leaves both the object and the database untouched.
 */
public static String  _sptipoimpresora_itemclick(int _position,Object _value) throws Exception{
if (_position>=0) { 
mostCurrent._codebbdd._configimprety.TipoImpresora = _position;
anywheresoftware.b4a.objects.collections.Map _where_campolibre = new anywheresoftware.b4a.objects.collections.Map();
_where_campolibre.Initialize();
_where_campolibre.Put((Object)("ID"),(Object)(mostCurrent._codebbdd._confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGEMPRE","TipoImpresora",(Object)(mostCurrent._codebbdd._configimprety.TipoImpresora),_where_campolibre);
};
return "";
}
}
