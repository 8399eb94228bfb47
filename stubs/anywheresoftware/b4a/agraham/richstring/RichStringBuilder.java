// Stand-in for the B4A rich text library, written from its callers: text with coloured ranges.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class RichStringBuilder {
    public static class RichString {
        private SpannableString text;

        public void Initialize(CharSequence text) {
            this.text = new SpannableString(text);
        }

        /** Colours the characters from start up to end. */
        public void Color(int color, int start, int end) {
            text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        public CharSequence getObject() {
            return text;
        }
    }
}
