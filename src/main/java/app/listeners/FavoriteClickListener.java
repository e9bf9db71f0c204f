/*
 * Closes the main screen's left drawer, then starts FavoriteActvity. activity.activity is the
 * Intent's context, and MainActivity itself starts it.
 */
package app.listeners;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.alvitra.instagramVideoSaver.activity.FavoriteActvity;
import com.alvitra.instagramVideoSaver.activity.MainActivity;

public class FavoriteClickListener implements View.OnClickListener{

    public final MainActivity activity;

    public FavoriteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.binding.drawerLayout.closeDrawer(Gravity.LEFT);
        Intent intent = new Intent(activity.activity, FavoriteActvity.class);
        activity.startActivity(intent);
    }
}
