/*
 * Unlike the other layouts here, this class both maps and stores its own views, extending
 * ViewDataBinding directly. The constructor reads the root from slot 0 and the two images from the
 * slots that sViewsWithIds assigns. It then tags the root and schedules a rebind that only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvitra.instagramVideoSaver.R;

/**
 * Binds layout_how_to into 3 slots: slot 0 is the root (the container), slots 1 and 2 the two step
 * images.
 */
public class LayoutHowToBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with every bit set, so a rebind is pending from the start.
     */
    public long mDirtyFlags = -1L;
    /**
     * The same object as the root passed to the constructor, because mapBindings puts the root in
     * slot 0.
     */
    public final View container;
    public final ImageView stepOneImage;
    public final ImageView stepTwoImage;

    public LayoutHowToBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutHowToBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (View) bindings[0];
        this.stepOneImage = (ImageView) bindings[1];
        this.stepTwoImage = (ImageView) bindings[2];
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
        sViewsWithIds = new SparseIntArray();
        // R.id.image1 becomes stepOneImage and R.id.image2 becomes stepTwoImage; the ids and field
        // names differ, so rename them together.
        sViewsWithIds.put(R.id.image1, 1);
        sViewsWithIds.put(R.id.image2, 2);
    }
}
