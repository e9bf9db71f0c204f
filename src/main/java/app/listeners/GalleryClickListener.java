/*
 * Closes the main screen's left drawer, then starts GalleryActivity. activity.activity is the
 * Intent's context, and MainActivity itself starts it.
 */
package app.listeners;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.alvitra.instagramVideoSaver.activity.GalleryActivity;
import com.alvitra.instagramVideoSaver.activity.MainActivity;

public class GalleryClickListener implements View.OnClickListener{

    public final MainActivity activity;

    public GalleryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.binding.drawerLayout.closeDrawer(Gravity.LEFT);
        Intent intent = new Intent(activity.activity, GalleryActivity.class);
        activity.startActivity(intent);
    }
}
