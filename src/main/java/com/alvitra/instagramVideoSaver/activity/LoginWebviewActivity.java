/*
 * Signs a user in through a web login page and records the session for the rest of the app.
 * setupWebView clears cookies and loads the login URL; after each finished page,
 * LoginWebViewClient looks for the sessionid, csrftoken and ds_user_id cookies, and once all three
 * exist it stores them in preferences, builds currentUser and calls fetchUserDetails. The profile
 * response reaches detailCallback, which adds name and picture, replaces any stored account with
 * the same user id, writes the list back as JSON under "MultiUserList", then opens MainActivity.
 * userList must be loaded by setupWebView and currentUser set before the callback runs, since
 * onNext reads both.
 */
package com.alvitra.instagramVideoSaver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.model.MultiUserModel;
import com.alvitra.instagramVideoSaver.model.detail.FullDetailModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import io.reactivex.observers.DisposableObserver;

import app.databinding.WebviewLoginBinding;
import app.listeners.MultiUserListTypeToken;
import app.network.api.ApiConstants;
import app.network.api.InstagramApiCaller;
import app.util.AppUtils;
import app.util.PrefManager;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class LoginWebviewActivity extends AppCompatActivity {
    public WebviewLoginBinding binding;
    public InstagramApiCaller apiClient;
    public FirebaseAnalytics firebaseAnalytics;
    public String cookies;
    /**
     * Self reference set in onCreate; the static fetchUserDetails and the callback reach the
     * context through it.
     */
    public LoginWebviewActivity activity;
    /**
     * Built in onPageFinished from the session cookies and completed in onNext with the profile
     * fields.
     */
    public MultiUserModel currentUser;
    /**
     * Accounts saved so far, read from "MultiUserList" in setupWebView and rewritten in onNext.
     */
    public ArrayList<MultiUserModel> userList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview_login);
        activity = this;
        apiClient = InstagramApiCaller.getInstance(this);
        setupWebView();
        // Pulling to refresh reruns the whole setup, so the saved list is read again and cookies
        // are cleared again.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setupWebView();
            }
        });
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                Bundle params = new Bundle();
                params.putString("Page","LoginWeb");
                firebaseAnalytics.logEvent("PageView", params);
    }

    public void setupWebView(){
    userList = new ArrayList<>();

    // An absent or empty stored value leaves userList as the new empty list; otherwise the JSON is
    // parsed into MultiUserModel entries.
    if(PrefManager.getInstance(activity).prefs.getString("MultiUserList", "") != null && (!PrefManager.getInstance(activity).prefs.getString("MultiUserList", "").equals(""))){
                Type listType = new TypeToken<ArrayList<MultiUserModel>>() {}.getType();
                userList = new Gson().fromJson(PrefManager.getInstance(activity).prefs.getString("MultiUserList", ""), listType);
            }
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Cache and all cookies are wiped before the login page loads, so session cookies seen in
        // onPageFinished come from a login made in this page, not from an earlier account.
        binding.webView.clearCache(true);
        binding.webView.setWebViewClient(new LoginWebViewClient());
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(activity);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        binding.webView.loadUrl(ApiConstants.LOGIN_URL);
        binding.webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // The refresh spinner shows while any load is in progress and stops at 100
                // percent, whether the load came from a swipe or not.
                if(progress == 100){
                    binding.swipeRefresh.setRefreshing(false);
                }else{
                    binding.swipeRefresh.setRefreshing(true);
                }
            }
        });
    }
    public class LoginWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            cookies = CookieManager.getInstance().getCookie(url);
            try{
                String sessionId = getCookieValue(url, "sessionid");
                String csrf = getCookieValue(url, "csrftoken");
                String userId = getCookieValue(url, "ds_user_id");
                // The login counts as done only when all three cookies are present; on the login
                // form itself they are missing and nothing happens.
                if(sessionId != null && csrf != null && userId != null){
                    // user_id is read back by fetchUserDetails as the id to look up, and
                    // IsInstaLogin decides the logout item and the start tab in MainActivity.
                    PrefManager.getInstance(activity).prefs.edit().putString("Cookies", cookies).apply();
                    PrefManager.getInstance(activity).prefs.edit().putString("csrf", csrf).apply();
                    PrefManager.getInstance(activity).prefs.edit().putString("session_id", sessionId).apply();
                    PrefManager.getInstance(activity).prefs.edit().putString("user_id", userId).apply();
                    PrefManager.getInstance(activity).saveBoolean("IsInstaLogin", Boolean.TRUE);
                    Log.e("SessionIdLogin: ", userId);
                    // The WebView is destroyed once the session is captured; the profile request
                    // then runs without it.
                    binding.webView.destroy();
                    currentUser = new MultiUserModel();
                    currentUser.setCookies(cookies);
                    currentUser.setCsrf(csrf);
                    currentUser.setSession_id(sessionId);
                    currentUser.setUser_id(userId);
                    // currentUser is assigned just above because onNext fills it in and adds it to
                    // the list.
                    fetchUserDetails(LoginWebviewActivity.this);
                }
            }catch(Exception e){
            e.printStackTrace();
            }
        }
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every URL is loaded inside this WebView and true is returned, keeping the login flow
            // and its cookies in the app instead of an external browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }
    /**
     * When offline, this only shows a toast. When apiClient is null, it does nothing. The loading
     * dialog shown here is dismissed in the callback's onComplete() body.
     */
    public static void fetchUserDetails(LoginWebviewActivity webviewActivity) {
        try {
            AppUtils appUtils = new AppUtils(webviewActivity.activity);
            if (appUtils.isNetworkAvailable()) {
                if (webviewActivity.apiClient != null) {
                    AppUtils.showLoading(webviewActivity.activity);
                    // The user id comes from the preference written in onPageFinished; the
                    // response or error arrives at detailCallback.
                    webviewActivity.apiClient.loadFullDetail(webviewActivity.detailCallback,PrefManager.getInstance(webviewActivity.activity).prefs.getString("user_id", ""),"");
                }
            } else {
                 AppUtils.showToast(webviewActivity.activity, webviewActivity.activity.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Observer for the profile request: onNext saves the profile and the account list, and
     * onComplete or onError opens the main screen.
     */
    public DisposableObserver<FullDetailModel> detailCallback = new DisposableObserver<FullDetailModel>() {
        @Override
        public void onNext(FullDetailModel fullDetailModel) {
            try {
                // Fullname, Username and ProfileImageUrl are the keys MainActivity reads to fill
                // the drawer header.
                PrefManager.getInstance(activity).prefs.edit().putString("Fullname", fullDetailModel.getUser_detail().getUser().getFull_name()).apply();
                PrefManager.getInstance(activity).prefs.edit().putString("Username", fullDetailModel.getUser_detail().getUser().getUsername()).apply();
                PrefManager.getInstance(activity).prefs.edit().putString("ProfileImageUrl", fullDetailModel.getUser_detail().getUser().getHdProfileModel().getUrl()).apply();
               currentUser.setFullname(fullDetailModel.getUser_detail().getUser().getFull_name());
               currentUser.setUsername(fullDetailModel.getUser_detail().getUser().getUsername());
               currentUser.setProfileImageUrl(fullDetailModel.getUser_detail().getUser().getHdProfileModel().getUrl());
               // An account already stored with the same user id is dropped so that logging in
               // again replaces it rather than adding a duplicate; the new entry then goes to the
               // end.
               for (int i = 0; i < userList.size(); i++) {
                       if (currentUser.getUser_id().equals(userList.get(i).getUser_id())) {
                           userList.remove(i);
                       }
                   }
               userList.add(currentUser);
               Gson gson = new Gson();
               // Serialized with the list type token so that setupWebView can read it back as
               // ArrayList<MultiUserModel>.
               JsonElement userListJson = gson.toJsonTree(userList, new MultiUserListTypeToken().getType());
               PrefManager.getInstance(activity).prefs.edit().putString("MultiUserList", userListJson.toString()).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onComplete() {
            AppUtils.dismissLoading();
            Intent intent = new Intent(activity, MainActivity.class);
            // NEW_TASK with CLEAR_TOP closes any activities above an existing MainActivity
            // instance in the task when the main screen opens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            binding.webView.destroy();
            startActivity(intent);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // The session is already stored and the WebView destroyed, so the main screen opens
            // as it does on completion, without the profile details.
            onComplete();
        }
    };

    /**
     * Finds a cookie in the header for url by splitting on semicolons and taking the text after
     * the first equals sign of the first entry that contains cookieName anywhere. For
     * "csrftoken=abc; sessionid=12%3Axy" and "sessionid", the entry " sessionid=12%3Axy" splits
     * into " sessionid" and "12%3Axy", so "12%3Axy" is returned; a value holding its own equals
     * sign stays whole. Returns null when there are no cookies or no entry matches.
     */
    public String getCookieValue(String url, String cookieName) {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(url);
        if (cookies == null || cookies.isEmpty()) {
            return null;
        }
        String[] cookieArray = cookies.split(";");
        for (String cookie : cookieArray) {
            if (cookie.contains(cookieName)) {
                return cookie.split("=", 2)[1];
            }
        }
        return null;
    }
}
