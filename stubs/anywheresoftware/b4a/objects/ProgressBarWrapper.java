// Stand-in for the B4A runtime, written from its callers: a ProgressBar (the code only declares one).
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
}
