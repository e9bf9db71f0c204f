/*
 * Binds fragment_story the same way fragment_following is bound: mapBindings fills an array, and
 * slots 4 to 1 are cast to the empty text, loading spinner, list and refresh container and handed
 * to the superclass constructor in that order. After construction only mDirtyFlags changes, always
 * under this object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.alvitra.instagramVideoSaver.R;

/**
 * Binds fragment_story into 5 slots: slot 0 is the root, slots 1 to 4 are looked up by id.
 */
public class FragmentStoryBinding extends StoryFeedBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public FragmentStoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentStoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast mismatch here throws ClassCastException during construction; for example, this
        // happens if the view with id loadingView is not a ProgressBar.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ProgressBar) bindings[3], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set under the lock and requestRebind is called outside it, so the lock
            // is not held while the library schedules the pass. That pass ends in executeBindings
            // clearing the flag.
            this.mDirtyFlags = 1L;
        }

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
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
    }
}
