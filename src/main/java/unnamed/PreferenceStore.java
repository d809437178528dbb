/*
 * Each getInstance call wraps context.getSharedPreferences(name, MODE_PRIVATE) in a new object, so
 * two stores with the same name read and write the same data. The defaults are fixed, so a stored
 * "" or -1 cannot be told apart from a missing key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences of one name. A missing string reads as "", a missing long as -1.
 */
public class PreferenceStore {

    private final SharedPreferences prefs;

    private PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PreferenceStore getInstance(Context context, String name) {
        return new PreferenceStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public long getLong(String key) {
        return prefs.getLong(key, -1);
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this call already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
