package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of one video item.
 */
public abstract class VideoItemBaseBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final ImageView thumbImage;
    public final ImageView saveImage;

    public final ImageView deleteImage;

    public final CircleImageView userImage;

    public final ImageView playIcon;

    public final ImageView menuIcon;

    public final ImageView infoIcon;

    public final LinearLayout actionLayout;

    public final TextView titleText;

    public final TextView captionText;

    public final TextView dateText;

    public final TextView countText;

    /**
     * Fields are assigned by argument position, so follow this order rather than the parameter
     * names. For example, thumbImage takes the third argument and userImage the CircleImageView
     * argument. Swapping two ImageView or TextView arguments compiles but swaps the views the
     * fields hold.
     */
    public VideoItemBaseBinding(Object obj, View root, int v, RelativeLayout rlvideo, LinearLayout tvUserCaption, ImageView tvAppBarUserPost, ImageView imEdit, ImageView hTo, ImageView rlPlayerview, CircleImageView fl_adplaceholder, ImageView rvHomeList, ImageView appBar, ImageView appBarLayout, LinearLayout editLayout, TextView appBarTitle, TextView thumbTitle, TextView tv_user_caption, TextView userTitle) {
        super(obj, root, v);
        this.rootLayout = rlvideo;
        this.thumbImage = tvAppBarUserPost;
        this.saveImage = imEdit;
        this.deleteImage = rlPlayerview;
        this.userImage = fl_adplaceholder;
        this.playIcon = rvHomeList;
        this.menuIcon = appBar;
        this.infoIcon = appBarLayout;
        this.actionLayout = editLayout;
        this.titleText = appBarTitle;
        this.captionText = thumbTitle;
        this.dateText = tv_user_caption;
        this.countText = userTitle;
    }

}
