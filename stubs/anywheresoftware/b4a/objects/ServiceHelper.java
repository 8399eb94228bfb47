// Stand-in for the B4A runtime, written from its callers: service glue; StarterHelper makes the starter service run before any activity's create.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    /** Called once, when the starter creates its process BA: from then on the starter counts as running. */
    public static void init() {
        StarterHelper.created = true;
    }

    /**
     * An activity created before the starter asks for the starter and leaves its after-layout runnable here;
     * the starter's onCreate runs it (runWaitForLayouts). Once the starter runs, activities go on directly.
     */
    public static class StarterHelper {
        static boolean created;
        private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

        /** True when the starter already runs (the caller posts the runnable); else starts it and keeps the runnable. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterLayout, boolean isService) {
            if (created)
                return true;
            waiting.add(afterLayout);
            activity.startService(new Intent().setClassName(activity,
                    processBA.className.substring(0, processBA.className.lastIndexOf('.')) + ".starter"));
            return false;
        }

        /** Posts the waiting runnables; layouts never wait on anything else here, so the starter keeps running. */
        public static boolean runWaitForLayouts() {
            for (Runnable r : waiting)
                BA.handler.post(r);
            waiting.clear();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
        }

        /** runWaitForLayouts already let go of the runnable it ran. */
        public static void removeWaitForLayout() {
        }

        /** Runs the start runnable now when the starter was created; false makes the starter wait for layouts. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!created)
                return false;
            handleStart.run();
            return true;
        }

        /** The intent a receiver forwarded in the "b4a_internal_intent" extra, else the service's own intent. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper w = new IntentWrapper();
            Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
            w.setObject(inner != null ? inner : intent);
            return w;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<BA> baClass) {
            context.startService(intent);
        }
    }
}
