package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the main screen's views plus two include bindings, ilt and drawerBinding.
 */
public abstract class MainBaseBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;
    public final DrawerLayout drawerLayout;
    public final MainHeaderBinding ilt;
    public final DrawerLayoutBinding drawerBinding;
    public final LinearLayout mainContent;
    public final ViewPager2 viewPager;

    public MainBaseBinding(Object obj, View root, int v, BottomNavigationView bottomNavigation, DrawerLayout drawerLayout, MainHeaderBinding ilt, DrawerLayoutBinding drawer, LinearLayout mainContent, ViewPager2 viewPager) {
        super(obj, root, v);
        this.bottomNavigation = bottomNavigation;
        this.drawerLayout = drawerLayout;
        this.ilt = ilt;
        // Setting mContainingBinding makes the include forward its rebind requests to this
        // binding, so both run in one pass. The null check lets the base be built without that
        // include.
        if (ilt != null) {
            ilt.mContainingBinding = this;
        }

        this.drawerBinding = drawer;
        // The drawer include is linked the same way.
        if (drawer != null) {
            drawer.mContainingBinding = this;
        }

        this.mainContent = mainContent;
        this.viewPager = viewPager;
    }

}
