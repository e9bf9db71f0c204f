/*
 * Reposts the file on the current gallery pager page to Instagram, then logs a "Repost" click
 * under "GallFullAc".
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.alvitra.instagramVideoSaver.activity.GalleryFullViewActivity;

import app.util.AppUtils;

public class GalleryFullViewRepostListener implements View.OnClickListener{

    public final GalleryFullViewActivity activity;

    public GalleryFullViewRepostListener(GalleryFullViewActivity activity) {this.activity = activity;}


    @Override
    public void onClick(View view) {

        // A file whose name contains ".mp4" anywhere goes out as a video (flag true), and any
        // other file as an image. The pager's current index picks the entry from activity.images,
        // so pages and list entries must stay in the same order.
        if (activity.images.get(activity.binding.viewPager.getCurrentItem()).getName().contains(".mp4"))
            AppUtils.repostToInstagram(activity.activity, activity.images.get(activity.binding.viewPager.getCurrentItem()).getPath(), true);
        else
            AppUtils.repostToInstagram(activity.activity, activity.images.get(activity.binding.viewPager.getCurrentItem()).getPath(), false);
        Bundle bundle = new Bundle();
        bundle.putString("Click", "Repost");
        activity.analytics.logEvent("GallFullAc", bundle);
    }

}
