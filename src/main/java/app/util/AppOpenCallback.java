package app.util;

import com.alvitra.instagramVideoSaver.util.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Keeps AppOpenManager's static isShowingAd flag in step with the ad's lifecycle.
 */
public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;
    public AppOpenCallback(AppOpenManager appOpenManager) {
        manager = appOpenManager;
    }

    /**
     * A failure to show is ignored, so isShowingAd and appOpenAd stay unchanged.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    // Clears the shown ad and loads the next one
    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Marks an ad as on screen until onAdDismissedFullScreenContent resets the flag.
        AppOpenManager.isShowingAd = true;
    }

}
