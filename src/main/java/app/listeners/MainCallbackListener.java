package app.listeners;

import com.alvitra.instagramVideoSaver.activity.MainActivity;

import e.d.b.b.a.x.k_2;

public class MainCallbackListener implements k_2.a {

    public final MainActivity activity;

    public MainCallbackListener(MainActivity activity) {this.activity = activity;}

    @Override
    public void a(k_2 gAd) {
        // Only the latest value is kept; an earlier one is replaced with no cleanup here.
        activity.nativeAd = gAd;
    }
}
