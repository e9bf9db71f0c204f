/*
 * Click handler that sends a tap on the Instagram screen's back control to the activity's own back
 * handling, as the system back key would.
 */
package app.listeners;

import android.view.View;

import com.alvitra.instagramVideoSaver.activity.InstagramActivity;

public class InstagramBackListener implements View.OnClickListener {

    public final InstagramActivity activity;

    public InstagramBackListener(InstagramActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {activity.onBackPressed();
    }
}
