/*
 * Wraps a loading indicator layout that has no views with ids and no variables. The binding only
 * tags its root and keeps a dirty flag that executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds progress_loading, which has only its tagged root.
 */
public class ProgressLoadingBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;

    public ProgressLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // One slot for the root and no id map, so mapBindings records nothing else.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ProgressLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Replaces the root's plain tag with this binding under the library's dataBinding id, so
        // the binding can be fetched from the view later.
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
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
