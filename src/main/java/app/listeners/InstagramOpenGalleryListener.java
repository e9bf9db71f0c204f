/*
 * Opens GalleryActivity when the Instagram screen's gallery control is tapped.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.alvitra.instagramVideoSaver.activity.GalleryActivity;
import com.alvitra.instagramVideoSaver.activity.InstagramActivity;

public class InstagramOpenGalleryListener implements View.OnClickListener {

    public final InstagramActivity activity;

    public InstagramOpenGalleryListener(InstagramActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        // The intent is built with the activity.activity field as its context, but it is started
        // through the listener's activity.
        Intent intent = new Intent(activity.activity, GalleryActivity.class);
        activity.startActivity(intent);
    }
}
