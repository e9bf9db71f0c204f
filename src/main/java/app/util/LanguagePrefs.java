/*
 * Reads string settings from the private "AppLangPref" preferences file; the constructor opens the
 * file and an editor, and both getters return null when their key is unset.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class LanguagePrefs {
    public int privateMode = 0;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public Context context;

    public LanguagePrefs(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("AppLangPref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public String getLanguage() {
        return prefs.getString("en", null);
    }

    public String getNightMode() {
        return prefs.getString("no", null);
    }
}
