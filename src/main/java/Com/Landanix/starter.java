/*
 * Runs the process-wide startup for the app as an Android service. On the first creation in a
 * process it builds the shared processBA, runs main's process globals by reflection and loads the
 * event subs. Every creation then raises service_create, which initializes the key-value store and
 * the file provider. Start requests go through StarterHelper. When it declines one, the start is
 * queued until layouts are ready, and it then raises service_create and service_start. A nested
 * receiver turns broadcasts into service starts.
 */
package Com.Landanix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class starter extends  android.app.Service{
	/**
	 * Wraps any incoming broadcast as the "b4a_internal_intent" extra of an intent that targets
	 * this service, then starts the service from the receiver.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            // A null broadcast intent still starts the service, just without the extra.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
                    (context, in, true, anywheresoftware.b4a.BA.class);
        }
    }
    /**
     * These two objects are static and shared by the whole process. _process_globals creates them,
     * but they are only usable after _service_create initializes them.
     */
    public static Com.Landanix.keyvaluestore _kvs;
    public static Com.Landanix.fileprovider _provider;
	static starter mostCurrent;
	/**
	 * This is created once per process. Later service instances reuse it and only replace its
	 * service reference.
	 */
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public Common __c = null;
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
    public Com.Landanix.httputils2service _httputils2service = null;

    public static Class<?> getObject() {
        return starter.class;
    }
	
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // The guard keeps a re-created service from rebuilding the BA or re-running the process
        // globals.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "Com.Landanix", "Com.Landanix.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Any failure in this reflective call is rethrown as a RuntimeException, which
                // aborts onCreate.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // The subs must be loaded before any event is raised, because handleStart looks up
            // "service_start" in htSubs.
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "Com.Landanix.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When runWaitForLayouts returns false, the service stops itself right after creation.
        if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
	}
    @Override
		public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback delegates with flags and startId both set to 0.
		onStartCommand(intent, 0, 0);
    }
    @Override
   	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// When StarterHelper.onStartCommand returns false, the start is not lost. The Runnable
		// below is queued instead, and when it runs it raises service_create before handleStart
		// and then removes its wait entry.
		if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			// layouts are not ready yet: create and start once they are
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
	      // START_NOT_STICKY tells Android not to re-create the service after the process is
	      // killed unless a new start request arrives.
	      return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported, so clients always get null.
		return null;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null,"service_taskremoved");
    }
    
	private void handleStart(android.content.Intent intent) {
		BA.LogInfo("** Service (starter) Start **");
    	// If no service_start sub was loaded, nothing is raised. If the sub declares parameters,
    	// it receives the start intent wrapped by StarterHelper.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Destruction only logs. No service_destroy event is raised from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
	
	/**
	 * This only constructs the two objects. Their _initialize calls happen in _service_create.
	 */
	public static String _process_globals() throws Exception{
_kvs = new Com.Landanix.keyvaluestore();
_provider = new Com.Landanix.fileprovider();
return "";
}
public static String  _service_create() throws Exception{
// The store is initialized in the app's internal directory with the name "datastore2".
_kvs._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datastore2");
_provider._initialize(processBA);
return "";
}
/**
 * Returns true for every error, whatever the exception or stack trace.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
}
