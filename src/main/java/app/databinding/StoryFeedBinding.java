/*
 * Base class holding the story grid's four views: a list, its pull-to-refresh wrapper, a progress
 * bar and an empty-state text. A subclass locates them and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of fragment_story, the grid the story tabs declare.
 */
public abstract class StoryFeedBinding extends ViewDataBinding {
    public final TextView emptyView;
    public final ProgressBar loadingView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Stores each argument as given; a view absent from the layout stays null.
     */
    public StoryFeedBinding(Object obj, View root, int v, TextView emptyView, ProgressBar loadingView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(obj, root, v);
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
