/*
 * Shows a grid of story tray users and a paged timeline feed, lets the user open, download, repost
 * or share a post, and places a native ad above the feed. onCreateView wires the adapters; then,
 * if the IsInstaLogin preference is set and the network is up, it starts the story and first
 * timeline requests, whose results arrive in storyCallback and timelineCallback. Post actions
 * record pendingCode and pendingAction, go through checkPermissions for storage access, and
 * fetchPostInfo hands the post JSON to downloadCallback, which picks media URLs and passes them to
 * AppUtils.handleStoryAction. The first timeline page or loaded ad shrinks recLayout while
 * collapsed is true, and ToggleClickListener flips that same flag on each tap.
 */
package app.timeline;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.FullViewActivity;
import com.alvitra.instagramVideoSaver.activity.StoryFeedDetailActivity;
import com.alvitra.instagramVideoSaver.model.graph.Edge;
import com.alvitra.instagramVideoSaver.model.graph.EdgeSidecarToChildren;
import com.alvitra.instagramVideoSaver.model.graph.ResponseModel;
import com.alvitra.instagramVideoSaver.model.story.StoryModel;
import com.alvitra.instagramVideoSaver.model.story.TrayModel;
import com.alvitra.instagramVideoSaver.model.timeline.TimelineItemModel;
import com.alvitra.instagramVideoSaver.model.timeline.TimelineModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.databinding.UserProfileBaseBinding;
import app.adapter.TimelineAdapter;
import app.adapter.StoryTrayAdapter;
import app.listener.TimelineListener;
import app.listeners.ResponseModelTypeToken;
import app.listener.TrayListener;
import app.network.api.InstagramApiCaller;
import app.util.AppUtils;
import app.util.LanguagePrefs;
import app.util.PrefManager;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import app.network.api.ApiConstants;

/**
 * Serves as both the tray listener and the timeline listener, so the adapters call back into the
 * on...Clicked and onTimeline... methods below.
 */
public class StoryTabFragment extends Fragment implements TrayListener, TimelineListener {

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Set in onCreateView; the observers, the ad callback and the helper listeners all reach views
     * through it, so none of them may run before the view is created.
     */
    public UserProfileBaseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root from this method and the
        // framework attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_story, container, false);

        // These helpers take activity, which onAttach sets before onCreateView runs in the
        // fragment lifecycle.
        localeStore = new LanguagePrefs(activity);
        apiClient = InstagramApiCaller.getInstance(activity);
        PrefManager.getInstance(activity);

        // Story tray users are laid out three per row.
        GridLayoutManager trayLayoutManager = new GridLayoutManager(activity, 3);
        binding.userList.setLayoutManager(trayLayoutManager);
        trayLayoutManager.setOrientation(RecyclerView.VERTICAL);

        // The list is created before the adapter so that the adapter and timelineCallback share
        // one list; the callback mutates it and then calls notifyDataSetChanged.
        timelineItems = new ArrayList<>();
        LinearLayoutManager timelineLayoutManager = new LinearLayoutManager(activity);
        binding.timelineList.setLayoutManager(timelineLayoutManager);
        binding.timelineList.setHasFixedSize(true);
        binding.timelineList.setItemViewCacheSize(20);
        timelineLayoutManager.setOrientation(RecyclerView.VERTICAL);
        timelineAdapter = new TimelineAdapter(activity, timelineItems, this);
        binding.timelineList.setAdapter(timelineAdapter);

        // Stories and the first timeline page load only when the "IsInstaLogin" preference is true;
        // otherwise the login layout is shown and loginButton opens the login screen.
        if (PrefManager.getInstance(activity).prefs.getBoolean("IsInstaLogin", false)) {
            try {
                // Without a connection a toast is shown and neither request starts; the check only
                // runs in the logged-in branch.
                if (new AppUtils(activity).isNetworkAvailable()) {
                    binding.storyProgress.setVisibility(View.VISIBLE);
                    if (apiClient != null) {
                        apiClient.loadStory(storyCallback);
                        // nextMaxId is still the empty string here; later pages use the cursor
                        // that timelineCallback stores.
                        apiClient.loadTimeline(timelineCallback, nextMaxId);
                    }
                } else {
                    AppUtils.showToast(activity, activity.getResources().getString(R.string.no_internet_connection));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binding.loginLayout.setVisibility(View.VISIBLE);
            binding.loginButton.setOnClickListener(new LoginClickListener(this));
        }


        // Tapping draweeLayout hands control to ToggleClickListener, which reads and writes
        // collapsed and the binding's views.
        binding.draweeLayout.setOnClickListener(new ToggleClickListener(this));
        // The listener receives this fragment and the same layout manager that the timeline list
        // uses.
        binding.timelineList.addOnScrollListener(new LinearFeedScrollListener(this, timelineLayoutManager));


        // Runtime permission requests exist from API 23 (M); REQUEST_CODE_PERMISSION only asks for
        // storage access and starts no fetch, unlike REQUEST_CODE_PERMISSION_FETCH.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(REQUEST_CODE_PERMISSION);
        }
        AppUtils.createStoryDirectory();
        // A null stored language falls back to "en"; the Locale is then written into the
        // fragment's Resources configuration, so string lookups made after this point use it.
        String language = localeStore.getLanguage();
        if (language == null) {
            language = "en";
        }
        Locale locale = new Locale(language);
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, metrics);

        // mainAdUnitId goes in as the ad unit id; this listener only logs failures, and a loaded
        // ad is handled inside loadNativeAd.
        AdLoader.Builder builder = loadNativeAd(activity, AppUtils.mainAdUnitId);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ASD","Faile to load --"+loadAdError.getMessage());
            }
        }).build();
        // No ad is requested unless AppUtils.adsEnabled is true.
        if(AppUtils.adsEnabled) {
            adLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
        }

        return binding.getRoot();
    }

    /**
     * Builds the loader without loading anything; the native-ad lambda runs when an ad arrives,
     * possibly after the activity has finished, hence the activity check inside it.
     */
    private AdLoader.Builder loadNativeAd(Activity context, String fileName) {
        AdLoader.Builder builder = new AdLoader.Builder(context, fileName);
        builder.forUnifiedNativeAd(nativeAd -> {
            if (activity != null && !activity.isFinishing()) {
                AppUtils.requestAdDecision(activity);
                FrameLayout frameLayout = binding.adPlaceholder;
                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(R.layout.ad_unified, null);
                populateUnifiedNativeAdView(nativeAd, adView);
                // Clearing the placeholder first means a newly loaded ad replaces the previous one
                // instead of stacking beside it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
                binding.draweeLayout.setVisibility(View.VISIBLE);
                binding.adPlaceholder.setVisibility(View.VISIBLE);
                // This is the same shrink as in timelineCallback: whichever of the ad or a
                // timeline page arrives while collapsed is true clears the flag and animates
                // recLayout to the rootLayout height minus 320dp.
                if (collapsed) {
                    collapsed = false;
                    animateHeight(binding.recLayout, 200, binding.rootLayout.getHeight() - dpToPx(320, activity));
                }
            }
        });
        return builder;
    }

    /**
     * Finds the asset views in the ad_unified layout and registers them on adView, which must
     * happen before setNativeAd is called at the end.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd,
                                             UnifiedNativeAdView adView) {
        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        // Set the secondary views to be visible or hidden, depending on the existence of the
        // secondary assets.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing body is made INVISIBLE, so it keeps its space, while a missing icon below is
        // made GONE and frees its space.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }


        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(
                    nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Disposing stops the story and timeline observers from touching the binding after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        storyCallback.dispose();
        timelineCallback.dispose();
    }

    /**
     * Logs a PageView event with Page=MStoryFrag on every resume, not only the first one.
     */
    @Override
    public void onResume() {
        super.onResume();
        analytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        bundle.putString("Page", "MStoryFrag");
        analytics.logEvent("PageView", bundle);
    }


    /**
     * activity stays null if the context is not an Activity; the listeners, helpers and callbacks
     * dereference it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Replaced with a new instance on every storyCallback emission.
     */
    public StoryTrayAdapter storyAdapter;
    public TimelineAdapter timelineAdapter;
    public InstagramApiCaller apiClient;
    public Activity activity;
    /**
     * Written by LinearFeedScrollListener on each downward scroll.
     */
    public int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * The same list object is handed to timelineAdapter, so it is cleared and appended in place
     * rather than reassigned.
     */
    public ArrayList<TimelineItemModel> timelineItems;
    public LanguagePrefs localeStore;
    /**
     * Holds the cursor for the next timeline page; "" means none has been received yet, and it
     * keeps its last value when a response carries no next_max_id.
     */
    public String nextMaxId = "";
    /**
     * hasMoreItems mirrors the last page's more-available flag. collapsed starts true, so the
     * first timeline page or ad runs the shrink animation and clears it.
     */
    public boolean hasMoreItems = false, collapsed = true;
    /**
     * Static, so the count is shared by every instance of the fragment and survives view
     * recreation; only when it is 0 does timelineCallback clear timelineItems before appending.
     */
    public static int timelinePage = 0;
    public FirebaseAnalytics analytics;
    /**
     * The two request codes route permission results: 100 only asks for access, and 101 resumes
     * fetchPostInfo with pendingCode once access is granted.
     */
    private final int REQUEST_CODE_PERMISSION = 100;
    private final int REQUEST_CODE_PERMISSION_FETCH = 101;
    /**
     * Only the entries not yet granted are requested, in this order, so WRITE comes before READ
     * when both are missing.
     */
    public String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * pendingAction is "Repost", "Download" or "Share" once set; downloadCallback reads it when
     * the response arrives, and only "Download" saves every child of a multi-item post.
     */
    public String pendingAction = "";
    public String pendingCode = "";

    /**
     * The "" + value concatenation turns each field into a String extra; tray and timeline clicks
     * send StoryFeedDetailActivity the same four keys.
     */
    @Override
    public void onTrayItemClicked(int position, TrayModel trayItem) {
        Intent intent = new Intent(activity, StoryFeedDetailActivity.class);
        intent.putExtra("UserId", "" + trayItem.getUser().getPk());
        intent.putExtra("Name", "" + trayItem.getUser().getFull_name());
        intent.putExtra("UserName", "" + trayItem.getUser().getUsername());
        intent.putExtra("ProfileImage", "" + trayItem.getUser().getProfile_pic_url());
        startActivity(intent);
    }

    @Override
    public void onTimelineUserClicked(int position, TimelineItemModel timelineItem) {
        Intent intent = new Intent(activity, StoryFeedDetailActivity.class);
        intent.putExtra("UserId", "" + timelineItem.getUser().getPk());
        intent.putExtra("Name", "" + timelineItem.getUser().getFull_name());
        intent.putExtra("UserName", "" + timelineItem.getUser().getUsername());
        intent.putExtra("ProfileImage", "" + timelineItem.getUser().getProfile_pic_url());
        startActivity(intent);
    }

    @Override
    public void onTimelineOpened(int position, TimelineItemModel timelineItem) {
        // Opens the full view by the post's code, with Story set to "0", an empty StoryUrl and
        // Position 0.
        Intent intent = new Intent(activity, FullViewActivity.class);
        intent.putExtra("Code", "" + timelineItem.getCode());
        intent.putExtra("Story", "0");
        intent.putExtra("StoryUrl", "");
        intent.putExtra("Position", 0);
        startActivity(intent);
    }

    @Override
    public void onTimelineRepost(int position, TimelineItemModel timelineItem) {
        // pendingCode and pendingAction are set before checkPermissions because, when storage
        // access is already granted, it calls fetchPostInfo(pendingCode) straight away; below API
        // 23 no runtime check is made.
        pendingCode = timelineItem.getCode();
        pendingAction = "Repost";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(REQUEST_CODE_PERMISSION_FETCH);
        } else {
            fetchPostInfo(timelineItem.getCode());
        }
    }

    @Override
    public void onTimelineDownload(int position, TimelineItemModel timelineItem) {
        // Same flow as repost; only the recorded action differs.
        pendingCode = timelineItem.getCode();
        pendingAction = "Download";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(REQUEST_CODE_PERMISSION_FETCH);
        } else {
            fetchPostInfo(timelineItem.getCode());
        }
    }

    @Override
    public void onTimelineShare(int position, TimelineItemModel timelineItem) {
        pendingCode = timelineItem.getCode();
        pendingAction = "Share";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(REQUEST_CODE_PERMISSION_FETCH);
        } else {
            fetchPostInfo(timelineItem.getCode());
        }
    }

    /**
     * Shows the loading indicator and requests the post JSON; downloadCallback dismisses the
     * indicator on next, error or complete. When apiClient is null, the no-internet toast is shown
     * instead of making a request.
     */
    public final void fetchPostInfo(String code) {
        String url = ApiConstants.getPostUrl(code);
        try {
            if (apiClient != null) {
                AppUtils.showLoading(activity);
                apiClient.loadPostInfo(downloadCallback, url);
            } else {
                AppUtils.showToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects only the storage permissions not yet granted and requests them, returning false;
     * the answer arrives later in onRequestPermissionsResult. When all are already granted it
     * returns true and, for REQUEST_CODE_PERMISSION_FETCH, fetches pendingCode immediately.
     */
    public final boolean checkPermissions(int requestCode) {
        ArrayList<String> permissionToRequest = new ArrayList<>();
        for (String permission : storagePermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionToRequest.add(permission);
            }
        }
        if (!permissionToRequest.isEmpty()) {
            requestPermissions(permissionToRequest.toArray(new String[permissionToRequest.size()]), requestCode);
            return false;
        } else {
            if (requestCode == REQUEST_CODE_PERMISSION) {
                // Storage access already granted; nothing more to do.
            } else if (requestCode == REQUEST_CODE_PERMISSION_FETCH) {
                fetchPostInfo(pendingCode);
            }
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (grantResults.length > 0) {
                int result = grantResults[0];
            }
        } else if (requestCode == REQUEST_CODE_PERMISSION_FETCH) {
            // Only the first result is checked; for example, if only READ_EXTERNAL_STORAGE was
            // missing, it is the only entry. A denial leaves pendingCode unfetched.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchPostInfo(pendingCode);
            }
        }
    }

    /**
     * Each emission builds a new StoryTrayAdapter over the model's tray list, with clicks going to
     * onTrayItemClicked; the progress view is hidden on next, error and complete.
     */
    public DisposableObserver<StoryModel> storyCallback = new DisposableObserver<StoryModel>() {
        @Override
        public void onNext(StoryModel model) {
            binding.storyProgress.setVisibility(View.GONE);
            Log.d("ASD", "Reponse--" + model.getTray().size());
            try {
                storyAdapter = new StoryTrayAdapter(activity, model.getTray(), StoryTabFragment.this::onTrayItemClicked);
                binding.userList.setAdapter(storyAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            binding.storyProgress.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            binding.storyProgress.setVisibility(View.GONE);
        }
    };

    public DisposableObserver<TimelineModel> timelineCallback = new DisposableObserver<TimelineModel>() {
        @Override
        public void onNext(TimelineModel response) {
            binding.loadingProgress.setVisibility(View.GONE);
            try {
                if (response != null) {
                    // An empty page sets hasMoreItems to false and leaves the list untouched; a
                    // non-empty page clears the list first only when timelinePage is 0.
                    if (response.getItems().size() > 0) {
                        if (timelinePage == 0) {
                            timelineItems.clear();
                        }
                        for (int i = 0; i < response.getItems().size(); i++) {
                            // Entries with pk 0 or a null id are skipped; for example, a page of
                            // 10 with two such entries adds 8.
                            if (response.getItems().get(i).getPk() != 0 && response.getItems().get(i).getId() != null) {
                                timelineItems.add(response.getItems().get(i));
                            }
                        }
                        // timelinePage counts non-empty pages received, so only the first one
                        // clears the list.
                        timelinePage++;
                        hasMoreItems = response.isMore_available();
                        if (response.getNext_max_id() != null) {
                            nextMaxId = response.getNext_max_id();
                        }
                    } else {
                        hasMoreItems = false;
                    }
                }
                // The adapter is notified and the timeline views are shown even when response is
                // null or empty.
                timelineAdapter.notifyDataSetChanged();

                binding.draweeLayout.setVisibility(View.VISIBLE);
                binding.timelineLayout.setVisibility(View.VISIBLE);
                if (collapsed) {
                    collapsed = false;
                    animateHeight(binding.recLayout, 200, binding.rootLayout.getHeight() - dpToPx(320, activity));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            // For example, a failed first page leaves nextMaxId as "", so hasMoreItems becomes
            // false.
            binding.loadingProgress.setVisibility(View.GONE);
            // A failed next page can be asked for again.
            hasMoreItems = !nextMaxId.equals("");
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            binding.loadingProgress.setVisibility(View.GONE);
        }
    };

    /**
     * Parses the post JSON with Gson into ResponseModel and picks the media. When
     * edge_sidecar_to_children is present, every child is passed on for "Download" and only the
     * first child for the other actions; otherwise shortcode_media itself is used.
     */
    public DisposableObserver<JsonObject> downloadCallback = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(JsonObject apiResponse) {
            // Loading is dismissed before parsing, so a parse failure below only prints the
            // exception and shows a message.
            AppUtils.dismissLoading();
            try {
                Type type = new ResponseModelTypeToken().getType();
                ResponseModel responseModel = new Gson().fromJson(apiResponse.toString(), type);
                EdgeSidecarToChildren children = responseModel.getGraphql().getShortcode_media().getEdge_sidecar_to_children();
                if (children != null) {
                    List<Edge> edges = children.getEdges();
                    if (pendingAction.equals("Download")) {
                        for (int p = 0; p < edges.size(); p++) {
                            String mediaUrl;
                            // Videos use video_url with an .mp4 name; images use the last
                            // display_resources entry with a .png name, each named insta_<id>
                            // under /StorySaver/.
                            if (edges.get(p).getNode().isIs_video()) {
                                mediaUrl = edges.get(p).getNode().getVideo_url();
                                AppUtils.handleStoryAction(mediaUrl, "/StorySaver/", activity, "insta_" + edges.get(p).getNode().getId() + ".mp4", pendingAction);
                            } else {
                                mediaUrl = edges.get(p).getNode().getDisplay_resources().get(edges.get(p).getNode().getDisplay_resources().size() - 1).getSrc();
                                AppUtils.handleStoryAction(mediaUrl, "/StorySaver/", activity, "insta_" + edges.get(p).getNode().getId() + ".png", pendingAction);
                            }
                        }
                    } else {
                        String mediaUrl;
                        if (edges.get(0).getNode().isIs_video()) {
                            mediaUrl = edges.get(0).getNode().getVideo_url();
                            AppUtils.handleStoryAction(mediaUrl, "/StorySaver/", activity, "insta_" + edges.get(0).getNode().getId() + ".mp4", pendingAction);
                        } else {
                            mediaUrl = edges.get(0).getNode().getDisplay_resources().get(edges.get(0).getNode().getDisplay_resources().size() - 1).getSrc();
                            AppUtils.handleStoryAction(mediaUrl, "/StorySaver/", activity, "insta_" + edges.get(0).getNode().getId() + ".png", pendingAction);
                        }
                    }
                } else {
                    String mediaUrl;
                    if (responseModel.getGraphql().getShortcode_media().isIs_video()) {
                        mediaUrl = responseModel.getGraphql().getShortcode_media().getVideo_url();
                        AppUtils.handleStoryAction(mediaUrl, "/StorySaver/", activity, "insta_" + responseModel.getGraphql().getShortcode_media().getId() + ".mp4", pendingAction);
                    } else {
                        mediaUrl = responseModel.getGraphql().getShortcode_media().getDisplay_resources().get(responseModel.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc();
                        AppUtils.handleStoryAction(mediaUrl, "/StorySaver/", activity, "insta_" + responseModel.getGraphql().getShortcode_media().getId() + ".png", pendingAction);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in the chain, such as an absent graphql or shortcode_media field
                // that Gson leaves null, ends here and shows the unaccess message.
                AppUtils.showToast(activity, activity.getString(R.string.unaccess));
            }
        }

        @Override
        public void onError(Throwable e) {
            AppUtils.dismissLoading();
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            AppUtils.dismissLoading();
        }
    };

    /**
     * Animates the view's height from its current height to targetHeight over duration
     * milliseconds, writing LayoutParams.height and requesting a layout on each frame.
     */
    public void animateHeight(final View view, int duration, int targetHeight) {
        ValueAnimator va = ValueAnimator.ofInt(view.getHeight(), targetHeight);
        va.setInterpolator(new DecelerateInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                view.getLayoutParams().height = value;
                view.requestLayout();
            }
        });
        va.setInterpolator(new DecelerateInterpolator());
        va.setDuration(duration);
        va.start();
        binding.userList.setHasFixedSize(true);
    }


    /**
     * Scales by densityDpi / 160 (DENSITY_DEFAULT) and truncates to int: at 480 dpi, 320dp becomes
     * 3.0 × 320 = 960px, so a 2000px rootLayout gives animateHeight a 1040px target.
     */
    public int dpToPx(int dp, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) ((dp * ((float) displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT)));
    }

}
