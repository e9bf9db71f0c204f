/*
 * Receives loaded native ads for MainActivity and stores each one in the activity's nativeAd field
 * for the activity's own code to read; nothing is displayed here.
 */
package app.listeners;

import com.alvitra.instagramVideoSaver.activity.MainActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class MainNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final MainActivity activity;

    public MainNativeAdListener(MainActivity activity) {this.activity = activity;}

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd gAd) {
        // Only the latest value is kept; an earlier one is replaced with no cleanup here.
        activity.nativeAd = gAd;
    }
}
