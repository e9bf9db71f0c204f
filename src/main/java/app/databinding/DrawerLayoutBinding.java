/*
 * Gives drawer code typed access to every drawer view, each assigned once in the constructor and
 * never reassigned. Each screen entry is split into a plain View row and, for most rows, a
 * separate TextView label, so clicks are handled on the row while text changes go to the label.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The main screen's drawer: the saved profile, one clickable row per screen, the night-mode switch
 * and the version.
 */
public abstract class DrawerLayoutBinding extends ViewDataBinding {
    public final ImageView profileImage;
    public final TextView fullNameText;
    public final TextView userNameText;
    public final TextView switchAccountText;
    /**
     * Rows are typed as View, so only View methods such as click listeners or visibility are
     * usable without a cast, and any container can back them.
     */
    public final View homeItem;
    public final TextView homeText;
    public final View followingItem;
    public final TextView followingText;
    public final View galleryItem;
    public final TextView galleryText;
    public final View favoriteItem;
    public final TextView favoriteText;
    /**
     * The link-download row breaks the xItem/xText naming: its row is instagramItem and its label
     * is downloadFromLinkText.
     */
    public final View instagramItem;
    public final TextView downloadFromLinkText;
    public final TextView nightModeText;
    /**
     * Typed as CompoundButton, so any checkable widget can back it, and its checked-change
     * listener is the CompoundButton one.
     */
    public final CompoundButton nightModeSwitch;
    public final TextView otherOptionsText;
    public final View settingsItem;
    public final TextView settingsText;
    public final View helpItem;
    public final TextView helpText;
    /**
     * privacyItem has no label field, so its text cannot be changed through this binding.
     */
    public final View privacyItem;
    public final View logoutItem;
    public final TextView logoutText;
    public final TextView versionText;

    /**
     * Many parameters share a type, so swapping two arguments still compiles but wires the wrong
     * view; callers must follow this exact order.
     */
    public DrawerLayoutBinding(Object obj, View root, int v, ImageView profileImage, TextView fullNameText, TextView userNameText, TextView switchAccountText, View homeItem, TextView homeText, View followingItem, TextView followingText, View galleryItem, TextView galleryText, View favoriteItem, TextView favoriteText, View instagramItem, TextView downloadFromLinkText, TextView nightModeText, CompoundButton nightModeSwitch, TextView otherOptionsText, View settingsItem, TextView settingsText, View helpItem, TextView helpText, View privacyItem, View logoutItem, TextView logoutText, TextView versionText) {
        super(obj, root, v);
        this.profileImage = profileImage;
        this.fullNameText = fullNameText;
        this.userNameText = userNameText;
        this.switchAccountText = switchAccountText;
        this.homeItem = homeItem;
        this.homeText = homeText;
        this.followingItem = followingItem;
        this.followingText = followingText;
        this.galleryItem = galleryItem;
        this.galleryText = galleryText;
        this.favoriteItem = favoriteItem;
        this.favoriteText = favoriteText;
        this.instagramItem = instagramItem;
        this.downloadFromLinkText = downloadFromLinkText;
        this.nightModeText = nightModeText;
        this.nightModeSwitch = nightModeSwitch;
        this.otherOptionsText = otherOptionsText;
        this.settingsItem = settingsItem;
        this.settingsText = settingsText;
        this.helpItem = helpItem;
        this.helpText = helpText;
        this.privacyItem = privacyItem;
        this.logoutItem = logoutItem;
        this.logoutText = logoutText;
        this.versionText = versionText;
    }
}
