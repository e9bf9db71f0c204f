/*
 * Binds UserModel rows into item_following_user_list. Each row shows a filled or empty favorite
 * icon, depending on whether FavoritesDbHelper reports the user's pk as a favorite. Both click
 * listeners get this adapter and the position, and read users and the listener fields back from it
 * at tap time. The icon is decided only during a bind, so after a favorite changes, the caller
 * must notify the adapter for the row to show the new state.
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
import com.alvitra.instagramVideoSaver.model.story.UserModel;

import app.database.FavoritesDbHelper;
import app.databinding.UserItemBaseBinding;
import app.listener.FavoriteListener;
import app.listener.UserListener;

import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

/**
 * Lists users with a favorite icon. Profile taps go to userClickListener and icon taps go to
 * favoriteListener.
 */
public class UserListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Replaced on every bind, so it holds the helper created for the most recently bound row.
     */
    public FavoritesDbHelper favCache;
    public ArrayList<UserModel> users;
    public UserListener userClickListener;
    public FavoriteListener favoriteListener;

    public UserListAdapter(Context context, ArrayList<UserModel> items, UserListener userClickListener, FavoriteListener favoriteListener) {
        this.context = context;
        this.users = items;
        this.userClickListener = userClickListener;
        this.favoriteListener = favoriteListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return users == null ? 0 : users.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_, final int position) {
        final UserViewHolder holder = (UserViewHolder) holder_;
        try {
            // A new helper is created for each row, so each bind sees the database state at that
            // moment.
            favCache = new FavoritesDbHelper(context);
            holder.binding.nameText.setText(users.get(position).getFull_name());
            holder.binding.userNameText.setText(users.get(position).getUsername());
            RequestBuilder<Drawable> thumbnail = Glide.with(context).load(users.get(position).getProfile_pic_url());
            thumbnail.thumbnail(0.2f);
            thumbnail.into(holder.binding.avatarImage);
            holder.binding.favoriteIcon.setVisibility(View.VISIBLE);
            // The pk is converted with String.valueOf and used as the lookup key; a favorite gets
            // ic_favorite_2 and any other user gets ic_favorite_1.
            holder.binding.favoriteIcon.setImageDrawable(favCache.isFavorite(String.valueOf(users.get(position).getPk())) ? context.getResources().getDrawable(R.drawable.ic_favorite_2) : context.getResources().getDrawable(R.drawable.ic_favorite_1));
            holder.binding.profileLayout.setOnClickListener(new UserProfileClickListener(this, position));
            holder.binding.favoriteIcon.setOnClickListener(new UserFavoriteClickListener(this, position));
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
        return new UserViewHolder(binding);
    }


    public class UserViewHolder extends RecyclerView.ViewHolder {
        public UserItemBaseBinding binding;

        public UserViewHolder(UserItemBaseBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

}
