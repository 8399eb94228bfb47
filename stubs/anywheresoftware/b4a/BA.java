// Stand-in for the B4A runtime, written from its callers: the module context that raises events on a module's subs.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * A module's subs are its methods named {@code _sub}; events are raised on them by lower-case name.
 * An activity or service has one process BA and, per activity instance, an activity BA sharing its subs.
 * A class instance has its own BA whose events go to the instance.
 */
public class BA {
    public static Context applicationContext;
    public static final Locale cul = Locale.US;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public Activity activity;
    public Service service;
    public final Context context;
    public final BALayout vg;
    public BA processBA;
    public HashMap<String, Method> htSubs;
    public SharedProcessBA sharedProcessBA;
    public final String className;
    /** The class instance whose subs this BA raises, or null for a code, activity or service module. */
    public final Object eventsTarget;

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.vg = vg;
        this.className = className;
        this.eventsTarget = null;
        applicationContext = context.getApplicationContext();
        if (context instanceof Activity)
            activity = (Activity) context;
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA();
            handler = new Handler(Looper.getMainLooper());
        } else {
            this.processBA = processBA;
            this.sharedProcessBA = processBA.sharedProcessBA;
            this.htSubs = processBA.htSubs;
        }
    }

    public BA(BA ba, B4AClass.ImplB4AClass instance, HashMap<String, Method> htSubs, String className) {
        this.context = ba.context;
        this.vg = ba.vg;
        this.activity = ba.activity;
        this.className = className;
        this.eventsTarget = instance;
        this.htSubs = htSubs;
        this.processBA = ba.processBA == null ? ba : ba.processBA;
        this.sharedProcessBA = this.processBA.sharedProcessBA;
    }

    /** The activity BA of this module's process, or this one when no activity is shown. */
    public BA activityBA() {
        BA p = root();
        if (activity == null && p.sharedProcessBA != null && p.sharedProcessBA.activityBA != null) {
            BA a = p.sharedProcessBA.activityBA.get();
            if (a != null)
                return a;
        }
        return this;
    }

    private BA root() {
        return processBA == null ? this : processBA;
    }

    public void loadHtSubs(Class<?> c) {
        if (htSubs == null)
            htSubs = new HashMap<String, Method>();
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    /** Events run whether the activity is paused or not, so nothing keeps the state. */
    public void setActivityPaused(boolean paused) {
    }

    public void raiseEvent(Object sender, String event, Object... params) {
        raiseEvent2(sender, false, event, false, params);
    }

    /** Raises the event: a WaitFor pending on it takes it first, else the module's sub of that name runs. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        // The allowDuringPause argument is never read here, so the event runs even while the
        // activity is paused. B4A's runtime instead skips such an event when allowDuringPause is
        // false and the activity is paused.
        event = event.toLowerCase(cul);
        WaitingSub waiting = root().sharedProcessBA.takeWaiting(event, sender);
        if (waiting != null) {
            resumeSub(waiting.ba, waiting.rs, params);
            return null;
        }
        Method m = htSubs == null ? null : htSubs.get(event);
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        return invoke(m, sender, params);
    }

    private Object invoke(Method m, Object sender, Object[] params) {
        Object old = senderHolder.get();
        senderHolder.set(sender);
        try {
            Object target = Modifier.isStatic(m.getModifiers()) ? null : eventsTarget;
            return m.invoke(target, params);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception)
                setLastException((Exception) t);
            Log.e("B4A", "Error in sub " + m.getName(), t);
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            if (t instanceof Error)
                throw (Error) t;
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(old);
        }
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
        handler.post(() -> raiseEvent2(sender, true, event, throwErrorIfMissingSub, params));
    }

    /** Runs the module's hook sub of that name when it has one; true when the hook took the call. */
    public boolean runHook(String hook, Object target, Object[] args) {
        Method m = htSubs == null ? null : htSubs.get(hook.toLowerCase(cul));
        if (m == null)
            return false;
        return Boolean.TRUE.equals(invoke(m, target, args));
    }

    // ---- activity results ----

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent intent);
    }

    /** Starts the intent from the current activity and hands its result to the listener. */
    public void startActivityForResult(IOnActivityResult listener, Intent intent) {
        BA a = activityBA();
        SharedProcessBA s = root().sharedProcessBA;
        s.resultListeners.add(listener);
        a.activity.startActivityForResult(intent, s.resultListeners.size() - 1);
    }

    /** The request code is the listener's index. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        root().sharedProcessBA.resultListeners.get(requestCode).ResultArrived(resultCode, intent);
    }

    // ---- exceptions ----

    private Exception lastException;

    public void setLastException(Exception e) {
        root().lastException = e;
    }

    public Exception getLastException() {
        return root().lastException;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        // This stub always returns false. B4A's runtime returns true when the app runs in the
        // debugger's shell mode.
        return false;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    // ---- conversions ----

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
            return Long.toString((long) value);
        return Double.toString(value);
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static String NumberToString(Number value) {
        return NumberToString(value.doubleValue());
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        return Double.parseDouble(String.valueOf(o));
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o));
    }

    public static char ObjectToChar(Object o) {
        return String.valueOf(o).charAt(0);
    }

    /** The index of the first value equal to o (numbers by value), or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (o instanceof Number && v instanceof Number) {
                if (((Number) o).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (o == null ? v == null : o.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** A type's fields as [name=value, ...]. */
    public static String TypeToString(Object o, boolean withClassName) {
        StringBuilder sb = new StringBuilder();
        if (withClassName)
            sb.append(o.getClass().getSimpleName());
        sb.append('[');
        boolean first = true;
        for (Field f : o.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic())
                continue;
            f.setAccessible(true);
            if (!first)
                sb.append(", ");
            first = false;
            try {
                sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    // ---- resumable subs ----

    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** Resumes the sub with the event's parameters; used by WaitFor and Sleep. */
    public static void resumeSub(BA ba, ResumableSub rs, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            ba.setLastException(e);
            throw new RuntimeException(e);
        }
    }

    static class WaitingSub {
        final BA ba;
        final ResumableSub rs;
        final Object senderFilter;

        WaitingSub(BA ba, ResumableSub rs, Object senderFilter) {
            this.ba = ba;
            this.rs = rs;
            this.senderFilter = senderFilter;
        }
    }

    /** Registers the sub to resume when the event is raised on this BA's process (from that sender, if one is given). */
    public void waitFor(String event, ResumableSub rs, Object senderFilter) {
        root().sharedProcessBA.waiting.computeIfAbsent(event.toLowerCase(cul), k -> new ArrayList<WaitingSub>())
                .add(new WaitingSub(this, rs, senderFilter));
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        final HashMap<String, ArrayList<WaitingSub>> waiting = new HashMap<String, ArrayList<WaitingSub>>();
        final ArrayList<IOnActivityResult> resultListeners = new ArrayList<IOnActivityResult>();

        WaitingSub takeWaiting(String event, Object sender) {
            ArrayList<WaitingSub> l = waiting.get(event);
            if (l == null)
                return null;
            for (int i = 0; i < l.size(); i++) {
                WaitingSub ws = l.get(i);
                if (ws.senderFilter == null || ws.senderFilter == sender) {
                    l.remove(i);
                    return ws;
                }
            }
            return null;
        }
    }

    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }
}
