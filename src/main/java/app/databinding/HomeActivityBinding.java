/*
 * Binds the home screen. The public constructor maps 22 slots from the view tree, and the private
 * one casts them onto the parent type's views in that type's parameter order while keeping the
 * root CoordinatorLayout itself. The screen includes layout_how_to, whose binding lands in slot 2
 * and is driven from here: executeBindings runs it, hasPendingBindings asks it, and invalidateAll
 * marks it dirty before scheduling one rebind. There are no variables or observed fields, so all
 * the work is flag bookkeeping.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvitra.instagramVideoSaver.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class HomeActivityBinding extends HomeBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set. The constructor's invalidateAll overwrites this with 2 before any
     * read.
     */
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout rootLayout;
    public HomeActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the slot count: slots 0 and 1 are found by tags, slot 2 by the include table, and
        // slots 3 to 21 by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private HomeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not parameter order. For example, slot 19 (RVTimelineList) is the fourth
        // argument, slot 2 (the included how-to binding) is the ninth, and slot 0 is not passed
        // but kept below.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[4], (LinearLayout) bindings[11], (RelativeLayout) bindings[8], (RecyclerView) bindings[19], (ImageView) bindings[5], (CollapsingToolbarLayout) bindings[3], (TextInputEditText) bindings[10], (TextView) bindings[15], (LayoutHowToBinding) bindings[2], (LinearLayout) bindings[1], (LinearLayout) bindings[7], (TextInputLayout) bindings[9], (NestedScrollView) bindings[14], (ProgressBar) bindings[20], (ProgressBar) bindings[21], (TextView) bindings[18], (RelativeLayout) bindings[17], (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[16], (TextView) bindings[13]);
        // Clears the marker tag that the mapping pass read from this view, leaving the view's tag
        // free for other use.
        this.mainLayout.setTag(null);
        this.rootLayout = (CoordinatorLayout)bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the dataBinding key, where it can be fetched from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        // The how-to include's pending bindings run in the same pass as this screen's.
        executeBindingsOn(this.howToBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The include is asked outside this lock because it keeps its own flags under its own
        // lock.
        if (this.howToBinding.hasPendingBindings()) {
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

        // Invalidating the include before requestRebind lets the one scheduled pass clear both
        // bindings through executeBindingsOn.
        this.howToBinding.invalidateAll();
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
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The how-to include lives inside slot 1. Its binding comes from layout_how_to and is
        // placed in slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_how_to"}, new int[]{2}, new int[]{R.layout.layout_how_to});
        sViewsWithIds = new SparseIntArray();
        // Each ID here fills the slot given beside it. These slot numbers must match the casts in
        // the private constructor, so a change to one needs the same change to the other.
        sViewsWithIds.put(R.id.collpasing, 3);
        sViewsWithIds.put(R.id.LLOpenInstagram, 4);
        sViewsWithIds.put(R.id.TVTitle, 5);
        sViewsWithIds.put(R.id.tvAppName, 6);
        sViewsWithIds.put(R.id.lnr_main, 7);
        sViewsWithIds.put(R.id.RLEdittextLayout, 8);
        sViewsWithIds.put(R.id.mtr, 9);
        sViewsWithIds.put(R.id.et_text, 10);
        sViewsWithIds.put(R.id.RLDownloadLayout, 11);
        sViewsWithIds.put(R.id.tvDownloadInsta, 12);
        sViewsWithIds.put(R.id.tv_paste, 13);
        sViewsWithIds.put(R.id.nestedScroll, 14);
        sViewsWithIds.put(R.id.hintText, 15);
        sViewsWithIds.put(R.id.tvLogin, 16);
        sViewsWithIds.put(R.id.timeline, 17);
        sViewsWithIds.put(R.id.time_l, 18);
        sViewsWithIds.put(R.id.RVTimelineList, 19);
        sViewsWithIds.put(R.id.pr_loading_bar, 20);
        sViewsWithIds.put(R.id.progress, 21);
    }
}
