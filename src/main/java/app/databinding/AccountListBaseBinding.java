package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the account list views and the included header binding.
 */
public abstract class AccountListBaseBinding extends ViewDataBinding {
    public final LayoutHeaderBinding headerBinding;
    public final RecyclerView accountList;

    public final TextView addAccountText;

    public AccountListBaseBinding(Object obj, View root, int v, LayoutHeaderBinding appBar, RecyclerView accountRecycler, TextView tvAddNewAccount) {
        super(obj, root, v);
        this.headerBinding = appBar;
        // Links the header include so its rebind requests go through this binding. The null check
        // lets the base be built without it.
        if (appBar != null) {
            setContainedBinding(appBar);
        }

        this.accountList = accountRecycler;
        this.addAccountText = tvAddNewAccount;
    }

  }
