/*
 * Supplies a ViewPager2 with its pages as fragments chosen by position, while the
 * FragmentStateAdapter base keeps the created fragments and their saved state. The pager first
 * asks getItemCount how many pages exist, then calls createFragment for each page it has to build.
 * Because of that, the count and the switch cases must agree.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.timeline.DownloadsFragment;
import app.timeline.StoryTabFragment;
import app.timeline.TimelineFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Three fixed tabs: timeline, stories and downloads.
 */
public class MainTabsAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments = new ArrayList<>();

    /**
     * The fragments are hosted by this activity's fragment manager and follow its lifecycle.
     */
    public MainTabsAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A new fragment is built on every call. The adapter requests one whenever a page needs
        // creating.
        switch (position) {
            case 0:
                return new TimelineFragment();
            case 1:
                return new StoryTabFragment();
            case 2:
                return new DownloadsFragment();
        }

        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // Must stay equal to the number of cases in createFragment.
        return 3;
    }
}
