/*
 * Supplies tab titles to a TabLayoutMediator from GalleryActivity's resources: position 0 gets the
 * image string and position 1 the video string.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.GalleryActivity;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

// Sets the image and video tab titles
public class GalleryTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final GalleryActivity activity;

    public GalleryTabConfigurator(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

        // Any position other than 0 or 1 falls through both cases, and its tab keeps no text.
        switch (position) {
            case 0:
                tab.setText(activity.activity.getResources().getString(R.string.image));
                break;
            case 1:
                tab.setText(activity.activity.getResources().getString(R.string.video));
                break;
        }
    }
}
