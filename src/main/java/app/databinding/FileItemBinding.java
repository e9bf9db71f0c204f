/*
 * Gives file-cell code typed handles for the thumbnail, the play icon and the cell root.
 * ItemsFileViewBinding supplies them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one items_file_view cell; rootLayout is the cell's root.
 */
public abstract class FileItemBinding extends ViewDataBinding {
    public final ImageView playIcon;
    public final ImageView thumbImage;
    public final RelativeLayout rootLayout;

    /**
     * The parameter order (play icon, root, thumbnail) differs from the field order, and callers
     * must pass the views in this order.
     */
    public FileItemBinding(Object obj, View root, int v, ImageView playIcon, RelativeLayout rootLayout, ImageView thumbImage) {
        super(obj, root, v);
        this.playIcon = playIcon;
        this.thumbImage = thumbImage;
        this.rootLayout = rootLayout;
    }

}
