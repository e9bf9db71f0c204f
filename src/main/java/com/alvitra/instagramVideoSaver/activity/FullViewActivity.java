/*
 * Shows a swipeable pager of media items and lets the user download, share or repost the one at
 * position. The "Story" extra picks the source of the items. When it is "1", the items are built
 * at once from the serialized StoryList extra. Otherwise the post for the Code extra is fetched
 * through InstagramApiCaller, and responseCallback parses the JSON reply into FullViewModel
 * entries. Both paths fill the shared items list and give it to a FullViewPagerAdapter. A download
 * goes through checkStoragePermissions, which either calls downloadCurrentItem directly or asks
 * for permissions and leaves onRequestPermissionsResult to finish under request code 100.
 */
package com.alvitra.instagramVideoSaver.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.model.FullViewModel;
import com.alvitra.instagramVideoSaver.model.story.ItemModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

import app.adapter.FullViewPagerAdapter;
import app.network.api.InstagramApiCaller;
import app.databinding.FullViewBinding;
import app.listeners.FullViewDownloadListener;
import app.listeners.FullViewPageChangeListener;
import app.listeners.FullViewDotsPageChangeListener;
import app.listeners.FullViewRepostListener;
import app.listeners.FullViewShareListener;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import app.network.api.ApiConstants;

/**
 * Each listener object created in onCreate is constructed with this activity instance.
 */
public class FullViewActivity extends AppCompatActivity  {
    /**
     * Index into items of the page to download; it starts from the Position extra, defaulting to
     * 0.
     */
    public int position = 0;
    /**
     * Checked one by one by checkStoragePermissions; only the ones not yet granted are requested.
     */
    public String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public InstagramApiCaller requestClient;

    /**
     * Set by updateDots from the adapter, so it always equals the length of dotViews.
     */
    public int pageCount;
    /**
     * Passed as the title argument to AppUtils.handleStoryAction; this class never changes it from
     * the empty string.
     */
    public String downloadTitle = "";
    public FullViewBinding binding;
    /**
     * Self reference, set in onCreate and again in onResume; checkStoragePermissions passes it to
     * the permission calls.
     */
    public FullViewActivity activity;
    /**
     * A storyFlag of "1" selects the story path; any other value fetches a post by shortCode.
     */
    public String shortCode, storyFlag;
    /**
     * Pages shown by the adapter, in order; both the story loop and responseCallback append to it.
     */
    public ArrayList<FullViewModel> items;
    /**
     * Read only when storyFlag is "1".
     */
    public ArrayList<ItemModel> storyItems;
    public FullViewPagerAdapter adapter;
    public FirebaseAnalytics analytics;
    /**
     * One indicator image per page, built by updateDots.
     */
    public ImageView[] dotViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run before any binding field below is touched.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_view);
        activity = this;
        requestClient = InstagramApiCaller.getInstance(this);

        // Precondition: the caller must supply the Story extra, because equals is called on it
        // directly.
        storyFlag = getIntent().getStringExtra("Story");
        if (storyFlag.equals("1")) {
            storyItems = (ArrayList<ItemModel>) getIntent().getSerializableExtra("StoryList");
        }
        position = getIntent().getIntExtra("Position", 0);
        shortCode = getIntent().getStringExtra("Code");

        items = new ArrayList<>();
        if (storyFlag.equals("1")) {
            // Each story item becomes one page. media_type 2 is a video and takes the first
            // video_versions URL; any other type is treated as an image with an empty video URL.
            for (int i = 0; i < storyItems.size(); i++) {
                FullViewModel model = new FullViewModel();
                if (storyItems.get(i).getMedia_type() == 2) {
                    model.setVideo(true);
                    model.setVideoUrl(storyItems.get(i).getVideo_versions().get(0).getUrl());

                } else {
                    model.setVideo(false);
                    model.setVideoUrl("");
                }
                // Image URL and thumbnail both come from the first image_versions2 candidate, for
                // videos as well as images.
                model.setImageUrl(storyItems.get(i).getImage_versions2().getCandidates().get(0).getUrl());
                model.setThumbnail(storyItems.get(i).getImage_versions2().getCandidates().get(0).getUrl());
                model.setId(storyItems.get(i).getId());
                items.add(model);
            }
            adapter = new FullViewPagerAdapter(items, activity);
            binding.viewPager.setAdapter(adapter);
            // The current item is set after setAdapter so the pager opens on the story at the
            // passed position.
            binding.viewPager.setCurrentItem(position);
            binding.viewPager.addOnPageChangeListener(new FullViewPageChangeListener(this));
        } else {
            // Post path: items starts empty here and is filled later, asynchronously, by
            // responseCallback.
            String postUrl = ApiConstants.getPostUrl(shortCode);

            try {
                // A null client is reported as no internet connection, and the progress bar is
                // shown only when a request is actually sent.
                if (requestClient != null) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    requestClient.loadPublicInfo(responseCallback, postUrl);
                } else {
                    AppUtils.showToast(activity, activity.getResources().getString(R.string.no_internet_connection));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The listeners are attached on both paths, so they may run before responseCallback has
        // filled items; downloadCurrentItem does nothing on an empty list.
        binding.downloadButton.setOnClickListener(new FullViewDownloadListener(this));

        binding.shareButton.setOnClickListener(new FullViewShareListener(this));

        binding.repostButton.setOnClickListener(new FullViewRepostListener(this));

        binding.backButton.setOnClickListener(view -> onBackPressed());
        analytics = FirebaseAnalytics.getInstance(activity);
        Bundle params = new Bundle();
        params.putString("Page", "FullViewAc");
        analytics.logEvent("PageView", params);
    }

    /**
     * Handles the post reply, using only items[0] of the JSON. Its own media becomes one page when
     * it has image_versions2, and each carousel_media child adds a further page after it. An
     * exception during parsing is only printed, and if it comes before setAdapter no adapter is
     * set.
     */
    public final DisposableObserver<JsonObject> responseCallback = new DisposableObserver<JsonObject>() {
        @Override
        public void onComplete() {
            // The progress bar is hidden in all three callbacks, so it goes away however the
            // request ends.
            binding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onError(Throwable e) {
            binding.progressBar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onNext(JsonObject response) {
            binding.progressBar.setVisibility(View.GONE);

            Log.d("ASD", "Response--" + response);
            try {
                // The Gson JsonObject is turned back into text and parsed again with org.json.
                JSONObject object = new JSONObject(response.toString());
                JSONArray itemsArray = object.getJSONArray("items");
                JSONObject media = (JSONObject) itemsArray.get(0);
                Log.d("ASD", "Object--" + media);
                if (media.has("image_versions2")) {
                    JSONObject imageVersions = media.getJSONObject("image_versions2");
                    JSONArray candidates = imageVersions.getJSONArray("candidates");
                    JSONObject candidate = candidates.getJSONObject(0);
                    Log.d("ASD", "Candidate--" + candidate);
                    FullViewModel model = new FullViewModel();
                    // media_type 1 is an image and 2 a video; with any other value a model with no
                    // fields set is still added.
                    if (media.getInt("media_type") == 1) {
                        model.setVideo(false);
                        model.setVideoUrl("");
                        model.setImageUrl(candidate.getString("url"));
                        model.setThumbnail("");
                        model.setId(media.getString("id"));

                    } else if (media.getInt("media_type") == 2) {
                        model.setVideo(true);
                        model.setVideoUrl(media.getJSONArray("video_versions").getJSONObject(0).getString("url"));
                        model.setImageUrl(candidate.getString("url"));
                        // Posts get an empty thumbnail, unlike the story path, which uses the
                        // image URL.
                        model.setThumbnail("");
                        model.setId(media.getString("id"));
                    }
                    items.add(model);
                }

                // A carousel adds one page per child after the parent page; for example, a parent
                // with image_versions2 and 3 children gives 4 pages.
                if (media.has("carousel_media")) {
                    JSONArray carouselMedia = media.getJSONArray("carousel_media");
                    Log.d("ASD", "Carousel count--" + carouselMedia.length());
                    for (int i = 0; i < carouselMedia.length(); i++) {
                        JSONObject child = carouselMedia.getJSONObject(i);
                        // Unlike the parent, every child must have image_versions2; a child
                        // without it throws, which ends the loop and skips setAdapter.
                        JSONObject childImageVersions = child.getJSONObject("image_versions2");
                        JSONArray childCandidates = childImageVersions.getJSONArray("candidates");
                        JSONObject childCandidate = childCandidates.getJSONObject(0);
                        Log.d("ASD", i + " : Child--" + child);
                        FullViewModel model = new FullViewModel();
                        if (child.getInt("media_type") == 1) {
                            model.setVideo(false);
                            model.setVideoUrl("");
                            model.setImageUrl(childCandidate.getString("url"));
                            model.setThumbnail("");
                            model.setId(child.getString("id"));

                        } else if (child.getInt("media_type") == 2) {
                            model.setVideo(true);
                            model.setVideoUrl(child.getJSONArray("video_versions").getJSONObject(0).getString("url"));
                            model.setImageUrl(childCandidate.getString("url"));
                            model.setThumbnail("");
                            model.setId(child.getString("id"));
                        }
                        items.add(model);
                    }
                }

                // For posts the adapter is created only here, after all pages are added, and
                // updateDots then reads its count.
                adapter = new FullViewPagerAdapter(items, activity);
                binding.viewPager.setAdapter(adapter);
                updateDots();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Adds one inactive dot per page to dotsLayout, then marks the first dot active and registers
     * a page listener built with this activity. With 3 pages it adds dots 0 to 2 and highlights
     * dot 0. It expects at least one page, since dotViews[0] is read without a check.
     */
    public void updateDots() {
        pageCount = adapter.getCount();
        dotViews = new ImageView[pageCount];

        for (int i = 0; i < pageCount; i++) {
            dotViews[i] = new ImageView(activity);
            dotViews[i].setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.non_active_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so each dot gets 4 px of space on its left and right.
            params.setMargins(4, 0, 4, 0);
            binding.dotsLayout.addView(dotViews[i], params);
        }

        dotViews[0].setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.active_dot));
        binding.viewPager.addOnPageChangeListener(new FullViewDotsPageChangeListener(this));
    }

    // Requests the missing storage permissions; when all are granted and the code is 100, downloads right away.
    public static boolean checkStoragePermissions(FullViewActivity activity, int permCode) {
        List<String> permissionsNeeded = new ArrayList<>();
        for (String per : activity.storagePermissions) {
            int result = ContextCompat.checkSelfPermission(activity.activity, per);
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(per);
            }
        }
        // Returns true only when nothing has to be requested. When a request is made, the answer
        // arrives later in onRequestPermissionsResult with the same permCode, and this method
        // returns false.
        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity.activity, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), permCode);

        } else {
            if (permCode == 100)
                activity.downloadCurrentItem();
            return true;
        }
        return false;
    }

    /**
     * Saves items[position] to the /StorySaver/ folder through AppUtils.handleStoryAction, named
     * insta_ plus the item id, with .mp4 for videos and .png otherwise. For example, an image with
     * id 42 becomes insta_42.png.
     */
    public void downloadCurrentItem() {
        if (items.size() > 0) {
            if (items.get(position).isVideo()) {
                AppUtils.handleStoryAction(items.get(position).getVideoUrl(), "/StorySaver/", activity, "insta_" + items.get(position).getId() + ".mp4", downloadTitle);
            } else {
                AppUtils.handleStoryAction(items.get(position).getImageUrl(), "/StorySaver/", activity, "insta_" + items.get(position).getId() + ".png", downloadTitle);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 100 starts a download, and only grantResults[0] is checked, which is
        // the first permission that was actually requested.
        switch (requestCode) {
            case 100: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadCurrentItem();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The self reference is refreshed on every resume.
        activity = this;
    }
}
