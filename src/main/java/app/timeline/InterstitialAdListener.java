/*
 * Handles TimelineFragment's interstitial ad events: it logs load success and failure, and
 * requests a fresh ad each time one closes. When the fragment's adShown flag is set, closing the
 * ad also opens FullViewActivity for the fragment's selectedItem and clears the flag, so one ad
 * opens one item.
 */
package app.timeline;

import android.content.Intent;
import android.util.Log;

import com.alvitra.instagramVideoSaver.activity.FullViewActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAdListener extends AdListener {
	public final TimelineFragment fragment;

	public InterstitialAdListener(TimelineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAdLoaded() {
		Log.d("ASD", "Admon Ad lodedd----");
	}

	@Override
	public void onAdClosed() {
		// load the next ad once this one is closed
		this.fragment.interstitialAd.loadAd(new AdRequest.Builder().build());
		if (this.fragment.adShown) {
			Intent intent = new Intent(this.fragment.activity, FullViewActivity.class);
			// An empty string is prepended, so a null code arrives as "null". Story "0" differs
			// from the "1" that StoryListFragment sends along with a StoryList.
			intent.putExtra("Code", "" + this.fragment.selectedItem.getCode());
			intent.putExtra("Story", "0");
			intent.putExtra("StoryUrl", "");
			intent.putExtra("Position", 0);
			this.fragment.startActivity(intent);
			this.fragment.adShown = false;
		}

	}

	@Override
	public void onAdFailedToLoad(LoadAdError error) {
		Log.d("ASD", "Admon Ad ----" + error.getMessage());
	}

}
