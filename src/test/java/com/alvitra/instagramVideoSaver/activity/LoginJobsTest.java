/*
 * Tests web login, account switching and logout against preferences that
 * StandInSession.freshPrefs() resets before each test. The web-login tests post a login through
 * StandInSession, copy its Set-Cookie headers into the CookieManager, and call the WebView
 * client's onPageFinished as a loaded page would. They then wait until LoginWebviewActivity starts
 * MainActivity and read what it saved. The account tests write a MultiUserList JSON of entries
 * built by account(), open MultiAccountActivity, and click rows taken through row(). Preference
 * keys are read raw through prefs.prefs, so the tests depend on the exact key names the app
 * writes.
 */
package com.alvitra.instagramVideoSaver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.follow;
import static testsupport.Screens.waitFor;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiAccountAdapter;
import app.network.api.ApiConstants;
import app.util.AppUtils;
import app.util.PrefManager;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.model.MultiUserModel;
import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandInSession;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private PrefManager prefs;

    @Before
    public void freshPrefs() {
        // A fresh PrefManager for each test, so values left by one test cannot satisfy another
        // test's asserts.
        prefs = StandInSession.freshPrefs();
    }

    /**
     * Derives every token from the id so the tests can tell which account is active: id "2" gives
     * session "s2", csrf "c2" and cookies "sessionid=s2; csrftoken=c2; ds_user_id=2".
     */
    private static MultiUserModel account(String id, String name) {
        MultiUserModel m = new MultiUserModel();
        m.setUser_id(id);
        m.setUsername(name);
        m.setFullname(name);
        m.setCookies("sessionid=s" + id + "; csrftoken=c" + id + "; ds_user_id=" + id);
        m.setCsrf("c" + id);
        m.setSession_id("s" + id);
        return m;
    }

    @Test
    public void webLoginThroughTheStandInSavesTheSessionAndTheAccountAndOpensMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.loginButton.performClick();
        LoginWebviewActivity web = follow(login, LoginWebviewActivity.class);
        WebView webView = web.binding.webView;
        // The login button led to the web page at LOGIN_URL.
        assertEquals(ApiConstants.LOGIN_URL, shadowOf(webView).getLastLoadedUrl());

        // The browser's part: post the stand-in's login form and keep the cookies it sets.
        for (String c : StandInSession.postLogin("demo", "demo-pass").headers("Set-Cookie")) CookieManager.getInstance().setCookie(ApiConstants.LOGIN_URL, c);
        // Calls onPageFinished directly because the Robolectric WebView loads no page; the
        // activity then reads the cookies set just above.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, ApiConstants.LOGIN_URL);

        // MainActivity is not started at once after onPageFinished, so waitFor holds the test
        // until a started activity is queued.
        waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);
        Intent main = shadowOf(web).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(prefs.prefs.getBoolean("IsInstaLogin", false));
        assertEquals("1", prefs.prefs.getString("user_id", ""));
        // The saved cookie string must carry the same session id that was saved under session_id.
        assertTrue(prefs.prefs.getString("Cookies", "").contains("sessionid=" + prefs.prefs.getString("session_id", "")));
        assertEquals("demo", prefs.prefs.getString("Username", ""));
        // MultiUserList is a JSON array of MultiUserModel; a first login leaves one entry, holding
        // the full name from the profile.
        MultiUserModel[] saved = new Gson().fromJson(prefs.prefs.getString("MultiUserList", ""), MultiUserModel[].class);
        assertEquals(1, saved.length);
        assertEquals("Demo User", saved[0].getFullname());
        // Starting main with the very intent that login sent confirms that the drawer shows the
        // saved full name.
        MainActivity shown = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals("Demo User", shown.binding.drawer.fullNameText.getText().toString());
    }

    @Test
    public void aFailedProfileRequestAfterWebLoginStillOpensMain() throws Exception {
        // The loading dialog is static, so clearing it first makes the asserts below see the
        // dialog this login creates, not one left by another test.
        AppUtils.loadingDialog = null;
        LoginWebviewActivity web = Robolectric.buildActivity(LoginWebviewActivity.class).setup().get();
        WebView webView = web.binding.webView;
        for (String c : StandInSession.postLogin("demo", "demo-pass").headers("Set-Cookie")) CookieManager.getInstance().setCookie(ApiConstants.LOGIN_URL, c);
        // An account id the stand-in has no profile for: the detail request fails (404).
        CookieManager.getInstance().setCookie(ApiConstants.LOGIN_URL, "ds_user_id=7; Path=/");
        shadowOf(webView).getWebViewClient().onPageFinished(webView, ApiConstants.LOGIN_URL);
        // The loading dialog is showing while the profile request is still outstanding.
        assertTrue(AppUtils.loadingDialog.isShowing());

        waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        // Even when the profile request fails, the dialog is dismissed, main opens and the login
        // flag is saved.
        assertFalse(AppUtils.loadingDialog.isShowing());
        assertTrue(prefs.prefs.getBoolean("IsInstaLogin", false));
    }

    /**
     * RecyclerView binds rows only after layout, so this waits until the holder at position
     * exists, which makes the cast's result non-null.
     */
    private static MultiAccountAdapter.MultiAccountViewHolder row(MultiAccountActivity accounts, int position) throws Exception {
        RecyclerView list = accounts.binding.accountList;
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (MultiAccountAdapter.MultiAccountViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void switchingAccountMakesTheOtherOneActive() throws Exception {
        // Two saved accounts, logged out: a logout keeps the list and clears the login keys.
        prefs.prefs.edit().putString("MultiUserList", new Gson().toJson(Arrays.asList(account("1", "demo"), account("2", "anna.river"))))
                .putString("user_id", "").commit();
        // Main opens with an empty user_id, and its drawer still offers the switch-account entry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.drawer.switchAccountText.performClick();
        MultiAccountActivity accounts = follow(main, MultiAccountActivity.class);
        // Row 1 is anna.river, the second entry in the saved list.
        row(accounts, 1).binding.profileLayout.performClick();

        // Switching restarts through SplashScreen after copying the chosen entry's id, session and
        // username into the login keys and setting IsInstaLogin.
        assertEquals(SplashScreen.class.getName(), shadowOf(accounts).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", prefs.prefs.getString("user_id", ""));
        assertEquals("s2", prefs.prefs.getString("session_id", ""));
        assertEquals("anna.river", prefs.prefs.getString("Username", ""));
        assertTrue(prefs.prefs.getBoolean("IsInstaLogin", false));

        // A new list screen reads the switched user_id: only row 1 shows the current-account
        // label, and clicking it again only shows a toast.
        MultiAccountActivity again = Robolectric.buildActivity(MultiAccountActivity.class).setup().get();
        assertEquals(View.GONE, row(again, 0).binding.currentAccountText.getVisibility());
        assertEquals(View.VISIBLE, row(again, 1).binding.currentAccountText.getVisibility());
        row(again, 1).binding.profileLayout.performClick();
        assertEquals(again.getString(R.string.account_already_selected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchingAccountWritesNoSessionTokenToTheLog() throws Exception {
        MultiUserModel anna = account("2", "anna.river");
        // A distinct token, so searching every log message for it cannot match by chance.
        anna.setSession_id("anna-session-token");
        // user_id "1" makes demo the current account, so clicking row 1 is a real switch.
        prefs.prefs.edit().putString("MultiUserList", new Gson().toJson(Arrays.asList(account("1", "demo"), anna))).putString("user_id", "1").commit();
        MultiAccountActivity accounts = Robolectric.buildActivity(MultiAccountActivity.class).setup().get();
        row(accounts, 1).binding.profileLayout.performClick();
        assertEquals("anna-session-token", prefs.prefs.getString("session_id", ""));
        // ShadowLog holds every message logged during the test, and the message is used as the
        // assert text so a failure shows the offending line.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, item.msg.contains("anna-session-token"));
    }

    @Test
    public void logoutClearsTheLoginAndOpensLoginActivity() throws Exception {
        prefs.prefs.edit().putString("Cookies", "sessionid=s1").putString("session_id", "s1").putString("user_id", "1").commit();
        prefs.saveBoolean("IsInstaLogin", Boolean.TRUE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.binding.drawer.logoutItem.performClick();
        // The negative button cancels the logout, so user_id is still "1".
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", prefs.prefs.getString("user_id", ""));
        main.binding.drawer.logoutItem.performClick();
        // The positive button confirms the logout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(prefs.prefs.getBoolean("IsInstaLogin", true));
        // The defaults true and null make a missing key fail: logout must write false and empty
        // strings, not remove the keys.
        assertEquals("", prefs.prefs.getString("Cookies", null));
        assertEquals("", prefs.prefs.getString("user_id", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
