/*
 * Shows a paged, scroll-extended list of users from client.loadFollowing, with pull-to-refresh to
 * start over. onCreateView sends the first request, FollowingScrollListener sends later ones, and
 * userCallback merges each reply into users and decides whether another page may be asked for.
 * These paths share pageCount, nextMaxId and hasMore: nextMaxId is the cursor sent with each
 * request, and hasMore is both the "more pages" flag and the lock the scroll listener checks. Rows
 * can also be marked as favorites in a local FavoritesDbHelper store.
 */
package app.timeline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.UserListAdapter;
import app.database.FavoritesDbHelper;
import app.databinding.FollowingFragmentBinding;
import app.listener.FavoriteListener;
import app.listener.UserListener;
import app.network.api.InstagramApiCaller;
import app.util.AppUtils;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.FollowingActivity;
import com.alvitra.instagramVideoSaver.activity.StoryFeedDetailActivity;
import com.alvitra.instagramVideoSaver.model.following.FollowingUserModel;
import com.alvitra.instagramVideoSaver.model.story.UserModel;

import io.reactivex.observers.DisposableObserver;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

public class FollowingUsersFragment extends Fragment implements UserListener, FavoriteListener {
    /**
     * It defaults to 0, so the first result replaces users.
     */
    public int pageCount;
    public FollowingFragmentBinding binding;
    public UserListAdapter adapter;
    public FollowingActivity activity;
    public InstagramApiCaller client;
    public ArrayList<UserModel> users;
    public FavoritesDbHelper favorites;
    /**
     * Cursor for the next page. It is empty for the first page, and refresh sets it back to empty.
     */
    public String nextMaxId = "";
    /**
     * Stays false until a reply says more pages exist. The scroll listener clears it before each
     * request, so it also works as an in-flight lock.
     */
    public boolean hasMore = false;
    /**
     * Written and read by FollowingScrollListener on each downward scroll.
     */
    public int visibleItemCount, firstVisibleItem, totalItemCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_following, container, false);
        // activity is already set here because onAttach runs before onCreateView, so the client
        // and database helper get a live context.
        client = InstagramApiCaller.getInstance(activity);
        favorites = new FavoritesDbHelper(activity);
        users = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The fragment is passed for both listener parameters, since it implements UserListener
        // and FavoriteListener.
        adapter = new UserListAdapter(activity, users, this, this);
        binding.recyclerView.setAdapter(adapter);

        // The spinner is turned on before the first request. Every callback method and the offline
        // branch turn it off.
        binding.swipeRefresh.setRefreshing(true);
        loadFollowing();
        // Refresh resets the cursor and pageCount so that the reply replaces the list. hasMore is
        // cleared so the scroll listener sends no page request while the refresh is pending.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            pageCount = 0;
            hasMore = false;
            nextMaxId = "";
            loadFollowing();
        });

        binding.recyclerView.addOnScrollListener(new FollowingScrollListener(this, layoutManager));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = (FollowingActivity) getActivity();
    }

    @Override
    public void onFavoriteClicked(int position, UserModel data) {
        // The pk is used as a string key. An existing favorite is removed; otherwise
        // toggleFavorite is given the name and picture fields. The row's isFav is then set to
        // match, 0 or 1.
        if (favorites.isFavorite(String.valueOf(data.getPk()))) {
            favorites.removeFavorite(String.valueOf(data.getPk()));
            users.get(position).setIsFav(0);
        } else {
            favorites.toggleFavorite(String.valueOf(data.getPk()), data.getUsername(), data.getFull_name(), data.getProfile_pic_id(), data.getProfile_pic_url());
            users.get(position).setIsFav(1);
        }
        // Redraws every row, although only the row at position changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FollowingActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onUserClicked(int position, UserModel data) {
        Intent intent = new Intent(activity, StoryFeedDetailActivity.class);
        // Each value is concatenated onto an empty string, so a null arrives as the text "null"
        // and not as null.
        intent.putExtra("UserId", "" + data.getPk());
        intent.putExtra("Name", "" + data.getFull_name());
        intent.putExtra("UserName", "" + data.getUsername());
        intent.putExtra("ProfileImage", "" + data.getProfile_pic_url());
        startActivity(intent);
    }

    /**
     * Sends one request with the current nextMaxId, and the reply arrives in userCallback. Any
     * exception thrown while sending is printed and swallowed.
     */
    public final void loadFollowing() {
        try {
            if (new AppUtils(activity).isNetworkAvailable()) {
                if (client != null) {
                    client.loadFollowing(userCallback, nextMaxId);
                }
            } else {
                // No callback will run, so the progress views are turned off here, and a next
                // page stays open for a later scroll.
                binding.swipeRefresh.setRefreshing(false);
                binding.loadingView.setVisibility(View.GONE);
                hasMore = !nextMaxId.equals("");
                AppUtils.showToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives every reply from loadFollowing. All three methods hide the footer loader and the
     * refresh spinner.
     */
    public DisposableObserver<FollowingUserModel> userCallback = new DisposableObserver() {

        @Override
        public void onComplete() {
            binding.loadingView.setVisibility(View.GONE);
            binding.swipeRefresh.setRefreshing(false);
        }

        @Override
        public void onError(Throwable e) {
            binding.swipeRefresh.setRefreshing(false);
            binding.loadingView.setVisibility(View.GONE);
            // A failed next page can be asked for again.
            hasMore = !nextMaxId.equals("");
            e.printStackTrace();
        }

        @Override
        public void onNext(Object res) {

            FollowingUserModel model = (FollowingUserModel) res;
            binding.swipeRefresh.setRefreshing(false);
            binding.loadingView.setVisibility(View.GONE);

            try {
                if (model != null) {
                    // An empty page ends paging. The empty view appears only if nothing has been
                    // loaded since the last open or refresh.
                    if (model.getUserList().size() > 0) {
                        binding.emptyView.setVisibility(View.GONE);
                        if (pageCount == 0) {
                            users.clear();
                        }

                        users.addAll(model.getUserList());
                        pageCount++;
                        // Example: big_list true with next_max_id 20 sets hasMore and makes
                        // nextMaxId "20". With big_list false, nextMaxId keeps its old value, but
                        // hasMore stays false, so the scroll listener stops asking.
                        hasMore = model.isBig_list();
                        if (hasMore) {
                            nextMaxId = "" + model.getNext_max_id();
                        }
                    } else {
                        hasMore = false;
                        if (pageCount == 0) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Runs even when model is null; in that case it redraws the unchanged list.
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
