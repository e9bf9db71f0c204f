/*
 * Drives the app's start under Robolectric on a 360x640dp xhdpi screen with native graphics, and
 * saves a picture of each screen reached. start() resolves the package's launch intent, opens
 * SplashScreen, follows the activity it starts to MainActivity, and saves both screens. The tests
 * then check what the start set up, an immediate update whose flow cannot start, the drawer, the
 * bottom navigation and pager kept in step, and the back-press exit sheet. After each action a
 * test idles the main looper so posted work has run before it asserts. start() writes the static
 * splash field, so a test must call start() before reading it.
 */
package com.alvitra.instagramVideoSaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatDelegate;

import com.alvitra.instagramVideoSaver.activity.HelpActivity;
import com.alvitra.instagramVideoSaver.activity.MainActivity;
import com.alvitra.instagramVideoSaver.activity.SplashScreen;
import com.google.android.play.core.appupdate.UpdateFlowFails;
import com.google.firebase.messaging.FirebaseMessaging;

import app.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Screens;
import testsupport.Screenshots;

import java.time.Duration;

/**
 * The start: the launcher intent opens SplashScreen in the app built from the manifest, each
 * started activity is followed, and every screen reached is saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    /** Saves the screen of an activity just started. */
    private static Activity shown(Activity activity, String screen) {
        // Runs everything queued on the main looper so the activity's posted layout and callbacks
        // are done; without it the saved picture could show a half-built screen.
        shadowOf(Looper.getMainLooper()).idle();
        Screenshots.save(activity, screen);
        return activity;
    }

    /**
     * Written by start() and read by the first test; being static, it holds the splash of the
     * latest start() call.
     */
    private static SplashScreen splash;

    /** The launcher's tap: the package's launch intent. */
    private static MainActivity start() throws Exception {
        // Takes the manifest's launcher entry instead of naming an activity, so the cast below
        // fails if the launcher activity is not SplashScreen.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        splash = (SplashScreen) shown(Screens.start(launcher), "01-splash");
        // Screens.follow yields the activity the splash started, and the cast fails if that is not
        // MainActivity.
        return (MainActivity) shown(Screens.follow(splash), "02-main");
    }

    @Test
    public void startReachesTheMainScreenAndTheSplashFinishes() throws Exception {
        MainActivity main = start();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // Checks that the start subscribed to the "all" messaging topic, read through the topics
        // field of FirebaseMessaging.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("all"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals("placeholder-exit-ad-unit", AppUtils.exitAdUnitId);
        // The splash must finish itself once it has started main, so main is the only activity
        // left running.
        assertTrue(splash.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void anUpdateFlowThatCannotStartStillOpensTheMainScreen() throws Exception {
        // Built directly rather than through start(), and this local hides the static field of the
        // same name.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The stand-in store's "no update" answer has opened the main screen already.
        shadowOf(splash).getNextStartedActivity();

        // A store that answers with an immediate update, whose flow then fails to start.
        splash.appUpdateManager = new UpdateFlowFails();
        // Feeds the update answer in by hand after the normal start has been taken from the queue,
        // so the next started activity can only come from the path where the update flow fails.
        splash.onUpdateInfo(UpdateFlowFails.immediateUpdate());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // A missing start maps to null, so the assert fails with a message instead of throwing a
        // NullPointerException.
        assertEquals(MainActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void aDrawerItemOpensItsScreen() throws Exception {
        MainActivity main = start();
        main.binding.toolbar.menuButton.performClick();
        // Advances the looper clock by one second so the drawer's delayed animation steps run
        // before the picture is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The drawer moves when a frame is drawn: this shot draws it at the end of its slide.
        Screenshots.save(main, "03-drawer");
        // Runs whatever the animation left queued, so isDrawerOpen reports the settled state.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.binding.drawerLayout.isDrawerOpen(Gravity.LEFT));

        main.binding.drawer.helpItem.performClick();
        // The help item's click starts an activity, and follow returns it for the picture and the
        // type check.
        assertTrue(shown(Screens.follow(main), "04-help") instanceof HelpActivity);
    }

    @Test
    public void bottomNavigationAndPagerFollowEachOther() throws Exception {
        MainActivity main = start();
        main.binding.bottomNavigation.findViewById(R.id.navigation_downloads).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Page index 2 is the downloads page, so clicking the downloads item moved the pager
        // there.
        assertEquals(2, main.binding.viewPager.getCurrentItem());
        Screenshots.save(main, "05-downloads-page");

        // Checks the opposite direction: the pager jumps to page 1 without a smooth scroll, and
        // the bottom navigation must then select the stories item.
        main.binding.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_stories, main.binding.bottomNavigation.getSelectedItemId());
        Screenshots.save(main, "06-stories-page");
    }

    @Test
    public void backShowsTheExitSheetAndExitFinishes() throws Exception {
        MainActivity main = start();
        // The first back press shows the exit sheet instead of finishing; cancel hides it and main
        // stays open.
        main.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet is drawn in its own window, so it is handed to the screenshot together with
        // the activity.
        Screenshots.save(main, sheet, "07-exit-sheet");
        sheet.findViewById(R.id.cancel).performClick();
        assertFalse(sheet.isShowing());

        main.onBackPressed();
        // A second back press shows a new sheet, found again through getLatestDialog, and its exit
        // button must finish main.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(main.isFinishing());
    }
}
