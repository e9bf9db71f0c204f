package app.listeners;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.FollowingActivity;
import com.google.android.material.tabs.TabLayout;

import e.d.b.c.j0.c_2;

public class FollowingTabConfigurator implements c_2.b {

    public final FollowingActivity activity;

    public FollowingTabConfigurator(FollowingActivity activity) {this.activity = activity;}

    @Override
    public void a(TabLayout.g_2 tab, int position) {
        // Labels only positions 0 and 1, and any further tab gets no text from here. Keep this in
        // step with the pager's page count.
        switch (position) {
            case 0:
                tab.a(activity.activity.getResources().getString(R.string.following));
                break;
            case 1:
                tab.a(activity.activity.getResources().getString(R.string.story_title));
                break;
        }
    }
}
