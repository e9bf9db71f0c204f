/*
 * Binds the search screen, which has an included header. mapBindings fills eight slots: the root
 * LinearLayout in slot 0, the header binding in slot 1 from the include table, and six views found
 * by ID in slots 2 to 7. The private constructor casts these in base parameter order and keeps the
 * root. The flag methods then handle this binding first and headerBinding second, so a single
 * rebind pass refreshes both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvitra.instagramVideoSaver.R;

public class SearchBinding extends SearchBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Near the end, parameter order and slot order differ. Slot 7 (progress) goes to
        // progressBar and slot 6 (rvUserSearchLis) goes to searchList.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[2],
                (EditText) bindings[3],
                (LayoutHeaderBinding) bindings[1],
                (ImageView) bindings[4],
                (ProgressBar) bindings[7],
                (RecyclerView) bindings[6],
                (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        // The included header's pending bindings run inside this pass.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The header is asked outside this lock because it holds its flags under its own lock.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 marks a full rebind. executeBindings resets the flags to 0.
            this.mDirtyFlags = 2L;
        }

        // The header is invalidated before the rebind request, so the scheduled pass also clears
        // its flags.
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
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The header include sits in the root, slot 0, and its binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.RLEdittextLayout, 2);
        sViewsWithIds.put(R.id.etSearchText, 3);
        sViewsWithIds.put(R.id.imSearch, 4);
        sViewsWithIds.put(R.id.tv_NoResult, 5);
        sViewsWithIds.put(R.id.rvUserSearchLis, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }


}
