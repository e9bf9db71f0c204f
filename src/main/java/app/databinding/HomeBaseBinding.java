/*
 * Holds the timeline tab's views as typed fields: the link input with its paste and download
 * buttons, the login prompt and button, the timeline list inside a scroll view, and two progress
 * bars. The constructor only stores references. The how-to section is a nested binding registered
 * as contained.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of HomeActivityBinding (fragment_tab_paste_u_r_l), the type the timeline tab declares.
 * Arguments come in the order HomeActivityBinding passes them.
 */
public abstract class HomeBaseBinding extends ViewDataBinding {
    public final RelativeLayout openInstaButton;
    public final RecyclerView recyclerView;
    public final TextInputEditText urlInput;
    public final TextView loginPrompt;
    public final LayoutHowToBinding howToBinding;
    public final LinearLayout mainLayout;
    public final NestedScrollView scrollView;
    public final ProgressBar loadMoreProgress;
    public final ProgressBar progressBar;
    public final RelativeLayout loggedInView;
    public final TextView downloadButton;
    public final TextView loginButton;
    public final TextView pasteButton;

    /**
     * Parameter names differ from field names, so map them by position. llOpenInstagram becomes
     * openInstaButton, etText becomes urlInput and hintText becomes loginPrompt. Likewise timeline
     * becomes loggedInView, prLoadingBar becomes loadMoreProgress and tvDownloadInsta becomes
     * downloadButton.
     */
    public HomeBaseBinding(Object obj, View root, int v, RelativeLayout llOpenInstagram, LinearLayout rlDownloadLayout, RelativeLayout rlEdittextLayout, RecyclerView rvTimelineList, ImageView tvTitle, CollapsingToolbarLayout collpasing, TextInputEditText etText, TextView hintText, LayoutHowToBinding howTo, LinearLayout mainLayout, LinearLayout lnrMain, TextInputLayout mtr, NestedScrollView nestedScroll, ProgressBar prLoadingBar, ProgressBar progress, TextView timeL, RelativeLayout timeline, TextView tvAppName, TextView tvDownloadInsta, TextView tvLogin, TextView tvPaste) {
        super(obj, root, v);
        this.openInstaButton = llOpenInstagram;
        this.recyclerView = rvTimelineList;
        this.urlInput = etText;
        this.loginPrompt = hintText;
        this.howToBinding = howTo;
        // Registering howTo as contained routes its rebind requests through this binding, so both
        // refresh in the same pass.
        setContainedBinding(howTo);
        this.mainLayout = mainLayout;
        this.scrollView = nestedScroll;
        this.loadMoreProgress = prLoadingBar;
        this.progressBar = progress;
        this.loggedInView = timeline;
        this.downloadButton = tvDownloadInsta;
        this.loginButton = tvLogin;
        this.pasteButton = tvPaste;
    }

}
