// Stand-in for the B4A runtime, written from its callers: a ProgressBar.
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    public void Initialize(BA ba, String eventName) {
        setObject(new ProgressBar(ba.context));
        innerInitialize(ba, eventName, true);
    }
}
