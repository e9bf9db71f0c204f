package app.listeners;

import android.view.View;

import com.alvitra.instagramVideoSaver.activity.SettingsActivity;

import app.util.AppUtils;

public class SettingsFeedbackListener implements View.OnClickListener{

    public final SettingsActivity activity;

    public SettingsFeedbackListener(SettingsActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        // Shows the same dialog as MainFeedbackListener, but records no analytics event.
        AppUtils.showLogoutDialog(activity.context);
    }
}
