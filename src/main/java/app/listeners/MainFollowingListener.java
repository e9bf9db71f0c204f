/*
 * Navigation drawer entry: closes the left drawer, then starts FollowingActivity from the main
 * screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.alvitra.instagramVideoSaver.activity.FollowingActivity;
import com.alvitra.instagramVideoSaver.activity.MainActivity;

public class MainFollowingListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainFollowingListener(MainActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        // The drawer is closed first, so it is not still open when the user returns to the main
        // screen.
        activity.binding.drawerLayout.closeDrawer(Gravity.LEFT);
        Intent intent = new Intent(activity.activity, FollowingActivity.class);
        activity.startActivity(intent);
    }
}
