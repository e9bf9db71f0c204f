/*
 * Searches users by name through InstagramApiCaller, lists the matches in a vertical RecyclerView,
 * and lets the user favourite a match or open its story feed. A search starts from the search icon
 * or the keyboard's search action. Both reject empty text, hide the keyboard and call searchUsers.
 * searchUsers empties the current list, checks connectivity, shows the progress bar and hands the
 * shared searchCallback to the API caller. Its onNext swaps in the returned list and a new
 * adapter. The activity is passed to the adapter in both listener slots, so row events can come
 * back to onFavoriteClicked and onUserClicked.
 */
package com.alvitra.instagramVideoSaver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.model.SearchUserModel;
import com.alvitra.instagramVideoSaver.model.story.UserModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.observers.DisposableObserver;

import app.adapter.UserListAdapter;
import app.network.api.InstagramApiCaller;
import app.database.FavoritesDbHelper;
import app.databinding.SearchBaseBinding;
import app.listener.FavoriteListener;
import app.listener.UserListener;
import app.util.PrefManager;
import app.util.AppUtils;

import java.util.ArrayList;

public class SearchUserActivity extends AppCompatActivity implements FavoriteListener, UserListener {
    public SearchUserActivity context;
    public SearchBaseBinding binding;
    public PrefManager prefs;
    public UserListAdapter userAdapter;
    public FavoritesDbHelper favoritesStore;
    public InstagramApiCaller searchService;
    /**
     * After a successful search this is the same list object the adapter was built with. Clearing
     * it in searchUsers or changing isFav in onFavoriteClicked therefore changes what the adapter
     * shows.
     */
    public ArrayList<UserModel> users;
    public FirebaseAnalytics analytics;


    /**
     * One observer instance is passed to the API caller on every search, so results of any request
     * arrive here.
     */
    public DisposableObserver<SearchUserModel> searchCallback = new DisposableObserver<SearchUserModel>() {
        @Override
        public void onComplete() {
            //final completed
            AppUtils.dismissLoading();
        }

        @Override
        public void onError(Throwable th) {
            //request throwed an exception

            try {
                binding.progressBar.setVisibility(View.GONE);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

            th.printStackTrace();

        }

        @Override
        public void onNext(SearchUserModel searchUserModel) {
            binding.progressBar.setVisibility(View.GONE);
            try {
                // A null or empty result keeps the current adapter, whose list searchUsers has
                // already emptied, and shows the no-result text.
                if (searchUserModel != null && searchUserModel.getUserList().size() > 0) {
                    // users is pointed at the response list so later clears and favourite updates
                    // act on the list the new adapter holds.
                    users = searchUserModel.getUserList();
                    binding.noResultText.setVisibility(View.GONE);
                    userAdapter = new UserListAdapter(context, searchUserModel.getUserList(), context, context);
                    binding.searchList.setAdapter(userAdapter);
                } else {
                    binding.noResultText.setVisibility(View.VISIBLE);
                }
                userAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (SearchBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_search_user);


        context = SearchUserActivity.this;
        prefs = PrefManager.getInstance(context);
        searchService = InstagramApiCaller.getInstance(context);
        favoritesStore = new FavoritesDbHelper(context);
        users = new ArrayList<>();

        binding.headerBinding.backButton.setOnClickListener(view -> onBackPressed());

        try {
            binding.headerBinding.fullNameText.setText(prefs.prefs.getString("Fullname", ""));
            binding.headerBinding.userNameText.setText(prefs.prefs.getString("Username", ""));
            Glide.with(context).load(prefs.prefs.getString("ProfileImageUrl", "")).into(binding.headerBinding.profileImage);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.searchList.setLayoutManager(linearLayoutManager);
        binding.searchList.setNestedScrollingEnabled(false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);


        binding.searchIcon.setOnClickListener(view -> {
            String enteredText = binding.searchEditText.getText().toString();
            if (enteredText.equals("")) {
                AppUtils.showToast(context, context.getResources().getString(R.string.please_enter_user_name));
            } else {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                searchUsers(enteredText);
            }
        });

        // true is returned only for IME_ACTION_SEARCH, consuming that action. Any other editor
        // action returns false and gets the default handling.
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                String enteredText = binding.searchEditText.getText().toString();
                if (enteredText.equals("")) {
                    AppUtils.showToast(context, context.getResources().getString(R.string.please_enter_user_name));
                } else {
                    searchUsers(enteredText);
                }
                handled = true;
            }
            return handled;

        });


        //Firebase analytics
        analytics = FirebaseAnalytics.getInstance(context);
        // Logs a PageView event with Page set to "SearchUser" each time onCreate runs, including
        // when the activity is recreated.
        Bundle params = new Bundle();
        params.putString("Page", "SearchUser");

        analytics.logEvent("PageView", params);
    }


    /**
     * Old rows are cleared before any request, so an offline attempt or a failed request leaves an
     * empty list rather than stale results. With no network only a toast appears. With a null
     * searchService nothing is requested and the progress bar stays hidden. Results arrive later
     * in searchCallback.
     */
    public final void searchUsers(String search) {
        users.clear();
        if (userAdapter != null) userAdapter.notifyDataSetChanged();
        //search from the service

        try {
            if (new AppUtils(context).isNetworkAvailable()) {
                if (searchService != null) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    searchService.searchUser(searchCallback, search);
                }
            } else {
                AppUtils.showToast(context, context.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFavoriteClicked(int position, UserModel userModel) {
        // Favourites are keyed by the user's pk turned into a string. The branch is chosen from
        // the database state, not from the row's isFav flag. The flag on users is then set to
        // match (0 removed, 1 added) so the adapter redraws the row.
        if (favoritesStore.isFavorite(String.valueOf(userModel.getPk()))) {
            favoritesStore.removeFavorite(String.valueOf(userModel.getPk()));
            users.get(position).setIsFav(0);
        } else {
            // Adding stores the pk together with username, full name and profile picture id and
            // url, so the favourite can be shown without another search.
            favoritesStore.toggleFavorite(String.valueOf(userModel.getPk()), userModel.getUsername(), userModel.getFull_name(), userModel.getProfile_pic_id(), userModel.getProfile_pic_url());
            users.get(position).setIsFav(1);
        }
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUserClicked(int position, UserModel userModel) {
        Log.d("ASD", "user clicked");
        // Each extra is built by string concatenation. Example: a pk of 42 becomes "42", and a
        // null full name arrives as the text "null" rather than a missing extra.
        Intent intent = new Intent(context, StoryFeedDetailActivity.class);
        intent.putExtra("UserId", "" + userModel.getPk());
        intent.putExtra("Name", "" + userModel.getFull_name());
        intent.putExtra("UserName", "" + userModel.getUsername());
        intent.putExtra("ProfileImage", "" + userModel.getProfile_pic_url());
        startActivity(intent);
    }
}
