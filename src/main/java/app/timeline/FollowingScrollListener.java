/*
 * Loads the next page of FollowingUsersFragment when a downward scroll brings the list's end into
 * view. The counts go into the fragment's public fields, and its hasMore flag is the lock that
 * blocks repeat requests.
 */
package app.timeline;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FollowingScrollListener extends RecyclerView.OnScrollListener {
    public final FollowingUsersFragment fragment;
    public final LinearLayoutManager layoutManager;

    public FollowingScrollListener(FollowingUsersFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward scrolls are skipped, and so are the zero-distance calls that RecyclerView makes
        // after a layout.
        if (dy > 0) {
            fragment.visibleItemCount = layoutManager.getChildCount();
            fragment.totalItemCount = layoutManager.getItemCount();
            fragment.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // Example: 10 rows shown from position 40 of 50 gives 50 >= 50, so a page is
            // requested. hasMore is cleared first so later scroll events send nothing until
            // userCallback sets it again.
            if (fragment.hasMore && (fragment.visibleItemCount + fragment.firstVisibleItem >= fragment.totalItemCount)) {
                fragment.hasMore = false;
                fragment.binding.loadingView.setVisibility(View.VISIBLE);
                fragment.loadFollowing();
            }
        }
    }
}
