// Stand-in for the B4A runtime, written from its callers: modal dialogs that block their caller as on a device.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

/**
 * A modal dialog is shown, then the caller waits in a nested loop over the main looper's messages
 * until the dialog is answered, as B4A's Msgbox does.
 */
public class Msgbox {
    public static boolean isDismissing;
    private static Dialog visible;

    /** Listens to a dialog's buttons and items, and shows the dialog until one of them is tapped. */
    public static class Answer implements DialogInterface.OnClickListener {
        private int which = DialogInterface.BUTTON_NEUTRAL;
        private boolean given;

        public void onClick(DialogInterface dialog, int which) {
            this.which = which;
            given = true;
        }

        /**
         * Adds the icon and the buttons whose text is not empty (cancel is the neutral one), shows the
         * dialog and waits: returns the tapped button's code or item's index, else BUTTON_NEUTRAL (cancel,
         * as Back gives).
         */
        public int ask(AlertDialog.Builder b, Bitmap icon, String positive, String cancel, String negative) {
            if (icon != null)
                b.setIcon(new BitmapDrawable(b.getContext().getResources(), icon));
            if (positive.length() > 0)
                b.setPositiveButton(positive, this);
            if (cancel.length() > 0)
                b.setNeutralButton(cancel, this);
            if (negative.length() > 0)
                b.setNegativeButton(negative, this);
            Dialog dialog = b.create();
            Dialog previous = visible;
            visible = dialog;
            dialog.setOnCancelListener(d -> given = true);
            dialog.show();
            try {
                waitForTap();
            } finally {
                visible = previous;
                dialog.dismiss();
            }
            return which;
        }

        /** Dispatches main-looper messages until a tap, or until the dialog is dismissed. */
        private void waitForTap() {
            try {
                MessageQueue queue = Looper.getMainLooper().getQueue();
                Method next = MessageQueue.class.getDeclaredMethod("next");
                next.setAccessible(true);
                Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
                recycle.setAccessible(true);
                while (!given && !isDismissing) {
                    Message msg = (Message) next.invoke(queue);
                    if (msg == null)
                        return;
                    msg.getTarget().dispatchMessage(msg);
                    recycle.invoke(msg);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Closes the dialog being waited on, as when its activity pauses. */
    public static void dismiss(boolean closeDialog) {
        if (visible != null) {
            isDismissing = true;
            if (closeDialog)
                visible.dismiss();
        }
    }
}
