/*
 * Loads the next page of StoryFeedFragment when a downward scroll brings the grid's end into view.
 * The counts go into the fragment's fields, and its hasMore flag blocks repeats until
 * storyCallback sets it again.
 */
package app.timeline;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridFeedScrollListener extends RecyclerView.OnScrollListener {
    public final StoryFeedFragment fragment;
    public final GridLayoutManager layoutManager;

    public GridFeedScrollListener(StoryFeedFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward scrolls and zero-distance layout calls are skipped.
        if (dy > 0) {
            fragment.visibleItemCount = layoutManager.getChildCount();
            fragment.totalItemCount = layoutManager.getItemCount();
            fragment.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // With three columns the counts are cells, not rows: 12 cells visible from position 24
            // of 36 gives 36 >= 36, so the next page is requested.
            if (fragment.hasMore && (fragment.visibleItemCount + fragment.firstVisibleItem >= fragment.totalItemCount)) {
                fragment.hasMore = false;
                fragment.binding.loadingView.setVisibility(View.VISIBLE);
                fragment.loadStoryFeed();
            }
        }
    }
}
