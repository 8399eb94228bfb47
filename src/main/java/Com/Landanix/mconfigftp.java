/*
 * Shows the FTP connection settings in five text fields and, when the user closes the screen,
 * copies them back, saves them and opens the mftp screen with action 0. The Android lifecycle,
 * menu, key and permission callbacks are passed on to the BA runtime. onCreate builds the
 * process-wide processBA once. It then posts WaitForLayout until the layout has a width, and
 * afterFirstLayout builds activityBA and raises globals, activity_create and activity_resume. The
 * static mostCurrent holds the live instance, and most callbacks compare against it so that work
 * queued by a replaced instance does nothing. _activity_create and _activity_pause are the
 * handlers whose names match the raised activity_create and activity_pause events.
 */
package Com.Landanix;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class mconfigftp extends Activity implements B4AActivity{
	/**
	 * onCreate and onResume set this, and onPause clears it unless dontPause is set. Callbacks
	 * that find another instance here return early.
	 */
	public static mconfigftp mostCurrent;
	/**
	 * Shared by all instances: false from onCreate until WaitForLayout sees a non-zero width. Any
	 * WaitForLayout still queued after that exits at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout finishes; it is passed to activity_create as the
	 * first-time flag.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Built only on the first onCreate in the process; later instances reuse it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds an instance that paused without finishing. The next onCreate finishes it, and
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked active and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Caches whether activity_keypress exists; null means it has not been looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Re-posts itself every 5 ms until the layout has been measured, then pins its size and calls
     * afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means no layout pass has run yet, so it checks again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured size into the layout params keeps the layout at that size from
			// then on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Set first so that WaitForLayout and afterFirstLayout act on this instance.
		mostCurrent = this;
		if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "Com.Landanix", "Com.Landanix.mconfigftp");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			// On a later create in the same process, the instance left paused earlier is finished,
			// so only one stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mconfigftp).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Cleared so nothing reaches an earlier instance's activityBA while this one waits for
        // layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset because the static may still be true from an earlier instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable goes to startFromActivity. This method posts it directly only when that
        // call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
    private void afterFirstLayout() {
        // Another instance may have become current while layout was pending, and then this one
        // does no setup.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "Com.Landanix", "Com.Landanix.mconfigftp");

        // A weak reference, so the shared process state does not keep this activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process, then CREATE with this activity's
        // objects, and the wrapper is rebuilt.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Com.Landanix.mconfigftp", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals from main and then this screen's globals both run before activity_create
        // is raised.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (mconfigftp) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another screen that takes mostCurrent. In that case no resume
		// is raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mconfigftp) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks Android to rebuild the options menu so items added through addMenuItem during
        // activity_create appear. On API levels below 11 this step is skipped.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Created on the first item. onCreateOptionsMenu treats null as having no items.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Failures of the reflective calls are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
	            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	            	getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu, and the items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false shows no menu at all.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises its event name in lower case plus _click. For example, event name
			// "Save" raises save_click, with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar's home button is handled here; every other item goes to Android.
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
     * Other screens pass this class to Common.StartActivity, as _activity_pause does with
     * mftp.getObject().
     */
    public static Class<?> getObject() {
		return mconfigftp.class;
	}
    /**
     * The hook runs first, then the activity_keypress handler if one exists. A true result
     * consumes the key, and false lets Activity handle it.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
    	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
    		return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18, Back is always consumed here and handled in a posted message, so the
			// handler's answer decides later whether to finish.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return false;
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A result of true or null consumes the key. False on Back finishes the activity, and
		 * false on any other key returns false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeyDownHandler(keyCode, event))
			return true;
		else
			return super.onKeyDown(keyCode, event);
	}
    /**
     * Works like key down but with no posting and no finish: only a false or missing
     * activity_keyup handler passes the key on.
     */
    private Boolean onKeyUpHandler(int keyCode, KeyEvent event) {
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return false;
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (onKeyUpHandler(keyCode, event))
    		return true;
		else
			return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        // A null wrapper means afterFirstLayout has not run yet, so there is nothing to pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before activity_pause is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (mconfigftp) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (mconfigftp) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Unless dontPause is set, the activity is marked paused and mostCurrent is cleared, so
        // queued resume messages do nothing.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume is posted rather than raised here, so it runs after onResume returns and
        	// only if this instance is still current then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            mconfigftp current = mostCurrent;
            // Skipped if another instance took over, or if this one paused after the message was
            // posted.
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mconfigftp) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The runtime sees the result first, then the hook gets the request and result codes
		// without the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * A grant result of 0 is PackageManager.PERMISSION_GRANTED. Each permission raises its own
     * activity_permissionresult with its name and a granted flag, so two permissions give two
     * events.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }

    }

/**
 * Looks up the package's main class by reflection. Any failure, including a missing class or
 * method, is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * These fields are used only after LoadLayout in _activity_create; _activity_create fills them
 * from mftp._ftpty, and _activity_pause reads them back.
 */
public EditTextWrapper _et_dominio = null;
public EditTextWrapper _edt_puerto = null;
public EditTextWrapper _et_usuario = null;
public EditTextWrapper _et_password = null;
public EditTextWrapper _et_directorio = null;
/**
 * Module references used to load and save the FTP settings and to start the mftp screen.
 */
public codebbdd _codebbdd = null;
public mftp _mftp = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout must be loaded before the fields below are set.
mostCurrent._activity.LoadLayout("lyFTP",mostCurrent.activityBA);
// Fills mftp._ftpty from ConfigFTP.dat, the settings mftp connects with.
mostCurrent._codebbdd._leerdatos_ftp(mostCurrent.activityBA);
mostCurrent._et_dominio.setText(BA.ObjectToCharSequence(mostCurrent._mftp._ftpty.direccionIP));
mostCurrent._edt_puerto.setText(BA.ObjectToCharSequence(mostCurrent._mftp._ftpty.puerto));
mostCurrent._et_usuario.setText(BA.ObjectToCharSequence(mostCurrent._mftp._ftpty.Usuario));
mostCurrent._et_password.setText(BA.ObjectToCharSequence(mostCurrent._mftp._ftpty.pass));
mostCurrent._et_directorio.setText(BA.ObjectToCharSequence(mostCurrent._mftp._ftpty.directorio));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// On leaving, the settings are saved and mftp's action 0 tests them: it lists the folder and, on
// success, marks them linked.
if (_userclosed) { 
// Settings are copied back only when the user closed the screen, not when it merely pauses.
mostCurrent._mftp._ftpty.direccionIP = mostCurrent._et_dominio.getText();
try {
// Parsed as a double and truncated, so "21" gives 21 and "21.9" gives 21. An empty or non-numeric
// text throws and is caught below.
mostCurrent._mftp._ftpty.puerto = (int)(Double.parseDouble(mostCurrent._edt_puerto.getText()));
} catch (NumberFormatException e) {
// Keep the previously stored port when the field is empty or not numeric.
}
mostCurrent._mftp._ftpty.Usuario = mostCurrent._et_usuario.getText();
mostCurrent._mftp._ftpty.pass = mostCurrent._et_password.getText();
mostCurrent._mftp._ftpty.directorio = mostCurrent._et_directorio.getText();
// Saved after all five values are copied, so the stored settings match the fields.
mostCurrent._codebbdd._guardardatos_ftp(mostCurrent.activityBA);
// Set before StartActivity so that mftp reads action 0 when it starts.
mostCurrent._mftp._ftp_accion = (int) (0);
Common.StartActivity(processBA,mostCurrent._mftp.getObject());
 };
return "";
}
}
