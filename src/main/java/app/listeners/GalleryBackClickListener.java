/*
 * Gives the gallery's back button the same effect as the system back key, by calling the
 * activity's onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.alvitra.instagramVideoSaver.activity.GalleryActivity;

public class GalleryBackClickListener implements View.OnClickListener{

    public final GalleryActivity activity;

    public GalleryBackClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
