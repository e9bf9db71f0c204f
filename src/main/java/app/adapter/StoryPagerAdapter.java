/*
 * Hosts the story list and story feed pages and routes taps from both pages to the full-view
 * screen, showing an interstitial ad first when one has loaded. showStory stores the tapped story,
 * item list and position in fields so that StoryAdListener can open the same item after the ad
 * closes. One interstitial is created in the constructor and starts loading there, and
 * StoryAdListener reloads it after each close.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.timeline.StoryFeedFragment;
import app.timeline.StoryListFragment;
import app.util.AppUtils;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.FullViewActivity;
import com.alvitra.instagramVideoSaver.activity.StoryFeedDetailActivity;
import com.alvitra.instagramVideoSaver.model.story.ItemModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Two fixed pages: 0 is a StoryListFragment and 1 is a StoryFeedFragment. Both receive userId
 * under "m", and this adapter handles their taps.
 */
public class StoryPagerAdapter extends FragmentStateAdapter implements StoryListFragment.StoryListener {

    public Activity activity;
    /**
     * story, storyItems and position hold the last tap from showStory. StoryAdListener reads them
     * when the ad closes, so they are set before interstitial.show(). Until the first tap,
     * storyItems is null.
     */
    public String userId, story;
    public int position;

    public ArrayList<ItemModel> storyItems;
    public InterstitialAd interstitial;

    public StoryPagerAdapter(StoryFeedDetailActivity fragmentActivity, String userId) {
        super(fragmentActivity);

        activity = fragmentActivity;
        this.userId = userId;
        interstitial = new InterstitialAd(activity);
        // fall back to the bundled ad unit id when none is configured
        interstitial.setAdUnitId(null != AppUtils.detailAdUnitId && !AppUtils.detailAdUnitId.equals("") ? AppUtils.detailAdUnitId : activity.getString(R.string.bet_detail));
        interstitial.setAdListener(new StoryAdListener(this));
        // Loading starts at construction so an ad may be ready by the first tap. Until it is
        // ready, taps open the full view directly.
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        if (position == 0) {
            StoryListFragment fragment = new StoryListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("m", userId);
            fragment.setArguments(bundle);
            // Both pages get this adapter as their tap listener: the list page through listener
            // and the feed page through itemClickListener.
            fragment.listener = this;
            return fragment;
        } else if (position == 1) {
            StoryFeedFragment fragment = new StoryFeedFragment();
            Bundle bundle = new Bundle();
            bundle.putString("m", userId);
            fragment.setArguments(bundle);
            fragment.itemClickListener = this;
            return fragment;
        }
        // Any position other than 0 or 1 returns null. getItemCount returns 2, so the pager only
        // asks for positions 0 and 1.
        return null;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public void showStory(String s, ArrayList<ItemModel> items, int position2) {

        story = s;
        storyItems = items;
        position = position2;
        // When an ad is ready, requestAdDecision runs and the ad is shown. The full view then
        // opens from StoryAdListener.onAdClosed, not from here.
        if (interstitial != null && interstitial.isLoaded()) {
            AppUtils.requestAdDecision(activity);
            interstitial.show();
        } else {

            Intent intent = new Intent(activity, FullViewActivity.class);
            intent.putExtra("Code",  "" + items.get(position2).getCode());
            intent.putExtra("Story", s);
            intent.putExtra("StoryList", items);
            // For story "0", the Position extra is the String "0"; otherwise it is the int
            // position2.
            if (s.equals("0")){
                intent.putExtra("Position", "0");
            } else {
                intent.putExtra("Position", position2);
            }

            activity.startActivity(intent);
        }

    }

}
