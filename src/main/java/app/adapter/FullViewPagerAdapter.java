/*
 * Pages through FullViewModel items in a ViewPager, one page per item built from
 * item_timeline_image. instantiateItem inflates the page, loads the item's image URL with Glide,
 * and for a video shows the play icon wired to a VideoPlayClickListener with that page's VideoView
 * and position. The page view itself is returned as the key object: isViewFromObject compares it
 * by identity, and destroyItem removes it from the container.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.model.FullViewModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class FullViewPagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<FullViewModel> items;
    public LayoutInflater inflater;

    public FullViewPagerAdapter(ArrayList<FullViewModel> items, Context context) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Unlike the RecyclerView adapters, there is no null check, so items must be set before
        // the pager asks for a count.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * One page: the item's image, and for a video the play icon that starts it in place.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        inflater = LayoutInflater.from(context);
        // Inflated without attaching, then added once by the addView call below.
        View page = inflater.inflate(R.layout.item_timeline_image, container, false);
        ImageView imageView = page.findViewById(R.id.thumbImage);
        Glide.with(context).load(items.get(position).getImageUrl()).into(imageView);
        // Non-video pages leave the play icon as the layout defines it and attach no play
        // listener.
        if (items.get(position).isVideo()) {
            View playIcon = page.findViewById(R.id.playIcon);
            playIcon.setVisibility(View.VISIBLE);
            playIcon.setOnClickListener(new VideoPlayClickListener(this, (VideoView) page.findViewById(R.id.videoView), position));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The container is cast to ViewPager, so this adapter only works inside a ViewPager.
        Log.d("ASD", "Destrou--" + position);
        ((ViewPager) container).removeView((View) object);
    }
}
