// Stand-in for the B4A runtime, written from its callers: the Typeface keyword, a wrapper of android.graphics.Typeface.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Lacks B4A's DEFAULT, SANS_SERIF and LoadFromAssets.
 */
public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
    public static final Typeface MONOSPACE = Typeface.MONOSPACE;
    public static final Typeface SERIF = Typeface.SERIF;
    public static final int STYLE_BOLD = Typeface.BOLD;

    public static Typeface CreateNew(Typeface typeface, int style) {
        return Typeface.create(typeface, style);
    }
}
