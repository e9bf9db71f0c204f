/*
 * Shows saved files in a swipeable full-screen pager, opened at a given index, with delete, share
 * and repost actions. It applies the saved language before inflating the layout. It reads the file
 * list and start position from the intent and passes the list to a FilePagerAdapter built on the
 * fragment manager and lifecycle. Each action listener is constructed with this activity.
 */
package com.alvitra.instagramVideoSaver.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alvitra.instagramVideoSaver.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.adapter.FilePagerAdapter;
import app.databinding.GalleryFullViewBinding;
import app.listeners.GalleryDeleteClickListener;
import app.listeners.GalleryFullViewRepostListener;
import app.listeners.GalleryFullViewShareListener;
import app.util.LanguagePrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class GalleryFullViewActivity extends AppCompatActivity {
    public GalleryFullViewActivity activity;
    public GalleryFullViewBinding binding;
    /**
     * Files shown in the pager; stays null when the intent carries no extras.
     */
    public ArrayList<File> images;
    public FilePagerAdapter pagerAdapter;
    public int position = 0;
    public FirebaseAnalytics analytics;
    public LanguagePrefs settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        settings = new LanguagePrefs(this);
        String language = settings.getLanguage();
        if (language == null)
            language = "en";
        Locale locale = new Locale(language);
        Resources res = getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, displayMetrics);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery_full_view);

        // Without extras, images stays null and position stays 0, and both are still passed on to
        // the adapter and pager below.
        if (getIntent().getExtras() != null) {
            images = (ArrayList<File>) getIntent().getSerializableExtra("ImageDataFile");
            position = getIntent().getIntExtra("Position", 0);
        }

        analytics = FirebaseAnalytics.getInstance(activity);
        Bundle params = new Bundle();
        params.putString("Page", "GallerFullAct");
        analytics.logEvent("PageView", params);
        pagerAdapter = new FilePagerAdapter(getSupportFragmentManager(), getLifecycle(), images);
        binding.viewPager.setAdapter(pagerAdapter);
        // setCurrentItem runs after setAdapter so the pager opens on the file at the passed
        // position.
        binding.viewPager.setCurrentItem(position);

        binding.deleteButton.setOnClickListener(new GalleryDeleteClickListener(this));

        binding.shareButton.setOnClickListener(new GalleryFullViewShareListener(this));

        binding.repostButton.setOnClickListener(new GalleryFullViewRepostListener(this));
        binding.backButton.setOnClickListener(view -> onBackPressed());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home item behaves like back, and the event is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The self reference is refreshed on every resume.
        activity = this;
    }
}
