package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Fields are set by argument position. firstText takes the tvClickHere argument and secondText the
 * tvLogin argument, in the order LoginBinding passes them.
 */
public abstract class LoginBaseBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;

    public LoginBaseBinding(Object obj, View root, int v, ImageView imageView , TextView tvDownload, TextView tvClickHere, TextView name, TextView tvLogin) {
        super(obj, root, v);
        this.firstText = tvClickHere;
        this.secondText = tvLogin;
    }

}
