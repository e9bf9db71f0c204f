/*
 * Handles a tap on an account row. If the tapped account is already active, it only shows a toast.
 * For any other account, it copies the saved cookies, csrf value, session id, user id, names and
 * avatar URL into the preferences as the active session. It then sets the login flag and starts
 * the splash screen.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.util.AppUtils;
import app.util.PrefManager;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.SplashScreen;
import com.alvitra.instagramVideoSaver.model.MultiUserModel;

public class MultiAccountClickListener implements View.OnClickListener {

    public final MultiAccountAdapter adapter;
    public final MultiUserModel user;

    public MultiAccountClickListener(MultiAccountAdapter adapter, MultiUserModel user) {

        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {

        // The active account is found by comparing its user id with the stored "user_id"
        // preference. The adapter uses the same test to show the current-account marker.
        if (user.getUser_id().equals(PrefManager.getInstance(adapter.context).prefs.getString("user_id", ""))){

            Context context = adapter.context;
            AppUtils.showToast(context, context.getResources().getString(R.string.account_already_selected));

        } else {
            // store the selected account as the active one, then restart from the splash screen
            PrefManager prefManager = PrefManager.getInstance(adapter.context);
            // Each value is applied in its own edit. apply updates the in-memory preferences at
            // once, so a read of these keys after this point already sees the new account.
            prefManager.prefs.edit().putString("Cookies", user.getCookies()).apply();
            prefManager.prefs.edit().putString("csrf", user.getCsrf()).apply();
            prefManager.prefs.edit().putString("session_id", user.getSession_id()).apply();
            prefManager.prefs.edit().putString("user_id", user.getUser_id()).apply();
            prefManager.prefs.edit().putString("Fullname", user.getFullname()).apply();
            prefManager.prefs.edit().putString("Username", user.getUsername()).apply();
            prefManager.prefs.edit().putString("ProfileImageUrl", user.getProfileImageUrl()).apply();
            prefManager.saveBoolean("IsInstaLogin", Boolean.TRUE);

            Log.e("SessionIdAdapter: ", user.getUser_id());
            // The intent has no extras. The chosen account reaches the next screen only through
            // the preferences written above.
            Intent intent = new Intent(adapter.context, SplashScreen.class);
            adapter.context.startActivity(intent);
        }

    }
}
