/*
 * Shows a paged feed of timeline posts and saves, shares or reposts the media of a post chosen in
 * the feed or pasted as a link. onCreateView wires the views and loads the first page when the
 * stored login flag is set, and timelineCallback appends each page and updates nextMaxId and
 * hasMoreItems for the next request. An item action stores mediaCode and action, passes through
 * ensureStoragePermission to fetchMedia, and downloadCallback parses the post JSON and calls
 * handleDownload for each file, which either uses an existing file or queues it with
 * DownloadManager. downloadReceiver then finishes the share, repost or completion dialog from the
 * shared action and downloadFilePath fields, so those must be set before a download completes.
 */
package app.timeline;

import android.Manifest.permission;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.FullViewActivity;
import com.alvitra.instagramVideoSaver.activity.StoryFeedDetailActivity;
import com.alvitra.instagramVideoSaver.model.graph.DisplayResource;
import com.alvitra.instagramVideoSaver.model.graph.Edge;
import com.alvitra.instagramVideoSaver.model.graph.EdgeSidecarToChildren;
import com.alvitra.instagramVideoSaver.model.graph.ResponseModel;
import com.alvitra.instagramVideoSaver.model.timeline.TimelineItemModel;
import com.alvitra.instagramVideoSaver.model.timeline.TimelineModel;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.adapter.TimelineAdapter;
import app.databinding.HomeBaseBinding;
import app.listener.TimelineListener;
import app.listeners.ResponseModelTypeToken;
import app.network.api.InstagramApiCaller;
import app.util.AppUtils;
import app.util.LanguagePrefs;
import app.util.PrefManager;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.network.api.ApiConstants;

/**
 * The adapter is built with this fragment as its TimelineListener, so the row callbacks below
 * receive the clicked position and item from it.
 */
public class TimelineFragment extends Fragment implements TimelineListener {

    /**
     * Assigned in onAttach and read by almost every method, so it is null only before attachment.
     */
    public Activity activity;
    /**
     * Set to the same activity in onCreateView. onStart and onStop register and unregister
     * downloadReceiver through it, and that works because onCreateView runs before onStart.
     */
    public Context context;
    public ClipboardManager clipboardManager;
    /**
     * A shared instance from InstagramApiCaller.getInstance. Every caller checks it for null, and
     * a null client sends no request.
     */
    public InstagramApiCaller apiClient;
    /**
     * The adapter holds this same list instance, so timelineCallback changes it in place and then
     * calls notifyDataSetChanged instead of giving the adapter a new list.
     */
    public ArrayList<TimelineItemModel> timelineItems;
    public TimelineAdapter adapter;
    /**
     * Created in onCreateView. The callbacks and listeners reach every view through it, so none of
     * them may run before the layout is inflated.
     */
    public HomeBaseBinding binding;
    /**
     * Empty for the first timeline page. It is replaced only when the server returns a non-null
     * cursor, so a page without one leaves the previous cursor in place.
     */
    public String nextMaxId = "";
    /**
     * Mirrors the server's more-available flag after a non-empty page. It is set to false by an
     * empty page and recomputed from nextMaxId when a request cannot be sent or fails.
     */
    public boolean hasMoreItems = false;
    /**
     * Static, so the count outlives a single fragment instance. The list is cleared only while it
     * is 0, which is before the first non-empty page arrives.
     */
    public static int pageCount = 0;
    /**
     * Set only by showDialog and read by downloadReceiver to suppress repeat dialogs.
     */
    public boolean dialogShown = false;
    /**
     * One of "Download", "Share" or "Repost", set by the last item click or link download. Both
     * downloadCallback and downloadReceiver read it later. The empty initial value takes the plain-download path
     * everywhere.
     */
    public String action = "";
    /**
     * The code of the post last chosen in the feed. ensureStoragePermission with code 101 and
     * onRequestPermissionsResult pass it to fetchMedia, so it must be set before either runs.
     */
    public String mediaCode = "";
    /**
     * The absolute path of the file most recently given to handleDownload or computed in
     * downloadCallback. A multi-item post overwrites it per child, so after the loop it names the
     * last child.
     */
    public String downloadFilePath = "";
    /**
     * Replaced with a new ad on every onResume while ads are enabled, and stays null when they are
     * not, which makes onTimelineOpened open the full view directly.
     */
    public InterstitialAd interstitialAd;
    /**
     * Assigned only in onTimelineOpened, before the interstitial is shown.
     */
    public TimelineItemModel selectedItem;
    /**
     * Set to true in onTimelineOpened just before the interstitial is shown.
     */
    public boolean adShown = false;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Created in applySavedLocale and read once there for the saved language.
     */
    public LanguagePrefs localePrefs;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so all setup
     * stays in the lifecycle methods below.
     */
    public TimelineFragment() {
        // Required empty public constructor
    }

    /**
     * Runs the setup in a fixed order: analytics and locale, API client and storage folder, list
     * and adapter, the first-visit help panel, button listeners, the optional first timeline load
     * and finally a permission prompt.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_paste_u_r_l, container, false);

        // activity was set in onAttach, which runs before onCreateView, so it is non-null here.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        // Later code uses context and activity interchangeably, because both hold the same object.
        context = activity;
        // Must run before any string lookup through getResources() so those strings use the saved language.
        applySavedLocale();
        // The client must exist before loadTimeline further down. Otherwise its null check would
        // skip the first page.
        apiClient = InstagramApiCaller.getInstance(activity);
        // Creates the story folder at startup, and validateAndLoadUrl creates it again before each
        // link load.
        AppUtils.createStoryDirectory();
        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // Glide loads the two help screenshots asynchronously into the how-to panel, whether or
        // not the panel is visible.
        Glide.with(activity).load(R.drawable.insta3).into(binding.howToBinding.stepOneImage);
        Glide.with(activity).load(R.drawable.insta4).into(binding.howToBinding.stepTwoImage);


        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // A new empty list is made for each view creation and is shared with the adapter on the
        // next line.
        timelineItems = new ArrayList<>();
        adapter = new TimelineAdapter(activity, timelineItems, this);
        binding.recyclerView.setAdapter(adapter);

        // The how-to view is shown on the first visit only, because the flag is saved the first
        // time it appears.
        if (Boolean.valueOf(PrefManager.getInstance(activity).prefs.getBoolean("IsShoHowToInsta", false))) {
            binding.howToBinding.container.setVisibility(View.GONE);
        } else {
            // The flag is saved before the panel is shown, so it shows on the first visit even if
            // the app closes immediately.
            PrefManager.getInstance(activity).saveBoolean("IsShoHowToInsta", Boolean.TRUE);
            binding.howToBinding.container.setVisibility(View.VISIBLE);
        }
        // Empty input and text that is not a web URL get their own messages. Only text matching
        // the web URL pattern goes on to the host check in validateAndLoadUrl.
        binding.downloadButton.setOnClickListener(v -> {
            String data = binding.urlInput.getText().toString();
            if (data.equals("")) {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_url));
            } else if (Patterns.WEB_URL.matcher(data).matches()) {
                validateAndLoadUrl();
            } else {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
            }

            // Logged on every click, including empty or rejected input.
            Bundle bundle = new Bundle();
            bundle.putString("Click", "UrlDown");
            mFirebaseAnalytics.logEvent("Timelin", bundle);
        });

        // The timeline loads only when the stored login flag is set. Otherwise the login prompt
        // stays.
        if (Boolean.valueOf(PrefManager.getInstance(activity).prefs.getBoolean("IsInstaLogin", false))) {
            binding.loginPrompt.setVisibility(View.GONE);
            binding.loggedInView.setVisibility(View.VISIBLE);
            // nextMaxId is still empty here, so this requests the first page.
            loadTimeline();
        }
        binding.loginButton.setOnClickListener(new TimelineLoginClickListener(this));
        // A method reference. pasteFromClipboard takes the clicked View only to match the click
        // listener signature.
        binding.pasteButton.setOnClickListener(this::pasteFromClipboard);
        binding.openInstaButton.setOnClickListener(view -> {
            // Opens the installed app with package com.instagram.android through AppUtils.openApp.
            AppUtils.openApp(activity, "com.instagram.android");
            Bundle bundle = new Bundle();
            bundle.putString("Click", "OpenInsta");
            mFirebaseAnalytics.logEvent("Timelin", bundle);
        });
        binding.scrollView.setOnScrollChangeListener(new BottomScrollListener(this));
        // Request code 4 matches neither constant, so this call only prompts for missing
        // permissions and starts nothing else.
        ensureStoragePermission(4);
        // The bound root view becomes the fragment's view, and all later binding lookups go
        // through it.
        return binding.getRoot();
    }

    /**
     * Disposing downloadCallback cancels its upstream subscription, so a post response that is
     * still pending no longer drives this fragment's views. timelineCallback is not disposed here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        downloadCallback.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With ads disabled, interstitialAd keeps its previous value. On a first resume that value
        // is null, so no ad is shown.
        if (AppUtils.adsEnabled) {
            // A new interstitial is built and loaded on every resume, so each return to the screen
            // starts a fresh ad load.
            interstitialAd = new InterstitialAd(activity);
            // Falls back to the down_ok_adm string when AppUtils.downloadAdUnitId is null or empty.
            if (AppUtils.downloadAdUnitId != null && !AppUtils.downloadAdUnitId.equals("")) {
                interstitialAd.setAdUnitId(AppUtils.downloadAdUnitId);
            } else {
                interstitialAd.setAdUnitId(activity.getString(R.string.down_ok_adm));
            }

            // InterstitialAdListener gets this fragment, so the ad callbacks can reach fragment
            // state such as selectedItem.
            interstitialAd.setAdListener(new InterstitialAdListener(TimelineFragment.this));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        System.out.println("Timelibe Visivle");
        // The analytics instance is fetched again, so it is set even if onResume runs without an
        // earlier onCreateView assignment.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundl = new Bundle();
        // Each resume logs one PageView event for this screen.
        bundl.putString("Page", "TimeLine");
        mFirebaseAnalytics.logEvent("PageView", bundl);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver is registered here and unregistered in onStop, so completion broadcasts are
        // handled only between the two.
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onStop() {
        super.onStop();
        // The field is set when the fragment is constructed, so this check always passes and the
        // receiver is always unregistered, matching the registration in onStart.
        if (downloadReceiver != null)
            context.unregisterReceiver(downloadReceiver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws a ClassCastException if the host context is not an Activity. Everything
        // else relies on this field being an Activity.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Nothing is set up here. All initialization waits for onCreateView, because it needs the
        // binding.
        super.onCreate(savedInstanceState);

    }

    /**
     * Parses the entered text as a java.net.URL and accepts it only when its host equals
     * ApiConstants.HOST exactly, then hands the same text to loadPostFromUrl.
     */
    public final void validateAndLoadUrl() {
        try {
            AppUtils.createStoryDirectory();
            // The field text is read again instead of being passed in, so it must not change
            // between the click and this call.
            URL aURL = new URL(binding.urlInput.getText().toString());
            String host = aURL.getHost();
            Log.e("initViews: ", host);
            if (host.equals(ApiConstants.HOST)) {
                loadPostFromUrl(binding.urlInput.getText().toString());
            } else {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // A link without a scheme passes the web URL pattern but not URL parsing.
            AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    /**
     * Removes the query string from the link, appends a fixed query, and asks the API client for
     * public post info. The reply goes to downloadCallback with action "Download".
     */
    public final void loadPostFromUrl(String url) {
        // Set first, so the reply and any later download-complete broadcast take the
        // plain-download path.
        action = "Download";
        String baseUrl;
        try {
            URI uri = new URI(url);
            baseUrl = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment()).toString();

        } catch (Exception exception) {
            exception.printStackTrace();
            // After a parse failure the base is empty, and the request below is still attempted
            // with only the appended query.
            baseUrl = "";
            AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
        }
        String newUrl = baseUrl + "?__a=1&__d=dis";
        Log.d("ASD", "Url--" + newUrl);
        try {
            boolean isConnected = (new AppUtils(activity)).isNetworkAvailable();
            if (isConnected) {
                if (apiClient != null) {
                    // The progress bar shown here is hidden again in downloadCallback's onNext or
                    // onError.
                    binding.progressBar.setVisibility(View.VISIBLE);
                    apiClient.loadPublicInfo(downloadCallback, newUrl);
                }
            } else {
                AppUtils.showToast(activity, getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The field is cleared first, so a clip that does not contain the API host leaves it empty.
     * Any exception, such as a clip item with no text, is caught and also leaves it empty.
     */
    public void pasteFromClipboard(View view) {
        try {
            binding.urlInput.setText("");
            if (clipboardManager.hasPrimaryClip()) {
                // Plain-text clips and other clip types get the same host check. When the first
                // item has no text, getText returns null and toString throws, which the catch
                // below absorbs.
                if (clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                    // This only checks that the text contains the host. Any text that mentions it
                    // is pasted whole, and validateAndLoadUrl checks the host exactly on download.
                    if (item.getText().toString().contains(ApiConstants.HOST)) {
                        binding.urlInput.setText(item.getText().toString());
                    }
                } else {
                    if (clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains(ApiConstants.HOST)) {
                        binding.urlInput.setText(clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Logged on every paste, whether or not anything was pasted.
        Bundle bundle = new Bundle();
        bundle.putString("Click", "Paste");
        mFirebaseAnalytics.logEvent("Timelin", bundle);
    }

    /**
     * Returns false and asks for the missing permissions when any are missing. The grant result
     * comes back to onRequestPermissionsResult, which resumes a code 101 request. With
     * everything granted, code 101 also starts fetchMedia, so mediaCode must be set before
     * calling.
     */
    public final boolean ensureStoragePermission(int requestCode) {
        List<String> missingPermissions = new ArrayList<>();
        // Both permissions are checked, and only the missing ones are collected, in the order of
        // storagePermissions.
        for (String permission : storagePermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (!missingPermissions.isEmpty()) {
            // Because the fragment's own requestPermissions is called, the result comes back to
            // this fragment's onRequestPermissionsResult with the same request code.
            requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), requestCode);
            return false;
        } else if (requestCode == STORAGE_PERMISSION_CODE) {
            return true;
        } else if (requestCode == REQUEST_PERMISSION_CODE) {
            fetchMedia(mediaCode);
            return true;
        }
        // Any other request code, such as the 4 from onCreateView, reports true and starts
        // nothing.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0] is checked, which is the first permission that was missing. If only
        // READ_EXTERNAL_STORAGE was missing, its grant alone starts the fetch. An empty result
        // array, which means the prompt was dismissed, does nothing.
        if (requestCode == REQUEST_PERMISSION_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            fetchMedia(mediaCode);
    }

    /**
     * A null context shows nothing. The toast is centered on screen.
     */
    public void showToast(Context context, String message) {
        // This is the fragment's own toast helper. It differs from AppUtils.showToast used
        // elsewhere by centering the toast.
        if (context != null) {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }


    /**
     * Sends nextMaxId, which is empty for the first page.
     */
    public final void loadTimeline() {
        try {
            // The connection is checked before each page request, so scrolling while offline sends
            // no request.
            boolean isConnected = new AppUtils(activity).isNetworkAvailable();
            if (isConnected) {
                // The next page is chosen by the nextMaxId cursor, and the result arrives in
                // timelineCallback.
                if (apiClient != null)
                    apiClient.loadTimeline(timelineCallback, nextMaxId);
            } else {
                // No request is sent, so the next page stays open for a later scroll.
                binding.loadMoreProgress.setVisibility(View.GONE);
                // Before the first page arrives nextMaxId is empty, so hasMoreItems becomes false.
                // After any page that returned a cursor it becomes true again, so the next scroll
                // can retry.
                hasMoreItems = !nextMaxId.equals("");
                // The resources come from the activity, so the message follows the locale set by
                // applySavedLocale.
                showToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onTimelineUserClicked(int position, TimelineItemModel timelineItemModel) {
        // Each extra is built by string concatenation, so a null field is sent as the text "null",
        // and the numeric pk 42 becomes "42".
        Intent intent = new Intent(activity, StoryFeedDetailActivity.class);
        intent.putExtra("UserId", "" + timelineItemModel.getUser().getPk());
        intent.putExtra("Name", "" + timelineItemModel.getUser().getFull_name());
        intent.putExtra("UserName", "" + timelineItemModel.getUser().getUsername());
        intent.putExtra("ProfileImage", "" + timelineItemModel.getUser().getProfile_pic_url());
        startActivity(intent);

        Bundle bundle = new Bundle();
        bundle.putString("Click", "UserProf");
        mFirebaseAnalytics.logEvent("Timelin", bundle);
    }

    /**
     * mediaCode and action must be assigned before ensureStoragePermission, because code 101 reads
     * mediaCode.
     */
    @Override
    public void onTimelineRepost(int position, TimelineItemModel timelineItemModel) {
        mediaCode = timelineItemModel.getCode();
        action = "Repost";

        // Below API 23 there are no runtime permissions, so the fetch starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            // With the permissions already granted, code 101 starts fetchMedia(mediaCode) at once.
            // Otherwise onRequestPermissionsResult starts it after a grant.
            ensureStoragePermission(REQUEST_PERMISSION_CODE);
        } else {
            // Below API 23 the item's code is passed directly. mediaCode holds the same value.
            fetchMedia(timelineItemModel.getCode());
        }

        // The event is logged whether or not the fetch actually started.
        Bundle bundle = new Bundle();
        bundle.putString("Click", "Repost");
        mFirebaseAnalytics.logEvent("Timelin", bundle);
    }

    /**
     * This handler sets action "Download".
     */
    @Override
    public void onTimelineDownload(int position, TimelineItemModel timelineItemModel) {
        mediaCode = timelineItemModel.getCode();
        action = "Download";

        if (Build.VERSION.SDK_INT >= 23) {
            // This is the same permission gate as for repost. A grant later resumes through
            // onRequestPermissionsResult with the "Download" action set above.
            ensureStoragePermission(REQUEST_PERMISSION_CODE);
        } else {
            System.out.println("download Click Time----------");
            fetchMedia(timelineItemModel.getCode());
        }

        Bundle bundle = new Bundle();
        bundle.putString("Click", "Down");
        mFirebaseAnalytics.logEvent("Timelin", bundle);
    }

    /**
     * This handler sets action "Share".
     */
    @Override
    public void onTimelineShare(int position, TimelineItemModel timelineItemModel) {
        mediaCode = timelineItemModel.getCode();
        action = "Share";
        // This is the same permission path as for download and repost. Only the action differs,
        // and downloadCallback and downloadReceiver read it later.
        if (Build.VERSION.SDK_INT >= 23) {
            ensureStoragePermission(REQUEST_PERMISSION_CODE);
        } else {
            fetchMedia(timelineItemModel.getCode());
        }
        Bundle bundle = new Bundle();
        bundle.putString("Click", "Share");
        mFirebaseAnalytics.logEvent("Timelin", bundle);
    }

    /**
     * The item is kept in selectedItem while the interstitial is shown, instead of opening the
     * full view now.
     */
    @Override
    public void onTimelineOpened(int position, TimelineItemModel timelineItemModel) {
        selectedItem = timelineItemModel;
        // The ad is shown only when it exists and has finished loading. Any other state opens the
        // full view immediately.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            adShown = true;
            AppUtils.requestAdDecision(getContext());
            interstitialAd.show();

        } else {
            // Opened as a post, not a story: Story "0", an empty StoryUrl, and position 0.
            Intent intent = new Intent(activity, FullViewActivity.class);
            intent.putExtra("Code", "" + timelineItemModel.getCode());
            intent.putExtra("Story", "0");
            intent.putExtra("StoryUrl", "");
            intent.putExtra("Position", 0);
            startActivity(intent);
        }
        // The click is logged on both paths, whether the ad or the full view was shown.
        Bundle bundle = new Bundle();
        bundle.putString("Click", "Image");
        mFirebaseAnalytics.logEvent("Timelin", bundle);
    }


    public final void fetchMedia(String code) {
        // The post URL is built from the post code by ApiConstants.getPostUrl, and the reply is
        // handled by the same downloadCallback that serves pasted links.
        String url = ApiConstants.getPostUrl(code);
        try {
            if (apiClient != null) {
                binding.progressBar.setVisibility(View.VISIBLE);
                apiClient.loadPostInfo(downloadCallback, url);
            } else {
                // A null API client is reported with the no-connection message, although the
                // network was not checked.
                showToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Items with pk 0 or a null id are skipped. The page count rises only for a non-empty page,
     * and an empty page ends paging by clearing hasMoreItems.
     */
    public DisposableObserver<TimelineModel> timelineCallback = new DisposableObserver<TimelineModel>() {
        @Override
        public void onNext(TimelineModel timelineModel) {
            // The footer spinner is hidden first, so it goes away even if parsing below throws.
            binding.loadMoreProgress.setVisibility(View.GONE);
            try {
                if (timelineModel != null) {
                    if (timelineModel.getItems().size() > 0) {
                        // The clear runs only before the first non-empty page. Later pages append,
                        // so a first page of 10 kept items and a second of 8 leave 18 rows.
                        if (pageCount == 0) {
                            timelineItems.clear();
                        }
                        for (int i = 0; i < timelineModel.getItems().size(); i++) {
                            // An item is kept only when its pk is non-zero and its id is non-null,
                            // so placeholder entries without a pk never become rows.
                            if (timelineModel.getItems().get(i).getPk() != 0) {
                                if (timelineModel.getItems().get(i).getId() != null) {
                                    timelineItems.add(timelineModel.getItems().get(i));
                                }
                            }
                        }
                        // The count rises even when the filter drops every item of the page, so
                        // one non-empty page ends the clearing.
                        pageCount = pageCount + 1;
                        hasMoreItems = timelineModel.isMore_available();
                        // A page with a null cursor keeps the previous one, so a repeated scroll
                        // would request the same page again.
                        if (timelineModel.getNext_max_id() != null) {
                            nextMaxId = timelineModel.getNext_max_id();
                        }
                    } else {
                        hasMoreItems = false;
                    }
                }
                // The adapter refresh runs even when the model is null or has no items.
                adapter.notifyDataSetChanged();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            // This mirrors the offline handling in loadTimeline: the spinner is hidden and
            // hasMoreItems is set from whether a cursor exists.
            binding.loadMoreProgress.setVisibility(View.GONE);
            // A failed next page can be asked for again.
            hasMoreItems = !nextMaxId.equals("");
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            // The spinner is hidden again when the stream ends normally, whatever onNext did.
            binding.loadMoreProgress.setVisibility(View.GONE);
        }
    };
    /**
     * Every entry must be granted before ensureStoragePermission reports success.
     */
    public String[] storagePermissions = new String[]
            {
                    permission.WRITE_EXTERNAL_STORAGE,
                    permission.READ_EXTERNAL_STORAGE
            };
    /**
     * After a grant check, this code also starts fetchMedia.
     */
    private final int REQUEST_PERMISSION_CODE = 101;
    /**
     * This code only reports the grant state and starts nothing.
     */
    private final int STORAGE_PERMISSION_CODE = 100;
    /**
     * The class of downloadCallback; ShowErrorRunnable reaches the fragment through it.
     */
    public abstract class DownloadCallback extends DisposableObserver<JsonObject> {
        /**
         * Gives code that holds only this observer, such as ShowErrorRunnable, access to the
         * enclosing fragment.
         */
        public TimelineFragment getFragment() {
            return TimelineFragment.this;
        }
    }

    /**
     * One observer serves both fetchMedia and loadPostFromUrl. Nothing from the request is passed
     * in, so the fragment's action field decides what happens to each file.
     */
    public DisposableObserver<JsonObject> downloadCallback = new DownloadCallback() {
        @Override
        public void onNext(JsonObject apiResponse) {
            // Branches follow the response shape. An "items" array is read from its first element;
            // any other response is mapped to the graphql model. Each saved file is named
            // "insta_<id>" plus ".mp4" when the media URL contains ".mp4", and ".png" otherwise.
            binding.progressBar.setVisibility(View.GONE);
            Log.d("ASD", "Response--" + apiResponse);
            System.out.println("download Click Time Observer----------");
            // The URL starts empty. The carousel branch empties it again, which makes the shared
            // tail return without a second save.
            String url = "";
            String finalUrl = "";
            try {
                // The Gson object is turned into an org.json JSONObject, so the items shape can be
                // walked with getJSONArray and getJSONObject, which throw on missing keys.
                String jsonString = apiResponse.toString();
                JSONObject jsonObject = new JSONObject(jsonString);

                // The key check uses the Gson object, and the reading below uses the JSONObject
                // copy of the same data.
                if (apiResponse.has("items")) {
                    // Only the first item is read. An empty items array makes get(0) throw, and
                    // the catch posts the error runnable.
                    JSONObject itemObject = (JSONObject) jsonObject.getJSONArray("items").get(0);
                    Log.d("ASD", "Object--" + itemObject);
                    String mediaId = "";

                    // A video takes the first entry of video_versions, and a single image takes
                    // the first of image_versions2.candidates.
                    if (itemObject.has("video_versions")) {
                        // The first entry of video_versions is taken, and the media id comes from
                        // the item itself.
                        JSONArray videoVersions = itemObject.getJSONArray("video_versions");
                        JSONObject videoObject = videoVersions.getJSONObject(0);
                        url = videoObject.getString("url");
                        mediaId = itemObject.getString("id");
                    } else if (itemObject.has("carousel_media")) {
                        // Each carousel child is handed to handleDownload inside the loop (Share and
                        // Repost stop after the first, as they act on a single file), using its
                        // first video version, else its first image candidate. The URL and id are
                        // then cleared so the shared tail below returns early instead of saving the
                        // last child a second time.
                        JSONArray carouselMedia = itemObject.getJSONArray("carousel_media");
                        for (int j = 0; j < carouselMedia.length(); j++) {
                            JSONObject mediaObject = carouselMedia.getJSONObject(j);
                            // Each child first takes its first image candidate. If it also has
                            // video_versions, the URL is replaced by the first video URL, so video
                            // children are saved as videos.
                            JSONObject imageVersions = mediaObject.getJSONObject("image_versions2");
                            JSONArray candidates = imageVersions.getJSONArray("candidates");
                            JSONObject candidateObject = candidates.getJSONObject(0);
                            url = candidateObject.getString("url");
                            if (mediaObject.has("video_versions")) url = mediaObject.getJSONArray("video_versions").getJSONObject(0).getString("url");
                            String tempId = mediaObject.getString("id");
                            Log.d("ASD", " ,F Url---" + url);
                            if (url.contains(".mp4")) {
                                // Every child gets its own file. A child with id "42" and a video
                                // URL is queued as "insta_42.mp4" under "/StorySaver/".
                                handleDownload(url, "/StorySaver/", getActivityOf(TimelineFragment.this), "insta_" + tempId + ".mp4", action);
                            } else {
                                handleDownload(url, "/StorySaver/", getActivityOf(TimelineFragment.this), "insta_" + tempId + ".png", action);
                            }
                            if (!action.equals("Download")) break;
                        }
                        url = "";
                        mediaId = "";
                    } else if (itemObject.has("image_versions2")) {
                        JSONObject imageVersions = itemObject.getJSONObject("image_versions2");
                        JSONArray candidates = imageVersions.getJSONArray("candidates");
                        JSONObject candidateObject = candidates.getJSONObject(0);
                        url = candidateObject.getString("url");
                        mediaId = itemObject.getString("id");
                    } else {
                        jsonString = apiResponse.toString();
                        JSONObject rootObject = new JSONObject(jsonString);
                        JSONObject graphqlObject = rootObject.getJSONObject("graphql");
                        JSONObject shortCodeMediaObject = graphqlObject.getJSONObject("shortcode_media");
                        url = shortCodeMediaObject.getString("video_url");
                        mediaId = shortCodeMediaObject.getString("id");
                    }

                    // The media type is decided from the URL text, not from the branch taken. A
                    // URL containing ".mp4" anywhere, even in its query, is saved as a video.
                    Log.d("ASD", action + " ,Url---" + url);
                    // Carousel items were already handled one by one above
                    if (url.equals("")) {
                        return;
                    }
                    if (url.contains(".mp4")) {
                        handleDownload(url, "/StorySaver/", getActivityOf(TimelineFragment.this), "insta_" + mediaId + ".mp4", action);
                    } else {
                        handleDownload(url, "/StorySaver/", getActivityOf(TimelineFragment.this), "insta_" + mediaId + ".png", action);
                    }
                } else {
                    // For the graphql shape, the "Download" action saves every child of a
                    // multi-item post. Share and Repost use only the first child, because they act
                    // on a single file. Images take the last entry of display_resources.
                    Type jsonType = new ResponseModelTypeToken().getType();
                    // ResponseModelTypeToken gives the generic type Gson needs to map the whole
                    // response into ResponseModel.
                    ResponseModel responseModel = new Gson().fromJson(apiResponse.toString(), jsonType);
                    EdgeSidecarToChildren edgeSidecarToChildren =
                            responseModel.getGraphql().getShortcode_media().getEdge_sidecar_to_children();
                    // A null sidecar means a single-media post, which the last else branch handles
                    // from shortcode_media itself.
                    if (edgeSidecarToChildren != null) {
                        List<Edge> tempMultiples = edgeSidecarToChildren.getEdges();
                        if (action.equals("Download")) {
                            for (int i = 0; i < tempMultiples.size(); i++) {
                                if (tempMultiples.get(i).getNode().isIs_video()) {
                                    url = tempMultiples.get(i).getNode().getVideo_url();
                                    // The extra "/" before "/StorySaver/" doubles the separator,
                                    // e.g. root + "/Download//StorySaver/insta_42.mp4". File
                                    // collapses the duplicate, so downloadFilePath becomes root +
                                    // "/Download/StorySaver/insta_42.mp4", the same path
                                    // handleDownload checks.
                                    finalUrl = String.valueOf(Environment.getExternalStorageDirectory()) + "/"
                                            + Environment.DIRECTORY_DOWNLOADS
                                            + "/" + "/StorySaver/" + "insta_" + tempMultiples.get(i).getNode().getId() + ".mp4";
                                    // downloadReceiver reads this when a download completes to
                                    // decide which file to share or repost. handleDownload also
                                    // writes it, for the items branches.
                                    downloadFilePath = new File(finalUrl).getAbsolutePath();
                                    Log.d("ASD", "Response--" + url);
                                    handleDownload(url, "/StorySaver/", getActivityOf(TimelineFragment.this), "insta_" + tempMultiples.get(i).getNode().getId() + ".mp4", action);
                                } else {
                                    // size() - 1 picks the last resource, so a list of three takes
                                    // index 2. An empty list throws, and the catch posts the error
                                    // runnable.
                                    DisplayResource displayResource = tempMultiples.get(i).getNode().getDisplay_resources().get(tempMultiples.get(i).getNode().getDisplay_resources().size() - 1);
                                    url = displayResource.getSrc();
                                    finalUrl = String.valueOf(Environment.getExternalStorageDirectory()) + "/"
                                            + Environment.DIRECTORY_DOWNLOADS
                                            + "/" + "/StorySaver/" + "insta_" + tempMultiples.get(i).getNode().getId() + ".png";
                                    downloadFilePath = new File(finalUrl).getAbsolutePath();
                                    handleDownload(url, "/StorySaver/", getActivityOf(TimelineFragment.this), "insta_" + tempMultiples.get(i).getNode().getId() + ".png", action);
                                }
                            }
                            // Every child has been handed over, so the method ends here.
                            return;
                        } else {
                            // Only child 0 is used. For a post with three children, Share or
                            // Repost acts on the first one.
                            if (tempMultiples.get(0).getNode().isIs_video()) {
                                url = tempMultiples.get(0).getNode().getVideo_url();
                                finalUrl = String.valueOf(Environment.getExternalStorageDirectory()) + "/"
                                        + Environment.DIRECTORY_DOWNLOADS
                                        + "/" + "/StorySaver/" + "insta_" + tempMultiples.get(0).getNode().getId() + ".mp4";
                                downloadFilePath = new File(finalUrl).getAbsolutePath();
                                handleDownload(url, "/StorySaver/", getActivityOf(TimelineFragment.this), "insta_" + tempMultiples.get(0).getNode().getId() + ".mp4", action);
                            } else {
                                DisplayResource displayResource = tempMultiples.get(0).getNode().getDisplay_resources().get(tempMultiples.get(0).getNode().getDisplay_resources().size() - 1);
                                url = displayResource.getSrc();
                                finalUrl = String.valueOf(Environment.getExternalStorageDirectory()) + "/"
                                        + Environment.DIRECTORY_DOWNLOADS
                                        + "/" + "/StorySaver/" + "insta_" + tempMultiples.get(0).getNode().getId() + ".png";
                                downloadFilePath = new File(finalUrl).getAbsolutePath();
                                handleDownload(url, "/StorySaver/", getActivityOf(TimelineFragment.this), "insta_" + tempMultiples.get(0).getNode().getId() + ".png", action);
                            }
                        }
                    } else {
                        // A single post is saved as one video or one image, depending on its
                        // is_video flag.
                        if (responseModel.getGraphql().getShortcode_media().isIs_video()) {
                            url = responseModel.getGraphql().getShortcode_media().getVideo_url();
                            finalUrl = String.valueOf(Environment.getExternalStorageDirectory()) + "/"
                                    + Environment.DIRECTORY_DOWNLOADS
                                    + "/" + "/StorySaver/" + "insta_" + responseModel.getGraphql().getShortcode_media().getId() + ".mp4";
                            downloadFilePath = new File(finalUrl).getAbsolutePath();
                            handleDownload(url, "/StorySaver/", getActivityOf(TimelineFragment.this), "insta_" + responseModel.getGraphql().getShortcode_media().getId() + ".mp4", action);
                        } else {
                            DisplayResource displayResource = responseModel.getGraphql().getShortcode_media().getDisplay_resources().get(responseModel.getGraphql().getShortcode_media().getDisplay_resources().size() - 1);
                            url = displayResource.getSrc();
                            finalUrl = String.valueOf(Environment.getExternalStorageDirectory()) + "/"
                                    + Environment.DIRECTORY_DOWNLOADS
                                    + "/" + "/StorySaver/" + "insta_" + responseModel.getGraphql().getShortcode_media().getId() + ".png";
                            downloadFilePath = new File(finalUrl).getAbsolutePath();
                            handleDownload(url, "/StorySaver/", getActivityOf(TimelineFragment.this), "insta_" + responseModel.getGraphql().getShortcode_media().getId() + ".png", action);
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                // ShowErrorRunnable is posted to the main looper, so it runs on the main thread
                // whatever thread delivered onNext, and it reaches the fragment through
                // getFragment.
                new Handler(Looper.getMainLooper()).post(new ShowErrorRunnable(this));
            }
        }

        @Override
        public void onError(Throwable e) {
            // Every request error shows the private-post message, whatever the cause, after hiding
            // the progress bar.
            binding.progressBar.setVisibility(View.GONE);
            Log.d("ASD", "Errpr-" + e.getMessage());
            e.printStackTrace();
            // The toast is skipped when the activity is gone or finishing.
            if (activity != null && !activity.isFinishing()) {
                Toast.makeText(activity, activity.getString(R.string.private_post), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onComplete() {
            // Completion only dismisses the AppUtils loading indicator. The progress bar was
            // already hidden in onNext.
            AppUtils.dismissLoading();
        }
    };
    /**
     * ACTION_DOWNLOAD_COMPLETE is not tied to a download id, so this runs for every completed
     * download while registered. It runs once per file of a multi-item post. It acts on whatever
     * action and downloadFilePath hold at that moment.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on each completion broadcast while the fragment is between onStart and onStop.
            // Broadcasts that arrive after onStop are missed, so a share or repost then never
            // finishes.
            System.out.println("On Complete called-----" + action);
            // The file exists now, at the absolute path handleDownload checks.
            MediaScannerConnection.scanFile(context, new String[]{downloadFilePath}, null, null);
            // Share and repost check the saved path for ".mp4" to choose between video and image
            // handling, and use the fragment's context instead of the receiver's.
            if (action.equals("Share")) {
                if (downloadFilePath.contains(".mp4")) {
                    AppUtils.shareVideo(TimelineFragment.this.context, downloadFilePath);
                } else {
                    AppUtils.shareImage(TimelineFragment.this.context, downloadFilePath);
                }
            } else if (action.equals("Repost")) {
                if (downloadFilePath.contains(".mp4")) {
                    AppUtils.repostToInstagram(TimelineFragment.this.context, downloadFilePath, true);
                } else {
                    AppUtils.repostToInstagram(TimelineFragment.this.context, downloadFilePath, false);
                }
            } else {
                // For a plain download the completion dialog is shown at most once per fragment,
                // since dialogShown stays true after the first display.
                if (!dialogShown && !((Activity) context).isFinishing()) {
                    showDialog(context);
                }
            }
        }
    };

    /**
     * Not cancelable, so only the rate and OK buttons close it. dialogShown is set after show()
     * and is not reset here.
     */
    private void showDialog(Context context) {
        // The layout is inflated without a parent and given to the AlertDialog builder as its
        // whole content.
        android.view.View dialogView = android.view.LayoutInflater.from(context).inflate(R.layout.down_dialog, null);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setView(dialogView);
        final android.app.AlertDialog dialog = builder.create();
        // Both buttons get the dialog instance, so their listeners can dismiss it.
        dialogView.findViewById(R.id.rate).setOnClickListener(new RateAppClickListener(this, context, dialog));
        dialogView.findViewById(R.id.buttonOk).setOnClickListener(new AdDismissClickListener(this, dialog));
        // The window animation is set before show(), so the dialog opens with the DialogAnimation
        // style.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setCancelable(false);
        dialog.show();
        dialogShown = true;
    }

    /**
     * A null saved language falls back to "en". The configuration is updated in place on the
     * fragment's resources.
     */
    private void applySavedLocale() {
        // An empty saved string is not replaced, because only null falls back to "en".
        localePrefs = new LanguagePrefs(activity);
        String savedLanguage = localePrefs.getLanguage();
        String languageToLoad = savedLanguage == null ? "en" : savedLanguage;
        // A saved language code such as "fr" becomes Locale("fr") with no country, so
        // region-specific resources are not chosen.
        Locale locale = new Locale(languageToLoad);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // Changing the shared Resources configuration affects every later getResources lookup
        // through it, not only this fragment's.
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Permission is checked with code 100, which starts nothing on success. When permission is
     * missing, the request is dropped after the toast and is not retried. The path checked here is
     * the one enqueueDownload writes to: public Downloads + path + file name.
     */
    public void handleDownload(String url, String path, Context context, String fileNameWithExtension, String action) {
        // The branch below is chosen by the action parameter, not the field, but every caller
        // passes the field.
        if (ensureStoragePermission(STORAGE_PERMISSION_CODE)) {
            // Stored before any branch runs, so the completion receiver and the immediate share or
            // repost use the same absolute path that is checked below.
            downloadFilePath = new File(Environment.getExternalStorageDirectory()
                    + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + path + fileNameWithExtension).getAbsolutePath();
            // For Share and Repost, an existing file is used at once and nothing is downloaded
            // again. Otherwise downloadReceiver completes the action after the download finishes.
            if (action.equals("Share")) {
                File file = new File(Environment.getExternalStorageDirectory()
                        + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + path + fileNameWithExtension);
                if (file.exists()) {
                    if (fileNameWithExtension.contains(".mp4")) {
                        AppUtils.shareVideo(context, downloadFilePath);
                    } else {
                        AppUtils.shareImage(context, downloadFilePath);
                    }
                } else {
                    showToast(context, context.getResources().getString(R.string.download_started));
                    enqueueDownload(url, path, context, fileNameWithExtension);
                }
            } else if (action.equals("Repost")) {
                File file = new File(Environment.getExternalStorageDirectory()
                        + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + path + fileNameWithExtension);
                if (file.exists()) {
                    // true marks the file as a video.
                    boolean isVideo = fileNameWithExtension.contains(".mp4");
                    AppUtils.repostToInstagram(context, downloadFilePath, isVideo);
                } else {
                    showToast(context, context.getResources().getString(R.string.download_started));
                    enqueueDownload(url, path, context, fileNameWithExtension);
                }
            } else {
                File file = new File(Environment.getExternalStorageDirectory()
                        + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + path + fileNameWithExtension);
                // A plain download never overwrites an existing file; it only reports that it is
                // already there.
                if (file.exists()) {
                    showToast(context, context.getResources().getString(R.string.already_downloader));
                } else {
                    showToast(context, context.getResources().getString(R.string.download_started));
                    enqueueDownload(url, path, context, fileNameWithExtension);
                }
            }
        } else {
            // The toast appears after ensureStoragePermission has already started the permission
            // prompt, so both show at once.
            showToast(context, context.getResources().getString(R.string.permission_req));
        }

    }

    /**
     * Returns null before onAttach has run.
     */
    public static Activity getActivityOf(TimelineFragment fragment) {
        return fragment.activity;
    }


    /**
     * enqueue returns at once. Completion is reported through the ACTION_DOWNLOAD_COMPLETE
     * broadcast handled by downloadReceiver. Both Wi-Fi and mobile networks are allowed, and the
     * notification stays after completion.
     */
    public void enqueueDownload(String url, String path, Context context, String fileNameWithExtension) {
        // The media URL is passed as given. DownloadManager accepts only http and https URIs, and
        // the Request constructor throws for any other scheme.
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The notification title is the bare file name, such as "insta_42.mp4".
        request.setTitle("" + fileNameWithExtension);
        request.setVisibleInDownloadsUi(true);
        // path begins with "/", e.g. "/StorySaver/" + "insta_42.png" gives
        // "/StorySaver/insta_42.png" under public Downloads.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, path + fileNameWithExtension);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download id returned by enqueue is not kept, so the receiver cannot tell this
        // download from any other.
        manager.enqueue(request);
        try {
            // The scan is requested right after queueing, before DownloadManager has written the
            // file. Its completion listener does nothing.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                MediaScannerConnection.scanFile(context,
                        new String[]{(new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + path + fileNameWithExtension)).getAbsolutePath()},
                        null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(
                                    String path, Uri uri) {

                            }
                        });
            } else {
                // Before KITKAT, a media-mounted broadcast for the file URI is sent instead of the
                // scanner call.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                        Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + path + fileNameWithExtension))));
            }
        } catch (Exception exception) {
            // A failed scan request is only printed. The queued download is not affected.
            exception.printStackTrace();
        }
    }
}
