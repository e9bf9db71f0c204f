package app.listeners;

import android.content.Intent;
import android.view.View;

import com.alvitra.instagramVideoSaver.activity.MainActivity;
import com.alvitra.instagramVideoSaver.activity.SearchUserActivity;

/**
 * Opens SearchUserActivity with activity.activity as the Intent context. Unlike the other
 * main-screen launchers, it does not close the drawer first.
 */
public class SearchUserClickListener implements View.OnClickListener{

    public final MainActivity activity;

    public SearchUserClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity.activity, SearchUserActivity.class);
        activity.startActivity(intent);
    }
}
