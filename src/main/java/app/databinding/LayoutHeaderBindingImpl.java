/*
 * Fills LayoutHeaderBinding from an inflated header. mapBindings places each view with an id into
 * its slot, and the constructor passes slots 1 to 7 to the base class in field order. With no
 * variables, the dirty flag only records whether the first rebind after construction has happened.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.alvitra.instagramVideoSaver.R;

/**
 * Binds layout_header into 8 slots: slot 0 is the root, the others are looked up by id.
 */
public class LayoutHeaderBindingImpl extends LayoutHeaderBinding {
    /**
     * Slot numbers follow the base constructor's argument order; for example, R.id.titleText maps
     * to 6 and becomes titleText.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public LayoutHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus the seven ids below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LayoutHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[7]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag and requests the first rebind, which clears it again.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so nothing is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.userInfoLayout, 2);
        sViewsWithIds.put(R.id.profileImage, 3);
        sViewsWithIds.put(R.id.fullNameText, 4);
        sViewsWithIds.put(R.id.userNameText, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.menuButton, 7);
    }
}
