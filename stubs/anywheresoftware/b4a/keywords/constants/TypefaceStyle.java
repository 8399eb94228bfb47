// Stand-in for the B4A runtime, written from its callers: typeface style constants (Android's values).
package anywheresoftware.b4a.keywords.constants;

/**
 * Lacks B4A's NORMAL and BOLD_ITALIC.
 */
public class TypefaceStyle {
    public static final int BOLD = android.graphics.Typeface.BOLD;
    public static final int ITALIC = android.graphics.Typeface.ITALIC;
}
