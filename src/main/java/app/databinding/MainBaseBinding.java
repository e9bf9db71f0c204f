/*
 * Holds the main screen's navigation views and its two include bindings. The constructor stores
 * every argument, and for the toolbar and drawer bindings it also registers this binding as their
 * container.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the main screen's views plus two include bindings, toolbar and drawer.
 */
public abstract class MainBaseBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;
    public final DrawerLayout drawerLayout;
    public final MainHeaderBinding toolbar;
    public final DrawerLayoutBinding drawer;
    public final LinearLayout mainContent;
    public final ViewPager2 viewPager;

    public MainBaseBinding(Object obj, View root, int v, BottomNavigationView bottomNavigation, DrawerLayout drawerLayout, MainHeaderBinding toolbar, DrawerLayoutBinding drawer, LinearLayout mainContent, ViewPager2 viewPager) {
        super(obj, root, v);
        this.bottomNavigation = bottomNavigation;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        // Becoming the container routes each include's rebind requests through this binding, whose
        // executeBindings then runs them. A null include is stored but not registered.
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }

        this.drawer = drawer;
        if (drawer != null) {
            setContainedBinding(drawer);
        }

        this.mainContent = mainContent;
        this.viewPager = viewPager;
    }

}
