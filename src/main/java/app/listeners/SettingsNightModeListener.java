/*
 * Handles the settings night-mode switch. After 400 ms it stores the choice under the preference
 * key "no" as "yes" or "no", applies it app-wide through AppCompatDelegate, and starts
 * MainActivity. The "NightMod" analytics click is logged straight away, before the delayed block
 * runs.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.CompoundButton;

import com.alvitra.instagramVideoSaver.activity.MainActivity;
import com.alvitra.instagramVideoSaver.activity.SettingsActivity;

import androidx.appcompat.app.AppCompatDelegate;

import app.util.LanguagePrefs;

public class SettingsNightModeListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsActivity activity;


    public SettingsNightModeListener(SettingsActivity activity) {this.activity = activity;}


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A Handler built with no Looper uses the current thread's looper, the UI thread here. The
        // block runs after 400 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                if (isChecked) {
                    LanguagePrefs prefs = activity.preferences;
                    prefs.editor.putString("no", "yes");
                    // commit writes synchronously, so the stored choice is in place before the
                    // next activity reads it.
                    prefs.editor.commit();
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    // Both branches go to MainActivity, not back to SettingsActivity, so the app
                    // reopens on its main screen under the new mode.
                    intent = new Intent(activity.context, MainActivity.class);
                } else {
                    LanguagePrefs prefs = activity.preferences;
                    prefs.editor.putString("no", "no");
                    prefs.editor.commit();
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    intent = new Intent(activity.context, MainActivity.class);
                }
                // This settings instance is not finished here.
                activity.startActivity(intent);
            }
        }, 400);
        // This logging sits outside the delayed block, so the click is recorded the moment the
        // switch changes, whatever happens in the next 400 ms.
        Bundle bundle = new Bundle();
        bundle.putString("Click", "NightMod");
        activity.analytics.logEvent("Setting", bundle);
    }
}
