/*
 * Click handler that sends a tap on the settings screen's back control to the activity's own back
 * handling, as the system back key would.
 */
package app.listeners;

import android.view.View;

import com.alvitra.instagramVideoSaver.activity.SettingsActivity;

public class SettingsBackListener implements View.OnClickListener{

    public final SettingsActivity activity;

    public SettingsBackListener(SettingsActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {activity.onBackPressed();
    }
}
