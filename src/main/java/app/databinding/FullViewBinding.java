/*
 * Gives the full-screen viewer typed handles for its ViewPager, the dot row, four action buttons
 * and a progress bar.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * The full-screen viewer: the media pager, its dots, the action buttons and the download progress.
 */
public abstract class FullViewBinding extends ViewDataBinding {
    public final ViewPager viewPager;
    /**
     * Typed as LinearLayout, so children can be added or removed directly without a cast.
     */
    public final LinearLayout dotsLayout;
    /**
     * The buttons are plain Views, so any clickable view can back them, and only View methods are
     * available without a cast.
     */
    public final View backButton;
    public final View downloadButton;
    public final View shareButton;
    public final View repostButton;
    public final ProgressBar progressBar;

    public FullViewBinding(Object obj, View root, int v, ViewPager viewPager, LinearLayout dotsLayout, View backButton, View downloadButton, View shareButton, View repostButton, ProgressBar progressBar) {
        super(obj, root, v);
        this.viewPager = viewPager;
        this.dotsLayout = dotsLayout;
        this.backButton = backButton;
        this.downloadButton = downloadButton;
        this.shareButton = shareButton;
        this.repostButton = repostButton;
        this.progressBar = progressBar;
    }
}
