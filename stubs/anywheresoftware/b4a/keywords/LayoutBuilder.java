// Stand-in for the B4A runtime, written from its callers: loads a layout file into a parent and runs its designer script.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import flm.b4a.ultimatelistview.UltimateListViewWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * A layout is the JSON asset "name in lower case without .bal" + ".json": {"views": [view, ...]}, each view
 * with name, type, left/top/width/height in dip, optional properties and child "views". Each view is bound
 * to the module field _name, then the designer script LS_name of the module's package runs.
 */
public class LayoutBuilder {
    private static final HashMap<String, Class<?>> types = new HashMap<String, Class<?>>();
    private static double scaleRate;

    static {
        types.put("Label", LabelWrapper.class);
        types.put("Button", ButtonWrapper.class);
        types.put("EditText", EditTextWrapper.class);
        types.put("ImageView", ImageViewWrapper.class);
        types.put("Panel", PanelWrapper.class);
        types.put("CheckBox", CompoundButtonWrapper.CheckBoxWrapper.class);
        types.put("Spinner", SpinnerWrapper.class);
        types.put("SeekBar", SeekBarWrapper.class);
        types.put("ListView", ListViewWrapper.class);
    }

    public static class ViewWrapperAndAnchor {
        public ViewWrapper vw;

        ViewWrapperAndAnchor(ViewWrapper vw) {
            this.vw = vw;
        }
    }

    /** Loads the layout into the parent, whose LayoutParams give the size the script works with. */
    public static void loadLayout(ViewGroup parent, String name, BA ba) throws Exception {
        String file = name.toLowerCase(BA.cul);
        if (file.endsWith(".bal"))
            file = file.substring(0, file.length() - 4);
        JSONObject layout;
        // B4A loads the binary .bal layout from the assets, whereas this stub reads a JSON asset
        // of the same base name, so it needs that JSON file to be present.
        try (InputStream in = ba.context.getAssets().open(file + ".json")) {
            layout = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        }
        float density = Common.metrics().density;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        addViews(layout.getJSONArray("views"), parent, ba, density, views);
        String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
        Method script;
        try {
            script = Class.forName(pkg + ".designerscripts.LS_" + file).getMethod("LS_general", BA.class, View.class,
                    LayoutValues.class, java.util.Map.class, java.util.Map.class, int.class, int.class, float.class);
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            script.invoke(null, ba, parent, Common.GetDeviceLayoutValues(ba), null, views,
                    parent.getLayoutParams().width, parent.getLayoutParams().height, density);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }

    private static void addViews(JSONArray list, ViewGroup parent, BA ba, float d, java.util.Map<String, ViewWrapperAndAnchor> views) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            JSONObject j = list.getJSONObject(i);
            String name = j.getString("name");
            String type = j.getString("type");
            ViewWrapper<?> w;
            if (type.equals("UltimateListView")) {
                UltimateListViewWrapper u = new UltimateListViewWrapper();
                u.Initialize(ba, (byte) 50, 10, "", name);
                w = u;
            } else {
                // Created without events, so setting the properties raises none; hooked after.
                w = (ViewWrapper<?>) types.get(type).getDeclaredConstructor().newInstance();
                w.getClass().getMethod("Initialize", BA.class, String.class).invoke(w, ba, "");
            }
            View v = w.getObject();
            setProperties(v, j, ba);
            if (!(w instanceof UltimateListViewWrapper))
                w.innerInitialize(ba, name, true);
            parent.addView(v, new BALayout.LayoutParams(dip(j.getDouble("left"), d), dip(j.getDouble("top"), d),
                    dip(j.getDouble("width"), d), dip(j.getDouble("height"), d)));
            ConcreteViewWrapper cw = new ConcreteViewWrapper();
            cw.setObject(v);
            views.put(name, new ViewWrapperAndAnchor(cw));
            bind(ba, name, w);
            if (j.has("views"))
                addViews(j.getJSONArray("views"), (ViewGroup) v, ba, d, views);
        }
    }

    private static int dip(double value, float density) {
        return (int) Math.round(value * density);
    }

    /**
     * Reads only these few properties, whereas a B4A .bal layout also stores others, such as
     * Visible and Typeface, which this stub never applies.
     */
    private static void setProperties(View v, JSONObject j, BA ba) throws Exception {
        if (j.has("color"))
            v.setBackgroundColor(Color.parseColor(j.getString("color")));
        if (j.has("image")) {
            try (InputStream in = ba.context.getAssets().open(j.getString("image"))) {
                if (v instanceof ImageView)
                    ((ImageView) v).setImageBitmap(BitmapFactory.decodeStream(in));
                else
                    v.setBackground(new BitmapDrawable(v.getResources(), BitmapFactory.decodeStream(in)));
            }
        }
        if (j.has("tag"))
            v.setTag(j.getString("tag"));
        if (j.has("enabled"))
            v.setEnabled(j.getBoolean("enabled"));
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (j.has("inputType")) {
                int it = InputType.TYPE_CLASS_TEXT;
                switch (j.getString("inputType")) {
                    case "NUMBERS":
                        it = InputType.TYPE_CLASS_NUMBER;
                        break;
                    case "DECIMAL_NUMBERS":
                        it = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
                        break;
                }
                t.setInputType(it);
            }
            if (j.optBoolean("password"))
                t.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            if (j.has("singleLine"))
                t.setSingleLine(j.getBoolean("singleLine"));
            if (j.has("text"))
                t.setText(j.getString("text"));
            if (j.has("textSize"))
                t.setTextSize((float) j.getDouble("textSize"));
            if (j.has("textColor"))
                t.setTextColor(Color.parseColor(j.getString("textColor")));
            if (j.has("gravity")) {
                int g = 0;
                for (String part : j.getString("gravity").split("\\|"))
                    g |= android.view.Gravity.class.getField(part).getInt(null);
                t.setGravity(g);
            }
            if (j.has("hint"))
                ((EditText) t).setHint(j.getString("hint"));
        }
        if (v instanceof ProgressBar) {
            if (j.has("max"))
                ((ProgressBar) v).setMax(j.getInt("max"));
            if (j.has("value"))
                ((ProgressBar) v).setProgress(j.getInt("value"));
        }
    }

    /** Sets the field _name of the class instance, else of the activity, when it has one. */
    private static void bind(BA ba, String name, ViewWrapper<?> wrapper) throws Exception {
        Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activityBA().activity;
        try {
            target.getClass().getField("_" + name).set(target, wrapper);
        } catch (NoSuchFieldException e) {
            // a view the module never names
        }
    }

    // ---- designer script helpers ----

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    public static boolean isPortrait() {
        DisplayMetrics dm = Common.metrics();
        return dm.heightPixels >= dm.widthPixels;
    }

    /**
     * Scales every view's geometry and text size by 1 + rate × (the screen's shorter side / 320 dip − 1),
     * so a 320-dip-wide phone keeps the designed sizes and bigger screens get bigger views.
     */
    public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = Common.metrics();
        double scale = 1 + scaleRate * (Math.min(dm.widthPixels, dm.heightPixels) / dm.density / 320 - 1);
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<?> w = a.vw;
            w.SetLayout((int) (w.getLeft() * scale), (int) (w.getTop() * scale), (int) (w.getWidth() * scale), (int) (w.getHeight() * scale));
            if (w.getObject() instanceof TextView) {
                TextView t = (TextView) w.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
            }
        }
    }
}
