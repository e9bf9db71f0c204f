package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.FullViewActivity;

import d.h.f.a;

public class FullViewPageChangeListener2 implements ViewPager.i_2{

    public final FullViewActivity activity;

    public FullViewPageChangeListener2(FullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i, float v, int i1) {

    }

    @Override
    public void b(int i) {

    }

    /**
     * Stores i as the current position, resets every dot, then marks dot i, so exactly one dot is
     * active.
     */
    @Override
    public void c(int i) {
        activity.position = i;
        // Needs dotViews to hold at least pageCount entries and i to be below pageCount.
        for (int j = 0; j < activity.pageCount; j++) {
            activity.dotViews [j].setImageDrawable(a.e(activity.activity, R.drawable.non_active_dot));
        }
        activity.dotViews [i].setImageDrawable(a.e(activity.activity, R.drawable.active_dot));
    }
}
