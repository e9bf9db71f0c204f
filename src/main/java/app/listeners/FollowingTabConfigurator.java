/*
 * Supplies tab labels to a TabLayoutMediator on the following screen. Position 0 gets the
 * "following" string and position 1 the story title, both read through the activity's resources.
 */
package app.listeners;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.FollowingActivity;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

public class FollowingTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final FollowingActivity activity;

    public FollowingTabConfigurator(FollowingActivity activity) {this.activity = activity;}

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Positions other than 0 and 1 get no text, so any extra pages would show unlabelled tabs.
        switch (position) {
            case 0:
                tab.setText(activity.activity.getResources().getString(R.string.following));
                break;
            case 1:
                tab.setText(activity.activity.getResources().getString(R.string.story_title));
                break;
        }
    }
}
