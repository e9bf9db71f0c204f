package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Fields are set by argument position. continueButton takes the tvClickHere argument and loginButton the
 * tvLogin argument, in the order LoginBinding passes them.
 */
public abstract class LoginBaseBinding extends ViewDataBinding {
    public final TextView continueButton;
    public final TextView loginButton;

    public LoginBaseBinding(Object obj, View root, int v, ImageView imageView , TextView tvDownload, TextView tvClickHere, TextView name, TextView tvLogin) {
        super(obj, root, v);
        this.continueButton = tvClickHere;
        this.loginButton = tvLogin;
    }

}
