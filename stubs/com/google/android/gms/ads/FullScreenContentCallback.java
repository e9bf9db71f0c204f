// Stand-in for Google Mobile Ads' FullScreenContentCallback: the callbacks of a full-screen ad (never shown here, no ad fills).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
