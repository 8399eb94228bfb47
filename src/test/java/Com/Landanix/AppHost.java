/*
 * Drives the app under Robolectric as Android would. newProcess restores every static to its first
 * value, and startApp runs the starter service and then main. launch and followStarted build
 * activities and record them, so top can pick the front one. idle and idleUntil run the main
 * looper, including delayed messages such as the 5 ms layout polls. onNextDialog, answer and
 * choose queue replies that wait on the looper for the next unanswered dialog. Every test must
 * begin with newProcess, directly or through startApp, because the launched and answered
 * collections are static.
 */
package Com.Landanix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * The host's part, as Android does it: starts the starter service and activities, runs the main
 * looper, and lets a test answer the dialog the app shows next.
 */
public final class AppHost {
    /**
     * Filled on the first newProcess call and restored on every later one.
     */
    private static final HashMap<Field, Object> initialStatics = new HashMap<>();
    private static final ArrayList<Activity> launched = new ArrayList<>();
    /**
     * Weak keys let dismissed dialogs be collected. onNextDialog skips any dialog in this set.
     */
    private static final Set<Dialog> answered = Collections.newSetFromMap(new WeakHashMap<Dialog, Boolean>());

    private AppHost() {
    }

    /** Puts every static of the app and its runtime back to its first value: each test is a new process. */
    public static void newProcess() throws Exception {
        // The snapshot is taken only once, so that first call must come before the app changes any
        // static.
        if (initialStatics.isEmpty()) {
            // Walks target/classes relative to the working directory. Loading with initialisation
            // runs static initialisers, so the values captured are the initial ones.
            for (Class<?> c : classes(new File("target/classes"), ""))
                for (Field f : c.getDeclaredFields())
                    if (Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                        f.setAccessible(true);
                        initialStatics.put(f, f.get(null));
                    }
        }
        for (java.util.Map.Entry<Field, Object> e : initialStatics.entrySet()) {
            Field f = e.getKey();
            Object v = e.getValue();
            // Final fields cannot be reassigned, so a final collection is emptied instead. Other
            // final objects keep their state.
            if (!Modifier.isFinal(f.getModifiers()))
                f.set(null, v);
            else if (v instanceof Collection)
                ((Collection<?>) v).clear();
        }
        // A new handler on the main looper replaces the one an earlier test left behind.
        anywheresoftware.b4a.BA.handler = new Handler(Looper.getMainLooper());
        launched.clear();
        answered.clear();
    }

    private static ArrayList<Class<?>> classes(File dir, String pkg) throws ClassNotFoundException {
        ArrayList<Class<?>> out = new ArrayList<>();
        File[] files = dir.listFiles();
        // listFiles returns null for a missing directory, which gives an empty list.
        if (files == null)
            return out;
        for (File f : files) {
            if (f.isDirectory())
                out.addAll(classes(f, pkg + f.getName() + "."));
            else if (f.getName().endsWith(".class"))
                out.add(Class.forName(pkg + f.getName().substring(0, f.getName().length() - 6), true,
                        AppHost.class.getClassLoader()));
        }
        return out;
    }

    /** Starts the app as the launcher does: the starter service, then main. */
    public static main startApp() throws Exception {
        newProcess();
        // The service is created and sent one start command with flags 0 and start id 1 before
        // main launches.
        Robolectric.buildService(starter.class).create().startCommand(0, 1);
        return launch(main.class);
    }

    public static <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    public static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        // setup takes the activity through create, start and resume; idle then runs posted work
        // such as WaitForLayout.
        T a = Robolectric.buildActivity(activity, intent).setup().get();
        launched.add(a);
        idle();
        return a;
    }

    /** Launches each activity the app started since the last call (Robolectric only records them). */
    public static Activity followStarted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity last = null;
        Intent next;
        // Launches each recorded intent in order. It returns the last activity, or null if none
        // was started.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            last = launch(c, next);
        }
        return last;
    }

    /** The activity on top: the last one launched that is not finishing. */
    public static Activity top() {
        // Searches from the newest, skipping finishing activities; it returns null if all are
        // finishing.
        for (int i = launched.size() - 1; i >= 0; i--)
            if (!launched.get(i).isFinishing())
                return launched.get(i);
        return null;
    }

    /** Runs the main looper until nothing is due, letting time pass for delayed messages. */
    public static void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Capped at 200 rounds, so a message that keeps re-posting itself cannot hang the test.
        for (int i = 0; i < 200; i++) {
            looper.idle();
            Duration next = looper.getNextScheduledTaskTime();
            // A zero time means nothing is queued.
            if (next.isZero())
                return;
            // Advances the clock by the gap to the next task, at least 1 ms. A task due 5 ms ahead
            // advances 5 ms.
            looper.idleFor(Duration.ofMillis(Math.max(1, next.toMillis() - android.os.SystemClock.uptimeMillis())));
        }
    }

    /** Runs the main looper until the condition holds, for work that ends on another thread. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 20 s of real time and sleeps 10 ms between rounds so other threads can
        // progress.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (done.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting for the app");
            Thread.sleep(10);
        }
    }

    /**
     * Queues an answer to the next dialog not answered yet: it runs inside the dialog's wait, as a
     * user's tap would. A tap reaches its dialog through a later message, so an answer queued behind
     * another waits, running with the main looper, until its own dialog shows (20 s at most).
     */
    public static void onNextDialog(final Consumer<Dialog> answer) {
        final long end = System.currentTimeMillis() + 20000;
        final Handler h = new Handler(Looper.getMainLooper());
        h.post(new Runnable() {
            public void run() {
                Dialog d = ShadowDialog.getLatestDialog();
                // Re-posts itself until a showing, unanswered dialog appears. Adding the dialog to
                // answered before answering makes a second queued answer wait for a newer dialog.
                if (d == null || !d.isShowing() || answered.contains(d)) {
                    if (System.currentTimeMillis() > end)
                        throw new AssertionError("no dialog to answer");
                    android.os.SystemClock.sleep(1);
                    h.post(this);
                    return;
                }
                answered.add(d);
                answer.accept(d);
            }
        });
    }

    /** Queues a tap on a button of the next dialog (DialogInterface.BUTTON_POSITIVE, …). */
    public static void answer(final int button) {
        answer(null, button);
    }

    /** Queues typing the text (unless null) into the next dialog's text field, then a tap on its button. */
    public static void answer(final String text, final int button) {
        onNextDialog(d -> {
            // Types into the first EditText found in the dialog's window.
            if (text != null)
                find(d.getWindow().getDecorView(), EditText.class).setText(text);
            ((AlertDialog) d).getButton(button).performClick();
        });
    }

    /** Queues choosing an item of the next list dialog. */
    public static void choose(final int item) {
        onNextDialog(d -> shadowOf((AlertDialog) d).clickOnItem(item));
    }

    public static <V extends View> V find(View root, Class<V> type) {
        // Searches depth-first and returns the root if it matches, otherwise the first match in
        // child order, or null.
        if (type.isInstance(root))
            return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null)
                    return v;
            }
        return null;
    }

    /** Taps (or long-taps) a row of a list, scrolling it into view first if it is not shown: an answer queued for the dialog it opens stays queued. */
    public static void tapRow(View list, int position, boolean longTap) {
        android.widget.ListView lv = (android.widget.ListView) list;
        // Scrolls the row into view and lets the list lay it out before tapping.
        if (position < lv.getFirstVisiblePosition() || position > lv.getLastVisiblePosition()) {
            lv.setSelection(position);
            idle();
        }
        // The child index is counted from the first visible row: position 12 with first visible 10
        // is child 2.
        View row = lv.getChildAt(position - lv.getFirstVisiblePosition());
        if (longTap)
            row.performLongClick();
        else
            lv.performItemClick(row, position, lv.getItemIdAtPosition(position));
        idle();
    }

    /** Saves a PNG of what the activity shows. */
    public static void screenshot(Activity a, File png) throws Exception {
        View root = a.getWindow().getDecorView();
        // Each size is at least 1, because a bitmap cannot have zero width or height.
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
