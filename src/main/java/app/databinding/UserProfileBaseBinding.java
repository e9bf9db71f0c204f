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
 * Fields take their views by argument position, not by parameter name. For example, userList comes
 * from the tvAppName argument, which UserProfileBinding fills from slot 7 (RVUserList).
 */
public abstract class UserProfileBaseBinding extends ViewDataBinding {
    public final RecyclerView timelineList;
    public final RecyclerView userList;
    public final TextView collapseText;
    public final LinearLayout draweeLayout;
    public final ImageView arrowImage;
    public final FrameLayout adPlaceholder;
    public final RelativeLayout loginLayout;
    public final LinearLayout rootLayout;
    public final ProgressBar storyProgress;
    public final ProgressBar loadingProgress;
    public final RelativeLayout recLayout;
    public final RelativeLayout timelineLayout;
    public final TextView timeLabel;

    /**
     * Arguments of the same type can be swapped without a compile error, but that silently swaps
     * the lists, bars or layouts the fields hold. Keep this order in step with the casts in
     * UserProfileBinding.
     */
    public UserProfileBaseBinding(Object obj, View root, int v, RecyclerView recyclerView, RecyclerView tvAppName, TextView tv_paste, LinearLayout viewPager, ImageView viewPager2, FrameLayout bottomNavigation, RelativeLayout hTo, ImageView imEdit, LinearLayout tvUserCaption, TextView tvAppBarUserPost, NestedScrollView view, ProgressBar linkLayout, ProgressBar tvDownload, RelativeLayout tvDownloadInsta, TextView timeLayout, RelativeLayout pasteLayout, TextView tvAccess) {
        super(obj, root, v);
        this.timelineList = recyclerView;
        this.userList = tvAppName;
        this.collapseText = tv_paste;
        this.draweeLayout = viewPager;
        this.arrowImage = viewPager2;
        this.adPlaceholder = bottomNavigation;
        this.loginLayout = hTo;
        this.rootLayout = tvUserCaption;
        this.storyProgress = linkLayout;
        this.loadingProgress = tvDownload;
        this.recLayout = tvDownloadInsta;
        this.timelineLayout = pasteLayout;
        this.timeLabel = tvAccess;
    }

}
