/*
 * Connects activity_gallery_full_view's pager and four action views to the GalleryFullViewBinding
 * fields. With no includes, mapBindings fills the slot array from the id table. The private
 * constructor passes slots 1 to 5 up, tags the root and marks it dirty. Nothing is bound, so the
 * lifecycle methods only set, clear and report the single flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.alvitra.instagramVideoSaver.R;

/**
 * Binds activity_gallery_full_view into 6 slots: slot 0 is the root, the others are looked up by
 * id.
 */
public class ActivityGalleryFullViewBinding extends GalleryFullViewBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public ActivityGalleryFullViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityGalleryFullViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ViewPager2) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll sets the flag to 1L and requests a rebind, so a new binding starts out
        // pending.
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
        // Returning false tells callers this layout takes no variable, whatever the id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Slots 2 to 5 are cast to plain View, so any view type works for those ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.deleteButton, 3);
        sViewsWithIds.put(R.id.shareButton, 4);
        sViewsWithIds.put(R.id.repostButton, 5);
    }
}
