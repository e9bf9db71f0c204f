/*
 * Sets downloadTitle to "Share" and then starts the storage path. From API 23 this goes through
 * checkStoragePermissions with request code 100; on older versions it calls downloadCurrentItem
 * directly. Each tap is logged as a Share click.
 */
package app.listeners;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.alvitra.instagramVideoSaver.activity.FullViewActivity;

import support.util.BundleUtil;

public class FullViewShareListener implements View.OnClickListener{

    public final FullViewActivity activity;

    public FullViewShareListener(FullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.downloadTitle = "Share";
        // Below API 23, storage permission comes with the install, so the current item is
        // downloaded without a check.
        if (Build.VERSION.SDK_INT >= 23) {
            FullViewActivity.checkStoragePermissions(activity,100);
        } else {
            activity.downloadCurrentItem();
        }

        Bundle params = BundleUtil.createBundle("Click", "Share");
        activity.analytics.logEvent("FullViewAc", params);
    }
}
