/*
 * Click handler on the settings screen that switches the app language to Hindi through
 * SettingsActivity and saves the choice in the activity's LanguagePrefs editor.
 */
package app.listeners;

import android.view.View;

import com.alvitra.instagramVideoSaver.activity.SettingsActivity;

import app.util.LanguagePrefs;

public class SettingsHindiListener implements View.OnClickListener{

    public final SettingsActivity activity;

    public SettingsHindiListener(SettingsActivity activity) {
        this.activity = activity;
    }


    /**
     * Applies "hi" to the activity at once, then stores the same value under the key "en" and
     * commits it.
     */
    @Override
    public void onClick(View v) {
        activity.setLanguage("hi");
        LanguagePrefs prefs = activity.preferences;
        prefs.editor.putString("en", "hi");
        // commit writes synchronously, so the choice is stored before onClick returns.
        prefs.editor.commit();
    }
}
