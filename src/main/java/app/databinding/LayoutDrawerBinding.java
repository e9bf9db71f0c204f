/*
 * Wraps an already inflated drawer view tree. mapBindings walks it once, putting the root in slot
 * 0 and each view whose id appears in sViewsWithIds into that id's slot. The private constructor
 * then hands slots 1 to 25 to the superclass in a fixed order. The layout has no variables, so the
 * dirty-flag methods only track whether the first rebind has run: flags start set, invalidateAll
 * sets them and asks for a rebind, and executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.alvitra.instagramVideoSaver.R;

/**
 * Binds layout_drawer into 26 slots: slot 0 is the root, the others are looked up by id.
 */
public class LayoutDrawerBinding extends DrawerLayoutBinding {
    /**
     * Maps a view id to its slot. For example, R.id.nightModeSwitch maps to 16, so that view is
     * passed on as the CompoundButton argument. Slot numbers must match the argument order in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so hasPendingBindings reports true until executeBindings first
     * runs.
     */
    public long mDirtyFlags = -1L;

    public LayoutDrawerBinding(DataBindingComponent bindingComponent, View root) {
        // 26 is the root plus the 25 ids in sViewsWithIds; a mapped view absent from the layout
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private LayoutDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (View) bindings[5], (TextView) bindings[6], (View) bindings[7], (TextView) bindings[8], (View) bindings[9], (TextView) bindings[10], (View) bindings[11], (TextView) bindings[12], (View) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (CompoundButton) bindings[16], (TextView) bindings[17], (View) bindings[18], (TextView) bindings[19], (View) bindings[20], (TextView) bindings[21], (View) bindings[22], (View) bindings[23], (TextView) bindings[24], (TextView) bindings[25]);
        // Clears the root's plain tag after mapping, then stores this binding under the library's
        // dataBinding id so it can be looked up from the view.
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
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileImage, 1);
        sViewsWithIds.put(R.id.fullNameText, 2);
        sViewsWithIds.put(R.id.userNameText, 3);
        sViewsWithIds.put(R.id.switchAccountText, 4);
        sViewsWithIds.put(R.id.homeItem, 5);
        sViewsWithIds.put(R.id.homeText, 6);
        sViewsWithIds.put(R.id.followingItem, 7);
        sViewsWithIds.put(R.id.followingText, 8);
        sViewsWithIds.put(R.id.galleryItem, 9);
        sViewsWithIds.put(R.id.galleryText, 10);
        sViewsWithIds.put(R.id.favoriteItem, 11);
        sViewsWithIds.put(R.id.favoriteText, 12);
        sViewsWithIds.put(R.id.instagramItem, 13);
        sViewsWithIds.put(R.id.downloadFromLinkText, 14);
        sViewsWithIds.put(R.id.nightModeText, 15);
        sViewsWithIds.put(R.id.nightModeSwitch, 16);
        sViewsWithIds.put(R.id.otherOptionsText, 17);
        sViewsWithIds.put(R.id.settingsItem, 18);
        sViewsWithIds.put(R.id.settingsText, 19);
        sViewsWithIds.put(R.id.helpItem, 20);
        sViewsWithIds.put(R.id.helpText, 21);
        sViewsWithIds.put(R.id.privacyItem, 22);
        sViewsWithIds.put(R.id.feedbackItem, 23);
        sViewsWithIds.put(R.id.logoutText, 24);
        sViewsWithIds.put(R.id.versionText, 25);
    }
}
