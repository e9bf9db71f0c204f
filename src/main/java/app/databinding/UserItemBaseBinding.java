package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fields are set by argument position. avatarImage takes the imageIcon argument and imageView
 * takes imFav; UserItemBinding passes slot 2 (imImage) and slot 5 (imFav) for them.
 */
public abstract class UserItemBaseBinding extends ViewDataBinding {
    public final RelativeLayout profileLayout;
    public final ImageView imageView;
    public final CircleImageView avatarImage;
    public final TextView nameText;
    public final TextView userNameText;

    public UserItemBaseBinding(Object obj, View root, int v, RelativeLayout relativeLayout, RelativeLayout tvTitle, ImageView imFav, CircleImageView imageIcon, TextView tvName, TextView tvUserName) {
        super(obj, root, v);
        this.profileLayout = relativeLayout;
        this.imageView = imFav;
        this.avatarImage = imageIcon;
        this.nameText = tvName;
        this.userNameText = tvUserName;
    }

}
