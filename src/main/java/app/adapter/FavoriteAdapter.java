/*
 * Shows a list of favorite users as rows of the item_following_user_list layout, each with name,
 * username, avatar and a filled favorite icon. onCreateViewHolder inflates the data binding into a
 * FavoriteViewHolder, and onBindViewHolder fills it for one position. Each bind attaches new
 * listeners that hold this adapter and the position, so a tap reaches the activity's openStory or
 * toggleFavorite with items.get(position). The adapter keeps the list the caller passed in, so
 * changes to that list show only after the caller notifies the adapter.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.FavoriteActvity;
import com.alvitra.instagramVideoSaver.model.FavModel;

import app.databinding.UserItemBaseBinding;

import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public class FavoriteAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list, read by both click listeners through this field; null is shown as an
     * empty list.
     */
    public ArrayList<FavModel> items;
    public Context context;
    /**
     * Receives every tap on a row, through openStory for the profile area and toggleFavorite for
     * the icon.
     */
    public FavoriteActvity activity;

    public FavoriteAdapter(Context context, ArrayList<FavModel> items, FavoriteActvity activity) {
        this.context = context;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any favorites are
        // loaded.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_, final int position) {
        final FavoriteViewHolder holder = (FavoriteViewHolder) holder_;
        // Any exception, such as a position outside a list that shrank, is printed, and the row
        // keeps whatever views were already set.
        try {
            holder.binding.nameText.setText(items.get(position).getFull_name());
            holder.binding.userNameText.setText(items.get(position).getUsername());
            RequestBuilder<Drawable> thumbnail = Glide.with(context).load(items.get(position).getProfile_pic_url());
            thumbnail.thumbnail(0.2f);
            thumbnail.into(holder.binding.avatarImage);
            // Every row gets ic_favorite_2 whatever the item holds, unlike UserListAdapter, which
            // picks the icon from the favorites database.
            holder.binding.favoriteIcon.setVisibility(View.VISIBLE);
            holder.binding.favoriteIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_2));
            // The listeners are replaced on every bind, so a recycled row never keeps the position
            // it had before; the position is fixed until the next bind.
            holder.binding.profileLayout.setOnClickListener(new FavoriteUserClickListener(this, position));
            holder.binding.favoriteIcon.setOnClickListener(new FavoriteIconClickListener(this, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Inflate a layout from the parent ViewGroup.
        UserItemBaseBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_following_user_list, parent, false);
        // Return a new ViewHolder containing the inflated layout.
        return new FavoriteViewHolder(binding);
    }


    /**
     * Holds the binding so that onBindViewHolder can reach the row's views directly.
     */
    public class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public UserItemBaseBinding binding;

        public FavoriteViewHolder(UserItemBaseBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
