/*
 * Connects activity_settings' header include, a switch, a text view and six option rows to public
 * final fields declared in this class. The public constructor has mapBindings fill the slot array.
 * The private constructor casts each slot into its field, registers the header as a contained
 * binding, tags the root and invalidates. The lifecycle methods handle this binding's flag and
 * then the header held in toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvitra.instagramVideoSaver.R;

/**
 * Binds activity_settings into 10 slots: slot 0 is the root, slot 1 the header include, slots 2 to
 * 9 are looked up by id.
 */
public class ActivitySettingsBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LayoutHeaderBinding toolbar;
    /**
     * Filled from the view with id languageSwitch in slot 2. The field names and the ids in the
     * static table differ, so the table decides which view each field holds.
     */
    public final CompoundButton nightModeSwitch;
    public final TextView storyDirectoryText;
    /**
     * languageItem through logoutItem take, in order, the views with ids firstOption through
     * sixthOption, slots 4 to 9.
     */
    public final View languageItem;
    public final View privacyItem;
    public final View rateItem;
    public final View shareItem;
    public final View moreAppsItem;
    public final View logoutItem;

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 1 matches the single include, and invalidateAll's flag 2L is the bit
        // just above it.
        super(bindingComponent, root, 1);
        this.toolbar = (LayoutHeaderBinding) bindings[1];
        // Registering the header as contained makes any rebind it requests go through this
        // binding.
        setContainedBinding(this.toolbar);
        this.nightModeSwitch = (CompoundButton) bindings[2];
        this.storyDirectoryText = (TextView) bindings[3];
        this.languageItem = (View) bindings[4];
        this.privacyItem = (View) bindings[5];
        this.rateItem = (View) bindings[6];
        this.shareItem = (View) bindings[7];
        this.moreAppsItem = (View) bindings[8];
        this.logoutItem = (View) bindings[9];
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
        // The size 10 must be larger than every slot used; the highest is 9, for sixthOption.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.languageSwitch, 2);
        sViewsWithIds.put(R.id.storyDirectoryText, 3);
        sViewsWithIds.put(R.id.firstOption, 4);
        sViewsWithIds.put(R.id.secondOption, 5);
        sViewsWithIds.put(R.id.thirdOption, 6);
        sViewsWithIds.put(R.id.fourthOption, 7);
        sViewsWithIds.put(R.id.fifthOption, 8);
        sViewsWithIds.put(R.id.sixthOption, 9);
    }
}
