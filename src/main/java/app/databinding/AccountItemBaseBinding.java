package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One row of the account list: avatar, full name, user name and the current-account marker.
 */
public abstract class AccountItemBaseBinding extends ViewDataBinding {
    public final RelativeLayout profileLayout;

    public final CircleImageView avatarImage;

    public final TextView currentAccountText;

    public final TextView nameText;

    public final TextView userNameText;

    /**
     * profileRow (RLProfile) is not kept in a field.
     */
    public AccountItemBaseBinding(Object obj, View root, int v, RelativeLayout profileLayout, RelativeLayout profileRow, CircleImageView avatarImage, TextView currentAccountText, TextView nameText, TextView userNameText) {
        super(obj, root, v);
        this.profileLayout = profileLayout;
        this.avatarImage = avatarImage;
        this.currentAccountText = currentAccountText;
        this.nameText = nameText;
        this.userNameText = userNameText;
    }

  }
