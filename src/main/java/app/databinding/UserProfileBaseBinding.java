/*
 * Holds the stories tab's views for callers. The constructor copies 13 of its 17 view arguments
 * into fields. It does not keep logo, nameText, nestedScroll or timeText.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The stories tab: the login prompt, the story tray with its see-all toggle, and the timeline.
 */
public abstract class UserProfileBaseBinding extends ViewDataBinding {
    public final RecyclerView timelineList;
    public final RecyclerView userList;
    public final TextView collapseText;
    public final LinearLayout draweeLayout;
    public final ImageView arrowImage;
    public final FrameLayout adPlaceholder;
    public final RelativeLayout loginLayout;
    /**
     * Receives slot 0, the layout root, from UserProfileBinding.
     */
    public final LinearLayout rootLayout;
    /**
     * Receives slot 8 (pbstory). loadingProgress below receives slot 16 (pr_loading_bar).
     */
    public final ProgressBar storyProgress;
    public final ProgressBar loadingProgress;
    public final RelativeLayout recLayout;
    public final RelativeLayout timelineLayout;
    public final TextView loginButton;

    /**
     * Parameters run in a fixed order that UserProfileBinding matches when it casts slots. For
     * example, timelineList takes slot 15 (RVTimelineList) and loginButton takes slot 4 (tvLogin).
     * Reordering parameters means reordering those casts.
     */
    public UserProfileBaseBinding(Object obj, View root, int v, RecyclerView timelineList, RecyclerView userList, TextView collapseText, LinearLayout draweeLayout, ImageView arrowImage, FrameLayout adPlaceholder, RelativeLayout loginLayout, ImageView logo, LinearLayout rootLayout, TextView nameText, NestedScrollView nestedScroll, ProgressBar storyProgress, ProgressBar loadingProgress, RelativeLayout recLayout, TextView timeText, RelativeLayout timelineLayout, TextView loginButton) {
        super(obj, root, v);
        this.timelineList = timelineList;
        this.userList = userList;
        this.collapseText = collapseText;
        this.draweeLayout = draweeLayout;
        this.arrowImage = arrowImage;
        this.adPlaceholder = adPlaceholder;
        this.loginLayout = loginLayout;
        this.rootLayout = rootLayout;
        this.storyProgress = storyProgress;
        this.loadingProgress = loadingProgress;
        this.recLayout = recLayout;
        this.timelineLayout = timelineLayout;
        this.loginButton = loginButton;
    }

}
