/*
 * Watches the activity lifecycle of the whole Application to spot a return to the foreground. At
 * that moment it shows a cached app-open ad, or starts loading one if none is held. The
 * constructor registers the callbacks, so creating one instance is enough to start tracking.
 * currentActivity follows started and resumed activities and is cleared when that activity is
 * destroyed, while startedActivities counts starts minus stops. fetchAd fills appOpenAd
 * asynchronously, and an AppOpenCallback gets this manager when an ad is shown.
 */
package com.alvitra.instagramVideoSaver.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.util.AppOpenCallback;
import app.util.AppUtils;

/**
 * Holds one app-open ad (unit AppUtils.appOpenAdUnitId) and shows it when the app comes to the
 * foreground; without a held ad it loads one for the next time.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every instance shares this flag. showAdIfAvailable will not show an ad while it
     * is true, and nothing in this class sets it.
     */
    public static boolean isShowingAd = false;
    public final Application application;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public int startedActivities = 0;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void fetchAd() {
        // A held ad means a load already succeeded, so no second request is made.
        if (appOpenAd != null) {
            return;
        }
        AppOpenAd.load(application, AppUtils.appOpenAdUnitId, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        // Runs later, when the load finishes. The ad is only cached here and is
                        // shown at the next entry to the foreground.
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("AppOpenManager", "App open ad failed to load: " + loadAdError.getMessage());
                    }
                });
    }

    public void showAdIfAvailable() {
        // If an ad is already showing, the else branch runs instead, and fetchAd returns at once
        // because appOpenAd is still held.
        if (!isShowingAd && appOpenAd != null) {
            appOpenAd.show(currentActivity, new AppOpenCallback(this));
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // The first started activity means the app has come to the foreground.
        if (startedActivities++ == 0) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pairs with the increment in onActivityStarted. When every activity has stopped, the
        // count is back at 0 and the next start counts as a foreground entry.
        startedActivities--;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only when the destroyed activity is the tracked one. Destroying any
        // other activity leaves the current one in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
