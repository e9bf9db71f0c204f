/*
 * Opens WebviewAcitivity from settings with the privacy policy address as the "URL" extra and the
 * localized "privacy_policy" label as the "Title" extra, then logs a "Privacy" click under
 * "Setting".
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.SettingsActivity;
import com.alvitra.instagramVideoSaver.activity.WebviewAcitivity;

import app.util.AppUtils;

public class SettingsPrivacyListener implements View.OnClickListener{

    public final SettingsActivity activity;

    public SettingsPrivacyListener(SettingsActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, WebviewAcitivity.class);
        intent.putExtra("URL", AppUtils.privacyPolicyUrl);
        intent.putExtra("Title", activity.getResources().getString(R.string.privacy_policy));
        activity.startActivity(intent);
        // Logging comes after startActivity, which only queues the launch, so the event is
        // recorded even though the new screen is about to appear.
        Bundle bundle = new Bundle();
        bundle.putString("Click", "Privacy");
        activity.analytics.logEvent("Setting", bundle);

    }
}
