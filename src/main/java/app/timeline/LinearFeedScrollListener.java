/*
 * Pages a vertical list in StoryTabFragment. On a downward scroll that brings the last item into
 * view, it sends the next timeline request itself, using the fragment's apiClient, nextMaxId and
 * timelineCallback. It reads and writes the fragment's public fields, and hasMoreItems is the flag
 * that lets a request through.
 */
package app.timeline;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.alvitra.instagramVideoSaver.R;

public class LinearFeedScrollListener extends RecyclerView.OnScrollListener {
    public final StoryTabFragment feedFragment;
    public final LinearLayoutManager layoutManager;

    public LinearFeedScrollListener(StoryTabFragment feedFragment, LinearLayoutManager layoutManager) {
        this.feedFragment = feedFragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            feedFragment.visibleItemCount = layoutManager.getChildCount();
            feedFragment.totalItemCount = layoutManager.getItemCount();
            feedFragment.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // Example: 8 rows visible from position 12 of 20 gives 20 >= 20, so a request is
            // attempted.
            if (feedFragment.hasMoreItems && (feedFragment.visibleItemCount + feedFragment.firstVisibleItem >= feedFragment.totalItemCount)) {
                // Request the next page of the timeline
                try {
                    if (new AppUtils(feedFragment.activity).isNetworkAvailable()) {
                        if (feedFragment.apiClient != null) {
                            // Cleared only once a request will really be sent. If apiClient is
                            // null, the flag stays true, so the next scroll tries again.
                            feedFragment.hasMoreItems = false;
                            feedFragment.binding.loadingProgress.setVisibility(View.VISIBLE);
                            feedFragment.apiClient.loadTimeline(feedFragment.timelineCallback, feedFragment.nextMaxId);
                        }
                    } else {
                        // Offline, no request is sent and hasMoreItems stays true, so a later
                        // scroll tries again.
                        AppUtils.showToast(feedFragment.activity, feedFragment.activity.getResources().getString(R.string.no_internet_connection));
                    }
                } catch (Exception e) {
                    // Exceptions are printed. hasMoreItems keeps whatever value it had when the
                    // exception was thrown.
                    e.printStackTrace();
                }
            }
        }
    }
}
