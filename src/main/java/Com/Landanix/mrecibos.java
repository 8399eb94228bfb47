/*
 * Shows one customer's receipts, pending cheques and today's payments in an UltimateListView, and
 * lets the user add, edit and delete those payments. The Android lifecycle methods at the top run
 * the BA event runtime: onCreate waits for the first layout pass, then afterFirstLayout raises
 * "globals", "activity_create" and "activity_resume", which reach the lower-case underscore
 * methods below by name. _activity_create registers one layout creator and one content filler per
 * item kind and calls _cargar_recibos_clientes to fill the list. Receipt items use their index in
 * codebbdd's _lisrecibos as item id, payment items use Contador + 1000000, and the two separators
 * use -1 and -2. Click handlers write to the Cobros table in _sql_ventas and then call
 * _actualizar_pagadohoy, which copies the new daily total into ReciboClie in _sql_global and into
 * the in-memory receipt.
 */
package Com.Landanix;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import com.maximus.id.id;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android activity that also implements B4AActivity, so the BA runtime can add menu items to it
 * and raise events on it. All event subs are static and reach the live instance through
 * mostCurrent.
 */
public class mrecibos extends Activity implements B4AActivity{
	/**
	 * Instance whose events are being handled. onCreate and onResume set it and onPause clears it
	 * unless dontPause is set. Every static handler below dereferences it, so those handlers must
	 * only run while an instance is current.
	 */
	public static mrecibos mostCurrent;
	/**
	 * Reset to false in each onCreate and set to true by WaitForLayout once the layout has a real
	 * width. This keeps afterFirstLayout from running twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Static, so it stays true only until the first activity_create raised in this process. It is
	 * passed to that event as the firsttime argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built once by the first onCreate in the process and kept across activity
	 * instances. Events, hooks and sub lookups go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout. It stays null until afterFirstLayout builds it, and
	 * onResume uses that null to tell a first creation from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is a different object. Being weak, it does not keep a stopped activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Cached result of looking up an activity_keypress sub. Null means the lookup has not been
     * made yet. It is filled on the first key-down and then reused.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    /**
     * Polls on BA.handler every 5 ms until the layout has a nonzero width. It then fixes the
     * layout params to the measured pixel size and calls afterFirstLayout exactly once. It returns
     * quietly if that already happened or no instance is current.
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
			// Copying the measured height and width into the layout params turns them into fixed
			// pixel values before any layout is loaded into the root.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The first creation in the process builds processBA and loads the handler subs of this
		// class by name. A later creation instead finishes a different instance left in
		// previousOne, so two copies of this screen do not stay alive.
		if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "Com.Landanix", "Com.Landanix.mrecibos");
            processBA.loadHtSubs(this.getClass());
            // Screen density, for example 2.0 on a double-density screen, is handed to BALayout so
            // that dip sizes used later are scaled to pixels.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mrecibos).");
				p.finish();
			}
		}
        // Events stay marked as paused until afterFirstLayout or ResumeMessage sets this back to
        // false.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the shared reference to an older instance's BA. afterFirstLayout replaces it with
        // a weak reference to the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted from here only when startFromActivity returns true. Otherwise
        // this method itself does not schedule it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
    /**
     * Runs once per creation after the first layout pass. It builds activityBA, sets up process
     * globals and then globals, raises activity_create with isFirst, and then raises
     * activity_resume. It stops early if another instance has become current.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "Com.Landanix", "Com.Landanix.mrecibos");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id counter at zero for each new activity instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // The shell-mode branch raises SHELL on the first creation and CREATE each time, passing
        // the BAs, the activity wrapper and the density, then rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Com.Landanix.mrecibos", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up before globals, so module state exists before _globals
        // creates the view wrappers that LoadLayout in activity_create binds.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mrecibos) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs user code, during which onPause can clear mostCurrent. In that case
		// resume is not raised here, and ResumeMessage handles it later.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mrecibos) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection, so items added
        // during activity_create appear.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items lazily as the BA runtime adds them. onCreateOptionsMenu turns them into
	 * platform MenuItems.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
	            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	            	getClass().getMethod("getActionBar").invoke(this), true);   
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;		
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is the platform's show-as-action "if room" flag, applied only to items
				        // marked addToBar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is consumed here and raised as activity_actionbarhomeclick. Any other
        // item goes to the superclass, because entry clicks are already handled by their own
        // listeners.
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
       // The focus change is raised only when a handler sub exists, so no lookup failure is logged
       // for screens without one.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Click listener for one menu entry. It raises "<eventName>_click" from the UI thread with the
	 * item title as sender and always reports the click as consumed.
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
    public static Class<?> getObject() {
		return mrecibos.class;
	}
    /**
     * The key-down hook runs first. When an activity_keypress sub exists, the back key on API 18
     * and later is consumed at once and the event is raised later through a posted
     * HandleKeyDelayed. Other keys are raised right away. Returning false lets onKeyDown fall
     * through to the platform behaviour.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
    	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
    		return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
		 * A null or true result from activity_keypress means the key is consumed. A false result
		 * on the back key finishes the activity. A false result on any other key is passed back as
		 * not handled.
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
     * Works like the key-down path but raises activity_keyup, has no special back-key case, and
     * never finishes the activity.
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
		// Stores the new intent so later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (mrecibos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (mrecibos) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by the next onCreate, so the reference
		// is dropped.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // An instance becomes current again even before its resume event is raised.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During the first creation afterFirstLayout raises resume itself. Only a later resume is
        // posted, so it runs after the platform call returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred resume that holds its activity weakly. When run it acts only if that same instance
     * is still current, then unpauses events and raises activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            mrecibos current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mrecibos) Resume **");
		    // The log call above runs user-visible runtime code, so currency is checked again
		    // before raising the event.
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result goes to the runtime first, for any pending callback, and then to the
		// onactivityresult hook with the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which reaches _globals and creates the view wrapper fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Each permission raises activity_permissionresult with its name and a Boolean. A grant result
     * of 0 is the platform's granted value. For example a denied camera permission arrives as the
     * permission name with false.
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

public Common __c = null;
/**
 * Bound by name when _activity_create loads the activity layout. It shows the customer code, name
 * and trade name.
 */
public LabelWrapper _lblnombre = null;
/**
 * The receipts list. Its Tag is set to 0 before filling and to 1 once _cargar_recibos_clientes has
 * added all items.
 */
public UltimateListViewWrapper _ulv_recibos = null;
/**
 * Not bound by a layout. _talon_imvbuscarbanco_click points it at the bank button of the cheque
 * panel it was tapped in, and then sets its text.
 */
public ButtonWrapper _talon_btt_bancotalon = null;
/**
 * Handlers reach other modules' state and subs through these fields, for example
 * _codebbdd._lisrecibos, _codebbdd._clientesty and _main's item heights.
 */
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
public signaturecapture _signaturecapture = null;
public starter _starter = null;
public httputils2service _httputils2service = null;

public static String _process_globals() throws Exception{
return "";
}
/**
 * Delegates to the static initializeProcessGlobals of the package's main class, found by
 * reflection. Any failure is rethrown unchecked, which aborts the creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
/**
 * Loads the screen layout, registers every item kind with its creator, filler and height, makes
 * sure the receipt list is loaded, and fills the list. The layouts must be registered before
 * _cargar_recibos_clientes adds items, because items refer to them by layout name.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("lyRecibosULV",mostCurrent.activityBA);
mostCurrent._lblnombre.setText(BA.ObjectToCharSequence(mostCurrent._codebbdd._clientesty.Codigo+" "+mostCurrent._codebbdd._clientesty.Nombre+" "+mostCurrent._codebbdd._clientesty.N_Comercial));
mostCurrent._ulv_recibos.SetStyle(mostCurrent.activityBA,(byte) 3);
// When the stored height for payment rows is below 40, all item heights are recomputed before any
// layout is registered with them.
if (mostCurrent._main._altura_recibos_cobros<40) { 
mostCurrent._codebbdd._calcular_tamanyo_ulv_recibos(mostCurrent.activityBA,mostCurrent._activity);};
// Each AddLayout pairs an item layout name with the creator and filler subs resolved by name,
// which are the _xxx_layoutcreator and _xxx_contentfiller methods below, and a row height.
// Transfer rows reuse the payment row height.
mostCurrent._ulv_recibos.AddLayout("RecibosResumen_ITEM","RecibosResumen_LayoutCreator","RecibosResumen_ContentFiller",mostCurrent._main._altura_recibosresumen,Common.True);
mostCurrent._ulv_recibos.AddLayout("Cobros_ITEM","Cobros_LayoutCreator","Cobros_ContentFiller",mostCurrent._main._altura_recibos_cobros,Common.True);
mostCurrent._ulv_recibos.AddLayout("Recibos_ITEM","Recibos_LayoutCreator","Recibos_ContentFiller",mostCurrent._main._altura_recibosdetalle,Common.True);
mostCurrent._ulv_recibos.AddLayout("Talon_ITEM","Talon_LayoutCreator","Talon_ContentFiller",mostCurrent._main._altura_recibos_talon,Common.True);
mostCurrent._ulv_recibos.AddLayout("Transferencias_ITEM","Transferencias_LayoutCreator","Transferencias_ContentFiller",mostCurrent._main._altura_recibos_cobros,Common.True);
mostCurrent._ulv_recibos.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"reciboset.png"),Gravity.FILL);
// The cheque header has no filler name, so its content is whatever its layout creator loads.
mostCurrent._ulv_recibos.AddLayout("TalonesPendientes_Cabecera_ITEM","TalonesPendientesCabecera_LayoutCreator","",Common.DipToCurrent((int) (40)),Common.True);
mostCurrent._ulv_recibos.AddLayout("TalonesPendientes_ITEM","TalonesPendientes_LayoutCreator","TalonesPendientes_ContentFiller",Common.DipToCurrent((int) (50)),Common.True);
mostCurrent._ulv_recibos.AddLayout("AlbPFacturas_ITEM","AlbPFacturas_LayoutCreator","AlbPFacturas_ContentFiller",Common.DipToCurrent((int) (50)),Common.False);
mostCurrent._ulv_recibos.AddLayout("SepartorRecibos","SeparatorRecibos_LayoutCreator","SeparatorRecibos_ContentFiller",Common.DipToCurrent((int) (50)),Common.False);
mostCurrent._ulv_recibos.setColor(Colors.Black);
mostCurrent._ulv_recibos.setTag((Object)(0));
// _lisrecibos is shared module state. It is initialized here if needed and only reloaded from the
// database when the customer has receipts and the list is empty. An already loaded list is reused,
// and receipt item ids are indexes into it.
if (mostCurrent._codebbdd._lisrecibos.IsInitialized()==Common.False) { 
mostCurrent._codebbdd._lisrecibos.Initialize();};
if (mostCurrent._codebbdd._clientesty.Recibos>0 && mostCurrent._codebbdd._lisrecibos.getSize()<=0) { 
mostCurrent._codebbdd._cargar_lista_recibos(mostCurrent.activityBA,mostCurrent._codebbdd._clientesty.ClienteID);};
_cargar_recibos_clientes(mostCurrent._ulv_recibos);
return "";
}
/**
 * Recomputes the amount paid today for one receipt from its Cobros rows and writes it to
 * ReciboClie.pagado_Hoy in the global database. It then copies the value into the matching receipt
 * in _lisrecibos, stopping at the first match and changing nothing if none matches. For example,
 * payments of 30 and 20 for receipt 7 store 50 in both places.
 */
public static String  _actualizar_pagadohoy(int _id) throws Exception{
double _pagado = 0;
Map _mp_pagado = null;
int _i = 0;
codebbdd._typerecibos _recibo = null;
_pagado = _calcular_pagado_hoy(_id);
_mp_pagado = new Map();
_mp_pagado.Initialize();
_mp_pagado.Put((Object)("ReciboClie_ID"),(Object)(_id));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_global,"ReciboClie","pagado_Hoy",(Object)(_pagado),_mp_pagado);
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._codebbdd._lisrecibos.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_recibo = new codebbdd._typerecibos();
_recibo.Initialize();
// The object taken from the list is the shared receipt, so setting Pagado_Hoy on it changes what
// the receipt row filler shows on the next refresh.
_recibo = (codebbdd._typerecibos)(mostCurrent._codebbdd._lisrecibos.Get(_i));
if (_recibo.ReciboClie_ID==_id) { 
_recibo.Pagado_Hoy = _pagado;
if (true) break;
 };
 }
};
return "";
}
/**
 * Sums the importe of every Cobros row whose recibo_id matches. Because of coalesce, the single
 * aggregate row holds 0 when there are none. The value is read as a string and parsed, so no
 * payments gives "0" and therefore 0.0.
 */
public static double  _calcular_pagado_hoy(int _id) throws Exception{
String _snl_cuerpo = "";
SQL.CursorWrapper _rs = null;
double _res = 0;
_snl_cuerpo = "Select coalesce(sum(importe), 0) as Cobrado from cobros "+" where recibo_id = "+BA.NumberToString(_id);
_rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),mostCurrent._codebbdd._sql_ventas.ExecQuery(_snl_cuerpo));
_res = 0;
if (_rs.getRowCount()>=0) { 
_rs.setPosition((int) (0));
_res = (double)(Double.parseDouble(_rs.GetString("Cobrado")));
 }else {
_res = 0;
 };
if (true) return _res;
return 0;
}
/**
 * Builds the list top to bottom. If the customer has cheques, it adds separator -1, the cheque
 * header and one TalonesPendientes_ITEM per cheque. If there are pending delivery notes, it adds
 * separator -2. Then come the summary item with id 0 and each receipt, each followed by its
 * payment rows when it has been paid today. For example, receipt index 2 with a cheque payment of
 * Contador 15 gives Recibos_ITEM 2, Cobros_ITEM 1000015 and Talon_ITEM 1000015.
 */
public static String  _cargar_recibos_clientes(UltimateListViewWrapper _ulv) throws Exception{
SQL.CursorWrapper _cursor = null;
codebbdd._tytalon _talon = null;
SQL.CursorWrapper _cobros = null;
int _i = 0;
codebbdd._typerecibos _recibo = null;
int _j = 0;
_cursor = new SQL.CursorWrapper();
if (mostCurrent._codebbdd._clientesty.Talones>0) { 
_ulv.AddItem("SepartorRecibos",(long) (-1));
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._codebbdd._sql_global.ExecQuery("Select * \tfrom Talones where Cliente_id = "+BA.NumberToString(mostCurrent._codebbdd._clientesty.ClienteID)));
// _listalones is rebuilt on every fill, so cheque item ids 0 to n-1 match the rows read in this
// call.
mostCurrent._codebbdd._listalones.Initialize();
_ulv.AddItem("TalonesPendientes_Cabecera_ITEM",(long) (-1));
{
final int step13 = 1;
final int limit13 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_cursor.setPosition(_i);
_talon = new codebbdd._tytalon();
_talon.Initialize();
_talon.Banco = _cursor.GetString("BANCO_TALON");
_talon.Fecha_Movimiento = _cursor.GetString("FECHA_MOVIMIENTO");
_talon.Fecha_Vencimiento = _cursor.GetString("VENCIMIENTO_TALON");
_talon.Importe = _cursor.GetDouble("Importe");
mostCurrent._codebbdd._listalones.Add((Object)(_talon));
 }
};
{
final int step25 = 1;
final int limit25 = (int) (mostCurrent._codebbdd._listalones.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit25 ;_i = _i + step25 ) {
_ulv.AddItem("TalonesPendientes_ITEM",(long) (_i));
 }
};
 };
if (mostCurrent._codebbdd._clientesty.AlbaPend>0) { 
_ulv.AddItem("SepartorRecibos",(long) (-2));
};
_ulv.AddItem("RecibosResumen_ITEM",(long) (0));
{
final int step34 = 1;
final int limit34 = (int) (mostCurrent._codebbdd._lisrecibos.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit34 ;_i = _i + step34 ) {
_ulv.AddItem("Recibos_ITEM",(long) (_i));
_recibo = new codebbdd._typerecibos();
_recibo = (codebbdd._typerecibos)(mostCurrent._codebbdd._lisrecibos.Get(_i));
// Only receipts with a nonzero Pagado_Hoy query Cobros. This relies on _actualizar_pagadohoy
// keeping that in-memory value in step with the table.
if (_recibo.Pagado_Hoy!=0) { 
_cobros = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._codebbdd._sql_ventas.ExecQuery("Select Contador, Tipo "+" from cobros where recibo_id = "+BA.NumberToString(_recibo.ReciboClie_ID)));
if (_cobros.getRowCount()>0) { 
{
final int step53 = 1;
final int limit53 = (int) (_cobros.getRowCount()-1);
_j = (int) (0) ;
for (;_j <= limit53 ;_j = _j + step53 ) {
_cobros.setPosition(_j);
// cobro items use Contador + 1000000 as their list ID
_ulv.AddItem("Cobros_ITEM",(long) (_cobros.GetInt("Contador")+1000000));
// Tipo 1 adds a cheque detail row, and Tipo 3 and 4 add a bank account row. Other types have none.
// A detail row reuses its payment's id and sits directly after it, and the delete and type-change
// handlers rely on that next position.
if (_cobros.GetInt("Tipo")==1) { 
_ulv.AddItem("Talon_ITEM",(long) (_cobros.GetInt("Contador")+1000000));
 }else if(_cobros.GetInt("Tipo")==3) { 
_ulv.AddItem("Transferencias_ITEM",(long) (_cobros.GetInt("Contador")+1000000));
 }else if(_cobros.GetInt("Tipo")==4) { 
_ulv.AddItem("Transferencias_ITEM",(long) (_cobros.GetInt("Contador")+1000000));
 };
 }
};
 };
 };
 }
};
_ulv.setTag((Object)(1));
return "";
}
/**
 * Records a cash payment for the whole remaining amount of a receipt. It inserts one Cobros row
 * with a null Contador, reads the stored Contador back through _devolver_ultimo_cobro, appends the
 * payment to _lisentregas and raises the receipt's in-memory Pagado_Hoy. For example, Pendiente
 * 100 with 30 already paid inserts 70 and leaves Pagado_Hoy at 100. It returns the new Contador.
 */
public static int  _cobrar_recibo(codebbdd._typerecibos _recibo) throws Exception{
codebbdd._typeentrega _entrega = null;
List _listamp = null;
Map _mpins = null;
_entrega = new codebbdd._typeentrega();
_entrega.Initialize();
_entrega.Tipo = 0;
_entrega.Importe = _recibo.Pendiente-_recibo.Pagado_Hoy;
_entrega.Numero_Talon = "";
_entrega.Recibo_ID = _recibo.ReciboClie_ID;
_entrega.Entidad = "";
_entrega.Vencimiento_Talon = "";
_entrega.N_tipo = "Efectivo";
_entrega.id_cuentaBancaria = (int) (0);
_listamp = new List();
_listamp.Initialize();
_mpins = new Map();
_mpins.Initialize();
_mpins.Put((Object)("Contador"),Common.Null);
_mpins.Put((Object)("Recibo_ID"),(Object)(_entrega.Recibo_ID));
_mpins.Put((Object)("Cliente_ID"),(Object)(_recibo.cliente_id));
_mpins.Put((Object)("Importe"),(Object)(_entrega.Importe));
_mpins.Put((Object)("Tipo"),(Object)(0));
_mpins.Put((Object)("Entidad"),(Object)(""));
// Both the due date and the payment date are set to today's date string from DateTime.Date.
_mpins.Put((Object)("Vencimiento_Talon"),(Object)(DateTime.Date(DateTime.getNow())));
_mpins.Put((Object)("Numero_Talon"),(Object)(""));
_mpins.Put((Object)("Fecha"),(Object)(DateTime.Date(DateTime.getNow())));
_mpins.Put((Object)("Numero"),(Object)(_recibo.Serie_Numero));
_mpins.Put((Object)("id_CuentaBancaria"),(Object)(_entrega.id_cuentaBancaria));
_mpins.Put((Object)("Nombre_cliente"),(Object)(""));
// _insertmaps takes a list of row maps, so the single map is wrapped in a one-element list.
_listamp.Add((Object)(_mpins.getObject()));
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._codebbdd._sql_ventas,"Cobros",_listamp);
_entrega.Contador = mostCurrent._codebbdd._devolver_ultimo_cobro(mostCurrent.activityBA);
mostCurrent._codebbdd._lisentregas.Add((Object)(_entrega));
_recibo.Pagado_Hoy = _recibo.Pagado_Hoy+_entrega.Importe;
if (true) return _entrega.Contador;
return 0;
}
/**
 * Fills a payment row. The views are the delete image at 0, the date button at 1, the type spinner
 * at 2 and the amount button at 3. Contador is the item id minus 1000000, so id 1000015 reads row
 * 15. All four views get the same entrega object as Tag, which is how the click handlers find the
 * payment. If the row is missing, the views keep their previous text and tags.
 */
public static String  _cobros_contentfiller(long _itemid,String _layoutname,PanelWrapper _panelholder,int _userpanelindex) throws Exception{
ButtonWrapper _bttfecha = null;
ButtonWrapper _bttimporte = null;
ImageViewWrapper _imveliminar = null;
SpinnerWrapper _sppntipo = null;
SQL.CursorWrapper _rs = null;
codebbdd._typeentrega _entrega = null;
_bttfecha = new ButtonWrapper();
_bttfecha.setObject((Button)(_panelholder.GetView((int) (1)).getObject()));
_bttimporte = new ButtonWrapper();
_bttimporte.setObject((Button)(_panelholder.GetView((int) (3)).getObject()));
_imveliminar = new ImageViewWrapper();
_imveliminar.setObject((ImageView)(_panelholder.GetView((int) (0)).getObject()));
_sppntipo = new SpinnerWrapper();
_sppntipo.setObject((SpinnerWrapper.B4ASpinner)(_panelholder.GetView((int) (2)).getObject()));
_sppntipo.Clear();
// The spinner names are listed in Tipo order, so the spinner index equals the stored Tipo.
// _entregas_sppntipo_itemclick relies on that when it saves the position as the new type.
_sppntipo.AddAll(Common.ArrayToList(new String[]{"Efectivo","Talon","Redondeo","Transferencia","Tarjeta de Credito"}));
_rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._codebbdd._sql_ventas.ExecQuery("Select Contador, Tipo, Importe ,id_CuentaBancaria ,Case tipo when 0 Then 'Efectivo' when 1 then 'Talon' when 2 then 'Redondeo' when 3 then 'Transferencia' end as N_Tipo  ,Fecha ,Recibo_ID ,Numero_Talon ,Entidad ,Vencimiento_Talon from cobros where Contador = "+BA.NumberToString((int) (_itemid-1000000L))));
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
_entrega = new codebbdd._typeentrega();
_entrega.Initialize();
_entrega.Contador = _rs.GetInt("Contador");
_entrega.Tipo = _rs.GetInt("Tipo");
_entrega.Importe = _rs.GetDouble("Importe");
_entrega.N_tipo = _rs.GetString("N_Tipo");
_entrega.id_cuentaBancaria = _rs.GetInt("id_CuentaBancaria");
_entrega.Numero_Talon = _rs.GetString("Numero_Talon");
_entrega.Recibo_ID = _rs.GetInt("Recibo_ID");
_entrega.Entidad = _rs.GetString("Entidad");
_entrega.Vencimiento_Talon = _rs.GetString("Vencimiento_Talon");
_imveliminar.setTag((Object)(_entrega));
_sppntipo.setTag((Object)(_entrega));
_bttimporte.setTag((Object)(_entrega));
_bttfecha.setTag((Object)(_entrega));
_sppntipo.setSelectedIndex(_rs.GetInt("Tipo"));
// The amount is shown with at least one integer digit and exactly L_D_Totales decimals, without
// grouping. With 2 decimals, 70 shows as 70.00 using the locale's separator.
_bttimporte.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_rs.GetDouble("Importe"),(int) (1),mostCurrent._codebbdd._configtype.L_D_Totales,mostCurrent._codebbdd._configtype.L_D_Totales,Common.False)));
_bttfecha.setText(BA.ObjectToCharSequence(_rs.GetString("Fecha")));
 };
return "";
}
/**
 * Loads the payment row layout. The second setColor replaces the first, so the row ends up with
 * the 245,245,220 background.
 */
public static String  _cobros_layoutcreator(String _layoutname,PanelWrapper _panelholder) throws Exception{
_panelholder.LoadLayout("lyRecibosPanelEntregas",mostCurrent.activityBA);
_panelholder.setColor(Colors.RGB((int) (255),(int) (228),(int) (196)));
_panelholder.setColor(Colors.RGB((int) (245),(int) (245),(int) (220)));
return "";
}
/**
 * Deletes one payment inside a transaction. If the delete fails, the error is logged and shown,
 * and the transaction ends without being marked successful. In both cases the customer totals move
 * by the payment amount, and the receipt's daily total is recomputed from the remaining rows. For
 * example, deleting 20 turns Pagado_Hoy 50 into 30 and Pendiente_Actual 80 into 100.
 */
public static String  _eliminar_cobro(codebbdd._typeentrega _entrega) throws Exception{
mostCurrent._codebbdd._sql_ventas.BeginTransaction();
try {
mostCurrent._codebbdd._sql_ventas.ExecNonQuery("Delete from Cobros where Contador = "+BA.NumberToString(_entrega.Contador));
mostCurrent._codebbdd._sql_ventas.TransactionSuccessful();
 }
catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("4108724230",Common.LastException(mostCurrent.activityBA).getMessage()+"\nBorrando cobro",0);
Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Borrando cobro"),mostCurrent.activityBA);
 };
// Ending a transaction that was not marked successful rolls the delete back.
mostCurrent._codebbdd._sql_ventas.EndTransaction();
mostCurrent._codebbdd._clientesty.Pagado_Hoy = mostCurrent._codebbdd._clientesty.Pagado_Hoy-_entrega.Importe;
mostCurrent._codebbdd._clientesty.Pendiente_Actual = mostCurrent._codebbdd._clientesty.Pendiente_Actual+_entrega.Importe;
_actualizar_pagadohoy(_entrega.Recibo_ID);
return "";
}
/**
 * Opens a date dialog preset from the button text and, on accept, saves the new payment date. The
 * words "Fecha", spaces and colons are stripped first. The text up to the first slash is the day,
 * the text between the slashes is the month and the rest is the year. With an empty text the
 * dialog opens on its own default date.
 */
public static String  _entregas_bttfecha_click() throws Exception{
ButtonWrapper _btn = null;
codebbdd._typeentrega _entrega = null;
InputDialog.DateDialog _vtodatedialog = null;
String _snl_vencimiento_talon = "";
int _index = 0;
String _sub_string = "";
Map _mp_entregas = null;
String _snl_fecha = "";
_btn = new ButtonWrapper();
_btn.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
_entrega = (codebbdd._typeentrega)(_btn.getTag());
_vtodatedialog = new InputDialog.DateDialog();
_snl_vencimiento_talon = "";
_snl_vencimiento_talon = _btn.getText();
// the button text is expected as d/m/yyyy
if ((_snl_vencimiento_talon).equals("") == false) { 
_snl_vencimiento_talon = _snl_vencimiento_talon.replace("Fecha","").replace(" ","").replace(":","");
_index = 0;
_sub_string = "";
_index = _snl_vencimiento_talon.indexOf("/");
_sub_string = _snl_vencimiento_talon.substring((int) (0),_index);
_vtodatedialog.setDayOfMonth((int)(Double.parseDouble(_sub_string)));
_sub_string = _snl_vencimiento_talon.substring((int) (_index+1),_snl_vencimiento_talon.length());
_index = _sub_string.indexOf("/");
_vtodatedialog.setMonth((int)(Double.parseDouble(_sub_string.substring((int) (0),_index))));
_vtodatedialog.setYear((int)(Double.parseDouble(_sub_string.substring((int) (_index+1)))));
 };
// Show blocks until the dialog closes, so getResponse below reads the user's choice.
_vtodatedialog.Show("Fecha ","Ventas Movil","Aceptar","Cancelar","",mostCurrent.activityBA,mostCurrent._codebbdd._bmp_landanix.getObject());
if (_vtodatedialog.getResponse()==DialogResponse.POSITIVE) { 
_vtodatedialog.getMonth();
_vtodatedialog.getDayOfMonth();
_snl_fecha = "";
// The saved text is day/month/year without zero padding, the same shape the parser above expects
// on the next click.
_snl_fecha = BA.NumberToString(_vtodatedialog.getDayOfMonth())+"/"+BA.NumberToString(_vtodatedialog.getMonth())+"/"+BA.NumberToString(_vtodatedialog.getYear());
_mp_entregas = new Map();
_mp_entregas.Initialize();
_mp_entregas.Put((Object)("Contador"),(Object)(_entrega.Contador));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_ventas,"Cobros","Fecha",(Object)(_snl_fecha),_mp_entregas);
_entrega.Vencimiento_Talon = _snl_fecha;
_btn.setText(BA.ObjectToCharSequence(_snl_fecha));
 };
return "";
}
/**
 * Changes a payment amount unless the Cobros row is marked Enviado = 1, in which case an
 * asynchronous message is shown and nothing changes. The keypad is chosen by the Teclado_Numerico
 * setting. Nothing is written when the new amount equals the old one.
 */
public static String  _entregas_bttimporte_click() throws Exception{
ButtonWrapper _btn = null;
codebbdd._typeentrega _entrega = null;
SQL.CursorWrapper _cursor = null;
double _nuevo_importe = 0;
Map _mp_update = null;
_btn = new ButtonWrapper();
_btn.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
_entrega = (codebbdd._typeentrega)(_btn.getTag());
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._codebbdd._sql_ventas.ExecQuery("Select enviado from cobros where Contador = "+BA.NumberToString(_entrega.Contador)));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
if (_cursor.GetInt("Enviado")==1) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("El cobro ya ha sido enviado al servidor\nNo se puede modificar\nProceso cancelado"),BA.ObjectToCharSequence("INFORMACION"),processBA);
if (true) return "";
 };
 };
_nuevo_importe = 0;
if (mostCurrent._codebbdd._configtype.Teclado_Numerico==1) { 
_nuevo_importe = mostCurrent._codebbdd._teclado_numerico_veli_btt(mostCurrent.activityBA,"Importe cobro",_entrega.Importe,mostCurrent._activity);
 }else {
_nuevo_importe = mostCurrent._codebbdd._teclado_numerico_masymenos(mostCurrent.activityBA,"Importe cobro",_entrega.Importe,mostCurrent._codebbdd._configtype.L_D_Precio,(int) (5),mostCurrent._activity);
 };
// The database is updated before _actualizar_pagadohoy so the recomputed receipt total includes
// the new amount. For example, changing 20 to 35 with Pagado_Hoy 50 and Pendiente_Inicial 200
// gives Pagado_Hoy 65 and Pendiente_Actual 135.
if (_nuevo_importe!=_entrega.Importe) { 
_mp_update = new Map();
_mp_update.Initialize();
_mp_update.Put((Object)("Contador"),(Object)(_entrega.Contador));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_ventas,"Cobros","Importe",(Object)(_nuevo_importe),_mp_update);
mostCurrent._codebbdd._clientesty.Pagado_Hoy = mostCurrent._codebbdd._clientesty.Pagado_Hoy-_entrega.Importe+_nuevo_importe;
mostCurrent._codebbdd._clientesty.Pendiente_Actual = mostCurrent._codebbdd._clientesty.Pendiente_Inicial-mostCurrent._codebbdd._clientesty.Pagado_Hoy;
_actualizar_pagadohoy(_entrega.Recibo_ID);
// The entrega is shared by all views of the row through their tags, so updating it keeps the other
// buttons working on the new amount. RefreshContent then redraws the receipt and summary rows with
// the new totals.
_entrega.Importe = _nuevo_importe;
_btn.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_nuevo_importe,(int) (1),mostCurrent._codebbdd._configtype.L_D_Totales,mostCurrent._codebbdd._configtype.L_D_Totales,Common.False)));
mostCurrent._ulv_recibos.RefreshContent();
 };
return "";
}
/**
 * Asks for confirmation, deletes the tapped payment through _eliminar_cobro and removes its rows
 * from the list. The payment is also stored in codebbdd's _entregaty.
 */
public static String  _entregas_imveliminar_click() throws Exception{
ConcreteViewWrapper _imvbtn = null;
int _result = 0;
int _index = 0;
_imvbtn = new ConcreteViewWrapper();
_imvbtn.setObject((View)(Common.Sender(mostCurrent.activityBA)));
_result = Common.Msgbox2(BA.ObjectToCharSequence("Esta Seguro S/N."),BA.ObjectToCharSequence("ELIMINAR COBRO"),"Si","No","",mostCurrent._codebbdd._bmp_landanix.getObject(),mostCurrent.activityBA);
if (_result!=DialogResponse.POSITIVE) { 
if (true) return "";};
mostCurrent._codebbdd._entregaty = (codebbdd._typeentrega)(_imvbtn.getTag());
_eliminar_cobro(mostCurrent._codebbdd._entregaty);
_index = 0;
_index = mostCurrent._ulv_recibos.GetPositionForID((long) (mostCurrent._codebbdd._entregaty.Contador+1000000),Common.True);
// For cheque and transfer payments the detail row at the next position is removed first, which
// keeps _index pointing at the payment row for the second removal. A position of 0 or less removes
// nothing.
if (_index>0) { 
// talon and transfer cobros have a detail item right after them
if (mostCurrent._codebbdd._entregaty.Tipo==1) { 
mostCurrent._ulv_recibos.RemoveItemAt((int) (_index+1));
 }else if(mostCurrent._codebbdd._entregaty.Tipo==3) { 
mostCurrent._ulv_recibos.RemoveItemAt((int) (_index+1));
 }else if(mostCurrent._codebbdd._entregaty.Tipo==4) { 
mostCurrent._ulv_recibos.RemoveItemAt((int) (_index+1));
 };
mostCurrent._ulv_recibos.RemoveItemAt(_index);
 };
return "";
}
/**
 * Handles a change of payment type. Negative positions and payments already sent (Enviado = 1) are
 * ignored. When the type really changes, the old detail row is removed if the old type had one,
 * and a new cheque row (position 1) or bank account row (positions 3 and 4) is inserted after the
 * payment row. For example, changing from 1 to 3 swaps Talon_ITEM for Transferencias_ITEM at the
 * same position. The Cobros row and the tagged entrega then get the new Tipo.
 */
public static String  _entregas_sppntipo_itemclick(int _position,Object _value) throws Exception{
ConcreteViewWrapper _spntipo = null;
codebbdd._typeentrega _entrega = null;
SQL.CursorWrapper _cursor = null;
int _index = 0;
Map _mp_update = null;
_spntipo = new ConcreteViewWrapper();
_spntipo.setObject((View)(Common.Sender(mostCurrent.activityBA)));
if (_position<0) { 
if (true) return "";};
_entrega = new codebbdd._typeentrega();
_entrega = (codebbdd._typeentrega)(_spntipo.getTag());
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._codebbdd._sql_ventas.ExecQuery("Select enviado from cobros where Contador = "+BA.NumberToString(_entrega.Contador)));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
if (_cursor.GetInt("Enviado")==1) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("El cobro ya ha sido enviado al servidor\nNo se puede modificar\nProceso cancelado"),BA.ObjectToCharSequence("INFORMACION"),processBA);
if (true) return "";
 };
 };
if (_entrega.Tipo!=_position) { 
if (_entrega.Tipo==1 || _entrega.Tipo==3 || _entrega.Tipo==4) { 
_index = 0;
_index = mostCurrent._ulv_recibos.GetPositionForID((long) (_entrega.Contador+1000000),Common.True);
mostCurrent._ulv_recibos.RemoveItemAt((int) (_index+1));
 };
if (_position==1) { 
_index = 0;
_index = mostCurrent._ulv_recibos.GetPositionForID((long) (_entrega.Contador+1000000),Common.True);
if (_index>0) { 
mostCurrent._ulv_recibos.InsertItemAt("Talon_ITEM",(long) (_entrega.Contador+1000000),(int) (_index+1));
 };
 }else if(_position==3 || _position==4) { 
_index = 0;
_index = mostCurrent._ulv_recibos.GetPositionForID((long) (_entrega.Contador+1000000),Common.True);
if (_index>0) { 
mostCurrent._ulv_recibos.InsertItemAt("Transferencias_ITEM",(long) (_entrega.Contador+1000000),(int) (_index+1));
 };
 };
_mp_update = new Map();
_mp_update.Initialize();
_mp_update.Put((Object)("Contador"),(Object)(_entrega.Contador));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_ventas,"Cobros","Tipo",(Object)(_position),_mp_update);
_entrega.Tipo = _position;
 };
return "";
}
/**
 * Creates the view wrapper fields. It is reached through initializeGlobals before activity_create,
 * so LoadLayout there has wrappers to bind.
 */
public static String  _globals() throws Exception{
mostCurrent._lblnombre = new LabelWrapper();
mostCurrent._ulv_recibos = new UltimateListViewWrapper();
mostCurrent._talon_btt_bancotalon = new ButtonWrapper();
return "";
}
/**
 * Opens the earlier deliveries of a receipt. Senders other than an ImageView are ignored. The
 * image Tag is the receipt's list index, set by the receipt row filler, and it selects which
 * receipt is stored in _reciboty before _mostrar_entregas_anteriores is called.
 */
public static String  _iv_entregasanteriores_click() throws Exception{
ImageViewWrapper _img = null;
Common.LogImpl("4109510657",BA.ObjectToString(Common.Sender(mostCurrent.activityBA)),0);
if (Common.Not((Common.Sender(mostCurrent.activityBA) instanceof ImageView))) { 
if (true) return "";};
_img = new ImageViewWrapper();
_img.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._codebbdd._reciboty = (codebbdd._typerecibos)(mostCurrent._codebbdd._lisrecibos.Get((int) (BA.ObjectToNumber(_img.getTag()))));
mostCurrent._codebbdd._mostrar_entregas_anteriores(mostCurrent.activityBA);
return "";
}
/**
 * Fills a receipt row. The item id is the receipt's index in _lisrecibos. The view at 0 is the
 * paid-today icon, 1 to 3 are the left text labels, 4 to 6 the right amount labels, 7 the
 * earlier-deliveries image and 8 to 10 the labels beside the amounts.
 */
public static String  _recibos_contentfiller(long _itemid,String _layoutname,PanelWrapper _panelholder,int _userpanelindex) throws Exception{
ImageViewWrapper _imageview = null;
LabelWrapper _label1 = null;
LabelWrapper _label2 = null;
LabelWrapper _label3 = null;
LabelWrapper _label4 = null;
LabelWrapper _label5 = null;
LabelWrapper _label6 = null;
ImageViewWrapper _entregas_imvbtt = null;
LabelWrapper _label7 = null;
LabelWrapper _label8 = null;
LabelWrapper _label9 = null;
codebbdd._typerecibos _recibo = null;
_imageview = new ImageViewWrapper();
_imageview.setObject((ImageView)(_panelholder.GetView((int) (0)).getObject()));
_label1 = new LabelWrapper();
_label1.setObject((TextView)(_panelholder.GetView((int) (1)).getObject()));
_label2 = new LabelWrapper();
_label2.setObject((TextView)(_panelholder.GetView((int) (2)).getObject()));
_label3 = new LabelWrapper();
_label3.setObject((TextView)(_panelholder.GetView((int) (3)).getObject()));
_label4 = new LabelWrapper();
_label4.setObject((TextView)(_panelholder.GetView((int) (4)).getObject()));
_label5 = new LabelWrapper();
_label5.setObject((TextView)(_panelholder.GetView((int) (5)).getObject()));
_label6 = new LabelWrapper();
_label6.setObject((TextView)(_panelholder.GetView((int) (6)).getObject()));
_entregas_imvbtt = new ImageViewWrapper();
_entregas_imvbtt.setObject((ImageView)(_panelholder.GetView((int) (7)).getObject()));
_label7 = new LabelWrapper();
_label7.setObject((TextView)(_panelholder.GetView((int) (8)).getObject()));
_label8 = new LabelWrapper();
_label8.setObject((TextView)(_panelholder.GetView((int) (9)).getObject()));
_label9 = new LabelWrapper();
_label9.setObject((TextView)(_panelholder.GetView((int) (10)).getObject()));
_recibo = new codebbdd._typerecibos();
_recibo.Initialize();
_recibo = (codebbdd._typerecibos)(mostCurrent._codebbdd._lisrecibos.Get((int) (_itemid)));
// The icon shows only for receipts paid today, and the three left labels are then moved just right
// of it.
_imageview.setVisible(_recibo.Pagado_Hoy!=0);
if (_recibo.Pagado_Hoy!=0) { 
_label1.setLeft((int) (_imageview.getWidth()+Common.DipToCurrent((int) (1))));
_label2.setLeft((int) (_imageview.getWidth()+Common.DipToCurrent((int) (1))));
_label3.setLeft((int) (_imageview.getWidth()+Common.DipToCurrent((int) (1))));
 };
_entregas_imvbtt.setVisible(_recibo.Entregas!=0);
_entregas_imvbtt.setTag((Object)(_itemid));
// The labels at 8 to 10 fill the width left between the icon and the amount labels, which are
// pinned to the right edge. With a 400 px panel, a 40 px icon, density 2 (1 dip = 2 px) and a 100
// px amount label, the width is 258 and the label starts at 300.
_label7.setWidth((int) (_panelholder.getWidth()-_imageview.getWidth()-Common.DipToCurrent((int) (1))-_label4.getWidth()));
_label8.setWidth((int) (_panelholder.getWidth()-_imageview.getWidth()-Common.DipToCurrent((int) (1))-_label5.getWidth()));
_label9.setWidth((int) (_panelholder.getWidth()-_imageview.getWidth()-Common.DipToCurrent((int) (1))-_label6.getWidth()));
_label4.setLeft((int) (_panelholder.getWidth()-_label4.getWidth()));
_label5.setLeft((int) (_panelholder.getWidth()-_label5.getWidth()));
_label6.setLeft((int) (_panelholder.getWidth()-_label6.getWidth()));
// With earlier deliveries the amount labels move left by the image width plus 1 dip, and the side
// labels shrink by the same amount. In the example above a 40 px image moves the label to 258 and
// narrows the side label to 216.
if (_recibo.Entregas>0) { 
_label4.setLeft((int) (_label4.getLeft()-_entregas_imvbtt.getWidth()-Common.DipToCurrent((int) (1))));
_label5.setLeft((int) (_label5.getLeft()-_entregas_imvbtt.getWidth()-Common.DipToCurrent((int) (1))));
_label6.setLeft((int) (_label6.getLeft()-_entregas_imvbtt.getWidth()-Common.DipToCurrent((int) (1))));
_label7.setWidth((int) (_label7.getWidth()-_entregas_imvbtt.getWidth()-Common.DipToCurrent((int) (1))));
_label8.setWidth((int) (_label8.getWidth()-_entregas_imvbtt.getWidth()-Common.DipToCurrent((int) (1))));
_label9.setWidth((int) (_label9.getWidth()-_entregas_imvbtt.getWidth()-Common.DipToCurrent((int) (1))));
 };
_label1.setText(BA.ObjectToCharSequence(_recibo.Serie_Numero+" "+BA.NumberToString(_recibo.Documento_Pago)));
_label2.setText(BA.ObjectToCharSequence("Fecha :"+_recibo.Fecha));
_label3.setText(BA.ObjectToCharSequence("Venc. :"+_recibo.Fecha_Pago));
// When the BLOQUEAR_RECIBOS_TIPO_COBRO setting is 1, the code label turns yellow for payment
// document types other than 0, 1 and 7.
if (mostCurrent._codebbdd._configpdaty.BLOQUEAR_RECIBOS_TIPO_COBRO==1 && _recibo.Documento_Pago!=0 && _recibo.Documento_Pago!=1 && _recibo.Documento_Pago!=7) { 
_label1.setColor(Colors.Yellow);
 };
// The invoice amount, today's payment and the remainder (Pendiente minus Pagado_Hoy) are shown.
// The remainder turns red when it is nonzero and today's payment turns cyan. For example,
// Pendiente 100 with 30 paid shows 70 in red and 30 in cyan.
_label4.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_recibo.Importe,(int) (1),mostCurrent._codebbdd._configtype.L_D_Totales,mostCurrent._codebbdd._configtype.L_D_Totales,Common.False)+"\u20ac "));
_label6.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_recibo.Pagado_Hoy,(int) (1),mostCurrent._codebbdd._configtype.L_D_Totales,mostCurrent._codebbdd._configtype.L_D_Totales,Common.False)+" \u20ac"));
_label5.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_recibo.Pendiente-_recibo.Pagado_Hoy,(int) (1),mostCurrent._codebbdd._configtype.L_D_Totales,mostCurrent._codebbdd._configtype.L_D_Totales,Common.False)+" \u20ac"));
if (_recibo.Pagado_Hoy!=0) { 
_label6.setColor(Colors.RGB((int) (0),(int) (255),(int) (255)));};
if (_recibo.Pendiente-_recibo.Pagado_Hoy!=0) { 
_label5.setColor(Colors.Red);};
return "";
}
/**
 * Loads the receipt row layout on white and enlarges each label by the Aumentar_letra setting, for
 * example 14 to 16 with a setting of 2. Index 7, the image, is left out.
 */
public static String  _recibos_layoutcreator(String _layoutname,PanelWrapper _panelholder) throws Exception{
LabelWrapper _labelu1 = null;
LabelWrapper _labelu2 = null;
LabelWrapper _labelu3 = null;
LabelWrapper _labelu4 = null;
LabelWrapper _labelu5 = null;
LabelWrapper _labelu6 = null;
LabelWrapper _labelu8 = null;
LabelWrapper _labelu9 = null;
LabelWrapper _labelu10 = null;
_panelholder.LoadLayout("lyPanelDetalleRecibos",mostCurrent.activityBA);
_panelholder.setColor(Colors.White);
_labelu1 = new LabelWrapper();
_labelu1.setObject((TextView)(_panelholder.GetView((int) (1)).getObject()));
_labelu2 = new LabelWrapper();
_labelu2.setObject((TextView)(_panelholder.GetView((int) (2)).getObject()));
_labelu3 = new LabelWrapper();
_labelu3.setObject((TextView)(_panelholder.GetView((int) (3)).getObject()));
_labelu4 = new LabelWrapper();
_labelu4.setObject((TextView)(_panelholder.GetView((int) (4)).getObject()));
_labelu5 = new LabelWrapper();
_labelu5.setObject((TextView)(_panelholder.GetView((int) (5)).getObject()));
_labelu6 = new LabelWrapper();
_labelu6.setObject((TextView)(_panelholder.GetView((int) (6)).getObject()));
_labelu8 = new LabelWrapper();
_labelu8.setObject((TextView)(_panelholder.GetView((int) (8)).getObject()));
_labelu9 = new LabelWrapper();
_labelu9.setObject((TextView)(_panelholder.GetView((int) (9)).getObject()));
_labelu10 = new LabelWrapper();
_labelu10.setObject((TextView)(_panelholder.GetView((int) (10)).getObject()));
_labelu1.setTextSize((float) (_labelu1.getTextSize()+mostCurrent._codebbdd._configtype.Aumentar_letra));
_labelu2.setTextSize((float) (_labelu2.getTextSize()+mostCurrent._codebbdd._configtype.Aumentar_letra));
_labelu3.setTextSize((float) (_labelu3.getTextSize()+mostCurrent._codebbdd._configtype.Aumentar_letra));
_labelu4.setTextSize((float) (_labelu4.getTextSize()+mostCurrent._codebbdd._configtype.Aumentar_letra));
_labelu5.setTextSize((float) (_labelu5.getTextSize()+mostCurrent._codebbdd._configtype.Aumentar_letra));
_labelu6.setTextSize((float) (_labelu6.getTextSize()+mostCurrent._codebbdd._configtype.Aumentar_letra));
_labelu8.setTextSize((float) (_labelu8.getTextSize()+mostCurrent._codebbdd._configtype.Aumentar_letra));
_labelu9.setTextSize((float) (_labelu9.getTextSize()+mostCurrent._codebbdd._configtype.Aumentar_letra));
_labelu10.setTextSize((float) (_labelu10.getTextSize()+mostCurrent._codebbdd._configtype.Aumentar_letra));
return "";
}
/**
 * Fills the summary row from one query on the customer row. It returns the number of pending
 * receipts, their pending invoice total, the total paid today and the pending total minus today's
 * payments. For example, receipts pending 100 and 50 with 30 paid give 2, 150, 30 and 120. The
 * sums come from ReciboClie, which is why _actualizar_pagadohoy writes pagado_Hoy there. If the
 * customer row is missing, the labels keep their text.
 */
public static String  _recibosresumen_contentfiller(long _itemid,String _layoutname,PanelWrapper _panelholder,int _userpanelindex) throws Exception{
LabelWrapper _lblrecibos = null;
LabelWrapper _lblimpfacturas = null;
LabelWrapper _lblpagadohoy = null;
LabelWrapper _lblpendiente = null;
int _id_cliente = 0;
SQL.CursorWrapper _rs = null;
_lblrecibos = new LabelWrapper();
_lblrecibos.setObject((TextView)(_panelholder.GetView((int) (0)).getObject()));
_lblimpfacturas = new LabelWrapper();
_lblimpfacturas.setObject((TextView)(_panelholder.GetView((int) (1)).getObject()));
_lblpagadohoy = new LabelWrapper();
_lblpagadohoy.setObject((TextView)(_panelholder.GetView((int) (2)).getObject()));
_lblpendiente = new LabelWrapper();
_lblpendiente.setObject((TextView)(_panelholder.GetView((int) (3)).getObject()));
_id_cliente = mostCurrent._codebbdd._clientesty.ClienteID;
// when the client is billed grouped by tax id, totals cover all receipts with Cliente_ID 0 and that dniCIF
_rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._codebbdd._sql_global.ExecQuery("Select Case when a.facturar_agrupado_por = 1  Then (Select count(*) from ReciboClie where Cliente_ID = 0 AND dniCIF = a.dni_cif )  Else  (Select count(*) from ReciboClie where Cliente_ID = a.Cliente_ID ) End As recibos  ,Case when a.facturar_agrupado_por = 1  Then (Select coalesce(sum(importe_pendiente), 0) from ReciboClie where Cliente_ID = 0 AND dniCIF = a.dni_cif )  Else  (Select coalesce(sum(importe_pendiente), 0) from ReciboClie where Cliente_ID = a.Cliente_ID ) End As Imp_pendiente ,Case when a.facturar_agrupado_por = 1  Then (Select coalesce(sum(Importe_Pendiente - Pagado_Hoy), 0) from ReciboClie where Cliente_ID = 0 AND dniCIF = a.dni_cif )  Else (Select coalesce(sum(Importe_Pendiente - Pagado_Hoy), 0) from ReciboClie where Cliente_ID = a.Cliente_ID ) End As pendiente ,Case when a.facturar_agrupado_por = 1  Then (Select coalesce(sum(Pagado_Hoy ), 0) from ReciboClie where Cliente_ID = 0 AND dniCIF = a.dni_cif )  Else  (Select coalesce(sum(Pagado_Hoy ), 0) from ReciboClie where Cliente_ID = a.Cliente_ID ) End As PagadoHoy\t\t from clientes a where a.cliente_id = "+BA.NumberToString(_id_cliente)));
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
_lblrecibos.setText(BA.ObjectToCharSequence(BA.NumberToString(_rs.GetInt("recibos"))+": Recibos Pendientes "));
_lblimpfacturas.setText(BA.ObjectToCharSequence("Imp.Facturas : "+Common.NumberFormat2(_rs.GetDouble("Imp_pendiente"),(int) (1),mostCurrent._codebbdd._configtype.L_D_Totales,mostCurrent._codebbdd._configtype.L_D_Totales,Common.False)+"\u20ac "));
_lblpagadohoy.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_rs.GetDouble("PagadoHoy"),(int) (1),mostCurrent._codebbdd._configtype.L_D_Totales,mostCurrent._codebbdd._configtype.L_D_Totales,Common.False)+"\u20ac"));
_lblpendiente.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_rs.GetDouble("pendiente"),(int) (1),mostCurrent._codebbdd._configtype.L_D_Totales,mostCurrent._codebbdd._configtype.L_D_Totales,Common.False)+"\u20ac"));
 };
return "";
}
/**
 * Loads the summary layout on grey and enlarges its four labels by the Aumentar_letra setting.
 */
public static String  _recibosresumen_layoutcreator(String _layoutname,PanelWrapper _panelholder) throws Exception{
LabelWrapper _labelu1 = null;
LabelWrapper _labelu2 = null;
LabelWrapper _labelu3 = null;
LabelWrapper _labelu4 = null;
_panelholder.LoadLayout("lyRecibosResumen",mostCurrent.activityBA);
_panelholder.setColor(Colors.RGB((int) (217),(int) (217),(int) (217)));
_labelu1 = new LabelWrapper();
_labelu1.setObject((TextView)(_panelholder.GetView((int) (0)).getObject()));
_labelu2 = new LabelWrapper();
_labelu2.setObject((TextView)(_panelholder.GetView((int) (1)).getObject()));
_labelu3 = new LabelWrapper();
_labelu3.setObject((TextView)(_panelholder.GetView((int) (2)).getObject()));
_labelu4 = new LabelWrapper();
_labelu4.setObject((TextView)(_panelholder.GetView((int) (3)).getObject()));
_labelu1.setTextSize((float) (_labelu1.getTextSize()+mostCurrent._codebbdd._configtype.Aumentar_letra));
_labelu2.setTextSize((float) (_labelu2.getTextSize()+mostCurrent._codebbdd._configtype.Aumentar_letra));
_labelu3.setTextSize((float) (_labelu3.getTextSize()+mostCurrent._codebbdd._configtype.Aumentar_letra));
_labelu4.setTextSize((float) (_labelu4.getTextSize()+mostCurrent._codebbdd._configtype.Aumentar_letra));
return "";
}
/**
 * Id -1 shows the number and total of the customer's pending cheques, and id -2 the number and
 * total of delivery notes pending invoicing. Any other id leaves the label text as it is.
 */
public static String  _separatorrecibos_contentfiller(long _itemid,String _layoutname,PanelWrapper _panelholder,int _userpanelindex) throws Exception{
LabelWrapper _label1 = null;
_label1 = new LabelWrapper();
_label1.setObject((TextView)(_panelholder.GetView((int) (0)).getObject()));
if (_itemid==-1) { 
_label1.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._codebbdd._clientesty.Talones)+" Talones Pendientes: "+Common.NumberFormat2(mostCurrent._codebbdd._clientesty.Impo_Talon,(int) (1),mostCurrent._codebbdd._configtype.L_D_Totales,mostCurrent._codebbdd._configtype.L_D_Totales,Common.False)+"\u20ac"));
 }else if(_itemid==-2) { 
_label1.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._codebbdd._clientesty.AlbaPend)+" Alba Pend Facturar : "+Common.NumberFormat2(mostCurrent._codebbdd._clientesty.albPendiImpo,(int) (1),mostCurrent._codebbdd._configtype.L_D_Totales,mostCurrent._codebbdd._configtype.L_D_Totales,Common.False)+"\u20ac"));
 };
return "";
}
/**
 * Builds the separator in code instead of from a layout: one bold centred black label, 25 dip
 * tall, starting 5 dip from the top and as wide as the panel.
 */
public static String  _separatorrecibos_layoutcreator(String _layoutname,PanelWrapper _panelholder) throws Exception{
LabelWrapper _lbl = null;
_panelholder.setColor(Colors.RGB((int) (217),(int) (217),(int) (217)));
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setColor(Colors.RGB((int) (217),(int) (217),(int) (217)));
_lbl.setTextColor(Colors.Black);
_lbl.setTextSize((float) (22));
_lbl.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lbl.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
_panelholder.AddView((View)(_lbl.getObject()),(int) (0),Common.DipToCurrent((int) (5)),_panelholder.getWidth(),Common.DipToCurrent((int) (25)));
return "";
}
/**
 * Saves the bank account chosen for a transfer payment. The spinner Tag holds the payment's
 * Contador, set by _transferencias_contentfiller. Position 0 stores id 0, and position p stores
 * the ID of row p - 1, so position 2 stores the second account's ID. This depends on the account
 * query returning rows in the same order as when the spinner was filled.
 */
public static String  _sp_cuentasbancarias_itemclick(int _position,Object _value) throws Exception{
ConcreteViewWrapper _spncuentaswrapper = null;
int _contador = 0;
int _id_cuenta = 0;
int _paramx = 0;
SQL.CursorWrapper _rs = null;
Map _mp_update = null;
_spncuentaswrapper = new ConcreteViewWrapper();
_spncuentaswrapper.setObject((View)(Common.Sender(mostCurrent.activityBA)));
if (_position<0) { 
if (true) return "";};
_contador = (int) (BA.ObjectToNumber(_spncuentaswrapper.getTag()));
// position 0 is "Ninguno"; the rest map to cuentas_bancarias rows in order
_id_cuenta = (int) (0);
if (_position>0) { 
_paramx = (int) (_position-1);
_rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._codebbdd._sql_global.ExecQuery("Select ID from cuentas_bancarias"));
if (_rs.getRowCount()>0) { 
_rs.setPosition(_paramx);
_id_cuenta = _rs.GetInt("ID");
 };
 };
_mp_update = new Map();
_mp_update.Initialize();
_mp_update.Put((Object)("Contador"),(Object)(_contador));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_ventas,"Cobros","id_CuentaBancaria",(Object)(_id_cuenta),_mp_update);
return "";
}
/**
 * Edits the bank name of a cheque payment in a text dialog preset with the current Entidad. Only
 * an accepted and changed value is written to Cobros, stored in the tagged entrega and shown on
 * the button. The Tag is the entrega set by _talon_contentfiller.
 */
public static String  _talon_btt_bancotalon_click() throws Exception{
ButtonWrapper _btn = null;
InputDialog _inputdlg = null;
codebbdd._typeentrega _entrega = null;
String _sl_entidad = "";
int _result = 0;
Map _mp_update = null;
_btn = new ButtonWrapper();
_btn.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
Common.LogImpl("4109117443","a:"+BA.ObjectToString(_btn),0);
Common.LogImpl("4109117444","atag : "+BA.ObjectToString(_btn.getTag()),0);
_inputdlg = new InputDialog();
_inputdlg.setHint("Banco de talon");
_entrega = new codebbdd._typeentrega();
_entrega = (codebbdd._typeentrega)(_btn.getTag());
_sl_entidad = _entrega.Entidad;
_inputdlg.setInput(_sl_entidad);
_inputdlg.setHintColor(Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_inputdlg.setInputType(1);
_result = _inputdlg.Show("Banco de talon","Ventas Movil","Aceptar","Cancelar","",mostCurrent.activityBA,mostCurrent._codebbdd._bmp_landanix.getObject());
if (_result==DialogResponse.POSITIVE) { 
if ((_sl_entidad).equals(_inputdlg.getInput()) == false) { 
_entrega.Entidad = _inputdlg.getInput();
_mp_update = new Map();
_mp_update.Initialize();
_mp_update.Put((Object)("Contador"),(Object)(_entrega.Contador));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_ventas,"Cobros","Entidad",(Object)(_entrega.Entidad),_mp_update);
_btn.setText(BA.ObjectToCharSequence(_entrega.Entidad));
 };
 };
return "";
}
/**
 * Same flow as the bank name edit, but for the cheque number stored in Numero_Talon.
 */
public static String  _talon_bttntalon_click() throws Exception{
ButtonWrapper _btn = null;
InputDialog _inputdlg = null;
codebbdd._typeentrega _entrega = null;
String _sl_numero_talon = "";
int _result = 0;
Map _mp_update = null;
_btn = new ButtonWrapper();
_btn.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
_inputdlg = new InputDialog();
_entrega = new codebbdd._typeentrega();
_entrega = (codebbdd._typeentrega)(_btn.getTag());
_sl_numero_talon = _entrega.Numero_Talon;
_inputdlg.setInput(_sl_numero_talon);
_inputdlg.setHint("Numero de talon");
_inputdlg.setHintColor(Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_inputdlg.setInputType(1);
_result = _inputdlg.Show("Numero de talon","Ventas Movil","Aceptar","Cancelar","",mostCurrent.activityBA,mostCurrent._codebbdd._bmp_landanix.getObject());
if (_result==DialogResponse.POSITIVE) { 
if ((_sl_numero_talon).equals(_inputdlg.getInput()) == false) { 
_entrega.Numero_Talon = _inputdlg.getInput();
_mp_update = new Map();
_mp_update.Initialize();
_mp_update.Put((Object)("Contador"),(Object)(_entrega.Contador));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_ventas,"Cobros","Numero_Talon",(Object)(_entrega.Numero_Talon),_mp_update);
_btn.setText(BA.ObjectToCharSequence(_entrega.Numero_Talon));
 };
 };
return "";
}
/**
 * Edits a cheque's due date. Unlike the payment date handler, it presets the dialog from the
 * stored Vencimiento_Talon rather than from the button text. It uses the same day/month/year
 * parsing and writes the accepted date back to Cobros.Vencimiento_Talon.
 */
public static String  _talon_bttvencimiento_click() throws Exception{
ButtonWrapper _btn = null;
InputDialog.DateDialog _vtodatedialog = null;
codebbdd._typeentrega _entrega = null;
String _snl_vencimiento_talon = "";
int _index = 0;
String _sub_string = "";
Map _mp_update = null;
String _entrega_fecha = "";
_btn = new ButtonWrapper();
_btn.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
_vtodatedialog = new InputDialog.DateDialog();
_entrega = new codebbdd._typeentrega();
_entrega = (codebbdd._typeentrega)(_btn.getTag());
_snl_vencimiento_talon = _entrega.Vencimiento_Talon;
// the stored date is expected as d/m/yyyy
if ((_snl_vencimiento_talon).equals("") == false) { 
_snl_vencimiento_talon = _snl_vencimiento_talon.replace("Fecha","").replace(" ","").replace(":","");
_index = 0;
_sub_string = "";
_index = _snl_vencimiento_talon.indexOf("/");
_sub_string = _snl_vencimiento_talon.substring((int) (0),_index);
_vtodatedialog.setDayOfMonth((int)(Double.parseDouble(_sub_string)));
_sub_string = _snl_vencimiento_talon.substring((int) (_index+1),_snl_vencimiento_talon.length());
_index = _sub_string.indexOf("/");
_vtodatedialog.setMonth((int)(Double.parseDouble(_sub_string.substring((int) (0),_index))));
_vtodatedialog.setYear((int)(Double.parseDouble(_sub_string.substring((int) (_index+1)))));
 };
_vtodatedialog.Show("Fecha vencimiento","Ventas Movil","Aceptar","Cancelar","",mostCurrent.activityBA,mostCurrent._codebbdd._bmp_landanix.getObject());
if (_vtodatedialog.getResponse()==DialogResponse.POSITIVE) { 
_vtodatedialog.getMonth();
_vtodatedialog.getDayOfMonth();
_entrega_fecha = "";
_entrega_fecha = BA.NumberToString(_vtodatedialog.getDayOfMonth())+"/"+BA.NumberToString(_vtodatedialog.getMonth())+"/"+BA.NumberToString(_vtodatedialog.getYear());
_mp_update = new Map();
_mp_update.Initialize();
_mp_update.Put((Object)("Contador"),(Object)(_entrega.Contador));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_ventas,"Cobros","Vencimiento_Talon",(Object)(_entrega_fecha),_mp_update);
_entrega.Vencimiento_Talon = _entrega_fecha;
_btn.setText(BA.ObjectToCharSequence(_entrega_fecha));
 };
return "";
}
/**
 * Fills a cheque detail row. The views are the search image at 0, the due date button at 1, the
 * number button at 2 and the bank button at 3. Contador is the item id minus 1000000. Every view
 * is tagged with the same entrega so the cheque handlers can update it.
 */
public static String  _talon_contentfiller(long _itemid,String _layoutname,PanelWrapper _panelholder,int _userpanelindex) throws Exception{
ImageViewWrapper _imageview = null;
ButtonWrapper _btn = null;
ButtonWrapper _bttvencimiento = null;
ButtonWrapper _bttnumero = null;
SQL.CursorWrapper _rs = null;
codebbdd._typeentrega _entrega = null;
_imageview = new ImageViewWrapper();
_imageview.setObject((ImageView)(_panelholder.GetView((int) (0)).getObject()));
_btn = new ButtonWrapper();
_bttvencimiento = new ButtonWrapper();
_bttnumero = new ButtonWrapper();
_btn.setObject((Button)(_panelholder.GetView((int) (3)).getObject()));
_bttvencimiento.setObject((Button)(_panelholder.GetView((int) (1)).getObject()));
_bttnumero.setObject((Button)(_panelholder.GetView((int) (2)).getObject()));
_rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._codebbdd._sql_ventas.ExecQuery("Select Contador, Tipo, Importe ,id_CuentaBancaria ,Case tipo when 0 Then 'Efectivo' when 1 then 'Talon' when 2 then 'Redondeo' end as N_Tipo  ,Fecha ,Recibo_ID ,Numero_Talon ,Entidad ,Vencimiento_Talon from cobros where Contador = "+BA.NumberToString((int) (_itemid-1000000L))));
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
_entrega = new codebbdd._typeentrega();
_entrega.Initialize();
_entrega.Contador = _rs.GetInt("Contador");
_entrega.Tipo = _rs.GetInt("Tipo");
_entrega.Importe = _rs.GetDouble("Importe");
_entrega.N_tipo = _rs.GetString("N_Tipo");
_entrega.Numero_Talon = _rs.GetString("Numero_Talon");
_entrega.Recibo_ID = _rs.GetInt("Recibo_ID");
_entrega.Entidad = _rs.GetString("Entidad");
_entrega.Vencimiento_Talon = _rs.GetString("Vencimiento_Talon");
_entrega.id_cuentaBancaria = _rs.GetInt("id_CuentaBancaria");
_imageview.setTag((Object)(_entrega));
_btn.setTag((Object)(_entrega));
_bttvencimiento.setTag((Object)(_entrega));
_bttnumero.setTag((Object)(_entrega));
_btn.setText(BA.ObjectToCharSequence(_entrega.Entidad));
_bttvencimiento.setText(BA.ObjectToCharSequence(_entrega.Vencimiento_Talon));
_bttnumero.setText(BA.ObjectToCharSequence(_entrega.Numero_Talon));
 };
return "";
}
/**
 * Lets the user pick a bank from the Bancos table for a cheque payment. With no banks it shows a
 * toast and stops. A negative result is treated as cancel. Otherwise the result is used as an
 * index into the bank list, and the chosen name is saved to Cobros.Entidad and to the tagged
 * entrega.
 */
public static String  _talon_imvbuscarbanco_click() throws Exception{
ConcreteViewWrapper _imvbtn = null;
Reflection _r = null;
PanelWrapper _panel = null;
List _list = null;
id _id = null;
SQL.CursorWrapper _rs = null;
int _i = 0;
int _result = 0;
Map _mp_update = null;
codebbdd._typeentrega _entrega = null;
_imvbtn = new ConcreteViewWrapper();
_imvbtn.setObject((View)(Common.Sender(mostCurrent.activityBA)));
_r = new Reflection();
_r.Target = (_imvbtn.getObject());
_panel = new PanelWrapper();
// The tapped image's parent is the cheque panel, found through getParent by reflection. Its view 3
// is the bank button whose text must show the new bank.
_panel.setObject((ViewGroup)(_r.RunMethod("getParent")));
_list = new List();
_id = new id();
_list.Initialize();
_rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._codebbdd._sql_global.ExecQuery("Select Banco from Bancos"));
if (_rs.getRowCount()==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("No existen bancos dados de alta"),Common.True);
if (true) return "";
 };
{
final int step13 = 1;
final int limit13 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_rs.setPosition(_i);
_list.Add((Object)(_rs.GetString("BANCO")));
 }
};
_result = _id.InputList1(_list,"Lista de bancos",mostCurrent.activityBA);
if (_result<0) { 
if (true) return "";};
_mp_update = new Map();
_mp_update.Initialize();
_entrega = (codebbdd._typeentrega)(_imvbtn.getTag());
_entrega.Entidad = BA.ObjectToString(_list.Get(_result));
_mp_update.Put((Object)("Contador"),(Object)(_entrega.Contador));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_ventas,"Cobros","Entidad",(Object)(_entrega.Entidad),_mp_update);
mostCurrent._talon_btt_bancotalon.setObject((Button)(_panel.GetView((int) (3)).getObject()));
mostCurrent._talon_btt_bancotalon.setText(BA.ObjectToCharSequence(_entrega.Entidad));
return "";
}
/**
 * Loads the cheque detail layout on the beige background used by payment rows.
 */
public static String  _talon_layoutcreator(String _layoutname,PanelWrapper _panelholder) throws Exception{
_panelholder.LoadLayout("lyRecibosPanelTalon",mostCurrent.activityBA);
_panelholder.setColor(Colors.RGB((int) (245),(int) (245),(int) (220)));
return "";
}
/**
 * Fills a pending cheque row from _listalones, whose index is the item id. It shows the due date
 * at 1, the amount in the edit text at 2, the movement date at 3 and the bank at 4.
 */
public static String  _talonespendientes_contentfiller(long _itemid,String _layoutname,PanelWrapper _panelholder,int _userpanelindex) throws Exception{
ButtonWrapper _bttvencimiento = null;
ButtonWrapper _bttfecha = null;
ButtonWrapper _bttbanco = null;
EditTextWrapper _imporet = null;
codebbdd._tytalon _tytalon1 = null;
_bttvencimiento = new ButtonWrapper();
_bttvencimiento.setObject((Button)(_panelholder.GetView((int) (1)).getObject()));
_bttfecha = new ButtonWrapper();
_bttfecha.setObject((Button)(_panelholder.GetView((int) (3)).getObject()));
_bttbanco = new ButtonWrapper();
_bttbanco.setObject((Button)(_panelholder.GetView((int) (4)).getObject()));
_imporet = new EditTextWrapper();
_imporet.setObject((EditText)(_panelholder.GetView((int) (2)).getObject()));
_tytalon1 = new codebbdd._tytalon();
_tytalon1 = (codebbdd._tytalon)(mostCurrent._codebbdd._listalones.Get((int) (_itemid)));
_bttfecha.setText(BA.ObjectToCharSequence(_tytalon1.Fecha_Movimiento));
_bttvencimiento.setText(BA.ObjectToCharSequence(_tytalon1.Fecha_Vencimiento));
_bttbanco.setText(BA.ObjectToCharSequence(_tytalon1.Banco));
_imporet.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_tytalon1.Importe,(int) (1),mostCurrent._codebbdd._configtype.L_D_Totales,mostCurrent._codebbdd._configtype.L_D_Totales,Common.False)+" \u20ac "));
return "";
}
public static String  _talonespendientes_layoutcreator(String _layoutname,PanelWrapper _panelholder) throws Exception{
_panelholder.LoadLayout("lyTalonesPendientes",mostCurrent.activityBA);
_panelholder.setColor(Colors.White);
return "";
}
/**
 * Loads the cheque header layout. The second setColor replaces the first, so the header ends up
 * grey.
 */
public static String  _talonespendientescabecera_layoutcreator(String _layoutname,PanelWrapper _panelholder) throws Exception{
_panelholder.LoadLayout("lyTalonesPendiente_Cabecera",mostCurrent.activityBA);
_panelholder.setColor(Colors.RGB((int) (135),(int) (206),(int) (250)));
_panelholder.setColor(Colors.RGB((int) (217),(int) (217),(int) (217)));
return "";
}
/**
 * Fills a bank account row. The spinner starts with "Ninguno" followed by one "bank   account"
 * entry per cuentas_bancarias row in query order, and is tagged with the payment's Contador. The
 * entry whose ID matches the payment's id_CuentaBancaria is selected at its loop index + 1 because
 * of "Ninguno". For example, account IDs 5 and 9 with a stored 9 select index 2.
 */
public static String  _transferencias_contentfiller(long _itemid,String _layoutname,PanelWrapper _panelholder,int _userpanelindex) throws Exception{
SpinnerWrapper _spcuentas = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rs2 = null;
int _i = 0;
int _paramx = 0;
int _i2 = 0;
_spcuentas = new SpinnerWrapper();
_spcuentas.setObject((SpinnerWrapper.B4ASpinner)(_panelholder.GetView((int) (0)).getObject()));
_spcuentas.Clear();
_spcuentas.Add("Ninguno");
_rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._codebbdd._sql_global.ExecQuery("select id, banco, cuenta from cuentas_bancarias"));
if (_rs.getRowCount()>0) { 
{
final int step6 = 1;
final int limit6 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_rs.setPosition(_i);
_spcuentas.Add(_rs.GetString("banco")+"   "+_rs.GetString("cuenta"));
 }
};
_paramx = (int) (_itemid-1000000);
_spcuentas.setTag((Object)(_paramx));
_rs2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._codebbdd._sql_ventas.ExecQuery("Select id_CuentaBancaria from cobros where Contador = "+BA.NumberToString(_paramx)));
if (_rs2.getRowCount()>0) { 
_rs2.setPosition((int) (0));
{
final int step15 = 1;
final int limit15 = (int) (_rs.getRowCount()-1);
_i2 = (int) (0) ;
for (;_i2 <= limit15 ;_i2 = _i2 + step15 ) {
_rs.setPosition(_i2);
if (_rs.GetInt("ID")==_rs2.GetInt("id_CuentaBancaria")) { 
_spcuentas.setSelectedIndex((int) (_i2+1));
 };
 }
};
 };
 };
return "";
}
public static String  _transferencias_layoutcreator(String _layoutname,PanelWrapper _panelholder) throws Exception{
_panelholder.LoadLayout("lyReciboCuentaBancaria",mostCurrent.activityBA);
_panelholder.setColor(Colors.RGB((int) (255),(int) (228),(int) (196)));
_panelholder.setColor(Colors.RGB((int) (245),(int) (245),(int) (220)));
return "";
}
/**
 * Offers to record a cash payment for the rest of a tapped receipt. Negative ids are ignored, and
 * so is any layout other than Recibos_ITEM, since pending cheques also have non-negative ids. The
 * payment list and current payment are reset, and nothing is offered when Pagado_Hoy already
 * equals Pendiente.
 */
public static String  _ulv_recibos_itemclick(long _itemid,int _index,PanelWrapper _panelholder) throws Exception{
String _s = "";
codebbdd._typerecibos _recibo = null;
int _result = 0;
double _restante = 0;
int _id_entrega = 0;
if (_itemid<0) { 
if (true) return "";};
_s = mostCurrent._ulv_recibos.GetItemLayoutName(_index);
if (_s.equals("Recibos_ITEM")!=Common.True) { 
if (true) return "";};
mostCurrent._codebbdd._lisentregas.Initialize();
mostCurrent._codebbdd._lisentregas.Clear();
mostCurrent._codebbdd._entregaty.Initialize();
if (mostCurrent._codebbdd._reciboty.IsInitialized==Common.False) { 
mostCurrent._codebbdd._reciboty.Initialize();};
_recibo = new codebbdd._typerecibos();
_recibo.Initialize();
_recibo = (codebbdd._typerecibos)(mostCurrent._codebbdd._lisrecibos.Get((int) (_itemid)));
mostCurrent._codebbdd._reciboty = (codebbdd._typerecibos)(mostCurrent._codebbdd._lisrecibos.Get((int) (_itemid)));
if (mostCurrent._codebbdd._reciboty.Pagado_Hoy!=mostCurrent._codebbdd._reciboty.Pendiente) { 
_result = Common.Msgbox2(BA.ObjectToCharSequence("Cobrar Recibo"),BA.ObjectToCharSequence("Recibos Clientes"),"Si","No","",mostCurrent._codebbdd._bmp_landanix.getObject(),mostCurrent.activityBA);
if (_result==DialogResponse.POSITIVE) { 
// The remainder is taken before _cobrar_recibo, which raises Pagado_Hoy to Pendiente. For example,
// 100 pending with 30 paid gives 70, and a new Contador of 42 inserts Cobros_ITEM 1000042 right
// after the receipt. The new payment is cash, so no detail row is needed.
_restante = mostCurrent._codebbdd._reciboty.Pendiente-mostCurrent._codebbdd._reciboty.Pagado_Hoy;
_id_entrega = (int) (_cobrar_recibo(mostCurrent._codebbdd._reciboty)+1000000);
_actualizar_pagadohoy(mostCurrent._codebbdd._reciboty.ReciboClie_ID);
mostCurrent._codebbdd._clientesty.Pagado_Hoy = mostCurrent._codebbdd._clientesty.Pagado_Hoy+_restante;
mostCurrent._codebbdd._clientesty.Pendiente_Actual = mostCurrent._codebbdd._clientesty.Pendiente_Actual-_restante;
mostCurrent._ulv_recibos.InsertItemAt("Cobros_ITEM",(long) (_id_entrega),(int) (_index+1));
};
 };
return "";
}
/**
 * Raised by onPause with the UserClosed flag. Nothing is done here.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Raised after creation and on each resume. The list is not refreshed here.
 */
public static String  _activity_resume() throws Exception{
return "";
}
}
