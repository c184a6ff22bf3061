/*
 * Wraps a private SharedPreferences file opened once in the constructor; each read goes straight
 * to it.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads one named SharedPreferences file.
 */
public class SpStore {
    private final SharedPreferences preferences;

    public SpStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * An absent key reads as "".
     */
    public String getString(String key) {
        // A key that holds a non-string value makes SharedPreferences throw ClassCastException
        // here.
        return preferences.getString(key, "");
    }
}
