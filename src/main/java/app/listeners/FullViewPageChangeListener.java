package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.alvitra.instagramVideoSaver.activity.FullViewActivity;

public class FullViewPageChangeListener implements ViewPager.i_2 {

    public final FullViewActivity activity;


    public FullViewPageChangeListener(FullViewActivity activity) {this.activity = activity;}


    @Override
    public void a(int i, float v, int i1) {
    }

    /**
     * This is the only callback that does anything: it records the selected page in
     * activity.position.
     */
    @Override
    public void c(int i) {
        activity.position = i;
    }

    @Override
    public void b(int i) {
    }
}
