/*
 * Connects the views of activity_favorite_actvity to the FavoriteBinding fields and drives the
 * nested header binding. The public constructor has mapBindings walk the view tree using the
 * static include and id tables. The private constructor then passes the resulting slots to the
 * superclass, tags the root and marks the binding dirty. After that, executeBindings,
 * hasPendingBindings and invalidateAll each handle this binding's own flag first and then forward
 * to the header held in toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvitra.instagramVideoSaver.R;

/**
 * Binds activity_favorite_actvity into 5 slots: slot 0 is the root, slot 1 the header include,
 * slots 2 to 4 are looked up by id.
 */
public class ActivityFavoriteActvityBinding extends FavoriteBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 2L.
     */
    public long mDirtyFlags = -1L;

    public ActivityFavoriteActvityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityFavoriteActvityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type mapBindings placed in that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1, (LayoutHeaderBinding) bindings[1], (SwipeRefreshLayout) bindings[2], (RecyclerView) bindings[3], (View) bindings[4]);
        // Clearing the plain tag and storing this binding under the dataBinding id lets the
        // binding be found again from its root view.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The header include is a direct child of the root, index 0, and mapBindings builds its
        // nested binding into slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.noDataLayout, 4);
    }
}
