/*
 * Connects activity_story_feed_detail's included header, tab strip and pager to public final
 * fields declared in this class. The public constructor has mapBindings fill the slot array from
 * the include and id tables. The private constructor casts slots 1 to 3 into header, tabLayout and
 * viewPager, registers the header as contained, tags the root and invalidates. The lifecycle
 * methods handle this binding's flag first and then header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alvitra.instagramVideoSaver.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds activity_story_feed_detail into 4 slots: slot 0 is the root, slot 1 the header include,
 * slots 2 and 3 are looked up by id.
 */
public class ActivityStoryFeedDetailBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LayoutHeaderBinding header;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ActivityStoryFeedDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityStoryFeedDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.header = (LayoutHeaderBinding) bindings[1];
        // The header's rebind requests now go through this binding, so both are executed in one
        // pass.
        setContainedBinding(this.header);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager2) bindings[3];
        root.setTag(null);
        // Storing this binding under the dataBinding tag lets it be looked up again from the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A dirty header alone is enough to report pending work.
        return this.header.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change ever triggers a rebind.
        return false;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
}
