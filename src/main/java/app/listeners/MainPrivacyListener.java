/*
 * Navigation drawer entry: closes the left drawer and opens WebviewAcitivity. It passes the
 * privacy policy address as the "URL" extra and the localized "privacy_policy" label as the
 * "Title" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.MainActivity;
import com.alvitra.instagramVideoSaver.activity.WebviewAcitivity;

import app.util.AppUtils;

public class MainPrivacyListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainPrivacyListener(MainActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        activity.binding.drawerLayout.closeDrawer(Gravity.LEFT);
        Intent intent = new Intent(activity.activity, WebviewAcitivity.class);
        // The extras are keyed by the plain strings "URL" and "Title".
        intent.putExtra("URL", AppUtils.privacyPolicyUrl);
        intent.putExtra("Title", activity.getResources().getString(R.string.privacy_policy));
        activity.startActivity(intent);
    }
}
