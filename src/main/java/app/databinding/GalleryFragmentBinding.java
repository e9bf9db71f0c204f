/*
 * Gives one gallery grid typed handles for its refresh container, list and empty text.
 * FragmentHistoryBinding finds these views by id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of fragment_history, the grid both gallery tabs declare.
 */
public abstract class GalleryFragmentBinding extends ViewDataBinding {
    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The order matches the casts in FragmentHistoryBinding: empty text from slot 3, list from
     * slot 2 and refresh container from slot 1.
     */
    public GalleryFragmentBinding(Object obj, View root, int v, TextView emptyView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(obj, root, v);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
