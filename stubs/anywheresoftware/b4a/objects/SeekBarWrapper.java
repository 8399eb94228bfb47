// Stand-in for the B4A runtime, written from its callers: a SeekBar raising ValueChanged(value, userChanged).
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
    public void Initialize(BA ba, String eventName) {
        setObject(new SeekBar(ba.context));
        innerInitialize(ba, eventName, true);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        String event = this.eventName + "_valuechanged";
        if (ba.subExists(event)) {
            getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    ba.raiseEvent(bar, event, progress, fromUser);
                }

                public void onStartTrackingTouch(SeekBar bar) {
                }

                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
        }
    }

    public void setValue(int value) {
        getObject().setProgress(value);
    }
}
