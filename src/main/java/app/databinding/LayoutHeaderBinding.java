/*
 * Holds the seven header views as final fields for the screens that use the header. A subclass
 * finds the views and passes them in; this class only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The header of the secondary screens: back, the saved profile (userInfoLayout), a title shown in
 * its place, and a menu button.
 */
public abstract class LayoutHeaderBinding extends ViewDataBinding {
    public final View backButton;
    public final View userInfoLayout;
    public final ImageView profileImage;
    public final TextView fullNameText;
    public final TextView userNameText;
    public final TextView titleText;
    public final View menuButton;

    /**
     * Arguments are stored as given with no null checks, so a view missing from the layout shows
     * up as a null field.
     */
    public LayoutHeaderBinding(Object obj, View root, int v, View backButton, View userInfoLayout, ImageView profileImage, TextView fullNameText, TextView userNameText, TextView titleText, View menuButton) {
        super(obj, root, v);
        this.backButton = backButton;
        this.userInfoLayout = userInfoLayout;
        this.profileImage = profileImage;
        this.fullNameText = fullNameText;
        this.userNameText = userNameText;
        this.titleText = titleText;
        this.menuButton = menuButton;
    }
}
