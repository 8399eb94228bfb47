// Stand-in for the B4A runtime, written from its callers: an EditText, raising TextChanged(old, new).
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    public void Initialize(BA ba, String eventName) {
        setObject(new EditText(ba.context));
        innerInitialize(ba, eventName, true);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        // This class hooks only TextChanged, whereas B4A's EditText also raises EnterPressed.
        String event = this.eventName + "_textchanged";
        if (ba.subExists(event)) {
            getObject().addTextChangedListener(new TextWatcher() {
                private String old;

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    ba.raiseEvent(getObject(), event, old, s.toString());
                }
            });
        }
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }
}
