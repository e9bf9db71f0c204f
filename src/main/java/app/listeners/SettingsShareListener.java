/*
 * Settings share entry: runs AppUtils.shareApp with the settings context, then logs a "Share"
 * click under the "Setting" analytics event.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.alvitra.instagramVideoSaver.activity.SettingsActivity;

import app.util.AppUtils;

public class SettingsShareListener implements View.OnClickListener{

    public final SettingsActivity activity;

    public SettingsShareListener(SettingsActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        AppUtils.shareApp(activity.context);

        Bundle bundle = new Bundle();
        bundle.putString("Click", "Share");
        activity.analytics.logEvent("Setting", bundle);
    }
}
