package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fields are set by argument position, not by parameter name. nameText, userNameText and
 * currentAccountText take the fourth, fifth and sixth arguments.
 */
public abstract class AccountItemBaseBinding extends ViewDataBinding {
    public final RelativeLayout profileLayout;

    public final CircleImageView avatarImage;

    public final TextView nameText;

    public final TextView userNameText;

    public final TextView currentAccountText;

    /**
     * avatarImage takes the imFav argument.
     */
    public AccountItemBaseBinding(Object obj, View root, int v, RelativeLayout relativeLayout, RelativeLayout tvTitle, CircleImageView imFav, TextView tvName, TextView tvUserName, TextView tvCurrentAccount) {
        super(obj, root, v);
        this.profileLayout = relativeLayout;
        this.avatarImage = imFav;
        this.nameText = tvName;
        this.userNameText = tvUserName;
        this.currentAccountText = tvCurrentAccount;
    }

  }
