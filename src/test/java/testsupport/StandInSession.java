/*
 * Logs the tests into the local ApiServer and writes the resulting session into the app's
 * PrefManager prefs. logIn posts the login form and splits each Set-Cookie header into a name and
 * a value. It then stores the joined cookie string under "Cookies", and the csrftoken, sessionid
 * and ds_user_id values under "csrf", "session_id" and "user_id", with "IsInstaLogin" set to true.
 */
package testsupport;

import app.network.api.ApiConstants;
import app.util.PrefManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

/** A session with the API stand-in, kept in the prefs the way LoginWebviewActivity keeps it. */
public final class StandInSession {
    private StandInSession() {
    }

    /** PrefManager keeps the first Context it gets; each test has a new application. */
    public static PrefManager freshPrefs() {
        PrefManager.instance = null;
        return PrefManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Posts the stand-in's login form, as the browser does; the answer sets the session cookies. */
    public static Response postLogin(String user, String password) throws IOException {
        FormBody form = new FormBody.Builder().add("username", user).add("password", password).build();
        // Redirects are not followed, because ApiServer answers a good login with a 302 that
        // carries the cookies. Following the redirect would return the home page's response
        // instead, without those headers.
        return new OkHttpClient.Builder().followRedirects(false).build()
                .newCall(new Request.Builder().url(ApiConstants.LOGIN_URL).post(form).build()).execute();
    }

    /** Logs in at the stand-in's form and stores the session in fresh prefs. */
    public static void logIn(String user, String password) throws IOException {
        StringBuilder cookies = new StringBuilder();
        Map<String, String> c = new HashMap<>();
        for (String h : postLogin(user, password).headers("Set-Cookie")) {
            // Keeps only the part before the first ';', dropping attributes such as Path, and
            // splits at the first '=' so a value containing '=' stays whole; "sessionid=ab12;
            // Path=/" gives sessionid and ab12.
            String[] kv = h.split(";")[0].split("=", 2);
            cookies.append(cookies.length() == 0 ? "" : "; ").append(kv[0]).append('=').append(kv[1]);
            c.put(kv[0], kv[1]);
        }
        // commit() writes synchronously, so the session is in place before a test opens any
        // screen. A failed login sets no cookies, so the three single values are stored as null.
        freshPrefs().prefs.edit().putString("Cookies", cookies.toString()).putString("csrf", c.get("csrftoken"))
                .putString("session_id", c.get("sessionid")).putString("user_id", c.get("ds_user_id"))
                .putBoolean("IsInstaLogin", true).commit();
    }
}
