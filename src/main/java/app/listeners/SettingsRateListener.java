/*
 * Settings rate entry: runs AppUtils.rateApp with the settings context, then logs a "Rate" click
 * under the "Setting" analytics event.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.alvitra.instagramVideoSaver.activity.SettingsActivity;

import app.util.AppUtils;

public class SettingsRateListener implements View.OnClickListener{

    public final SettingsActivity activity;

    public SettingsRateListener(SettingsActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        AppUtils.rateApp(activity.context);

        Bundle bundle = new Bundle();
        bundle.putString("Click", "Rate");
        activity.analytics.logEvent("Setting", bundle);
    }
}
