/*
 * Click handler that sends a tap on the story and feed detail screen's back control to the
 * activity's own back handling.
 */
package app.listeners;

import android.view.View;

import com.alvitra.instagramVideoSaver.activity.StoryFeedDetailActivity;

public class StoryFeedBackListener implements View.OnClickListener{

    public final StoryFeedDetailActivity activity;

    public StoryFeedBackListener(StoryFeedDetailActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {activity.onBackPressed();}
}
