package app.listeners;

import androidx.annotation.NonNull;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.GalleryActivity;
import com.google.android.material.tabs.TabLayout;

import e.d.b.c.j0.c_2;

// Sets the image and video tab titles
public class GalleryTabConfigurator implements c_2.b {
    public final GalleryActivity activity;

    public GalleryTabConfigurator(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull TabLayout.g_2 tab, int position) {

        switch (position) {
            case 0:
                // Titles come from string resources, so they follow the app's current language.
                tab.a(activity.activity.getResources().getString(R.string.image));
                break;
            case 1:
                tab.a(activity.activity.getResources().getString(R.string.video));
                break;
        }
    }
}
