// Stand-in for the B4A runtime, written from its callers: the app's own external storage folder.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    /** The app's external files folder plus the sub folder, created if missing. */
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File f = new java.io.File(BA.applicationContext.getExternalFilesDir(null), subFolder);
        f.mkdirs();
        return f.getPath();
    }
}
