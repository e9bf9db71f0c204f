/*
 * Builds the request URLs and reads the stored login values that the network code needs. Fixed
 * endpoints are plain strings; paged ones are methods that append the caller's cursor. Two of them
 * read PrefManager's stored preferences on every call.
 */
package app.network.api;

import android.app.Activity;

import app.util.PrefManager;

import java.net.URI;

/**
 * Every URL the app calls is built on one base, read at run time from the system property
 * "api.base" (the real service unless set). The cookie is the one the login stored.
 */
public class ApiConstants {
    public static final String BASE_URL = System.getProperty("api.base", "https://www.instagram.com");
    // Pasted post links are accepted only for this host.
    public static final String HOST = URI.create(BASE_URL).getHost();
    public static final String LOGIN_URL = BASE_URL + "/accounts/login/";
    public static final String searchUrl = BASE_URL + "/api/v1/users/search/?q=";
    public static final String storyUrl = BASE_URL + "/api/v1/feed/reels_tray/";
    public static final String timelineUrl = BASE_URL + "/api/v1/feed/timeline/?max_id=";
    public static final String userAgent = "Instagram 155.0.0.37.107 Android (29/10; 420dpi; 1080x2088; Google; Pixel 4; flame; flame; en_US; 239490550)";

    /**
     * Reads the value at call time and gives an empty string when no "Cookies" entry exists.
     */
    public static String getCookie(Activity activity) {
        return PrefManager.getInstance(activity).prefs.getString("Cookies", "");
    }

    // The account is the logged-in one; maxId is the paging cursor ("" for the first page).
    public static String getFollowingUrl(Activity activity, String maxId) {
        return BASE_URL + "/api/v1/friendships/" + PrefManager.getInstance(activity).prefs.getString("user_id", "") + "/following/?max_id=" + maxId;
    }

    /**
     * For example, userId "42" and maxId "" give {base}/api/v1/users/42/full_detail_info/?max_id=
     * with nothing after the equals sign.
     */
    public static String getFullDetailUrl(String userId, String maxId) {
        return BASE_URL + "/api/v1/users/" + userId + "/full_detail_info/?max_id=" + maxId;
    }

    /**
     * The code is inserted as is; neither it nor the maxId values above are URL-encoded, so
     * callers must pass values that are ready for a URL.
     */
    public static String getPostUrl(String code) {
        return BASE_URL + "/p/" + code + "?__a=1&__d=dis";
    }
}
