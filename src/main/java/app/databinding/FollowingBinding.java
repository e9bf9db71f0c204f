/*
 * Gives the following screen typed handles for its header binding, its TabLayout and its
 * ViewPager2 of pages.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The following screen: header, tabs and their pager.
 */
public abstract class FollowingBinding extends ViewDataBinding {
    public final LayoutHeaderBinding toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public FollowingBinding(Object obj, View root, int v, LayoutHeaderBinding toolbar, TabLayout tabLayout, ViewPager2 viewPager) {
        super(obj, root, v);
        this.toolbar = toolbar;
        // Making the header a contained binding routes its rebind requests through this binding,
        // so both refresh in the same pass.
        setContainedBinding(toolbar);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
