/*
 * Binds the login screen. mapBindings fills six slots: the root RelativeLayout in slot 0 and five
 * views found by ID in slots 1 to 5. The private constructor passes slots 1 to 5 to the base and
 * keeps the root. With no variables or observed fields, executeBindings only clears the dirty flag
 * that invalidateAll sets, and hasPendingBindings reports whether that has happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.alvitra.instagramVideoSaver.R;

public class LoginBinding extends LoginBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Overwritten to 1 by the constructor's invalidateAll before any read.
     */
    public long mDirtyFlags = -1;
    public final RelativeLayout rootLayout;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the root plus the five IDs in sViewsWithIds. Adding an ID to the table needs
        // this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Through the base parameter order, slot 5 (tvClickHere) ends up in continueButton and
        // slot 3 (tvLogin) in loginButton.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first binding pass. Until it runs, hasPendingBindings returns true.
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
            // A single bit, value 1, marks a full rebind. The layout tracks no fields that would
            // need other bits.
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
        // Slot numbers here must match the casts in the private constructor. Changing one needs
        // the other changed too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.tvLogin, 3);
        sViewsWithIds.put(R.id.tvDownload, 4);
        sViewsWithIds.put(R.id.tvClickHere, 5);
    }


}
