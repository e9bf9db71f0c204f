/*
 * Gives the help screen a typed handle on its header binding, which is registered as contained so
 * its rebinds go through this one.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The help screen: its header.
 */
public abstract class HelpBinding extends ViewDataBinding {
    public final LayoutHeaderBinding toolbar;

    public HelpBinding(Object obj, View root, int v, LayoutHeaderBinding toolbar) {
        super(obj, root, v);
        this.toolbar = toolbar;
        setContainedBinding(toolbar);
    }
}
