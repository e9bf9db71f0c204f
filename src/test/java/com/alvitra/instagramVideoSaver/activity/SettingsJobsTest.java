/*
 * Drives the settings screen under Robolectric the way a user reaches it, from the main screen's
 * drawer, and checks three jobs: picking a language, switching night mode and opening the privacy
 * page. Each test starts with openSettings. Screens.follow then turns the intent the current
 * activity last started into a running activity, so a test fails if a different screen was
 * launched. Night mode lives in static AppCompat state that outlives a test, so the before and
 * after hooks reset that state through reflection.
 */
package com.alvitra.instagramVideoSaver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.follow;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import com.alvitra.instagramVideoSaver.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collection;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /** The sandbox is shared: activities of earlier tests must not be recreated by a mode change. */
    @Before
    public void forgetEarlierActivities() {
        ((Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
    }

    /**
     * Runs after every test so that the night mode set by
     * nightModeSwitchSavesTheChoiceAndAppliesIt does not carry into the next test.
     */
    @After
    public void resetNightMode() {
        forgetEarlierActivities();
        // Writes the field directly rather than calling setDefaultNightMode, so no open activity
        // is asked to apply a change; the delegate list was cleared just before, so none is left
        // to be recreated.
        ReflectionHelpers.setStaticField(AppCompatDelegate.class, "sDefaultNightMode", AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    /** Settings as a user reaches it: the main screen's drawer item. */
    private static SettingsActivity openSettings() {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before the drawer item is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.drawer.settingsItem.performClick();
        // follow asserts that the click started SettingsActivity and then builds it from that same
        // intent.
        return follow(main, SettingsActivity.class);
    }

    @Test
    public void choosingHindiSavesItAndTheMainScreenComesBackInHindi() {
        SettingsActivity settings = openSettings();
        settings.binding.languageItem.performClick();
        // The language chooser is a dialog, so its Hindi option is looked up in the latest dialog
        // Robolectric recorded rather than in the activity's own views.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_hindi).performClick();

        // The choice is read straight from the "AppLangPref" preferences under the key "en"; the
        // null default makes a missing save fail the check instead of matching some default value.
        assertEquals("hi", settings.getSharedPreferences("AppLangPref", Context.MODE_PRIVATE).getString("en", null));
        // Choosing the language must itself start MainActivity; building a new one lets its drawer
        // labels be checked in the new locale.
        MainActivity main = follow(settings, MainActivity.class);
        assertEquals("होम", main.binding.drawer.homeText.getText().toString());
        assertEquals("सेटिंग्स", main.binding.drawer.settingsText.getText().toString());
    }

    @Test
    public void nightModeSwitchSavesTheChoiceAndAppliesIt() {
        SettingsActivity settings = openSettings();
        settings.binding.nightModeSwitch.performClick();
        // Advances the main looper by 400 ms of simulated time, so work the switch posts for later
        // has run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        // The switch's state is stored as "yes" under the key "no" in the same "AppLangPref"
        // preferences.
        assertEquals("yes", settings.getSharedPreferences("AppLangPref", Context.MODE_PRIVATE).getString("no", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The switch must also start MainActivity; follow fails the test if a different screen was
        // the last one started.
        follow(settings, MainActivity.class);
    }

    @Test
    public void privacyOpensTheWebPageWithThePrivacyAsset() {
        SettingsActivity settings = openSettings();
        settings.binding.privacyItem.performClick();

        // The page must load the bundled privacy.html from the assets with JavaScript on, and its
        // header must show the privacy_policy string.
        WebviewAcitivity page = follow(settings, WebviewAcitivity.class);
        WebView webView = page.binding.webView;
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(page.getString(R.string.privacy_policy), page.binding.header.titleText.getText().toString());
    }
}
