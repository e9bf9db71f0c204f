// Stand-in for Google Mobile Ads' AdListener: the callbacks of an ad; with the stand-ins only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
