// Stand-in for the B4A runtime, written from its callers: input type constants (Android's values).
package anywheresoftware.b4a.keywords.constants;

/**
 * Lacks B4A's DECIMAL_NUMBERS, PHONE and NONE.
 */
public class InputTypes {
    public static final int NUMBERS = android.text.InputType.TYPE_CLASS_NUMBER;
    public static final int TEXT = android.text.InputType.TYPE_CLASS_TEXT;
}
