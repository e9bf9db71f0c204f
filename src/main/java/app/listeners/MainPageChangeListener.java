/*
 * Mirrors ViewPager2 page changes onto the bottom navigation. It unchecks the item remembered in
 * activity.menuItem, checks the item at the new position, and remembers that item for the next
 * change.
 */
package app.listeners;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import com.alvitra.instagramVideoSaver.activity.MainActivity;

public class MainPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final MainActivity activity;


    public MainPageChangeListener(MainActivity activity) {this.activity = activity;}

    @Override
    public void onPageSelected(int position) {
        // Before the first page change menuItem is null, so item 0 is unchecked in its place.
        if (activity.menuItem != null)
            activity.menuItem.setChecked(false);
        else
            activity.binding.bottomNavigation.getMenu().getItem(0).setChecked(false);

        Log.d("page", "onPageSelected: " + position);

        // position is used directly as a menu index, so the pager must never hold more pages than
        // the menu has items.
        activity.binding.bottomNavigation.getMenu().getItem(position).setChecked(true);
        activity.menuItem = activity.binding.bottomNavigation.getMenu().getItem(position);
    }
}
