/*
 * Gives the saved-file viewer typed handles for its ViewPager2 and four action buttons, all set
 * once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The saved-file viewer: the file pager and the back, delete, share and repost buttons.
 */
public abstract class GalleryFullViewBinding extends ViewDataBinding {
    public final ViewPager2 viewPager;
    public final View backButton;
    public final View deleteButton;
    public final View shareButton;
    public final View repostButton;

    /**
     * The four buttons share the type View, so swapping their arguments still compiles but puts
     * the wrong button in each field.
     */
    public GalleryFullViewBinding(Object obj, View root, int v, ViewPager2 viewPager, View backButton, View deleteButton, View shareButton, View repostButton) {
        super(obj, root, v);
        this.viewPager = viewPager;
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
        this.repostButton = repostButton;
    }
}
