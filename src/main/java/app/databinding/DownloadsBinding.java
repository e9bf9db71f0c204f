/*
 * Gives the downloads tab typed handles for its refresh container, its list and its empty-state
 * text. FragmentTabDownsBinding finds those views by id and passes them up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of fragment_tab_downs, the downloads tab.
 */
public abstract class DownloadsBinding extends ViewDataBinding {
    public final TextView noDataView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Stores each view as given, with no null check, so a view that was not found leaves its field
     * null.
     */
    public DownloadsBinding(Object obj, View root, int v, TextView noDataView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(obj, root, v);
        this.noDataView = noDataView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
