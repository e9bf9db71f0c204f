/*
 * Binds one inflated items_file_view cell. The array from mapBindings holds the root, the
 * thumbnail and the play icon, and the private constructor hands all three to FileItemBinding.
 * Only mDirtyFlags changes after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.alvitra.instagramVideoSaver.R;

/**
 * Binds one items_file_view cell into 3 slots: slot 0 is the root, slots 1 and 2 are looked up by id.
 */
public class ItemsFileViewBinding extends FileItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public ItemsFileViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemsFileViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows FileItemBinding's parameters, not the slots: slot 2 (play icon) first,
        // then slot 0 (root, cast to RelativeLayout), then slot 1 (thumbnail).
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[0], (ImageView) bindings[1]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so executing bindings only marks the binding clean.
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
        // No observable fields are bound, so no change ever requires a rebind.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbImage, 1);
        sViewsWithIds.put(R.id.playIcon, 2);
    }
}
