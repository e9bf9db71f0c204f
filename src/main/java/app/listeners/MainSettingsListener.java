/*
 * Navigation drawer entry: closes the left drawer, then starts SettingsActivity from the main
 * screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.alvitra.instagramVideoSaver.activity.MainActivity;
import com.alvitra.instagramVideoSaver.activity.SettingsActivity;

public class MainSettingsListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainSettingsListener(MainActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        // The drawer is closed before leaving, so the main screen is not left with it open on
        // return.
        activity.binding.drawerLayout.closeDrawer(Gravity.LEFT);
        Intent intent = new Intent(activity.activity, SettingsActivity.class);
        activity.startActivity(intent);
    }
}
