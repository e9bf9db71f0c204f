package app.util;

import com.alvitra.instagramVideoSaver.util.AppOpenManager;

import e.d.b.b.a.a;
import e.d.b.b.a.m;

/**
 * Keeps AppOpenManager's static isShowingAd flag in step with the ad's lifecycle.
 */
public class AppOpenCallback extends m {
    public final AppOpenManager manager;
    public AppOpenCallback(AppOpenManager appOpenManager) {
        manager = appOpenManager;
    }

    /**
     * Load failures are ignored, so isShowingAd and appOpenAd stay unchanged.
     */
    @Override
    public void b(a adError) {
    }

    // Clears the shown ad and loads the next one
    @Override
    public void a() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }

    @Override
    public void c() {
        // Marks an ad as on screen until a() resets the flag.
        AppOpenManager.isShowingAd = true;
    }

}
