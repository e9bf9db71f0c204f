/*
 * Binds the account list screen, which includes the header layout. mapBindings fills four slots:
 * slot 0 is the root, slot 1 is the header's binding created from the include table, and slots 2
 * and 3 come from the ID table. executeBindings, hasPendingBindings and invalidateAll each act on
 * this binding's flags first and then pass the same step to headerBinding. The screen counts as up
 * to date only when the header is too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvitra.instagramVideoSaver.R;

public class AccountListBinding extends AccountListBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    public AccountListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private AccountListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base class one local-field slot. The header binding from slot 1 comes
        // first among the view arguments.
        super(bindingComponent, root, 1, (LayoutHeaderBinding) bindings[1],
                (RecyclerView) bindings[2],
                (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    public final RelativeLayout rootLayout;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

        // Runs the header's pending bindings inside this pass, so the header needs no separate
        // rebind.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // The header is checked outside this lock because it guards its own flags with its own
        // lock.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-invalidate mark for this binding. executeBindings resets the
            // flags to 0.
            this.mDirtyFlags = 2;
        }

        // Marking the header dirty first means the single pass requested next clears both
        // bindings.
        this.headerBinding.invalidateAll();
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
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits in slot 0, the root. Its binding is inflated from layout_header and
        // stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvMultiAccountList, 2);
        sViewsWithIds.put(R.id.tvAddNewAccount, 3);
    }


}
