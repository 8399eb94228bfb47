// Stand-in for the B4A runtime, written from its callers: the language keywords (all static; modules reach them through a null __c too).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
    public static final DateTime DateTime = new DateTime();
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
    public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = new anywheresoftware.b4a.keywords.constants.DialogResponse();
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = new anywheresoftware.b4a.keywords.constants.Gravity();
    public static final anywheresoftware.b4a.keywords.constants.InputTypes InputTypes = new anywheresoftware.b4a.keywords.constants.InputTypes();
    public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = new anywheresoftware.b4a.keywords.constants.KeyCodes();
    public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
    public static final anywheresoftware.b4a.keywords.constants.TypefaceStyle TypefaceStyle = new anywheresoftware.b4a.keywords.constants.TypefaceStyle();
    public static final Bit Bit = new Bit();
    private static final Random random = new Random();

    // ---- numbers ----

    public static boolean Not(boolean value) {
        return !value;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static double Floor(double value) {
        return Math.floor(value);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Sqrt(double value) {
        return Math.sqrt(value);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static long Round(double value) {
        return Math.round(value);
    }

    /** Rounds half away from zero on the decimal value as written (2.345 gives 2.35). */
    public static double Round2(double value, int digits) {
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }

    /** A random integer from min (included) to max (excluded). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    /** Decimal point '.', grouping separator ','. */
    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
        DecimalFormat f = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        f.setMinimumFractionDigits(minimumFractions);
        f.setGroupingUsed(groupingUsed);
        f.setRoundingMode(RoundingMode.HALF_UP);
        return f.format(BigDecimal.valueOf(number));
    }

    // ---- screen ----

    static DisplayMetrics metrics() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * metrics().density);
    }

    /** A percentage of the current activity's width, in pixels. */
    public static int PerXToCurrent(float percent, BA ba) {
        return Math.round(ba.activityBA().vg.getWidth() * percent / 100);
    }

    /** A percentage of the current activity's height, in pixels. */
    public static int PerYToCurrent(float percent, BA ba) {
        return Math.round(ba.activityBA().vg.getHeight() * percent / 100);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = metrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    // ---- objects ----

    public static List ArrayToList(Object array) {
        List l = new List();
        l.Initialize();
        for (int i = 0; i < java.lang.reflect.Array.getLength(array); i++)
            l.Add(java.lang.reflect.Array.get(array, i));
        return l;
    }

    public static String GetType(Object o) {
        return o.getClass().getName();
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.InitializeSample(dir, fileName, maxWidth, maxHeight);
        return b;
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    /**
     * The id and colour are ignored here, so the message goes to the log as plain text, whereas
     * B4A's LogColor shows it in the IDE's log in the given colour.
     */
    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    // ---- modules and events ----

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        ba.waitFor(event, rs, sender);
    }

    public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(() -> BA.resumeSub(ba, rs, null), milliseconds);
    }

    /** Starts an activity module (its class) or an intent from the current activity, else from the BA's context. */
    public static void StartActivity(Object ba, Object activity) {
        BA a = ((BA) ba).activityBA();
        Context c = a.activity != null ? a.activity : a.context;
        Intent i = activity instanceof Intent ? (Intent) activity : new Intent(c, (Class<?>) activity);
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static void CallSubNew(BA ba, Object component, String sub) throws Exception {
        callSub(ba, component, sub);
    }

    public static void CallSubNew2(BA ba, Object component, String sub, Object argument) throws Exception {
        callSub(ba, component, sub, argument);
    }

    /** The component is a class instance, a module's class or a module's name. */
    private static void callSub(BA ba, Object component, String sub, Object... args) throws Exception {
        BA target;
        if (component instanceof B4AClass) {
            target = ((B4AClass) component).getBA();
        } else {
            Class<?> c = component instanceof Class ? (Class<?>) component
                    : Class.forName(ba.className.substring(0, ba.className.lastIndexOf('.') + 1) + String.valueOf(component).toLowerCase(BA.cul));
            target = (BA) c.getField("processBA").get(null);
        }
        target.raiseEvent(null, sub, args);
    }

    // ---- dialogs ----

    private static Activity activity(BA ba) {
        return ba.activityBA().activity;
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** Buttons with empty text are left out; returns POSITIVE, NEGATIVE or CANCEL (the middle button, or no answer). */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Object icon, BA ba) {
        return new Msgbox.Answer().ask(new AlertDialog.Builder(activity(ba)).setTitle(title).setMessage(message), (Bitmap) icon, positive, cancel, negative);
    }

    /** Returns the chosen item's index, or CANCEL. */
    public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = BA.ObjectToCharSequence(items.Get(i));
        Msgbox.Answer a = new Msgbox.Answer();
        return a.ask(new AlertDialog.Builder(activity(ba)).setTitle(title).setSingleChoiceItems(texts, checkedItem, a), null, "", "", "");
    }

    /** Shows the message without waiting; msgbox_result(result) is raised on the BA, the dialog being the sender. */
    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        AlertDialog d = new AlertDialog.Builder(activity(ba)).setTitle(title).setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> ba.raiseEvent(dialog, "msgbox_result", which)).create();
        d.setOnCancelListener(dialog -> ba.raiseEvent(dialog, "msgbox_result", DialogResponse.CANCEL));
        d.show();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
