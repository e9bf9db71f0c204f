/*
 * Shows items from client.loadFullDetail for the userId taken from the "m" argument, in a
 * three-column grid. The grid grows as the user scrolls down, and pull-to-refresh starts it over.
 * onCreateView sends the first request, GridFeedScrollListener sends later ones, and storyCallback
 * merges each reply into storyItems. These paths share pageCount, nextMaxId and hasMore: nextMaxId
 * is the cursor sent with each request, and hasMore also serves as the lock the scroll listener
 * clears before asking. A tap hands the list and position to itemClickListener when one is set;
 * otherwise it opens FullViewActivity.
 */
package app.timeline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FileAdapter;
import app.databinding.StoryFeedBinding;
import app.listener.PositionListener;
import app.network.api.InstagramApiCaller;
import app.util.AppUtils;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.FullViewActivity;
import com.alvitra.instagramVideoSaver.activity.StoryFeedDetailActivity;
import com.alvitra.instagramVideoSaver.model.detail.FullDetailModel;
import com.alvitra.instagramVideoSaver.model.story.ItemModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.observers.DisposableObserver;
import androidx.databinding.DataBindingUtil;
import support.util.BundleUtil;

import java.util.ArrayList;

public class StoryFeedFragment extends Fragment implements PositionListener {

    /**
     * Pages loaded since opening or the last refresh. A value of 0 means the next result
     * replaces storyItems instead of appending.
     */
    public int pageCount = 0;
    public StoryFeedBinding binding;
    public FileAdapter adapter;
    public StoryFeedDetailActivity activity;
    public InstagramApiCaller client;
    public ArrayList<ItemModel> storyItems;
    /**
     * Not assigned in this fragment. While it is null, taps go to FullViewActivity.
     */
    public StoryListFragment.StoryListener itemClickListener;
    public FirebaseAnalytics analytics;
    public String nextMaxId = "";
    public boolean hasMore = false;
    /**
     * Sent with every request. It is empty unless the "m" argument supplies it.
     */
    public String userId = "";
    /**
     * Written and read by GridFeedScrollListener.
     */
    public int visibleItemCount, firstVisibleItem, totalItemCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // getString returns null when "m" is missing, and that null replaces the empty
            // default.
            userId = arguments.getString("m");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_story, container, false);
        // activity is already set because onAttach runs before onCreateView.
        client = InstagramApiCaller.getInstance(activity);
        storyItems = new ArrayList<>();

        // The scroll test counts cells, so a page is asked for once the last cell, not the last
        // row, becomes visible.
        int gridSpan = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(activity, gridSpan);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new FileAdapter(activity, storyItems, this);
        binding.recyclerView.setAdapter(adapter);

        binding.swipeRefresh.setRefreshing(true);
        loadStoryFeed();
        // Refresh resets the cursor and pageCount so that the reply replaces storyItems. hasMore
        // is cleared to stop scroll requests while the refresh is pending.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            pageCount = 0;
            hasMore = false;
            nextMaxId = "";
            loadStoryFeed();
        });

        binding.recyclerView.addOnScrollListener(new GridFeedScrollListener(this, layoutManager));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = (StoryFeedDetailActivity) getActivity();
        // Analytics is fetched and a page view is logged on every resume, not only when the
        // fragment is first shown.
        analytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = BundleUtil.createBundle("Page", "FeedFrag");
        analytics.logEvent("PageView", bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (StoryFeedDetailActivity) context;
    }

    @Override
    public void onPositionSelected(int position) {

        // Example: inside a running StoryFeedDetailActivity with a listener set, showStory gets
        // "0", the whole list and the tapped index. Otherwise the tapped item's code and the full
        // list go to FullViewActivity as extras.
        if (activity != null && !activity.isFinishing() && itemClickListener != null) {
            itemClickListener.showStory("0", storyItems, position);
        } else {
            Intent intent = new Intent(activity, FullViewActivity.class);
            intent.putExtra("Code", "" + storyItems.get(position).getCode());
            intent.putExtra("Story", "0");
            intent.putExtra("StoryList", storyItems);
            activity.startActivity(intent);
        }
    }

    /**
     * Sends one request with userId and the current nextMaxId, and the reply arrives in
     * storyCallback. Any exception is printed and swallowed.
     */
    public final void loadStoryFeed() {
        try {
            if (new AppUtils(activity).isNetworkAvailable()) {
                if (client != null) {
                    client.loadFullDetail(storyCallback, userId, nextMaxId);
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
     * Receives every reply from loadStoryFeed. All three methods hide the footer loader and the
     * refresh spinner.
     */
    public DisposableObserver<FullDetailModel> storyCallback = new DisposableObserver() {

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

            // The empty view appears only for a failed first page, so items that were already
            // shown stay visible.
            if (pageCount == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
            }
            e.printStackTrace();
        }

        @Override
        public void onNext(Object res) {

            FullDetailModel model = (FullDetailModel) res;
            binding.swipeRefresh.setRefreshing(false);
            binding.loadingView.setVisibility(View.GONE);

            try {
                if (model != null) {
                    // An empty items list ends paging. The empty view appears only if nothing has
                    // been loaded since the last open or refresh.
                    if (model.getFeed().getItems().size() > 0) {
                        binding.emptyView.setVisibility(View.GONE);
                        if (pageCount == 0) {
                            storyItems.clear();
                        }
                        storyItems.addAll(model.getFeed().getItems());
                        pageCount++;
                        // nextMaxId is taken whenever the reply carries one, even if
                        // more_available is false. In that case hasMore stays false, so the scroll
                        // listener still stops.
                        hasMore = model.getFeed().isMore_available();
                        if (model.getFeed().getNext_max_id() != null) {
                            nextMaxId = model.getFeed().getNext_max_id();
                        }
                    } else {
                        hasMore = false;
                        if (pageCount == 0) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Runs even when model is null; in that case it redraws the unchanged grid.
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
