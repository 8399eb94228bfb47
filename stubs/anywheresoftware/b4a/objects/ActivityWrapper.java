// Stand-in for the B4A runtime, written from its callers: the Activity object of an activity module, over its BALayout.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends AbsObjectWrapper<BALayout> {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    /** The item raises eventName_click on the module. */
    public void AddMenuItem(CharSequence title, String eventName) {
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }

    public void Finish() {
        ba.activity.finish();
    }

    /** The designer script sees the activity's size, fixed in its LayoutParams after the first layout. */
    public void LoadLayout(String layout, BA ba) throws Exception {
        // Returns nothing in this stub, whereas B4A's LoadLayout returns the LayoutValues of the
        // layout variant it loaded.
        LayoutBuilder.loadLayout(getObject(), layout, ba);
    }

    /** Only used by the shell mode, which this runtime never enters. */
    public void reinitializeForShell(BA ba, String eventName) {
    }
}
