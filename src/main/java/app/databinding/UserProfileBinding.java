/*
 * Binds the stories tab. mapBindings walks the view tree once and fills 17 slots: slot 0 is the
 * root and slots 1 to 16 come from the ID table. The private constructor casts each slot to its
 * base parameter. The tab has no variables, includes or observed fields, so executeBindings only
 * clears the dirty flags that invalidateAll sets, and hasPendingBindings reads them under the same
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.alvitra.instagramVideoSaver.R;

public class UserProfileBinding extends UserProfileBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Replaced by 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public UserProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the slot count: the root plus the 16 IDs below. Adding an ID means raising this
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base parameters, not slot order. Slot 15 comes first as
        // timelineList, and slot 0 is the ninth argument, rootLayout.
        super(bindingComponent, root, 0, (RecyclerView) bindings[15], (RecyclerView) bindings[7], (TextView) bindings[11], (LinearLayout) bindings[9], (ImageView) bindings[10], (FrameLayout) bindings[12], (RelativeLayout) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[3], (NestedScrollView) bindings[5], (ProgressBar) bindings[8], (ProgressBar) bindings[16], (RelativeLayout) bindings[6], (TextView) bindings[14], (RelativeLayout) bindings[13], (TextView) bindings[4]);
        // rootLayout is slot 0, the root. Only its mapping tag is cleared here.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first binding pass runs.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit marks a full rebind. No field bits exist to combine with it.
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
        // Slot numbers must match the casts in the private constructor. For example, slot 13
        // (timeline) is cast to RelativeLayout and becomes timelineLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.tvLogin, 4);
        sViewsWithIds.put(R.id.nestedScroll, 5);
        sViewsWithIds.put(R.id.rec_lina, 6);
        sViewsWithIds.put(R.id.RVUserList, 7);
        sViewsWithIds.put(R.id.pbstory, 8);
        sViewsWithIds.put(R.id.drawee, 9);
        sViewsWithIds.put(R.id.exarrow, 10);
        sViewsWithIds.put(R.id.collpase, 11);
        sViewsWithIds.put(R.id.fl_adplaceholder, 12);
        sViewsWithIds.put(R.id.timeline, 13);
        sViewsWithIds.put(R.id.time_l, 14);
        sViewsWithIds.put(R.id.RVTimelineList, 15);
        sViewsWithIds.put(R.id.pr_loading_bar, 16);
    }
}
