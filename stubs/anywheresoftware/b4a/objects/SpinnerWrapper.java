// Stand-in for the B4A runtime, written from its callers: a Spinner of strings raising ItemClick(position, value) when the user picks an item.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    public void Initialize(BA ba, String eventName) {
        B4ASpinner s = new B4ASpinner(ba.context);
        ArrayAdapter<String> a = new ArrayAdapter<String>(ba.context, android.R.layout.simple_spinner_item);
        a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s.setAdapter(a);
        setObject(s);
        innerInitialize(ba, eventName, true);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        String event = this.eventName + "_itemclick";
        if (ba.subExists(event)) {
            getObject().ba = ba;
            getObject().event = event;
        }
    }

    @SuppressWarnings("unchecked")
    private ArrayAdapter<String> adapter() {
        return (ArrayAdapter<String>) getObject().getAdapter();
    }

    public void Add(String item) {
        adapter().add(item);
    }

    public void AddAll(List items) {
        for (int i = 0; i < items.getSize(); i++)
            adapter().add(String.valueOf(items.Get(i)));
    }

    public void Clear() {
        adapter().clear();
    }

    public String GetItem(int index) {
        return adapter().getItem(index);
    }

    public int getSize() {
        return adapter().getCount();
    }

    /** Selects without raising ItemClick. */
    public void setSelectedIndex(int index) {
        getObject().select(index);
    }

    /** The spinner's own popup selects through setSelection(int): that is the user's choice. */
    public static class B4ASpinner extends Spinner {
        BA ba;
        String event;

        private B4ASpinner(Context context) {
            super(context);
        }

        void select(int position) {
            super.setSelection(position);
        }

        @Override
        public void setSelection(int position) {
            super.setSelection(position);
            if (event != null)
                ba.raiseEvent(this, event, position, getItemAtPosition(position));
        }
    }
}
