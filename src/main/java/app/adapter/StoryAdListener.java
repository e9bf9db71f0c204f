/*
 * Handles the story interstitial's events for StoryPagerAdapter. When the ad closes, it opens the
 * full view for the tapped story. It reads the story, storyItems and position that showStory
 * stored on the adapter before showing the ad, then loads another ad for the next tap. Load events
 * are only logged.
 */
package app.adapter;

import android.content.Intent;
import android.util.Log;

import com.alvitra.instagramVideoSaver.activity.FullViewActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class StoryAdListener extends AdListener {

    public final StoryPagerAdapter parent;

    public StoryAdListener(StoryPagerAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onAdLoaded() {
        Log.d("ASD", "Admon Ad lodedd----");
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(parent.activity, FullViewActivity.class);
        intent.putExtra("Code", "" + parent.storyItems.get(parent.position).getCode());
        intent.putExtra("Story", parent.story);
        intent.putExtra("StoryList", parent.storyItems);
        // For story "0", Position is the String "0"; otherwise it is the stored int. showStory
        // makes the same choice when no ad is shown.
        if (parent.story.equals("0")) {
            intent.putExtra("Position", "0");
        } else {
            intent.putExtra("Position", parent.position);
        }
        parent.activity.startActivity(intent);
        // preload the next interstitial
        parent.interstitial.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {

        Log.d("ASD", "Admon Ad ----" + adError.getMessage());
    }
}
