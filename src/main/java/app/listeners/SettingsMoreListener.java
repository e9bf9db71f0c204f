/*
 * The settings "More" entry: runs AppUtils.rateApp with the settings context, then logs a "More"
 * click under the "Setting" analytics event.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.alvitra.instagramVideoSaver.activity.SettingsActivity;

import app.util.AppUtils;

public class SettingsMoreListener implements View.OnClickListener{

    public final SettingsActivity activity;

    public SettingsMoreListener(SettingsActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        AppUtils.rateApp(activity.context);

        Bundle bundle = new Bundle();
        bundle.putString("Click", "More");
        activity.analytics.logEvent("Setting", bundle);
    }
}
