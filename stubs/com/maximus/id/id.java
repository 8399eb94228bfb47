// Stand-in for a B4A dialogs library, written from its callers: a modal choice from a list.
package com.maximus.id;

import android.app.AlertDialog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;

public class id {
    /** Blocks until an item is chosen and returns its index, or -3 (DialogResponse.CANCEL) for the Cancel button. */
    public int InputList1(List items, String title, BA ba) {
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = BA.ObjectToCharSequence(items.Get(i));
        Msgbox.Answer a = new Msgbox.Answer();
        return a.ask(new AlertDialog.Builder(ba.activityBA().activity).setTitle(title).setItems(texts, a)
                .setNeutralButton(android.R.string.cancel, a), null, "", "", "");
    }
}
