/*
 * Handles the main screen's night-mode switch. After 400 ms it stores the choice under the
 * preference key "no" as "yes" or "no", applies it app-wide through AppCompatDelegate, and starts
 * MainActivity again. Both branches share every step apart from the stored value and the mode
 * constant.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.widget.CompoundButton;

import com.alvitra.instagramVideoSaver.activity.MainActivity;

import androidx.appcompat.app.AppCompatDelegate;

import app.util.LanguagePrefs;

public class MainNightModeListener implements CompoundButton.OnCheckedChangeListener {

    public final MainActivity activity;

    public MainNightModeListener(MainActivity activity) {this.activity = activity;}

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A Handler built with no Looper argument uses the current thread's looper, which is the
        // UI thread for a checked-change callback, so the block runs there after 400 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                if (isChecked) {
                    LanguagePrefs prefs = activity.localePrefs;
                    prefs.editor.putString("no", "yes");
                    // commit writes to disk synchronously, so the saved choice is in place before
                    // the new activity starts.
                    prefs.editor.commit();
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    intent = new Intent(activity.activity, MainActivity.class);
                } else {
                    LanguagePrefs prefs = activity.localePrefs;
                    prefs.editor.putString("no", "no");
                    prefs.editor.commit();
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    intent = new Intent(activity.activity, MainActivity.class);
                }
                // A new MainActivity is started so it is built under the new night mode. This
                // instance is not finished here.
                activity.startActivity(intent);
            }
        }, 400);
    }
}
