/*
 * Links the bottom navigation to the main ViewPager2: picking menu item i moves the pager to page
 * i.
 */
package app.listeners;

import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.alvitra.instagramVideoSaver.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final ViewPager2 pager;
    public final Menu menu;

    /**
     * Keeps the pager and the bottom navigation's menu, whose item i is pager page i.
     */
    public MainNavigationListener(MainActivity activity, ViewPager2 viewPager2) {this.pager = viewPager2;
        this.menu = activity.binding.bottomNavigation.getMenu();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Items are matched by reference against the menu captured in the constructor. An item not
        // found there leaves the pager where it is.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) pager.setCurrentItem(i);
        }
        // Returning true tells the navigation view to show the tapped item as selected.
        return true;
    }
}
