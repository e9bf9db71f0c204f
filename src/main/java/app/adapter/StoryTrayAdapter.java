/*
 * Shows a list of TrayModel entries as RecyclerView rows built with data binding. Each row gets
 * the user's full name and an avatar that Glide loads. onCreateViewHolder inflates a row and
 * onBindViewHolder fills it. Every row that has a user also gets a StoryTrayClickListener, which
 * holds this adapter and the bound position and reports taps to the TrayListener. That listener
 * reads the public items and listener fields when a tap happens, so changing them affects later
 * taps.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemUserListBinding;
import app.listener.TrayListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.model.story.TrayModel;

import java.util.ArrayList;

/**
 * Tray user rows showing full name and avatar. Tapping a row reports its position and tray item.
 */
public class StoryTrayAdapter extends RecyclerView.Adapter {


    public Context context;
    public ArrayList<TrayModel> items;
    public TrayListener listener;

    /**
     * Keeps the list by reference without copying it. A null list is accepted and counts as zero
     * rows.
     */
    public StoryTrayAdapter(Context context, ArrayList<TrayModel> items, TrayListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row gets layout params from it.
        ItemUserListBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_user_list, parent, false);
        return new StoryTrayViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StoryTrayViewHolder viewHolder = (StoryTrayViewHolder) holder;
        Log.d("ASD","Adapter--"+items.get(position));
        // Items without a user stay in the list and in getItemCount. Their row is hidden, so
        // positions passed to the listener remain list indices.
        if (items.get(position).getUser() != null){
            viewHolder.binding.rootLayout.setVisibility(View.VISIBLE);
            viewHolder.binding.fullNameText.setText(items.get(position).getUser().getFull_name());

            // Glide's 0.2f multiplier shows a 20%-size copy while the full avatar loads.
            RequestBuilder<Drawable> builder = Glide.with(context).load(items.get(position).getUser().getProfile_pic_url());
            builder.thumbnail(0.2f);
            builder.into(viewHolder.binding.profileImage);

            // Only rows that have a user get a click listener.
            viewHolder.binding.rootLayout.setOnClickListener(new StoryTrayClickListener(this, position));
        } else {
            viewHolder.binding.rootLayout.setVisibility(View.GONE);
        }



    }


    @Override
    public int getItemCount() {
        // A null list gives 0, so onBindViewHolder is never called against it.
        return items == null ? 0 : items.size();
    }

    public class StoryTrayViewHolder extends RecyclerView.ViewHolder {

        public ItemUserListBinding binding;
        public StoryTrayViewHolder(ItemUserListBinding binding) {
            // The binding's root becomes the item view that RecyclerView recycles. The binding is
            // kept so that rebinding a row needs no view lookups.
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
