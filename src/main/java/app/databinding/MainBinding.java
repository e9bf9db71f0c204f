/*
 * Binds the main screen, which has two includes: layout_header_main, whose binding lands in slot
 * 3, and layout_drawer, whose binding lands in slot 4. The public constructor maps seven slots,
 * and the private one casts them to the base parameters and keeps slot 1, a RelativeLayout, as
 * contentRoot. Each flag method works on this binding's flags and then on toolbar and drawer in
 * that order, so one rebind pass covers all three bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.alvitra.instagramVideoSaver.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainBinding extends MainBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final RelativeLayout contentRoot;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives the base two local-field slots. The root DrawerLayout, slot 0, is the second
        // argument, not the first.
        super(bindingComponent, root, 2, (BottomNavigationView) bindings[6],
                (DrawerLayout) bindings[0],
                (MainHeaderBinding) bindings[3],
                (DrawerLayoutBinding) bindings[4],
                (LinearLayout) bindings[2],
                (ViewPager2) bindings[5]);
        // These views carried marker tags for the mapping pass. Clearing the tags frees them once
        // the slots are filled.
        this.drawerLayout.setTag(null);
        this.mainContent.setTag(null);
        this.contentRoot = (RelativeLayout) bindings[1];
        this.contentRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.drawer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns early on this binding's own flags. The includes are asked only when this
            // binding is up to date.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.toolbar.hasPendingBindings()) {
            return true;
        } else if (this.drawer.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 marks a full rebind. executeBindings resets the flags to 0.
            this.mDirtyFlags = 4;
        }

        this.toolbar.invalidateAll();
        // Both includes are marked dirty before the single requestRebind, so one pass clears all
        // three bindings.
        this.drawer.invalidateAll();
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
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 1 is the view holding the header include and index 2 the view holding the drawer
        // include. Each include's binding takes the slot given in the second array, 3 or 4.
        sIncludes.setIncludes(1, new String[]{"layout_header_main"}, new int[]{3}, new int[]{R.layout.layout_header_main});
        sIncludes.setIncludes(2, new String[]{"layout_drawer"}, new int[]{4}, new int[]{R.layout.layout_drawer});
        sViewsWithIds = new SparseIntArray();
        // Only slots 5 and 6 come from IDs. Slots 0 to 2 are found by tags, and slots 3 and 4 by
        // the include table.
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.bottom_navigation, 6);
    }

}
