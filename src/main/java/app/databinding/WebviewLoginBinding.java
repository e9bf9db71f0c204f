/*
 * Base class that stores the login screen's two views as final fields; unlike WebviewBinding it
 * has no header, so nothing else is registered.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The login web page: a pull-to-refresh web view.
 */
public abstract class WebviewLoginBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final WebView webView;

    public WebviewLoginBinding(Object obj, View root, int v, SwipeRefreshLayout swipeRefresh, WebView webView) {
        super(obj, root, v);
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }
}
