/*
 * Handles the drawer's logout button for MainActivity. It closes the left drawer through the
 * activity's binding, then opens the shared logout dialog with the activity as context.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;

import com.alvitra.instagramVideoSaver.activity.MainActivity;

import app.util.AppUtils;

public class MainLogoutListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainLogoutListener(MainActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        // The drawer call runs before the dialog shows. SettingsLogoutListener shows the same
        // dialog.
        activity.binding.drawerLayout.closeDrawer(Gravity.LEFT);
        AppUtils.showLogoutDialog(activity.activity);
    }
}
