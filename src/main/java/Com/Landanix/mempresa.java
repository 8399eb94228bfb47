/*
 * Shows a screen that lists companies from the Empresa.db table, switches the current company, and
 * opens a detail view where one company's fields, report header and logo image are edited. Android
 * lifecycle callbacks create a BALayout and poll until it has a size, then build activityBA and
 * raise globals, activity_create and activity_resume in that order. Every static _ handler reaches
 * views through mostCurrent. State is shared through static fields: _guardar_panel_actual (0 for
 * the list, 3 for detail) and _empresa_actualizando. These are written to EmpresaPanel.dat on
 * pause and read back on create, so a recreated activity reopens the same view. Switching to a
 * company whose per-company database is missing starts an FTP download that suspends and later
 * retries the selection.
 */
package Com.Landanix;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Framework callbacks forward to processBA hooks and named events, such as activity_create,
 * activity_keypress and ulv_empresa_itemclick, and those events run the static handlers further
 * down.
 */
public class mempresa extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. The static handlers dereference it, so they must run while an instance is
	 * current.
	 */
	public static mempresa mostCurrent;
	/**
	 * onCreate resets this flag for every new instance, and WaitForLayout sets it once the layout
	 * has a measured size, which stops further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as firstTime to activity_create and then set to false, so it is true only for the
	 * first create in the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process in onCreate when still null, and reused by every later instance.
	 * Events, hooks and the paused state all go through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * Because this is false, onCreate requests a window without a title bar before setContentView.
	 */
	public static final boolean includeTitle = false;
    /**
     * Holds a weak reference to an instance that paused without finishing. A later onCreate
     * finishes it if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    
    public Common __c = null;
	/**
	 * Holds the ID of the company shown in the detail view. It keys the detail query, every field
	 * update and the photo folder name, for example Fotos05 for ID 05.
	 */
	public static String _empresa_actualizando = "";
	/**
	 * Set to 0 by _cargar_empresas and to 3 by _cargar_detalleempresa. _activity_resume and
	 * _activity_keypress decide which view to rebuild from it.
	 */
	public static int _guardar_panel_actual = 0;
	/**
	 * Stays empty until _cargar_detalleempresa builds it. The logo functions read, copy and delete
	 * 9999999.jpg inside this folder.
	 */
	public static String _ruta_fotos_local = "";
public UltimateListViewWrapper _ulv_empresa = null;
public PanelWrapper _panelempresa = null;
public ImageViewWrapper _imgempesa = null;
public LabelWrapper _lbl_empresa = null;
public LabelWrapper _lbltitulo = null;
/**
 * This map is persisted to EmpresaPanel.dat. _globals leaves it uninitialized, and that is what
 * lets _activity_create read the file.
 */
public Map _gpanelid = null;
/**
 * Holds company IDs in the order of the ID-sorted query. List item IDs are indexes into it.
 */
public List _listaempresas = null;
public PanelWrapper _pnl_cuerpo = null;
public ProgressBarWrapper _prgbar = null;
public ScrollViewWrapper _sv_empresadetalle = null;
public Phone.ContentChooser _chooser = null;
public LabelWrapper _lblempresaid = null;
public LabelWrapper _lblempnombre = null;
public LabelWrapper _lblempdireccion = null;
public LabelWrapper _lblpoblacion = null;
public LabelWrapper _lblcodpostal = null;
public LabelWrapper _lblprovincia = null;
public LabelWrapper _lbldnicif = null;
public LabelWrapper _lblempresatelefono = null;
public LabelWrapper _lblempresafax = null;
public LabelWrapper _lblempresamovil = null;
public ButtonWrapper _btt_buscaremplogo = null;
public ButtonWrapper _btt_quitaremplogo = null;
public ButtonWrapper _btt_fotoemplogo = null;
public ImageViewWrapper _imv_logo = null;
public PanelWrapper _paneldetalleempresa1 = null;
public PanelWrapper _paneldetalleempresa2 = null;
public EditTextWrapper _et_cabeceralistados = null;
public ImageViewWrapper _imv_configruacion = null;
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
public mftp _mftp = null;
public mnumerosborrados _mnumerosborrados = null;
public mpdf _mpdf = null;
public mrecibos _mrecibos = null;
public signaturecapture _signaturecapture = null;
public starter _starter = null;
public httputils2service _httputils2service = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this; 
        // A null processBA means this is the first instance in the process. Later instances skip
        // this block and only finish a lingering previous instance.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "Com.Landanix", "Com.Landanix.mempresa");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mempresa).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout has created activityBA and raised create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
		// Drops the old activity's BA so nothing is routed to it while this instance is still
		// waiting for its layout.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is posted here, 5 ms later, only when the helper returns true. wl is also
        // passed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms while the layout width is 0. It then fixes the layout params to
	 * the measured size and calls afterFirstLayout once. It stops early if the flag is already set
	 * or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout. In that case
        // nothing is created for the stale one.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Com.Landanix", "Com.Landanix.mempresa");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view ID numbering so the views loaded for this instance begin from a fresh
        // counter.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Com.Landanix.mempresa", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Reflectively calls main's process globals, then this activity's _globals, before
        // activity_create. This means _globals resets the static fields before _activity_create
        // reloads them from EmpresaPanel.dat.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mempresa) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish or replace this instance. Resume is raised only if it is
		// still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mempresa) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // From API 11 the options menu is rebuilt reflectively, so that menu items added during
        // activity_create appear.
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
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If a hook consumes menu creation, the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no collected items means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Reflective setShowAsAction with 1, applied only to items flagged
				        // addToBar on API 11 and above.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click raises the item's event name in lower case followed by _click, with the
			// item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the action bar home item is handled here; every other item goes to the superclass.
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return mempresa.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The lookup for an activity_keypress handler is done once per instance and cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is posted to the handler and reported as consumed at once.
			// The decision to finish is made later in runDirectly.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key, and false on Back
		 * finishes the activity. Here, Back in the detail view gets true after the list is
		 * reloaded, while Back in the list gets false and closes the screen.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same cached-lookup pattern as onKeyDown, for activity_keyup.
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has run has no activity wrapper and raises
        // nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (mempresa) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (mempresa) Pause event (activity is not paused). **");
        // Raises activity_pause with isFinishing as UserClosed. This activity's _activity_pause
        // uses it to write EmpresaPanel.dat.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a pause that is not finishing records this instance, so a later onCreate can finish
        // it.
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
        	// activity_resume is posted rather than raised directly, so it runs after onResume
        	// returns.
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
		@Override
		public void run() {
            // Skips resume if another instance became current or this one paused before the
            // message ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mempresa) Resume **");
		    if (mostCurrent != null)
			    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// processBA passes the result to whatever object started the request. The hook then
		// receives only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// A grant result of 0 is PackageManager.PERMISSION_GRANTED. One event is raised per
			// permission.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

	public static void initializeProcessGlobals() {
		 try {
			// Looks up main by package name and runs its initializeProcessGlobals. Any failure is
			// rethrown unchecked and aborts the create.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
 // Loading lyEmpresa binds the views of the list screen, including _pnl_cuerpo, which both views
 // later fill.
 mostCurrent._activity.LoadLayout("lyEmpresa",mostCurrent.activityBA);
 // The chooser event prefix is chooser, so the picked image arrives in _chooser_result.
 mostCurrent._chooser.Initialize("chooser");
 // The map is read from file only on the first create of this instance, when the file exists.
 // Entry 0 is taken as the saved panel; _activity_pause stores it under the key "a" and the
 // company shown in the detail view under "e".
 if (mostCurrent._gpanelid.IsInitialized()==Common.False && File.Exists(File.getDirInternal(),"EmpresaPanel.dat")) { 
 mostCurrent._gpanelid.Initialize();
 mostCurrent._gpanelid = File.ReadMap(File.getDirInternal(),"EmpresaPanel.dat");
 // For example, a file holding a=3 and e=05 restores panel 3 and company 05, so _activity_resume
 // opens the detail view of company 05.
 _guardar_panel_actual = (int) (BA.ObjectToNumber(mostCurrent._gpanelid.GetValueAt(0)));
 _empresa_actualizando = BA.ObjectToString(mostCurrent._gpanelid.Get("e"));
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Only Back with a non-list panel is intercepted. Every other key, and Back in the list, returns
// false so the default handling runs.
if (_keycode==KeyCodes.KEYCODE_BACK && _guardar_panel_actual!=0) { 
_cargar_empresas();
 // evita que se cierre la actividad al volver a la lista
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The map is still uninitialized when no EmpresaPanel.dat existed at create, so it is initialized
// before use.
if (mostCurrent._gpanelid.IsInitialized()==Common.False) { 
mostCurrent._gpanelid.Initialize();};
// Saving the panel number and the company lets a recreated activity reopen the same view in
// _activity_resume.
mostCurrent._gpanelid.Put("a",_guardar_panel_actual);
mostCurrent._gpanelid.Put("e",_empresa_actualizando);
// The file is rewritten on every pause, including when the user closes the activity.
File.WriteMap(File.getDirInternal(),"EmpresaPanel.dat",mostCurrent._gpanelid);
return "";
}
public static String  _activity_resume() throws Exception{
// The view is rebuilt from the database on every resume. This includes returning from the camera
// or configuration activities, so their changes show up.
if (_guardar_panel_actual==3) { 
_cargar_detalleempresa();
 }else {
_cargar_empresas();
 };
return "";
}
public static String  _btt_buscaremplogo_click() throws Exception{
// Opens a picker for any image MIME type. The choice is handled in _chooser_result.
mostCurrent._chooser.Show(processBA,"image/*","Seleccionar imagen");
return "";
}
public static String  _btt_fotoemplogo_click() throws Exception{
// The panel stays at 3 while the camera activity runs, so resume reloads the detail view and
// _cargar_imagen shows the new file.
Common.StartActivity(processBA,mostCurrent._mcamarafotos.getObject());
return "";
}
public static String  _btt_quitaremplogo_click() throws Exception{
int _ir = 0;
_ir = Common.Msgbox2(BA.ObjectToCharSequence("Borrar la imagen"),BA.ObjectToCharSequence("INFORMACION"),"Si","","No",mostCurrent._codebbdd._bmp_landanix.getObject(),mostCurrent.activityBA);
if (_ir==DialogResponse.POSITIVE) { 
// When the delete fails, a toast shows the folder path and no record is updated. On success the
// change is recorded and the image is reloaded, which shows the placeholder and hides the remove
// button.
if (File.Delete(_ruta_fotos_local,"9999999.jpg")==Common.False) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(""+_ruta_fotos_local+Common.CRLF+"No he podido borrar la foto"),Common.False);
 }else {
mostCurrent._codebbdd._guardar_imagen_id(mostCurrent.activityBA,9999999,2,0);
_cargar_imagen();
 };
 };
return "";
}
public static String  _cargar_detalleempresa() throws Exception{
int _param = 0;
SQL.CursorWrapper _cursor1 = null;
// The panel is set before building the view, so a pause during loading still restores the detail
// view.
_guardar_panel_actual = 3;
mostCurrent._pnl_cuerpo.RemoveAllViews();
// The scroll panel starts at 100 px high and is resized after its layout is loaded and the panels
// are placed.
mostCurrent._sv_empresadetalle.Initialize(mostCurrent.activityBA,(int) (Double.parseDouble("100")));
mostCurrent._pnl_cuerpo.AddView(mostCurrent._sv_empresadetalle.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
// lyEmpresaDetalle.bal binds the labels, buttons, logo view and the two detail panels that are
// positioned below.
mostCurrent._sv_empresadetalle.getPanel().LoadLayout("lyEmpresaDetalle.bal",mostCurrent.activityBA);
mostCurrent._sv_empresadetalle.getPanel().setHeight(Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._sv_empresadetalle.getPanel().setWidth(mostCurrent._pnl_cuerpo.getWidth());
mostCurrent._sv_empresadetalle.getPanel().setColor(Colors.White);
mostCurrent._btt_buscaremplogo.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"buscardirectorio.png").getObject());
mostCurrent._btt_fotoemplogo.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"camera.png").getObject());
mostCurrent._btt_quitaremplogo.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"Quitar.png").getObject());
 // centra los dos paneles de detalle, uno al lado del otro si caben y si no uno debajo del otro
if (mostCurrent._paneldetalleempresa1.getWidth()+mostCurrent._paneldetalleempresa2.getWidth()<mostCurrent._pnl_cuerpo.getWidth()) { 
// Example: a body 800 wide with two 300-wide panels leaves 200 spare, which halves to 100. Panel 1
// then starts at 100 and panel 2 at 300+100+100 = 500.
_param = mostCurrent._pnl_cuerpo.getWidth()-mostCurrent._paneldetalleempresa1.getWidth()-mostCurrent._paneldetalleempresa2.getWidth();
if (_param>0) { 
_param = (int) (_param/2.0);};
mostCurrent._paneldetalleempresa1.setLeft(_param);
mostCurrent._paneldetalleempresa2.setTop(mostCurrent._paneldetalleempresa1.getTop());
mostCurrent._paneldetalleempresa2.setLeft(mostCurrent._paneldetalleempresa1.getWidth()+_param+_param);
 }else {
// When the panels are stacked, both get the same left, half of the space left beside panel 1.
// Example: body 500 and panel 300 put both at 100.
if (mostCurrent._paneldetalleempresa1.getWidth()<mostCurrent._pnl_cuerpo.getWidth()) { 
_param = mostCurrent._pnl_cuerpo.getWidth()-mostCurrent._paneldetalleempresa1.getWidth();
mostCurrent._paneldetalleempresa1.setLeft((int) (_param/2.0));
mostCurrent._paneldetalleempresa2.setLeft((int) (_param/2.0));
 };
// When stacked, panel 2 starts 1 dip below the bottom of panel 1.
mostCurrent._paneldetalleempresa2.setTop(mostCurrent._paneldetalleempresa1.getTop()+mostCurrent._paneldetalleempresa1.getHeight()+Common.DipToCurrent(1));
 };
// The body is stretched to the bottom of panel 2 plus 150 dip, and the scroll panel matches it, so
// the last fields can be scrolled fully into view.
mostCurrent._pnl_cuerpo.setHeight(mostCurrent._paneldetalleempresa2.getTop()+mostCurrent._paneldetalleempresa2.getHeight()+Common.DipToCurrent(150));
mostCurrent._sv_empresadetalle.getPanel().setHeight(mostCurrent._pnl_cuerpo.getHeight());
// Example: company 05 gives Directorio_Maestros followed by /Fotos05/.
_ruta_fotos_local = mostCurrent._codebbdd._confrutaty.Directorio_Maestros+"/Fotos"+_empresa_actualizando+"/";
_cursor1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._codebbdd._sql_empresa.ExecQuery2("Select * from empresa where id = ?", new String[] {_empresa_actualizando}));
// Reads the first row. The company ID is expected to exist in the empresa table.
_cursor1.setPosition(0);
mostCurrent._lblempresaid.setText(BA.ObjectToCharSequence(_cursor1.GetString("ID")));
mostCurrent._codebbdd._poner_texto_en_label(mostCurrent.activityBA,mostCurrent._lblempnombre,_cursor1.GetString("NOMBRE"),"Nombre");
mostCurrent._codebbdd._poner_texto_en_label(mostCurrent.activityBA,mostCurrent._lblempdireccion,_cursor1.GetString("DIRECCION"),"Direccion");
mostCurrent._codebbdd._poner_texto_en_label(mostCurrent.activityBA,mostCurrent._lblpoblacion,_cursor1.GetString("POBLACION"),"Poblacion");
mostCurrent._codebbdd._poner_texto_en_label(mostCurrent.activityBA,mostCurrent._lblcodpostal,_cursor1.GetString("CODIGO_POSTAL"),"C.Postal");
mostCurrent._codebbdd._poner_texto_en_label(mostCurrent.activityBA,mostCurrent._lblprovincia,_cursor1.GetString("PROVINCIA"),"Provincia");
mostCurrent._codebbdd._poner_texto_en_label(mostCurrent.activityBA,mostCurrent._lbldnicif,_cursor1.GetString("CIF"),"CIF");
mostCurrent._codebbdd._poner_texto_en_label(mostCurrent.activityBA,mostCurrent._lblempresatelefono,_cursor1.GetString("TELEFONO_1"),"Telefono");
mostCurrent._codebbdd._poner_texto_en_label(mostCurrent.activityBA,mostCurrent._lblempresafax,_cursor1.GetString("FAX_1"),"Fax");
mostCurrent._codebbdd._poner_texto_en_label(mostCurrent.activityBA,mostCurrent._lblempresamovil,_cursor1.GetString("MOVIL_1"),"Movil");
mostCurrent._et_cabeceralistados.setHint("Escriba sus datos aqui");
// A missing or unreadable CABECERA_LISTADOS column is stored as the last exception, and the field
// keeps only its hint. The setText also fires the text-changed handler.
try {
mostCurrent._et_cabeceralistados.setText(BA.ObjectToCharSequence(_cursor1.GetString("CABECERA_LISTADOS")));
 } 
       catch (Exception e250) {
			processBA.setLastException(e250);}
_cargar_imagen();
return "";
}
public static String  _cargar_empresas() throws Exception{
int _i = 0;
SQL.CursorWrapper _cursor1 = null;
_guardar_panel_actual = 0;
// Row height from main below 40 is taken as not yet computed, so codebbdd computes it from the
// activity first.
if (mostCurrent._main._altura_ulv_empresas<40) { 
mostCurrent._codebbdd._calcular_tamanyo_ulv_empresas(mostCurrent.activityBA,mostCurrent._activity);
 };
mostCurrent._pnl_cuerpo.RemoveAllViews();
// The event prefix ULV_Empresa routes clicks to _ulv_empresa_itemclick and
// _ulv_empresa_itemlongclick.
mostCurrent._ulv_empresa.Initialize(mostCurrent.activityBA,(byte) 50,10,"","ULV_Empresa");
mostCurrent._ulv_empresa.setDividerHeight(Common.DipToCurrent(1));
mostCurrent._ulv_empresa.FastScroller(Common.True);
mostCurrent._ulv_empresa.SetStyle(mostCurrent.activityBA,(byte) 2);
// Registers the row layout, whose creator and fill subs are _empresas_layout_creator and
// _empresas_layout_fill, with the height stored in main.
mostCurrent._ulv_empresa.AddLayout("Empresas_Layout","Empresas_Layout_Creator","Empresas_Layout_Fill",mostCurrent._main._altura_ulv_empresas,Common.True);
mostCurrent._ulv_empresa.setColor(Colors.Black);
// The list fills the body width and the screen height minus the header panel and a 1 dip gap,
// starting 1 dip down.
mostCurrent._pnl_cuerpo.AddView(mostCurrent._ulv_empresa.getObject(),0,Common.DipToCurrent(1),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-mostCurrent._panelempresa.getHeight()-Common.DipToCurrent(1));
mostCurrent._ulv_empresa.setSelectWithClick(Common.True);
// Empresa.db in Directorio_Maestros is opened only if codebbdd has not opened it yet.
if (mostCurrent._codebbdd._sql_empresa.IsInitialized()==Common.False) { 
mostCurrent._codebbdd._sql_empresa.Initialize(mostCurrent._codebbdd._confrutaty.Directorio_Maestros,"Empresa.db",Common.False);
 };
mostCurrent._lbl_empresa.setText(BA.ObjectToCharSequence(mostCurrent._codebbdd._confrutaty.Empresa_Actual+" "+mostCurrent._codebbdd._confrutaty.Empresa_Actual_Nombre));
_cursor1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._codebbdd._sql_empresa.ExecQuery("Select ID, NOMBRE from empresa order by ID Asc"));
mostCurrent._listaempresas.Initialize();
mostCurrent._listaempresas.Clear();
{
// With zero rows the limit is -1 and the loop does not run, leaving an empty list.
final int limit20 = _cursor1.getRowCount()-1;
_i = 0 ;
for (;_i <= limit20 ;_i++ ) {
_cursor1.setPosition(_i);
mostCurrent._listaempresas.Add(_cursor1.GetString("ID"));
 }
};
{
final int limit22 = mostCurrent._listaempresas.getSize()-1;
_i = 0 ;
for (;_i <= limit22 ;_i++ ) {
// The list index is passed as each item's ID. Fill and the click handlers use it to look up the
// company ID in _listaempresas.
mostCurrent._ulv_empresa.AddItem("Empresas_Layout",_i);
 }
};
return "";
}
public static String  _cargar_imagen() throws Exception{
// The camera button shows only when Tiene_camara is 1.
if (mostCurrent._codebbdd._configtype.Tiene_camara==1) { 
mostCurrent._btt_fotoemplogo.setVisible(Common.True);
 }else {
mostCurrent._btt_fotoemplogo.setVisible(Common.False);
 };
if (File.Exists(_ruta_fotos_local,"9999999.jpg")) { 
mostCurrent._btt_quitaremplogo.setVisible(Common.True);
try {
// The bitmap is sampled to the logo view's current size. A decode failure shows a toast and falls
// back to sin.jpg from assets.
mostCurrent._imv_logo.setBitmap(Common.LoadBitmapSample(_ruta_fotos_local,"9999999.jpg",mostCurrent._imv_logo.getWidth(),mostCurrent._imv_logo.getHeight()).getObject());
 } 
       catch (Exception e237) {
			processBA.setLastException(e237);
Common.ToastMessageShow(BA.ObjectToCharSequence("Error al cargar la imagen"),Common.False);
mostCurrent._imv_logo.setBitmap(Common.LoadBitmap(File.getDirAssets(),"sin.jpg").getObject());
 };
 }else {
mostCurrent._btt_quitaremplogo.setVisible(Common.False);
mostCurrent._imv_logo.setBitmap(Common.LoadBitmap(File.getDirAssets(),"sin.jpg").getObject());
 };
return "";
}
public static String  _chooser_result(boolean _success,String _dir,String _filename) throws Exception{
File.OutputStreamWrapper _out = null;
File.InputStreamWrapper _in = null;
CanvasWrapper.BitmapWrapper _bmp = null;
// An unsuccessful chooser result does nothing.
if (_success) { 
_bmp = new CanvasWrapper.BitmapWrapper();
try {
// The image is decoded first, so an unreadable file is rejected with a message before anything is
// copied.
_bmp.InitializeSample(_dir,_filename,mostCurrent._imv_logo.getWidth(),mostCurrent._imv_logo.getHeight());
mostCurrent._imv_logo.setBitmap(_bmp.getObject());
 } 
       catch (Exception e293) {
			processBA.setLastException(e293);
Common.Msgbox(BA.ObjectToCharSequence("La imagen no es valida"+Common.CRLF+_filename),BA.ObjectToCharSequence("INFORMACION"),mostCurrent.activityBA);
return "";
 };
_out = new File.OutputStreamWrapper();
_in = new File.InputStreamWrapper();
_in = File.OpenInput(_dir,_filename);
// The company's photo folder exists only once the company has been opened, so it is made here.
File.MakeDir(mostCurrent._codebbdd._confrutaty.Directorio_Maestros,"Fotos"+_empresa_actualizando);
// Copies the picked file itself, not the sampled bitmap, over any existing 9999999.jpg in the
// folder built by _cargar_detalleempresa. The detail view must have been loaded first.
_out = File.OpenOutput(_ruta_fotos_local,"9999999.jpg",Common.False);
File.Copy2(_in.getObject(),_out.getObject());
_out.Close();
mostCurrent._codebbdd._guardar_imagen_id(mostCurrent.activityBA,9999999,0,0);
 };
return "";
}
public static String  _config_imvcontrasenya_click() throws Exception{
InputDialog _myb = null;
int _iro = 0;
String _g = "";
String _nueva = "";
String _repetida = "";
int _accion = 0;
int _accion2 = 0;
int _accion3 = 0;
Map _m = null;
_myb = new InputDialog();
_myb.setHint("Contraseña actual");
_myb.setInputType(1);
_myb.setPasswordMode(Common.True);
_myb.setHintColor(Colors.ARGB(196,255,140,0));
_iro = _myb.Show("Introduzca contraseña actual","CAMBIAR CONTRASEÑA","Aceptar","Cancelar","",mostCurrent.activityBA,mostCurrent._codebbdd._bmp_landanix.getObject());
if (_iro!=DialogResponse.POSITIVE) { 
return "";};
_g = _myb.getInput();
// The typed value must match the stored Contrasenya exactly. A mismatch ends the change with a
// message.
if (!(_g).equals(mostCurrent._codebbdd._configpdaty.Contrasenya)) { 
Common.Msgbox(BA.ObjectToCharSequence("La contraseña no es correcta"),BA.ObjectToCharSequence("INFORMACION"),mostCurrent.activityBA);
return "";
 };
 // pide la nueva contraseña dos veces hasta que ambas coincidan
_nueva = "x";
_repetida = "";
while (!(_nueva).equals(_repetida)) {
_myb.setInput("");
_myb.setHint("Nueva contraseña 1/2");
_accion = _myb.Show("Nueva contraseña 1/2","CAMBIAR CONTRASEÑA 1/2","Aceptar","Cancelar","",mostCurrent.activityBA,mostCurrent._codebbdd._bmp_landanix.getObject());
if (_accion!=DialogResponse.POSITIVE) { 
return "";};
_nueva = _myb.getInput();
_myb.setInput("");
_myb.setHint("Repita Nueva contraseña 2/2");
_accion2 = _myb.Show("Repita Nueva contraseña 2/2","CAMBIAR CONTRASEÑA 2/2","Aceptar","Cancelar","",mostCurrent.activityBA,mostCurrent._codebbdd._bmp_landanix.getObject());
if (_accion2!=DialogResponse.POSITIVE) { 
return "";};
_repetida = _myb.getInput();
if (!(_nueva).equals(_repetida)) { 
Common.Msgbox(BA.ObjectToCharSequence("Debe introducir dos veces la nueva contraseña para asegurar que ha sido bien introducida"),BA.ObjectToCharSequence("ERROR"),mostCurrent.activityBA);
 };
 }
;
_accion3 = Common.Msgbox2(BA.ObjectToCharSequence("¿Esta seguro de guardar la nueva contraseña"),BA.ObjectToCharSequence("CONFIRMAR"),"Si","","No",mostCurrent._codebbdd._bmp_landanix.getObject(),mostCurrent.activityBA);
if (_accion3!=DialogResponse.POSITIVE) { 
return "";};
// After the loop the dialog holds the second entry, which equals the first.
mostCurrent._codebbdd._configpdaty.Contrasenya = _myb.getInput();
_m = new Map();
_m.Initialize();
_m.Put("Pda_id",mostCurrent._codebbdd._configtype.PDA_ID);
// The same CONTRASENYA update, keyed by Pda_id, goes to the global database and then the sales
// database, with codebbdd copying the PDAS data between them.
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_global,"PDAS","CONTRASENYA",mostCurrent._codebbdd._configpdaty.Contrasenya,_m);
mostCurrent._codebbdd._copiar_pdas(mostCurrent.activityBA,mostCurrent._codebbdd._configtype.PDA_ID);
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_ventas,"PDAS","CONTRASENYA",mostCurrent._codebbdd._configpdaty.Contrasenya,_m);
return "";
}
public static void  _descargar_fichero_ftp(String _fichero,String _empresa) throws Exception{
// The state machine runs until its first Wait For and then returns. The caller carries on before
// the download finishes.
ResumableSub_descargar_fichero_ftp rsub = new ResumableSub_descargar_fichero_ftp(null,_fichero,_empresa);
rsub.resume(processBA, null);
}
/**
 * Rebuilds one download as a resumable state machine. State 0 reads the FTP settings and state 1
 * checks the link flag. State 3 shows the warning, opens the FTP config and ends without
 * downloading. State 4 starts the download and suspends. State 15 stores the event result, state 5
 * branches on success, and 14 leads to -1, which ends it.
 */
public static class ResumableSub_descargar_fichero_ftp extends BA.ResumableSub {
public ResumableSub_descargar_fichero_ftp(mempresa parent,String _fichero,String _empresa) {
this.parent = parent;
this._fichero = _fichero;
this._empresa = _empresa;
}
mempresa parent;
String _fichero;
String _empresa;
/**
 * Holds the handle of the started download, passed to Wait For so that only its completion event
 * resumes this sub.
 */
Object _sf = null;
String _serverpath = "";
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (this.state) {
            case -1:
return;

case 0:
this.state = 1;
// Reads the FTP settings that state 1 checks through _mftp._ftpty.
mostCurrent._codebbdd._leerdatos_ftp(mostCurrent.activityBA);
break;

case 1:
this.state = 4;
if (mostCurrent._mftp._ftpty.Enlazado==Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 14;
Common.Msgbox(BA.ObjectToCharSequence("No estas enlazada a ningun FTP"+Common.CRLF+"Te envio a la configuracion del FTP para que se puedan sincronizar archivos"),BA.ObjectToCharSequence("INFORMACION"),mostCurrent.activityBA);
Common.StartActivity(processBA,mostCurrent._mconfigftp.getObject());
break;

case 4:
this.state = 5;
// Connects with the stored address, port, user and password in passive mode. The remote file is
// /name and is saved under the same name in Directorio_Maestros.
mostCurrent._mftp._vgftp.Initialize(processBA,"vgFTP",mostCurrent._mftp._ftpty.direccionIP,mostCurrent._mftp._ftpty.puerto,mostCurrent._mftp._ftpty.Usuario,mostCurrent._mftp._ftpty.pass);
mostCurrent._mftp._vgftp.setPassiveMode(Common.True);
_sf = mostCurrent._mftp._vgftp.DownloadFile(processBA,"/"+_fichero,Common.False,mostCurrent._codebbdd._confrutaty.Directorio_Maestros,_fichero);
Common.WaitFor("vgftp_downloadcompleted", processBA, this, _sf);
this.state = 15;
return;

case 15:
this.state = 5;
// The completion event supplies the server path and then the success flag, in that order.
_serverpath = (String) result[0];
_success = (Boolean) result[1];
break;

case 5:
this.state = 14;
if (_success) { 
this.state = 7;
}
else {
this.state = 13;
}
break;

case 7:
this.state = 8;
Common.Msgbox(BA.ObjectToCharSequence(_fichero+" descargado"),BA.ObjectToCharSequence("INFORMACION"),mostCurrent.activityBA);
break;

case 8:
this.state = 11;
// An empty company skips selection, as in the Empresa.db download.
if ((_empresa).equals("") == false) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
// Repeats the selection once the database is present. The confirmation dialog shows again, and
// this time the file check passes and the company is switched.
_seleccionar_empresa(_empresa);
break;

case 11:
this.state = 14;
break;

case 13:
this.state = 14;
// Shows the text of LastException next to the failed file name.
Common.Msgbox(BA.ObjectToCharSequence(_fichero+" no descargado"+Common.CRLF+BA.ObjectToString(Common.LastException(mostCurrent.activityBA))),BA.ObjectToCharSequence("INFORMACION"),mostCurrent.activityBA);
break;

case 14:
this.state = -1;
break;

default:
break;
}
}
}
}
public static String  _empresas_layout_creator(String _v,PanelWrapper _panel) throws Exception{
// Runs once per row panel the list creates. Fill then finds that layout's views by index.
_panel.LoadLayout("lyPanelListaEmpresas",mostCurrent.activityBA);
_panel.setColor(Colors.White);
return "";
}
public static String  _empresas_layout_fill(long _id,String _v,PanelWrapper _panel,int _position) throws Exception{
LabelWrapper _tlbl = null;
LabelWrapper _flbl = null;
ImageViewWrapper _star = null;
ImageViewWrapper _imv_configura_empresa = null;
ImageViewWrapper _imv_bajardatos = null;
ImageViewWrapper _imv_empresa_web = null;
SQL.CursorWrapper _cursor1 = null;
SQL.CursorWrapper _cursor3empresas = null;
SQL _sql1 = null;
// Views are taken by position in lyPanelListaEmpresas: 0 title, 1 date line, 2 star, 3 download, 4
// configure, 5 web. Changing that layout's view order breaks this.
_tlbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_panel.GetView(0).getObject()));
_flbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_panel.GetView(1).getObject()));
_star = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_panel.GetView(2).getObject()));
_imv_configura_empresa = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_panel.GetView(4).getObject()));
_imv_bajardatos = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_panel.GetView(3).getObject()));
_imv_empresa_web = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_panel.GetView(5).getObject()));
_sql1 = new SQL();
// Icons are packed from the right edge leftwards: star, web, configure, download. Both labels end
// where download begins. Example: panel 400 and icons 40 wide give 360, 320, 280 and 240.
_star.setLeft(_panel.getWidth()-_star.getWidth());
// The star's visibility depends only on the current company not being 00 or GR, so it is the same
// on every row.
_star.setVisible((((mostCurrent._codebbdd._confrutaty.Empresa_Actual.equals("00") == false)) && (mostCurrent._codebbdd._confrutaty.Empresa_Actual.equals("GR") == false)));
_imv_empresa_web.setLeft(_star.getLeft()-_imv_empresa_web.getWidth());
_imv_configura_empresa.setLeft(_imv_empresa_web.getLeft()-_imv_configura_empresa.getWidth());
_imv_bajardatos.setLeft(_imv_configura_empresa.getLeft()-_imv_bajardatos.getWidth());
_tlbl.setWidth(_imv_bajardatos.getLeft());
_flbl.setWidth(_imv_bajardatos.getLeft());
_imv_empresa_web.setVisible(Common.True);
_imv_configura_empresa.setVisible(Common.False);
_imv_bajardatos.setVisible(Common.False);
_tlbl.setColor(Colors.White);
_flbl.setColor(Colors.White);
// The current company's row gets teal text and no web icon. Configure and download each move one
// slot right, to 320 and 280 in the example above. Download shows only when Tipo_Venta is 1 or
// more, and GR shows neither.
if ((mostCurrent._codebbdd._confrutaty.Empresa_Actual).equals(BA.ObjectToString(mostCurrent._listaempresas.Get((int) (_id))))) { 
_tlbl.setColor(Colors.RGB(0,192,192));
_flbl.setColor(Colors.RGB(0,192,192));
_imv_empresa_web.setVisible(Common.False);
if ((mostCurrent._codebbdd._confrutaty.Empresa_Actual).equals("GR")) { 
_imv_configura_empresa.setVisible(Common.False);
_imv_bajardatos.setVisible(Common.False);
 }else {
_imv_configura_empresa.setVisible(Common.True);
_imv_bajardatos.setVisible((mostCurrent._codebbdd._configpdaty.Tipo_Venta>=1));
_imv_bajardatos.setLeft(_imv_configura_empresa.getLeft());
_imv_configura_empresa.setLeft(_imv_empresa_web.getLeft());
 };
 };
// Each icon's tag holds the row's company ID, which _imv_seleccionar_click reads from the sender.
_star.setTag(mostCurrent._listaempresas.Get((int) (_id)));
_imv_empresa_web.setTag(mostCurrent._listaempresas.Get((int) (_id)));
_imv_configura_empresa.setTag(mostCurrent._listaempresas.Get((int) (_id)));
_imv_bajardatos.setTag(mostCurrent._listaempresas.Get((int) (_id)));
_cursor3empresas = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._codebbdd._sql_empresa.ExecQuery2("Select ID, NOMBRE from empresa where ID = ?", new String[] {BA.ObjectToString(mostCurrent._listaempresas.Get((int) (_id)))}));
// A listed ID missing from the table shows a message and leaves the row's text unset.
if (Common.Not(_cursor3empresas.getRowCount()>0)) { 
Common.Msgbox(BA.ObjectToCharSequence("Empreas "+BA.ObjectToString(mostCurrent._listaempresas.Get((int) (_id)))),BA.ObjectToCharSequence("No Encontrada"),mostCurrent.activityBA);
return "";
 };
_cursor3empresas.setPosition(0);
_tlbl.setText(BA.ObjectToCharSequence(_cursor3empresas.GetString("ID")+" "+_cursor3empresas.GetString("NOMBRE")));
// Reads the last update date from the company's own database, Gebilite plus ID plus .db. A read
// error and a missing file each show their own text.
if (File.Exists(mostCurrent._codebbdd._confrutaty.Directorio_Maestros,"Gebilite"+BA.ObjectToString(mostCurrent._listaempresas.Get((int) (_id)))+".db")) { 
_sql1.Close();
_sql1.Initialize(mostCurrent._codebbdd._confrutaty.Directorio_Maestros,"Gebilite"+BA.ObjectToString(mostCurrent._listaempresas.Get((int) (_id)))+".db",Common.False);
try {
_cursor1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery("Select coalesce(ULTIMA_ACTUALIZACION, '') as Ultima from Configuracion limit 1 "));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition(0);
if (_cursor1.GetString("Ultima")== null) { 
_flbl.setText(BA.ObjectToCharSequence("Ultima actualizacion : No Encontrada "));
 }else {
_flbl.setText(BA.ObjectToCharSequence("Actualizada el :"+_cursor1.GetString("Ultima")));
 };
 }else {
_flbl.setText(BA.ObjectToCharSequence("Ultima actualizacion : No Encontrada "));
 };
 } 
       catch (Exception e409) {
			processBA.setLastException(e409);
_flbl.setText(BA.ObjectToCharSequence("Error leyendo el fichero"));
 };
_sql1.Close();
 }else {
_flbl.setText(BA.ObjectToCharSequence("Sin Datos ???"));
 };
return "";
}
public static String  _et_cabeceralistados_textchanged(String _old,String _new) throws Exception{
Map _m = null;
// Only an empty-string tag writes the text to CABECERA_LISTADOS for the open company. Any other
// tag skips one write and clears itself, so later keystrokes are saved, one update per change.
if ((mostCurrent._et_cabeceralistados.getTag()).equals("")) { 
_m = new Map();
_m.Initialize();
_m.Put("ID",_empresa_actualizando);
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_empresa,"Empresa","CABECERA_LISTADOS",_new,_m);
 }else {
mostCurrent._et_cabeceralistados.setTag("");
 };
return "";
}
public static String  _globals() throws Exception{
// Runs once per new instance, before _activity_create. It resets the three static state fields,
// which are then restored only from EmpresaPanel.dat.
mostCurrent._ulv_empresa = new UltimateListViewWrapper();
mostCurrent._panelempresa = new PanelWrapper();
mostCurrent._imgempesa = new ImageViewWrapper();
_empresa_actualizando = "";
mostCurrent._lbl_empresa = new LabelWrapper();
mostCurrent._lbltitulo = new LabelWrapper();
mostCurrent._gpanelid = new Map();
mostCurrent._listaempresas = new List();
mostCurrent._pnl_cuerpo = new PanelWrapper();
mostCurrent._prgbar = new ProgressBarWrapper();
_guardar_panel_actual = 0;
mostCurrent._sv_empresadetalle = new ScrollViewWrapper();
mostCurrent._chooser = new Phone.ContentChooser();
_ruta_fotos_local = "";
mostCurrent._lblempresaid = new LabelWrapper();
mostCurrent._lblempnombre = new LabelWrapper();
mostCurrent._lblempdireccion = new LabelWrapper();
mostCurrent._lblpoblacion = new LabelWrapper();
mostCurrent._lblcodpostal = new LabelWrapper();
mostCurrent._lblprovincia = new LabelWrapper();
mostCurrent._lbldnicif = new LabelWrapper();
mostCurrent._lblempresatelefono = new LabelWrapper();
mostCurrent._lblempresafax = new LabelWrapper();
mostCurrent._lblempresamovil = new LabelWrapper();
mostCurrent._btt_buscaremplogo = new ButtonWrapper();
mostCurrent._btt_quitaremplogo = new ButtonWrapper();
mostCurrent._btt_fotoemplogo = new ButtonWrapper();
mostCurrent._imv_logo = new ImageViewWrapper();
mostCurrent._paneldetalleempresa1 = new PanelWrapper();
mostCurrent._paneldetalleempresa2 = new PanelWrapper();
mostCurrent._et_cabeceralistados = new EditTextWrapper();
mostCurrent._imv_configruacion = new ImageViewWrapper();
return "";
}
public static String  _imgempesa_longclick() throws Exception{
int _resultado = 0;
// Requires a connection. The cached client and article lists are cleared before the user confirms.
if (mostCurrent._codebbdd._comprobar_wifi_conectado(mostCurrent.activityBA)==Common.False) { 
Common.Msgbox(BA.ObjectToCharSequence("No tienes conexion wi-fi o móvil"),BA.ObjectToCharSequence("INFORMACION"),mostCurrent.activityBA);
return "";
 };
if (mostCurrent._codebbdd._lisclientes.IsInitialized()) { 
mostCurrent._codebbdd._lisclientes.Clear();};
if (mostCurrent._codebbdd._lisarticulos.IsInitialized()) { 
mostCurrent._codebbdd._lisarticulos.Clear();};
_resultado = Common.Msgbox2(BA.ObjectToCharSequence("Actualizar el fichero de Empresas"),BA.ObjectToCharSequence("CONFIRMAR"),"Si","","No",mostCurrent._codebbdd._bmp_landanix.getObject(),mostCurrent.activityBA);
if (_resultado!=DialogResponse.POSITIVE) { 
return "";};
// Sets the action value for mftp, then opens it.
mostCurrent._mftp._ftp_accion = 50;
Common.StartActivity(processBA,mostCurrent._mftp.getObject());
return "";
}
public static String  _imv_bajardatos_click() throws Exception{
int _resultado = 0;
_resultado = Common.Msgbox2(BA.ObjectToCharSequence("Traer los datos maestros de la empresa"),BA.ObjectToCharSequence("INFORMACION"),"Si","","No",mostCurrent._codebbdd._bmp_landanix.getObject(),mostCurrent.activityBA);
// Any answer other than POSITIVE stops here; only a confirmed answer goes on to the download.
if (_resultado!=DialogResponse.POSITIVE) { 
return "";};
// The empty company argument means no company is selected after the download.
_descargar_fichero_ftp("Empresa.db","");
return "";
}
public static String  _imv_configruacion_click() throws Exception{
// The configuration screen opens only when codebbdd's password prompt returns True.
if (mostCurrent._codebbdd._pedir_constasenya(mostCurrent.activityBA)==Common.True) { 
Common.StartActivity(processBA,mostCurrent._mconfiguracion.getObject());};
return "";
}
public static String  _imv_configurarimpresora_click() throws Exception{
if (mostCurrent._codebbdd._pedir_constasenya(mostCurrent.activityBA)==Common.True) { 
Common.StartActivity(processBA,mostCurrent._mconfigimpresora.getObject());};
return "";
}
public static String  _imv_seleccionar_click() throws Exception{
ImageViewWrapper _sender = null;
if (Common.Sender(mostCurrent.activityBA) instanceof ImageView) { 
// Only an ImageView sender is handled. Its tag, set in fill, is the company ID to select.
_sender = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(Common.Sender(mostCurrent.activityBA)));
_seleccionar_empresa(BA.ObjectToString(_sender.getTag()));
 };
return "";
}
public static String  _lblcodpostal_click() throws Exception{
// The phone, fax and mobile labels pass mode 2, and every other field passes 0, to
// _modificar_campo_texto_empresa with the matching column name.
_modificar_campo_texto_empresa(mostCurrent._lblcodpostal,"CODIGO_POSTAL",0);
return "";
}
public static String  _lbldnicif_click() throws Exception{
_modificar_campo_texto_empresa(mostCurrent._lbldnicif,"CIF",0);
return "";
}
public static String  _lblempdireccion_click() throws Exception{
_modificar_campo_texto_empresa(mostCurrent._lblempdireccion,"DIRECCION",0);
return "";
}
public static String  _lblempnombre_click() throws Exception{
_modificar_campo_texto_empresa(mostCurrent._lblempnombre,"NOMBRE",0);
return "";
}
public static String  _lblempresafax_click() throws Exception{
_modificar_campo_texto_empresa(mostCurrent._lblempresafax,"FAX_1",2);
return "";
}
public static String  _lblempresamovil_click() throws Exception{
_modificar_campo_texto_empresa(mostCurrent._lblempresamovil,"MOVIL_1",2);
return "";
}
public static String  _lblempresatelefono_click() throws Exception{
_modificar_campo_texto_empresa(mostCurrent._lblempresatelefono,"TELEFONO_1",2);
return "";
}
public static String  _lblpoblacion_click() throws Exception{
_modificar_campo_texto_empresa(mostCurrent._lblpoblacion,"POBLACION",0);
return "";
}
public static String  _lblprovincia_click() throws Exception{
_modificar_campo_texto_empresa(mostCurrent._lblprovincia,"PROVINCIA",0);
return "";
}
public static String  _modificar_campo_texto_empresa(LabelWrapper _label,String _nombre_campo,int _numerico0_texto1_especial2) throws Exception{
InputDialog _myb = null;
int _iro = 0;
Map _m = null;
_myb = new InputDialog();
_myb.setHint(_nombre_campo);
_myb.setHintColor(Colors.ARGB(196,255,140,0));
// Mode 2 selects input type 3, mode 1 selects 12290, and any other value selects 1.
if (_numerico0_texto1_especial2==2) { 
_myb.setInputType(3);
 }else if(_numerico0_texto1_especial2==1) { 
_myb.setInputType(12290);
 }else {
_myb.setInputType(1);
 };
// The dialog is filled with the label text only when the tag equals the integer 0. Otherwise it
// opens empty.
if ((_label.getTag()).equals(0)) { 
_myb.setInput(_label.getText());};
_iro = _myb.Show(_nombre_campo,"Gestion Android","Aceptar","Cancelar","",mostCurrent.activityBA,mostCurrent._codebbdd._bmp_landanix.getObject());
// The save runs only on Accept with changed text. The database receives the raw input: for an empty
// answer the label shows the field's default in red and the column is cleared.
if (_iro==DialogResponse.POSITIVE && (_label.getText()).equals(_myb.getInput()) == false) { 
mostCurrent._codebbdd._poner_texto_en_label(mostCurrent.activityBA,_label,_myb.getInput(),_nombre_campo);
_m = new Map();
_m.Initialize();
_m.Put("ID",_empresa_actualizando);
// Updates the named column of the Empresa row whose ID is the open company.
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_empresa,"Empresa",_nombre_campo,_myb.getInput(),_m);
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _seleccionar_empresa(String _item) throws Exception{
int _resultado = 0;
SQL.CursorWrapper _cursor2 = null;
Map _m = null;
// Choosing the company that is already current does nothing.
if ((_item).equals(mostCurrent._codebbdd._confrutaty.Empresa_Actual)) { 
return "";
 };
_resultado = Common.Msgbox2(BA.ObjectToCharSequence("Seleccionar esta empresa"+"\n"+_item),BA.ObjectToCharSequence("CONFIRMAR"),"Si","","No",mostCurrent._codebbdd._bmp_landanix.getObject(),mostCurrent.activityBA);
if (_resultado!=DialogResponse.POSITIVE) { 
return "";};
// The switch needs the company's database file. Without it the file is downloaded with the ID
// passed along, so the selection is retried afterwards.
if (File.Exists(mostCurrent._codebbdd._confrutaty.Directorio_Maestros,"Gebilite"+_item+".db")) { 
mostCurrent._codebbdd._confrutaty.Empresa_Actual = _item;
_cursor2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._codebbdd._sql_empresa.ExecQuery2("Select Nombre, CABECERA_LISTADOS from empresa where ID = ?", new String[] {_item}));
_cursor2.setPosition(0);
mostCurrent._codebbdd._confrutaty.Empresa_Actual_Nombre = _cursor2.GetString("NOMBRE");
// PDA_ID is reset before codebbdd opens the databases for the new company.
mostCurrent._codebbdd._configtype.PDA_ID = 0;
mostCurrent._codebbdd._crear_abrir_basedatos(mostCurrent.activityBA);
mostCurrent._codebbdd._es_cambio_empresa = Common.True;
_m = new Map();
_m.Initialize();
_m.Put("Contador",1);
// Stores the new company as UltEmpresa in the ConfigGPDA row whose Contador is 1, then closes this
// activity.
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,mostCurrent._codebbdd._sql_configuracion,"ConfigGPDA","UltEmpresa",mostCurrent._codebbdd._confrutaty.Empresa_Actual,_m);
mostCurrent._activity.Finish();
 }else {
Common.Msgbox(BA.ObjectToCharSequence("No existe los datos de la empresa, voy a bajarlos primero"+"\n"+"Pulsa para continuar"),BA.ObjectToCharSequence("INFORMACION"),mostCurrent.activityBA);
_descargar_fichero_ftp("Gebilite"+_item+".db",_item);
 };
return "";
}
public static String  _ulv_empresa_itemclick(long _itemid,int _value,PanelWrapper _pnl) throws Exception{
// The item ID is the list index set in _cargar_empresas, mapped back to the company ID.
_seleccionar_empresa(BA.ObjectToString(mostCurrent._listaempresas.Get((int) (_itemid))));
return "";
}
public static String  _ulv_empresa_itemlongclick(long _itemid,int _index,PanelWrapper _pnl) throws Exception{
// Clears the company-change flag, then opens the pressed company's detail view.
mostCurrent._codebbdd._es_cambio_empresa = Common.False;
_empresa_actualizando = BA.ObjectToString(mostCurrent._listaempresas.Get((int) (_itemid)));
_cargar_detalleempresa();
return "";
}
/**
 * The body is empty. The completion event is handled by the Wait For in
 * ResumableSub_descargar_fichero_ftp, which reads the same two values from its result array.
 */
public static void  _vgftp_downloadcompleted(String _serverpath,boolean _success) throws Exception{
}
public static String  _cargar_configuracion_detalle(int _id) throws Exception{
return "";
}
}
