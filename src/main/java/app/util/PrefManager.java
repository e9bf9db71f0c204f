/*
 * Lazily created shared holder of the private "InstaPro" preferences; getInstance keeps the first
 * context's preferences for later calls, and saveBoolean writes asynchronously through apply.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    public SharedPreferences prefs;
    public static PrefManager instance;

    public PrefManager(Context context) {
        prefs = context.getSharedPreferences("InstaPro", Context.MODE_PRIVATE);
    }

    public static PrefManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefManager(context);
        }
        return instance;
    }

    public void saveBoolean(String key, Boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
