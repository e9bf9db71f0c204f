/*
 * Opens the main screen's navigation drawer from the left side when the menu control is tapped.
 * The drawer is taken from the activity's view binding.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alvitra.instagramVideoSaver.activity.MainActivity;

public class MainDrawerOpenListener implements View.OnClickListener {

    public final MainActivity activity;


    public MainDrawerOpenListener(MainActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        DrawerLayout drawer = activity.binding.drawerLayout;

        drawer.openDrawer(Gravity.LEFT);
    }
}
