package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvitra.instagramVideoSaver.model.FullViewModel;

import java.util.ArrayList;

/**
 * Pager over FullViewModel items. The item count comes straight from items, so items must not be
 * null.
 */
public class FullViewPagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<FullViewModel> items;
    public LayoutInflater inflater;

    public FullViewPagerAdapter(ArrayList<FullViewModel> userModels, Context context) {
        this.context = context;
        this.items = userModels;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Log.d("ASD", "Destrou--" + position);
        ((ViewPager) container).removeView((View) object);
    }
}
