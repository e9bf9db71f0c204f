/*
 * Sets downloadTitle to "Repost" and then starts the storage path. From API 23 this goes through
 * checkStoragePermissions with request code 100; on older versions it calls downloadCurrentItem at
 * once. Each tap is logged as a Repost click.
 */
package app.listeners;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.alvitra.instagramVideoSaver.activity.FullViewActivity;

import support.util.BundleUtil;

public class FullViewRepostListener implements View.OnClickListener{

    public final FullViewActivity activity;

    public FullViewRepostListener(FullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.downloadTitle = "Repost";
        // From API 23, storage access is granted at run time, so the download is not called
        // directly on this path.
        if (Build.VERSION.SDK_INT >= 23) {
            FullViewActivity.checkStoragePermissions(activity,100);
        } else {
            activity.downloadCurrentItem();
        }

        Bundle params = BundleUtil.createBundle("Click", "Repost");
        activity.analytics.logEvent("FullViewAc", params);
    }
}
