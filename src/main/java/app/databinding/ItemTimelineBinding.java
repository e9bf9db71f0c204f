/*
 * Binds one inflated item_timeline row. mapBindings collects the views into an array, and the
 * private constructor casts each slot to the type of the superclass parameter at the matching
 * position. The static table is the only place where slots get their meaning, so adding a view
 * means adding an id there and a cast at the right argument position. After construction the only
 * state is mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.alvitra.instagramVideoSaver.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds one item_timeline row into 14 slots: slot 0 is the LinearLayout root, slots 1 to 13 are
 * looked up by id. The base's unusedImage has no view here.
 */
public class ItemTimelineBinding extends VideoItemBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public ItemTimelineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ItemTimelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot, not in slot order. For example, rootLayout from slot 1
        // comes first, the LinearLayout root from slot 0 second, thumbImage from slot 8 third and
        // saveImage from slot 13 fourth; userImage from slot 2 is cast to CircleImageView.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (LinearLayout) bindings[0], (ImageView) bindings[8], (ImageView) bindings[13], null, (ImageView) bindings[6], (CircleImageView) bindings[2], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[5], (LinearLayout) bindings[7], (TextView) bindings[11], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[12]);
        root.setTag(null);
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
            return this.mDirtyFlags != 0L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay unique and within 1 to 13, because a slot past 13 would fall
        // outside the 14-element array passed to mapBindings.
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.userImage, 2);
        sViewsWithIds.put(R.id.dateText, 3);
        sViewsWithIds.put(R.id.captionText, 4);
        sViewsWithIds.put(R.id.infoIcon, 5);
        sViewsWithIds.put(R.id.deleteImage, 6);
        sViewsWithIds.put(R.id.actionLayout, 7);
        sViewsWithIds.put(R.id.thumbImage, 8);
        sViewsWithIds.put(R.id.playIcon, 9);
        sViewsWithIds.put(R.id.menuIcon, 10);
        sViewsWithIds.put(R.id.titleText, 11);
        sViewsWithIds.put(R.id.countText, 12);
        sViewsWithIds.put(R.id.saveImage, 13);
    }
}
