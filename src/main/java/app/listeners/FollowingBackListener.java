/*
 * Click handler that sends a tap on the following screen's back control to the activity's own back
 * handling, as the system back key would.
 */
package app.listeners;

import android.view.View;

import com.alvitra.instagramVideoSaver.activity.FollowingActivity;

public class FollowingBackListener implements View.OnClickListener{

    public final FollowingActivity activity;

    public FollowingBackListener(FollowingActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
