/*
 * Holds the views of one video item for callers to read: the thumbnail and post images, the user
 * image, several icons, the action row, and the likes, time, name and caption texts. The
 * constructor copies 13 of its 15 view arguments into fields. It takes itemRoot and unusedImage
 * but does not keep them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class VideoItemBaseBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final ImageView thumbImage;
    public final ImageView moreButton;

    public final ImageView videoIcon;

    public final CircleImageView userImage;

    public final ImageView playIcon;

    public final ImageView menuIcon;

    public final ImageView postImage;

    public final LinearLayout actionLayout;

    public final TextView likesText;

    public final TextView timeAgoText;

    public final TextView fullNameText;

    public final TextView captionText;

    /**
     * Arguments bind by position, so a caller must pass the views in exactly this order. Swapping
     * two ImageView arguments still compiles but stores the wrong view in each field.
     */
    public VideoItemBaseBinding(Object obj, View root, int v, RelativeLayout rootLayout, LinearLayout itemRoot, ImageView thumbImage, ImageView moreButton, ImageView unusedImage, ImageView videoIcon, CircleImageView userImage, ImageView playIcon, ImageView menuIcon, ImageView postImage, LinearLayout actionLayout, TextView likesText, TextView timeAgoText, TextView fullNameText, TextView captionText) {
        super(obj, root, v);
        this.rootLayout = rootLayout;
        this.thumbImage = thumbImage;
        this.moreButton = moreButton;
        this.videoIcon = videoIcon;
        this.userImage = userImage;
        this.playIcon = playIcon;
        this.menuIcon = menuIcon;
        this.postImage = postImage;
        this.actionLayout = actionLayout;
        this.likesText = likesText;
        this.timeAgoText = timeAgoText;
        this.fullNameText = fullNameText;
        this.captionText = captionText;
    }

}
