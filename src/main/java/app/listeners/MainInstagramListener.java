/*
 * Navigation drawer entry: closes the left drawer, then starts InstagramActivity from the main
 * screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.alvitra.instagramVideoSaver.activity.InstagramActivity;
import com.alvitra.instagramVideoSaver.activity.MainActivity;

public class MainInstagramListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainInstagramListener(MainActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        // The drawer is closed before leaving, so the main screen is not left with it open on
        // return.
        activity.binding.drawerLayout.closeDrawer(Gravity.LEFT);
        Intent intent = new Intent(activity.activity, InstagramActivity.class);
        activity.startActivity(intent);
    }
}
