/*
 * Connects activity_help's only included layout, the header, to the HelpBinding fields. No view is
 * looked up by id, so mapBindings gets only the include table and puts the header binding in slot
 * 1. All binding work is forwarded to that header after this binding's own flag is handled.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvitra.instagramVideoSaver.R;

/**
 * Binds activity_help into 2 slots: slot 0 is the root, slot 1 the header include.
 */
public class ActivityHelpBinding extends HelpBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags = -1L;

    public ActivityHelpBinding(DataBindingComponent bindingComponent, View root) {
        // Passing null for the id table works because every slot is filled either from the root or
        // from the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private ActivityHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LayoutHeaderBinding) bindings[1]);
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
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Index 0 is the root that contains the include. Slot 1 and the layout_header resource
        // tell mapBindings to create the nested binding there.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
    }
}
