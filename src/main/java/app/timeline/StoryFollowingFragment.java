/*
 * Shows one list built from client.loadStory, one row per tray entry, and pull-to-refresh reloads
 * the whole list. There is no paging: each non-empty reply gets a fresh TrayAdapter instead of
 * changing a shared list, so a refresh simply swaps what is shown. Tapping a row opens
 * StoryFeedDetailActivity for that user, and a Firebase Analytics page view is logged each time
 * the view is created.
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

import app.adapter.TrayAdapter;
import app.databinding.FollowingFragmentBinding;
import app.listener.UserListener;
import app.network.api.InstagramApiCaller;
import app.util.AppUtils;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.FollowingActivity;
import com.alvitra.instagramVideoSaver.activity.StoryFeedDetailActivity;
import com.alvitra.instagramVideoSaver.model.story.StoryModel;
import com.alvitra.instagramVideoSaver.model.story.UserModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.observers.DisposableObserver;
import androidx.databinding.DataBindingUtil;
import support.util.BundleUtil;

public class StoryFollowingFragment extends Fragment implements UserListener {

    public FollowingFragmentBinding binding;
    /**
     * Stays null until the first non-empty reply, and is replaced on each non-empty reply after
     * that.
     */
    public TrayAdapter adapter;
    public FollowingActivity activity;
    public InstagramApiCaller client;
    public FirebaseAnalytics analytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_following, container, false);
        // activity is already set because onAttach runs before onCreateView.
        client = InstagramApiCaller.getInstance(activity);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        // The spinner is turned on before the first request. Each callback method and the offline
        // branch turn it off.
        binding.swipeRefresh.setRefreshing(true);
        loadStories();
        // Refresh sends the same request again; there is no cursor or counter to reset.
        binding.swipeRefresh.setOnRefreshListener(() -> loadStories());

        // Logged in onCreateView, so a page view is logged again whenever the view is rebuilt.
        analytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = BundleUtil.createBundle("Page", "UserStoryF");
        analytics.logEvent("PageView", bundle);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = (FollowingActivity) getActivity();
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
        // Each value is concatenated onto an empty string, so a null arrives as the text "null".
        intent.putExtra("UserId", "" + data.getPk());
        intent.putExtra("Name", "" + data.getFull_name());
        intent.putExtra("UserName", "" + data.getUsername());
        intent.putExtra("ProfileImage", "" + data.getProfile_pic_url());
        startActivity(intent);
    }

    /**
     * Sends one request, and the reply arrives in callback. Any exception is printed and
     * swallowed.
     */
    public final void loadStories() {
        try {
            if (new AppUtils(activity).isNetworkAvailable()) {
                if (client != null) {
                    client.loadStory(callback);
                }

            } else {
                // No callback will run to turn the spinner off.
                binding.swipeRefresh.setRefreshing(false);
                AppUtils.showToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All three methods stop the spinner, and only onNext changes what the list shows.
     */
    public DisposableObserver<StoryModel> callback = new DisposableObserver() {

        @Override
        public void onComplete() {
            binding.swipeRefresh.setRefreshing(false);
        }

        @Override
        public void onError(Throwable e) {
            binding.swipeRefresh.setRefreshing(false);
            e.printStackTrace();
        }

        @Override
        public void onNext(Object res) {
            StoryModel model = (StoryModel) res;
            binding.swipeRefresh.setRefreshing(false);
            try {
                // Example: a tray of 5 entries hides the empty view and shows 5 rows in a new
                // adapter. An empty tray shows the empty view but leaves the previous adapter and
                // its rows in place.
                if (model.getTray().size() > 0) {
                    binding.emptyView.setVisibility(View.GONE);
                    // StoryFollowingFragment.this is the UserListener; a plain this here would
                    // refer to the observer.
                    adapter = new TrayAdapter(activity, model.getTray(), StoryFollowingFragment.this);
                    binding.recyclerView.setAdapter(adapter);

                } else {
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
