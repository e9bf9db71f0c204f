/*
 * Base class holding the web screen's views, including the nested header binding; a subclass
 * supplies them.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The in-app web page: header and a pull-to-refresh web view.
 */
public abstract class WebviewBinding extends ViewDataBinding {
    public final LayoutHeaderBinding header;
    public final SwipeRefreshLayout swipeRefresh;
    public final WebView webView;

    public WebviewBinding(Object obj, View root, int v, LayoutHeaderBinding header, SwipeRefreshLayout swipeRefresh, WebView webView) {
        super(obj, root, v);
        this.header = header;
        // Registers the header as a binding contained in this one, so the data binding library
        // ties its rebinds to this parent.
        setContainedBinding(header);
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }
}
