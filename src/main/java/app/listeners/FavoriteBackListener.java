/*
 * Click handler that sends a tap on the favourites screen's back control to the activity's own
 * back handling, as the system back key would.
 */
package app.listeners;

import android.view.View;

import com.alvitra.instagramVideoSaver.activity.FavoriteActvity;

public class FavoriteBackListener implements View.OnClickListener{

    public final FavoriteActvity activity;

    public FavoriteBackListener(FavoriteActvity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
