/*
 * Main download screen: the user pastes or receives a post link, and every media file in that post
 * is saved to the /StorySaver/ folder. onDownloadClick checks the text and needs a web URL whose
 * host equals ApiConstants.HOST. fetchPost then strips the query, appends fixed parameters and
 * sends the request through InstagramApiCaller. responseCallback parses the reply with Gson into
 * ResponseModel and hands each video or image URL to AppUtils.handleStoryAction. Each resume
 * refills the input from the CopyIntent extra or the clipboard.
 */
package com.alvitra.instagramVideoSaver.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.model.graph.DisplayResource;
import com.alvitra.instagramVideoSaver.model.graph.Edge;
import com.alvitra.instagramVideoSaver.model.graph.EdgeSidecarToChildren;
import com.alvitra.instagramVideoSaver.model.graph.ResponseModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

import app.network.api.InstagramApiCaller;
import app.databinding.InstagramBinding;
import app.listeners.InstagramBackListener;
import app.listeners.InstagramShowNavListener;
import app.listeners.ResponseModelTypeToken;
import app.util.AppUtils;
import app.util.LanguagePrefs;
import app.util.PrefManager;

import java.lang.reflect.Type;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import app.network.api.ApiConstants;

public class InstagramActivity extends AppCompatActivity {
    public String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Fetched again in onResume before fillFromClipboard reads it.
     */
    public ClipboardManager clipboard;
    public InstagramApiCaller requestClient;
    public LanguagePrefs settings;
    public InstagramBinding binding;
    public InstagramActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        settings = new LanguagePrefs(this);
        String language = settings.getLanguage();
        if (language == null)
            language = "en";
        Locale locale = new Locale(language);
        Resources res = getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, displayMetrics);
        // The layout is inflated only after the locale is applied, so it picks up the chosen
        // language's strings.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_instagram);

        requestClient = InstagramApiCaller.getInstance(activity);

        AppUtils.createStoryDirectory();

        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        binding.toolbar.userInfoLayout.setVisibility(View.GONE);
        binding.toolbar.titleText.setVisibility(View.VISIBLE);
        binding.toolbar.titleText.setText(activity.getResources().getString(R.string.app_name));
        binding.toolbar.backButton.setOnClickListener(new InstagramBackListener(this));

        // Button which opens the navigation drawer.
        binding.toolbar.menuButton.setVisibility(View.VISIBLE);

        binding.toolbar.menuButton.setOnClickListener(new InstagramShowNavListener(this));

        // Insert help images of how to download instagram photo/video
        Glide.with(activity).load(R.drawable.insta3).into(binding.howTo.stepOneImage);
        Glide.with(activity).load(R.drawable.insta4).into(binding.howTo.stepTwoImage);

        // Showing the help images of how to download a insta photo/video only once
        Boolean isHowToShown = PrefManager.getInstance(activity).prefs.getBoolean("IsShoHowToInsta", false);
        if (!isHowToShown) {
            PrefManager.getInstance(activity).saveBoolean("IsShoHowToInsta", true);
            binding.howTo.container.setVisibility(View.VISIBLE);
        } else {

            binding.howTo.container.setVisibility(View.GONE);
        }

        //Button for Download purpose
        binding.downloadButton.setOnClickListener(this::onDownloadClick);

        // Button for paste Instagram Photo/video copied url
        binding.pasteButton.setOnClickListener(view -> fillFromClipboard());

        // Button which opens the Instagram app
        binding.openInstagramButton.setOnClickListener(view -> AppUtils.openApp(activity, "com.instagram.android"));

        // The login button is hidden once IsInstaLogin is true; this class reads the flag only
        // here in onCreate.
        Boolean isInstaLogin = PrefManager.getInstance(activity).prefs.getBoolean("IsInstaLogin", false);
        if (isInstaLogin) {
            binding.loginButton.setVisibility(View.GONE);
        } else {
            binding.loginButton.setVisibility(View.VISIBLE);
        }


        binding.loginButton.setOnClickListener(view -> startActivity(new Intent(activity, LoginWebviewActivity.class)));

        // Only the missing storage permissions are requested, under request code 4, which no
        // handler in this class inspects.
        List<String> permissionsNeeded = new ArrayList<>();
        for (String per : storagePermissions) {
            int result = ContextCompat.checkSelfPermission(activity, per);
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(per);
            }
        }
        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 4);
        }
    }

    public final void fetchPost(String url) {
        String postUrl = "";
        try {
            URI uri = new URI(url);
            URI newUri = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment());
            postUrl = newUri.toString();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
        }

        postUrl = postUrl + "?__a=1&__d=dis";
        try {
            // Network availability is checked first; a null client means no request is sent and no
            // message is shown.
            if (new AppUtils(activity).isNetworkAvailable()) {
                if (requestClient != null) {
                    AppUtils.showLoading(activity);
                    requestClient.loadPostInfo(responseCallback, postUrl);
                }
            } else {
                AppUtils.showToast(activity, getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles the post reply. A post with edge_sidecar_to_children saves every child; otherwise
     * the single shortcode_media is saved. Videos use video_url and .mp4, and images use the last
     * display_resources entry and .png. A parse or null error shows the same unaccess toast as a
     * network error.
     */
    public DisposableObserver<JsonObject> responseCallback = new DisposableObserver<JsonObject>() {
        @Override
        public void onComplete() {
            AppUtils.dismissLoading();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            AppUtils.dismissLoading();
            AppUtils.showToast(activity, getResources().getString(R.string.unaccess));
        }

        @Override
        public void onNext(JsonObject response) {
            AppUtils.dismissLoading();
            try {
                Type resType = new ResponseModelTypeToken().getType();
                ResponseModel responseModel = new Gson().fromJson(response.toString(), resType);

                EdgeSidecarToChildren children = responseModel.getGraphql().getShortcode_media().getEdge_sidecar_to_children();

                if (children != null) {
                    List<Edge> edgeList = children.getEdges();
                    for (int i = 0; i < edgeList.size(); i++) {
                        if (edgeList.get(i).getNode().isIs_video()) {
                            AppUtils.handleStoryAction(edgeList.get(i).getNode().getVideo_url(), "/StorySaver/", activity, "insta_" + edgeList.get(i).getNode().getId() + ".mp4", "Download");
                        } else {
                            List<DisplayResource> displayResources = edgeList.get(i).getNode().getDisplay_resources();
                            // The last display resource is taken; with 3 resources, for example,
                            // index 2 is used.
                            AppUtils.handleStoryAction(displayResources.get(edgeList.get(i).getNode().getDisplay_resources().size() - 1).getSrc(), "/StorySaver/", activity, "insta_" + edgeList.get(i).getNode().getId() + ".png", "Download");
                        }
                    }
                } else {
                    if (responseModel.getGraphql().getShortcode_media().isIs_video()) {
                        AppUtils.handleStoryAction(responseModel.getGraphql().getShortcode_media().getVideo_url(), "/StorySaver/", activity, "insta_" + responseModel.getGraphql().getShortcode_media().getId() + ".mp4", "Download");
                    } else {
                        List<DisplayResource> displayResources = responseModel.getGraphql().getShortcode_media().getDisplay_resources();
                        AppUtils.handleStoryAction(displayResources.get(responseModel.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc(), "/StorySaver/", activity, "insta_" + responseModel.getGraphql().getShortcode_media().getId() + ".png", "Download");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToast(activity, getResources().getString(R.string.unaccess));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the observer on destroy stops any later callbacks from reaching this finished
        // activity.
        responseCallback.dispose();
    }

    /**
     * Checks in order: empty text, a Patterns.WEB_URL match, then exact host equality with
     * ApiConstants.HOST. Any other host, including a subdomain or a host in different letter case,
     * gets the invalid-URL toast.
     */
    public void onDownloadClick(View view) {
        String address = binding.urlInput.getText().toString();
        if (address.equals("")) { // If user not pasted url in instagram download box.
            AppUtils.showToast(activity, getResources().getString(R.string.enter_url));
        } else {
            if (Patterns.WEB_URL.matcher(address).matches()) { // Check whether valid url or not
                try {
                    // The target folder is created before the fetch, so the saves started from
                    // responseCallback have somewhere to go.
                    AppUtils.createStoryDirectory();
                    URL url = new URL(binding.urlInput.getText().toString());
                    String host = url.getHost();
                    Log.e("initViews: ", host);
                    if (host.equals(ApiConstants.HOST)) { // Instagram url format.
                        fetchPost(binding.urlInput.getText().toString());
                    } else {
                        AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
                    }
                } catch (Exception e) {
                    // Text that matches the pattern but fails to build a URL is only logged, with
                    // no toast.
                    e.printStackTrace();
                }
            } else {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = this;
        // The clipboard is fetched again on every resume, just before it is read.
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // This runs on every resume, so any text the user typed is replaced.
        fillFromClipboard();
    }

    /**
     * The "CopyIntent" extra takes priority, and the clipboard is read only when that extra is
     * missing or an empty string. Text from either source is accepted only if it contains
     * the API host.
     */
    public final void fillFromClipboard() {
        try {
            // The field is cleared first, so it stays empty when neither source contains the host.
            binding.urlInput.setText("");
            String s = getIntent().getStringExtra("CopyIntent");
            if (s == null || s.equals("")) {
                if (clipboard.hasPrimaryClip()) {
                    // Clips that are not plain text still have item 0's text checked; if getText
                    // returns null, the exception is caught below.
                    if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                        if (item.getText().toString().contains(ApiConstants.HOST)) {
                            binding.urlInput.setText(item.getText().toString());
                        }
                    } else if (clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(ApiConstants.HOST)) {
                        binding.urlInput.setText(clipboard.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                }
            } else {
                if (s.contains(ApiConstants.HOST))
                    binding.urlInput.setText(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
