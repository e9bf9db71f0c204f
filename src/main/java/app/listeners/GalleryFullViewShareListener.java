/*
 * Shares the file on the current gallery pager page through the share helpers, then logs a "Share"
 * click under "GallFullAc".
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.alvitra.instagramVideoSaver.activity.GalleryFullViewActivity;

import app.util.AppUtils;

public class GalleryFullViewShareListener implements View.OnClickListener{

    public final GalleryFullViewActivity activity;

    public GalleryFullViewShareListener(GalleryFullViewActivity activity) {this.activity = activity;}


    @Override
    public void onClick(View view) {

        // A name containing ".mp4" anywhere picks shareVideo, and everything else picks
        // shareImage. The current pager index must also be a valid index into activity.images.
        if (activity.images.get(activity.binding.viewPager.getCurrentItem()).getName().contains(".mp4"))
            AppUtils.shareVideo(activity.activity, activity.images.get(activity.binding.viewPager.getCurrentItem()).getPath());
        else
        AppUtils.shareImage(activity.activity, activity.images.get(activity.binding.viewPager.getCurrentItem()).getPath());

        Bundle bundle = new Bundle();
        bundle.putString("Click", "Share");
        activity.analytics.logEvent("GallFullAc", bundle);
    }
}
