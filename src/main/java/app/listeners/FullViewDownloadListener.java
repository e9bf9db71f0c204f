/*
 * Starts saving the item shown on the full-view screen, then logs a "Download" click under the
 * "FullViewAc" analytics event.
 */
package app.listeners;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.alvitra.instagramVideoSaver.activity.FullViewActivity;

public class FullViewDownloadListener implements View.OnClickListener{

    public final FullViewActivity activity;

    public FullViewDownloadListener(FullViewActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {

        activity.downloadTitle = "Download";
        // From Android 6 (API 23), storage access is a runtime permission, so the request goes
        // through checkStoragePermissions with request code 100. Older versions hold the
        // permission from install and download straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            FullViewActivity.checkStoragePermissions(activity, 100);
        } else
            activity.downloadCurrentItem();

        Bundle bundle = new Bundle();
        bundle.putString("Click", "Download");
        activity.analytics.logEvent("FullViewAc", bundle);
    }
}
