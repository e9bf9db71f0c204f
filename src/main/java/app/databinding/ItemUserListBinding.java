/*
 * Gives user-row code typed handles for the name text, the profile image and the row root.
 * ItemUserListBindingImpl supplies them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one item_user_list row; rootLayout is the row's root.
 */
public abstract class ItemUserListBinding extends ViewDataBinding {
    public final TextView fullNameText;
    public final ImageView profileImage;
    public final RelativeLayout rootLayout;

    /**
     * The root layout is passed last, even though it is slot 0 in ItemUserListBindingImpl.
     */
    public ItemUserListBinding(Object obj, View root, int v, TextView fullNameText, ImageView profileImage, RelativeLayout rootLayout) {
        super(obj, root, v);
        this.fullNameText = fullNameText;
        this.profileImage = profileImage;
        this.rootLayout = rootLayout;
    }

}
