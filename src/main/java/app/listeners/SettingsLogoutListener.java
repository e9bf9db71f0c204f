/*
 * Handles the settings screen's logout button: each click opens the app's shared logout dialog,
 * using the activity's context field.
 */
package app.listeners;

import android.view.View;

import com.alvitra.instagramVideoSaver.activity.SettingsActivity;

import app.util.AppUtils;

public class SettingsLogoutListener implements View.OnClickListener{

    public final SettingsActivity activity;

    public SettingsLogoutListener(SettingsActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        // Shows the same dialog as MainLogoutListener, but records no analytics event.
        AppUtils.showLogoutDialog(activity.context);
    }
}
