/*
 * Lists story tray entries as user rows showing the name, username and avatar of each TrayModel's
 * user, in the same row layout as the other user lists. onCreateViewHolder inflates the binding
 * into a TrayViewHolder. onBindViewHolder fills it and attaches a new TrayUserClickListener that
 * holds this adapter and the row position. userListener is kept on the adapter so that code
 * holding the adapter can reach it; this class never calls it.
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
import com.alvitra.instagramVideoSaver.model.story.TrayModel;

import app.databinding.UserItemBaseBinding;
import app.listener.UserListener;

import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public class TrayAdapter extends RecyclerView.Adapter {

    /**
     * A null list counts as zero rows.
     */
    public ArrayList<TrayModel> items;
    public Context context;
    public UserListener userListener;

    public TrayAdapter(Context context, ArrayList<TrayModel> items, UserListener userListener) {
        this.context = context;
        this.items = items;
        this.userListener = userListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_, final int position) {
        final TrayViewHolder holder = (TrayViewHolder) holder_;
        try {
            // A tray item without a user, which StoryTrayAdapter also gets, hides its row, so a
            // recycled row never shows or opens the user it was bound to before.
            holder.binding.profileLayout.setVisibility(items.get(position).getUser() == null ? View.GONE : View.VISIBLE);
            // When the user is null, the row has just been set to GONE and this getUser() call
            // throws. The catch prints the error, and the hidden row keeps its old texts and
            // listener.
            holder.binding.nameText.setText(items.get(position).getUser().getFull_name());
            holder.binding.userNameText.setText(items.get(position).getUser().getUsername());
            RequestBuilder<Drawable> thumbnail = Glide.with(context).load(items.get(position).getUser().getProfile_pic_url());
            thumbnail.thumbnail(0.2f);
            thumbnail.into(holder.binding.avatarImage);

            // Replaced on every bind, so the listener always carries this row's current position.
            holder.binding.profileLayout.setOnClickListener(new TrayUserClickListener(this, position));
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
        return new TrayViewHolder(binding);
    }


    /**
     * Holds the binding so that onBindViewHolder can reach the row's views directly.
     */
    public class TrayViewHolder extends RecyclerView.ViewHolder {
        public UserItemBaseBinding binding;

        public TrayViewHolder(UserItemBaseBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
