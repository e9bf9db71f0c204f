/*
 * Connects activity_webview_login's root pull-to-refresh container and its web view to the
 * WebviewLoginBinding fields. mapBindings fills the slot array from the id table alone. The
 * private constructor passes slot 0, which is the root itself, and slot 1 up before it tags the
 * root and invalidates. Nothing is bound, so the lifecycle methods only manage the single flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvitra.instagramVideoSaver.R;

/**
 * Binds activity_webview_login into 2 slots: slot 0 is the pull-to-refresh root, slot 1 the web
 * view.
 */
public class ActivityWebviewLoginBinding extends WebviewLoginBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public ActivityWebviewLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityWebviewLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view, so the layout's root must be a SwipeRefreshLayout or this cast
        // fails.
        super(bindingComponent, root, 0, (SwipeRefreshLayout) bindings[0], (WebView) bindings[1]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the web view needs an id entry, because the root always lands in slot 0.
        sViewsWithIds.put(R.id.webView, 1);
    }
}
