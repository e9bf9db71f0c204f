/*
 * Switches the app language to English through SettingsActivity.setLanguage, then records the
 * choice in the language preferences under the key "en".
 */
package app.listeners;

import android.view.View;

import com.alvitra.instagramVideoSaver.activity.SettingsActivity;

import app.util.LanguagePrefs;

public class SettingsEnglishListener implements View.OnClickListener{

    public final SettingsActivity activity;

    public SettingsEnglishListener(SettingsActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        activity.setLanguage("en");
        LanguagePrefs prefs = activity.preferences;
        prefs.editor.putString("en", "en");
        // commit writes synchronously, so the value is stored before the handler returns.
        prefs.editor.commit();
    }
}
