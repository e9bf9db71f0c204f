/*
 * Binds one account row. The public constructor walks the row's view tree once with mapBindings
 * and uses sViewsWithIds to place each view it finds into a six-slot array. The private
 * constructor then hands those slots to the base fields. The layout has no variables and no
 * observed fields, so setVariable and onFieldChange decline everything, and the dirty-flag methods
 * only track whether a binding pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.alvitra.instagramVideoSaver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountItemBinding extends AccountItemBaseBinding {
    /**
     * Maps each view ID to its slot. Slot 0 is the root and is not listed, so this table fills
     * slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 1 before any
     * caller can read it.
     */
    public long mDirtyFlags = -1;

    public AccountItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private AccountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base parameters through the ID table. For example, slot 1 (RLProfile)
        // goes to the profileRow parameter and slot 5 (tvCurrentAccount) goes to
        // currentAccountText.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0],
                (RelativeLayout) bindings[1],
                (CircleImageView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        this.profileLayout.setTag(null);
        // Stores this binding on the root under the dataBinding key, so it can be fetched from the
        // view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable ID is accepted, because the layout
        // declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.RLProfile, 1);
        sViewsWithIds.put(R.id.imImage, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvUserName, 4);
        sViewsWithIds.put(R.id.tvCurrentAccount, 5);
    }
}
