/*
 * Keeps FullViewActivity's page dots in step with its ViewPager. On each page selection it writes
 * the new position into the activity and redraws the dots, reading and writing the activity's
 * fields directly.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.FullViewActivity;

import androidx.core.content.ContextCompat;

public class FullViewDotsPageChangeListener implements ViewPager.OnPageChangeListener{

    public final FullViewActivity activity;

    public FullViewDotsPageChangeListener(FullViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress and scroll-state changes are ignored; only a settled selection updates the
     * dots.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Stores i as the current position, resets every dot, then marks dot i, so exactly one dot is
     * active.
     */
    @Override
    public void onPageSelected(int i) {
        // Page indexes start at 0; for example, swiping to the third page sets position to 2 and
        // lights dotViews[2].
        activity.position = i;
        // Needs dotViews to hold at least pageCount entries and i to be below pageCount.
        for (int j = 0; j < activity.pageCount; j++) {
            activity.dotViews [j].setImageDrawable(ContextCompat.getDrawable(activity.activity, R.drawable.non_active_dot));
        }
        activity.dotViews [i].setImageDrawable(ContextCompat.getDrawable(activity.activity, R.drawable.active_dot));
    }
}
