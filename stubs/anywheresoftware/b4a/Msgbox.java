// Stand-in for the B4A runtime, written from its callers: modal dialogs that block their caller as on a device.
package anywheresoftware.b4a;

import android.app.Dialog;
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

    public interface Answered {
        boolean done();
    }

    /** Shows the dialog and dispatches main-looper messages until done() holds. */
    public static void showAndWait(Dialog dialog, Answered answered) {
        Dialog previous = visible;
        visible = dialog;
        dialog.setCancelable(false);
        dialog.show();
        try {
            waitUntil(answered);
        } finally {
            visible = previous;
            if (dialog.isShowing())
                dialog.dismiss();
        }
    }

    public static void waitUntil(Answered answered) {
        try {
            MessageQueue queue = Looper.getMainLooper().getQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
            recycle.setAccessible(true);
            while (!answered.done() && !isDismissing) {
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

    /** Closes the dialog being waited on, as when its activity pauses. */
    public static void dismiss(boolean closeDialog) {
        if (visible != null) {
            isDismissing = true;
            if (closeDialog && visible.isShowing())
                visible.dismiss();
        }
    }
}
