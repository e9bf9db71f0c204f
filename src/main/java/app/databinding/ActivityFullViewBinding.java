/*
 * Connects activity_full_view's pager, dot row, four action views and progress bar to the
 * FullViewBinding fields. The layout has no includes, so mapBindings fills the slot array from the
 * id table alone. The private constructor passes slots 1 to 7 up, tags the root and marks it
 * dirty. With no variables, includes or observed fields, executeBindings only clears the flag and
 * hasPendingBindings reports only that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.alvitra.instagramVideoSaver.R;

/**
 * Binds activity_full_view into 8 slots: slot 0 is the root, the others are looked up by id.
 */
public class ActivityFullViewBinding extends FullViewBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public ActivityFullViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityFullViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is 0 here, and the dirty value invalidateAll sets is 1L. The layouts
        // that pass 1 with one include set 2L instead.
        super(bindingComponent, root, 0, (ViewPager) bindings[1], (LinearLayout) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (ProgressBar) bindings[7]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Each id maps to the slot index the constructor casts. The largest index, 7, must stay
        // below the array size of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.dotsLayout, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.downloadButton, 4);
        sViewsWithIds.put(R.id.shareButton, 5);
        sViewsWithIds.put(R.id.repostButton, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }
}
