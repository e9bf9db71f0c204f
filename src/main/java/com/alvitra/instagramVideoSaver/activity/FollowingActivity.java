package com.alvitra.instagramVideoSaver.activity;

import android.os.Bundle;

import com.alvitra.instagramVideoSaver.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import d.b.k.h_2;
import d.k.e_2;

import app.adapter.FragmentListAdapter;
import app.databinding2.FollowingBinding;
import app.listeners.FollowingBackListener;
import app.listeners.FollowingTabConfigurator;
import app.timeline.FollowingUsersFragment;
import app.timeline.StoryFollowingFragment;
import app.util.PrefManager;

import e.d.b.c.j0.c_2;

public class FollowingActivity extends h_2 {
    public PrefManager prefs;
    public FirebaseAnalytics mFirebaseAnalytics;
    public FollowingActivity activity;
    public FollowingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (FollowingBinding) e_2.d(this, R.layout.activity_following);
        activity = this;
        prefs = PrefManager.getInstance( this);

        binding.toolbar.backButton.setOnClickListener(new FollowingBackListener(activity));
        try {
            // Missing keys show empty text. Any failure is printed and may leave the toolbar
            // partly filled.
            binding.toolbar.fullNameText.setText(prefs.preferences.getString("Fullname", ""));
            binding.toolbar.userNameText.setText(prefs.preferences.getString("Username", ""));
            e.b.a.b.g(activity).k(prefs.preferences.getString("ProfileImageUrl", "")).w(binding.toolbar.profileImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fragments and titles are appended in pairs, so index i of both lists describes the same
        // tab. Following users comes first, then stories.
        FragmentListAdapter pagerAdaptoradapter = new FragmentListAdapter(activity);
        pagerAdaptoradapter.fragments.add(new FollowingUsersFragment());
        pagerAdaptoradapter.titles.add(activity.getResources().getString(R.string.following));
        pagerAdaptoradapter.fragments.add(new StoryFollowingFragment());
        pagerAdaptoradapter.titles.add(activity.getResources().getString(R.string.story_title));
        binding.viewPager.setAdapter(pagerAdaptoradapter);

        new c_2(binding.tabLayout, binding.viewPager,
                new FollowingTabConfigurator(activity)
        ).a();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle params = new Bundle();
        // The page is reported under the exact string "Folowing". Changing it starts a separate
        // series in the reports.
        params.putString("Page", "Folowing");
        mFirebaseAnalytics.a("PageView", params);
    }


}
