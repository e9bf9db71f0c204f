package app.listeners;

import android.view.Gravity;
import android.view.View;

import com.alvitra.instagramVideoSaver.activity.MainActivity;

/**
 * Only calls drawerLayout.closeDrawer(Gravity.LEFT). The gallery, favorite and multi-account launchers make the same call
 * first.
 */
public class MainNavClickListener implements View.OnClickListener{

    public final MainActivity activity;

    public MainNavClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.drawerLayout.closeDrawer(Gravity.LEFT);
    }
}
