/*
 * Keeps the views of one user row in final fields, each set once in the constructor from the
 * argument at its position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One row of a user list: avatar, full name, user name and the favourite icon.
 */
public abstract class UserItemBaseBinding extends ViewDataBinding {
    public final RelativeLayout profileLayout;
    public final ImageView favoriteIcon;
    public final CircleImageView avatarImage;
    public final TextView nameText;
    public final TextView userNameText;

    /**
     * Arguments are matched by position, not name: UserItemBinding passes slot 5 third as
     * favoriteIcon, ahead of avatarImage. Swapping two arguments of the same type still compiles
     * but swaps the views the fields hold.
     */
    public UserItemBaseBinding(Object obj, View root, int v, RelativeLayout profileLayout, RelativeLayout profileRow, ImageView favoriteIcon, CircleImageView avatarImage, TextView nameText, TextView userNameText) {
        super(obj, root, v);
        this.profileLayout = profileLayout;
        this.favoriteIcon = favoriteIcon;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.userNameText = userNameText;
    }

}
