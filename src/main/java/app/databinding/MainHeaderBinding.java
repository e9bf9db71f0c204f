/*
 * Base class that stores the main header's two image buttons as final fields;
 * LayoutHeaderMainBinding finds them in the inflated view and passes them to this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * The main screen's header: the drawer menu button and the search button.
 */
public abstract class MainHeaderBinding extends ViewDataBinding {
    public final ImageView menuButton;
    public final ImageView searchButton;

    public MainHeaderBinding(Object obj, View root, int v, ImageView menuButton, ImageView searchButton) {
        super(obj, root, v);
        this.menuButton = menuButton;
        this.searchButton = searchButton;
    }
}
