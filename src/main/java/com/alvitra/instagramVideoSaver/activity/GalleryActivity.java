/*
 * Applies the saved app language, then shows the downloaded media in two tabs, images and videos,
 * each backed by its own fragment. The locale goes into the resources before setContentView, so
 * the layout inflates with that language's strings. Fragments and titles are added to the
 * adapter's two lists in matching order, and TabLayoutMediator with GalleryTabConfigurator links
 * the tab strip to the pager. It also creates the story directory.
 */
package com.alvitra.instagramVideoSaver.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alvitra.instagramVideoSaver.R;
import com.google.android.material.tabs.TabLayoutMediator;

import app.adapter.FragmentListAdapter;
import app.databinding.GalleryBinding;
import app.timeline.ImageGalleryFragment;
import app.timeline.VideoGalleryFragment;
import app.listeners.GalleryBackClickListener;
import app.listeners.GalleryTabConfigurator;
import app.util.AppUtils;
import app.util.LanguagePrefs;

import java.util.Locale;

public class GalleryActivity extends AppCompatActivity {

    public GalleryBinding binding;
    public GalleryActivity activity;
    public LanguagePrefs settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        settings = new LanguagePrefs(this);
        String language = settings.getLanguage();
        // With no saved language, English is used.
        if (language == null)
            language = "en";
        Locale locale = new Locale(language);
        Resources res = getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, displayMetrics);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery);

        // fragments and titles are matched by index, so they must always be added in pairs and in
        // the same order.
        FragmentListAdapter pagerAdapter = new FragmentListAdapter(activity);
        pagerAdapter.fragments.add(new ImageGalleryFragment());
        pagerAdapter.titles.add(activity.getResources().getString(R.string.image));
        pagerAdapter.fragments.add(new VideoGalleryFragment());
        pagerAdapter.titles.add(activity.getResources().getString(R.string.video));
        binding.viewPager.setAdapter(pagerAdapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                new GalleryTabConfigurator(this)
        ).attach();


        // The shared toolbar is switched from the user info block to a plain title.
        binding.toolbar.userInfoLayout.setVisibility(View.GONE);
        binding.toolbar.titleText.setVisibility(View.VISIBLE);
        binding.toolbar.titleText.setText(activity.getResources().getString(R.string.gallery_title));
        binding.toolbar.backButton.setOnClickListener(new GalleryBackClickListener(this));

        AppUtils.createStoryDirectory();
    }
}
