/*
 * Keeps FullViewActivity.position equal to the page the user has landed on in the ViewPager.
 * Scroll progress and scroll-state callbacks are ignored.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.alvitra.instagramVideoSaver.activity.FullViewActivity;

public class FullViewPageChangeListener implements ViewPager.OnPageChangeListener {

    public final FullViewActivity activity;


    public FullViewPageChangeListener(FullViewActivity activity) {this.activity = activity;}


    /**
     * Left empty: only the final selected index is needed, not how far a swipe has got.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    /**
     * Records the selected page in activity.position.
     */
    @Override
    public void onPageSelected(int i) {
        activity.position = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
