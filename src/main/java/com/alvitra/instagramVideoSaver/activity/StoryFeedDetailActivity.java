/*
 * Shows a header with the full name, user name and profile picture taken from intent extras, above
 * a tabbed pager that StoryPagerAdapter builds from the user id. A TabLayoutMediator links the
 * tabs to the pager, and StoryFeedTabConfigurator sets up each tab.
 */
package com.alvitra.instagramVideoSaver.activity;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.alvitra.instagramVideoSaver.R;
import com.google.android.material.tabs.TabLayoutMediator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.adapter.StoryPagerAdapter;
import app.databinding.ActivityStoryFeedDetailBinding;
import app.listeners.StoryFeedBackListener;
import app.listeners.StoryFeedTabConfigurator;

public class StoryFeedDetailActivity extends AppCompatActivity
{   public String userId = "";
    public String name, userName, profileImage;
    public StoryFeedDetailActivity activity;
    public ActivityStoryFeedDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {   super.onCreate(savedInstanceState);

        binding = (ActivityStoryFeedDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_story_feed_detail);

        activity = this;

        // A missing extra gives null, so userId loses its "" start value and reaches the adapter
        // as null.
        userId = getIntent().getStringExtra("UserId");
        name = getIntent().getStringExtra("Name");
        userName = getIntent().getStringExtra("UserName");
        profileImage = getIntent().getStringExtra("ProfileImage");

        binding.header.backButton.setOnClickListener(new StoryFeedBackListener(this));

        // A header failure is printed and skipped, so the pager below is still set up.
        try
        {   binding.header.fullNameText.setText(name);

            binding.header.userNameText.setText(userName);

            Glide.with(activity).load(profileImage).into(binding.header.profileImage);
        }
        catch (Exception e)
        {   e.printStackTrace();
        }

        // The adapter must be set before attach(), because the mediator reads the pager's adapter
        // when it attaches.
        binding.viewPager.setAdapter(new StoryPagerAdapter(activity, userId));

        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new StoryFeedTabConfigurator(this)).attach();
    }

}
