/*
 * Connects activity_instagram's URL input, four action views and two included layouts to the
 * InstagramBinding fields. The includes are the header and how-to, held as toolbar and howTo.
 * mapBindings fills the slot array from both tables. The private constructor passes slots 1 to 7
 * up, tags the root and invalidates. Each lifecycle method handles this binding's flag, then
 * forwards to toolbar and then to howTo.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvitra.instagramVideoSaver.R;

/**
 * Binds activity_instagram into 8 slots: slot 0 is the root, slots 1 and 2 the header and how-to
 * includes, slots 3 to 7 are looked up by id.
 */
public class ActivityInstagramBinding extends InstagramBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public ActivityInstagramBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityInstagramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is 2, matching the two includes, and invalidateAll sets 4L, the bit
        // just above those two.
        super(bindingComponent, root, 2, (LayoutHeaderBinding) bindings[1], (LayoutHowToBinding) bindings[2], (EditText) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7]);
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
        executeBindingsOn(this.howTo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // This short-circuits: once toolbar reports pending work, howTo is not asked.
        return this.toolbar.hasPendingBindings() || this.howTo.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both nested bindings are invalidated as well, so one rebind redoes all three.
            this.mDirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        this.howTo.invalidateAll();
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
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both includes are children of the root. The three arrays pair each tag name with its
        // slot and layout by position, so they must stay the same length.
        sIncludes.setIncludes(0, new String[]{"layout_header", "layout_how_to"}, new int[]{1, 2}, new int[]{R.layout.layout_header, R.layout.layout_how_to});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.urlInput, 3);
        sViewsWithIds.put(R.id.pasteButton, 4);
        sViewsWithIds.put(R.id.downloadButton, 5);
        sViewsWithIds.put(R.id.openInstagramButton, 6);
        sViewsWithIds.put(R.id.loginButton, 7);
    }
}
