/*
 * Lists the saved accounts with each one's name, username and avatar. The row whose user_id
 * matches the "user_id" preference is marked as the current account. Tapping a row hands that
 * account to MultiAccountClickListener, which switches to it. The list is held by reference, and a
 * new inflater is taken from the parent for each holder created.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AccountItemBaseBinding;
import app.util.PrefManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.model.MultiUserModel;

import java.util.ArrayList;

public class MultiAccountAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<MultiUserModel> items;

    public MultiAccountAdapter(Context context, ArrayList<MultiUserModel> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        AccountItemBaseBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_multi_account, parent, false);
        return new MultiAccountViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MultiAccountViewHolder viewHolder = (MultiAccountViewHolder) holder;
        MultiUserModel item = items.get(position);

        viewHolder.binding.nameText.setText(item.getFullname());
        viewHolder.binding.userNameText.setText(item.getUsername());
        // thumbnail(0.2f) first shows a copy loaded at 20% of the target size while the full
        // avatar loads.
        RequestBuilder<Drawable> builder = Glide.with(context).load(item.getProfileImageUrl());
        builder.thumbnail(0.2f);
        builder.into(viewHolder.binding.avatarImage);

        // mark the account that is currently active
        if (item.getUser_id().equals(PrefManager.getInstance(context).prefs.getString("user_id", ""))){
            // Both branches set visibility, so a recycled row that showed the marker hides it
            // again for a different account.
            viewHolder.binding.currentAccountText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.currentAccountText.setVisibility(View.GONE);
        }
        // Each bind attaches a new listener that captures this row's account object, not its
        // position.
        viewHolder.binding.profileLayout.setOnClickListener(new MultiAccountClickListener(this, item));

    }




    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    public class MultiAccountViewHolder extends RecyclerView.ViewHolder {

        public AccountItemBaseBinding binding;
        public MultiAccountViewHolder(AccountItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
