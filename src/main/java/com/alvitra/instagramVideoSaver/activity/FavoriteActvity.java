/*
 * Shows the favorited accounts stored in the instaFav table as a vertical list. onCreate fills the
 * toolbar from saved profile prefs, sets up pull-to-refresh and the adapter over the shared
 * favorites list, then loads. loadFavorites rereads the whole table into that same list, switches
 * the empty view and notifies the adapter; toggleFavorite and pull-to-refresh both end in it.
 * openStory passes one favorite's fields to StoryFeedDetailActivity.
 */
package com.alvitra.instagramVideoSaver.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.model.FavModel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.adapter.FavoriteAdapter;
import app.database.FavoritesDbHelper;
import app.databinding.FavoriteBinding;
import app.listeners.FavoriteBackListener;
import app.util.PrefManager;

import java.util.ArrayList;

public class FavoriteActvity extends AppCompatActivity {
    public FavoriteBinding binding;
    public PrefManager prefs;
    public FavoriteActvity activity;
    /**
     * The adapter holds this same list object, so it is refilled in place and never reassigned, or
     * the adapter would keep showing old rows.
     */
    public ArrayList<FavModel> favorites;
    public FavoritesDbHelper dbHelper;
    public FavoriteAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (FavoriteBinding) DataBindingUtil.setContentView(this, R.layout.activity_favorite_actvity);
        activity = this;
        dbHelper = new FavoritesDbHelper(activity);
        prefs = PrefManager.getInstance( activity);
        favorites=new ArrayList<>();

        binding.toolbar.backButton.setOnClickListener(new FavoriteBackListener(this));
        // Any exception while filling the toolbar is printed and skipped so the screen still
        // opens. Missing prefs show as empty text.
        try {
            binding.toolbar.fullNameText.setText(prefs.prefs.getString("Fullname", ""));
            binding.toolbar.userNameText.setText(prefs.prefs.getString("Username", ""));
            Glide.with(activity).load(prefs.prefs.getString("ProfileImageUrl", "")).into(binding.toolbar.profileImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.swipeRefreshLayout.setOnRefreshListener(this::loadFavorites);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter =new FavoriteAdapter(activity, favorites  ,this);
        binding.recyclerView.setAdapter(adapter);

        // The first load comes after the adapter is set, because loadFavorites calls
        // adapter.notifyDataSetChanged.
        loadFavorites();
    }

    public final void loadFavorites() {
        ArrayList<FavModel> list = new ArrayList<>();
        // Every row is read on each call, so the cost grows with the table. Rows are collected
        // into a separate list first and the shared list is only replaced after the cursor is
        // done.
        Cursor cursor = dbHelper.getWritableDatabase().rawQuery("select * from instaFav", null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String pk = cursor.getString(cursor.getColumnIndex("pk"));
                String username = cursor.getString(cursor.getColumnIndex("username"));
                String fullName = cursor.getString(cursor.getColumnIndex("full_name"));
                String profilePicId = cursor.getString(cursor.getColumnIndex("profile_pic_id"));
                String profilePicUrl = cursor.getString(cursor.getColumnIndex("profile_pic_url"));
                Log.d("DBHANDLER", "getFavList: " + pk + username);
                // pk is stored as text and parsed to a long, so a null or non-numeric pk throws
                // NumberFormatException and ends the load. FavModel takes the url before the id,
                // the reverse of the order read above.
                list.add(new FavModel(Long.parseLong(pk), username, fullName, profilePicUrl, profilePicId));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        favorites.clear();
        favorites.addAll(list);
        // With zero rows the no-data layout covers the list. With one or more it is hidden.
        if (favorites.size() == 0) {
            binding.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noDataLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // This stops the pull-to-refresh spinner, and it has no effect when the load did not come
        // from a refresh.
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    public void toggleFavorite(FavModel favorite) {

        // The key is the pk as decimal text. A stored favorite is removed. Otherwise its fields go
        // to dbHelper.toggleFavorite, with the id passed before the url. In both cases the list is
        // reloaded.
        if(dbHelper.isFavorite(String.valueOf(favorite.getPk()))){
            dbHelper.removeFavorite(String.valueOf(favorite.getPk()));
        }else {
            dbHelper.toggleFavorite(String.valueOf(favorite.getPk()),
                    favorite.getUsername(),
                    favorite.getFull_name(),
                    favorite.getProfile_pic_id(),
                    favorite.getProfile_pic_url());
        }
        loadFavorites();
    }

    public void openStory(FavModel favorite) {
        Intent intent = new Intent(activity, StoryFeedDetailActivity.class);
        // Each value is concatenated onto an empty string, so a null field arrives as the text
        // "null" rather than as null.
        intent.putExtra("UserId", "" + favorite.getPk());
        intent.putExtra("Name", "" + favorite.getFull_name());
        intent.putExtra("UserName", "" + favorite.getUsername());
        intent.putExtra("ProfileImage", "" + favorite.getProfile_pic_url());
        startActivity(intent);
    }
}
