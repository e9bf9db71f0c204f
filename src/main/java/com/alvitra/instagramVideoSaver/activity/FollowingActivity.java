/*
 * Hosts two swipeable tabs, followed users and their stories, under a toolbar that shows the saved
 * profile. onCreate fills the toolbar from prefs, adds each fragment with its title to a
 * FragmentListAdapter, links the tabs to the pager with a TabLayoutMediator, and logs a PageView
 * analytics event.
 */
package com.alvitra.instagramVideoSaver.activity;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.alvitra.instagramVideoSaver.R;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.adapter.FragmentListAdapter;
import app.databinding.FollowingBinding;
import app.listeners.FollowingBackListener;
import app.listeners.FollowingTabConfigurator;
import app.timeline.FollowingUsersFragment;
import app.timeline.StoryFollowingFragment;
import app.util.PrefManager;

public class FollowingActivity extends AppCompatActivity {
    public PrefManager prefs;
    public FirebaseAnalytics mFirebaseAnalytics;
    public FollowingActivity activity;
    public FollowingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (FollowingBinding) DataBindingUtil.setContentView(this, R.layout.activity_following);
        activity = this;
        prefs = PrefManager.getInstance( this);

        binding.toolbar.backButton.setOnClickListener(new FollowingBackListener(activity));
        // A failure while filling the toolbar is printed and skipped so the tabs still load.
        // Missing prefs show as empty text.
        try {
            binding.toolbar.fullNameText.setText(prefs.prefs.getString("Fullname", ""));
            binding.toolbar.userNameText.setText(prefs.prefs.getString("Username", ""));
            Glide.with(activity).load(prefs.prefs.getString("ProfileImageUrl", "")).into(binding.toolbar.profileImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fragments and titles are appended in pairs, so index 0 is the following list with its
        // title and index 1 is the stories page with its title. Adding one without the other would
        // misalign them.
        FragmentListAdapter pagerAdapter = new FragmentListAdapter(activity);
        pagerAdapter.fragments.add(new FollowingUsersFragment());
        pagerAdapter.titles.add(activity.getResources().getString(R.string.following));
        pagerAdapter.fragments.add(new StoryFollowingFragment());
        pagerAdapter.titles.add(activity.getResources().getString(R.string.story_title));
        binding.viewPager.setAdapter(pagerAdapter);

        // attach() creates the tabs from the pager's pages and keeps the selected tab and the
        // current page in step; without it the TabLayout shows no tabs.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                new FollowingTabConfigurator(activity)
        ).attach();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle params = new Bundle();
        // The Page value is sent exactly as written, so changing it shows up in analytics as a
        // different page.
        params.putString("Page", "Folowing");
        mFirebaseAnalytics.logEvent("PageView", params);
    }


}
