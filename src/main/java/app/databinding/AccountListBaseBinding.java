/*
 * Holds the account list screen's views: an included header binding, the RecyclerView and the
 * add-account text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AccountListBaseBinding extends ViewDataBinding {
    public final LayoutHeaderBinding headerBinding;
    public final RecyclerView accountList;

    public final TextView addAccountText;

    public AccountListBaseBinding(Object obj, View root, int v, LayoutHeaderBinding headerBinding, RecyclerView accountList, TextView addAccountText) {
        super(obj, root, v);
        this.headerBinding = headerBinding;
        // setContainedBinding makes this binding the header's container, so the header's rebind
        // requests are routed through it. The call is skipped when no header was mapped.
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }

        this.accountList = accountList;
        this.addAccountText = addAccountText;
    }

  }
