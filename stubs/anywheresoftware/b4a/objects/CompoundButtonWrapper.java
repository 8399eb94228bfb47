// Stand-in for the B4A runtime, written from its callers: a checkable view raising CheckedChange(checked); CheckBox is one.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends ViewWrapper<T> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        String event = this.eventName + "_checkedchange";
        if (ba.subExists(event))
            getObject().setOnCheckedChangeListener((button, checked) -> ba.raiseEvent(button, event, checked));
    }

    /**
     * Write-only in this stub, whereas B4A's Checked can also be read.
     */
    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        public void Initialize(BA ba, String eventName) {
            setObject(new CheckBox(ba.context));
            innerInitialize(ba, eventName, true);
        }
    }
}
