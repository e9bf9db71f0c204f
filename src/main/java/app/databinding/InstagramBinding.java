/*
 * Gives the download-by-link screen typed handles for its header and how-to bindings, the URL box
 * and four buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

/**
 * The download-by-link screen: header, the how-to include, the URL box and its buttons.
 */
public abstract class InstagramBinding extends ViewDataBinding {
    public final LayoutHeaderBinding toolbar;
    public final LayoutHowToBinding howTo;
    public final EditText urlInput;
    public final View pasteButton;
    public final View downloadButton;
    public final View openInstagramButton;
    public final View loginButton;

    public InstagramBinding(Object obj, View root, int v, LayoutHeaderBinding toolbar, LayoutHowToBinding howTo, EditText urlInput, View pasteButton, View downloadButton, View openInstagramButton, View loginButton) {
        super(obj, root, v);
        this.toolbar = toolbar;
        // Both included bindings are registered as contained. Rebind requests from either are
        // therefore routed through this binding, and all three refresh in one pass.
        setContainedBinding(toolbar);
        this.howTo = howTo;
        setContainedBinding(howTo);
        this.urlInput = urlInput;
        // The buttons are plain Views, so any clickable view can back them.
        this.pasteButton = pasteButton;
        this.downloadButton = downloadButton;
        this.openInstagramButton = openInstagramButton;
        this.loginButton = loginButton;
    }
}
