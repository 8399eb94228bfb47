// Stand-in for the B4A runtime, written from its callers: the app's default shared preferences.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class preferenceactivity {
    public static class PreferenceManager {
        private final android.content.SharedPreferences prefs =
                android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);

        public boolean GetBoolean(String key) {
            return prefs.getBoolean(key, false);
        }

        public void SetBoolean(String key, boolean value) {
            prefs.edit().putBoolean(key, value).commit();
        }
    }
}
