// Stand-in for the B4A runtime, written from its callers: a linear colour gradient drawable.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class GradientDrawable extends AbsObjectWrapper<Drawable> {
    /**
     * Takes the platform's Orientation value here, where B4A's GradientDrawable.Initialize takes
     * the orientation's name as a String.
     */
    public void Initialize(android.graphics.drawable.GradientDrawable.Orientation orientation, int[] colors) {
        setObject(new android.graphics.drawable.GradientDrawable(orientation, colors));
    }
}
