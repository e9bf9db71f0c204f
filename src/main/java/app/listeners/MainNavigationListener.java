package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.alvitra.instagramVideoSaver.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainNavigationListener implements BottomNavigationView.b {

    public final ViewPager2 pager;

    /**
     * The activity argument is not stored; only the pager is kept.
     */
    public MainNavigationListener(MainActivity activity, ViewPager2 viewPager2) {this.pager = viewPager2;
    }
}
