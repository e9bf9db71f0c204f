/*
 * Binds one inflated item_user_list row. mapBindings fills an array with the root and the views
 * with ids profileImage and fullNameText, and the private constructor casts them into the
 * superclass fields. The layout has no variables, so a rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.alvitra.instagramVideoSaver.R;

/**
 * Binds one item_user_list row into 3 slots: slot 0 is the root, slots 1 and 2 are looked up by id.
 */
public class ItemUserListBindingImpl extends ItemUserListBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public ItemUserListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemUserListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to RelativeLayout, so the row's root view must be a RelativeLayout or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1], (RelativeLayout) bindings[0]);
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
            // Reads the flag under the same lock as the writers so that it sees the latest value.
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
        // Always false, because no variable ids belong to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileImage, 1);
        sViewsWithIds.put(R.id.fullNameText, 2);
    }
}
