/*
 * Gives the favourites screen typed handles for its header binding, refresh container, list and
 * empty view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The favourites screen: header, pull-to-refresh list and the empty view.
 */
public abstract class FavoriteBinding extends ViewDataBinding {
    public final LayoutHeaderBinding toolbar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final View noDataLayout;

    public FavoriteBinding(Object obj, View root, int v, LayoutHeaderBinding toolbar, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, View noDataLayout) {
        super(obj, root, v);
        this.toolbar = toolbar;
        // Registering the header as contained routes the header's rebind requests through this
        // binding, so both are refreshed in one pass.
        setContainedBinding(toolbar);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.noDataLayout = noDataLayout;
    }
}
