// Stand-in for the B4A runtime, written from its callers: phone settings, keyboard and broadcasts, the content chooser and the e-mail intent.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.util.ArrayList;

public class Phone {
    /** A secure setting: the callers read "android_id". */
    public String GetSettings(String name) {
        return Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
    }

    public void HideKeyboard(ActivityWrapper activity) {
        View v = activity.getObject();
        InputMethodManager imm = (InputMethodManager) BA.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void SendBroadcastIntent(Intent intent) {
        BA.applicationContext.sendBroadcast(intent);
    }

    /**
     * Lets the user pick content and raises eventname_result(success, dir, fileName). A file URI gives
     * its folder and name; any other URI gives File.ContentDir and the URI, which File.OpenInput opens.
     */
    public static class ContentChooser {
        private String eventName;

        public void Initialize(String eventName) {
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public void Show(BA ba, String mimeType, String title) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType(mimeType);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            ba.startActivityForResult((resultCode, data) -> {
                Uri uri = data == null ? null : data.getData();
                if (resultCode != Activity.RESULT_OK || uri == null)
                    ba.raiseEvent(this, eventName + "_result", false, "", "");
                else if ("file".equals(uri.getScheme()))
                    ba.raiseEvent(this, eventName + "_result", true, new java.io.File(uri.getPath()).getParent(), uri.getLastPathSegment());
                else
                    ba.raiseEvent(this, eventName + "_result", true, File.ContentDir, uri.toString());
            }, Intent.createChooser(i, title));
        }
    }

    /** A message for the user's mail app; Attachments holds file paths. */
    public static class Email {
        public List To = new List();
        public List Attachments = new List();
        public String Subject = "";
        public String Body = "";

        {
            To.Initialize();
            Attachments.Initialize();
        }

        public Intent GetIntent() {
            Intent i = new Intent(Attachments.getSize() == 0 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
            i.setType("message/rfc822");
            String[] to = new String[To.getSize()];
            for (int n = 0; n < to.length; n++)
                to[n] = String.valueOf(To.Get(n));
            i.putExtra(Intent.EXTRA_EMAIL, to);
            i.putExtra(Intent.EXTRA_SUBJECT, Subject);
            i.putExtra(Intent.EXTRA_TEXT, Body);
            ArrayList<Uri> files = new ArrayList<Uri>();
            for (int n = 0; n < Attachments.getSize(); n++)
                files.add(Uri.fromFile(new java.io.File(String.valueOf(Attachments.Get(n)))));
            if (!files.isEmpty())
                i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
            return i;
        }
    }
}
