/*
 * Builds the settings screen: a toolbar that shows only a title, a night-mode switch set from
 * LanguagePrefs, the story directory path, and rows that each get their own listener object built
 * with this activity. setLanguage is public, so code holding this activity can switch the app's
 * resource locale. It then starts MainActivity so a screen is built with the new strings.
 */
package com.alvitra.instagramVideoSaver.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alvitra.instagramVideoSaver.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.databinding.ActivitySettingsBinding;
import app.listeners.SettingsBackListener;
import app.listeners.SettingsMoreListener;
import app.listeners.SettingsLanguageDialogListener;
import app.listeners.SettingsShareListener;
import app.listeners.SettingsNightModeListener;
import app.listeners.SettingsPrivacyListener;
import app.listeners.SettingsLogoutListener;
import app.listeners.SettingsRateListener;
import app.util.AppUtils;
import app.util.LanguagePrefs;

import java.util.Locale;

public class SettingsActivity extends AppCompatActivity {
    public SettingsActivity context;
    public ActivitySettingsBinding binding;
    public FirebaseAnalytics analytics;

    public LanguagePrefs preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySettingsBinding) DataBindingUtil.setContentView(this, R.layout.activity_settings);

        context = SettingsActivity.this;

        preferences = new LanguagePrefs(context);

        binding.toolbar.userInfoLayout.setVisibility(View.GONE);
        binding.toolbar.titleText.setVisibility(View.VISIBLE);
        binding.toolbar.titleText.setText(context.getResources().getString(R.string.setings_title));
        binding.toolbar.backButton.setOnClickListener(new SettingsBackListener(this));

        // A stored value of null or "no" unchecks the switch and "yes" checks it. Any other value
        // leaves the switch in its layout default.
        if (preferences.getNightMode() == null || preferences.getNightMode().equals("no")) {
            binding.nightModeSwitch.setChecked(false);
        } else if (preferences.getNightMode().equals("yes")) {
            binding.nightModeSwitch.setChecked(true);
        }

        // String.valueOf shows the text "null" if storyDirectory has not been set.
        binding.storyDirectoryText.setText(String.valueOf(AppUtils.storyDirectory));

        // Each listener is constructed with the activity itself, so the behaviour of each row
        // lives in its own listener class rather than in this method.
        binding.languageItem.setOnClickListener(new SettingsLanguageDialogListener(this));
        binding.shareItem.setOnClickListener(new SettingsShareListener(this));
        binding.privacyItem.setOnClickListener(new SettingsPrivacyListener(this));
        // The change listener is attached only after the switch has been set from preferences.
        // Setting it earlier would fire the listener for the initial state.
        binding.nightModeSwitch.setOnCheckedChangeListener(new SettingsNightModeListener(this));
        binding.moreAppsItem.setOnClickListener(new SettingsMoreListener(this));
        binding.rateItem.setOnClickListener(new SettingsRateListener(this));
        binding.logoutItem.setOnClickListener(new SettingsLogoutListener(this));

        //Firebase analytics
        analytics = FirebaseAnalytics.getInstance(context);
        Bundle settingsBundle = new Bundle();
        settingsBundle.putString("Page", "Setting");

        analytics.logEvent("PageView", settingsBundle);

    }

    /**
     * The Locale is built from the language code alone, with no country. updateConfiguration
     * changes this Resources object in place, so strings loaded afterwards resolve against that
     * language.
     */
    public void setLanguage(String language) {
        Locale locale = new Locale(language);
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, metrics);

        // Starting MainActivity gives a screen built with the updated resources. This activity is
        // not finished here.
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);

    }
}
