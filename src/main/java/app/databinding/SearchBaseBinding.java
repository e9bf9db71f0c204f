/*
 * Holds the search screen's views: the query field and its icon, the progress bar, the result
 * list, the empty-result text and an included header. The constructor stores each argument except
 * editTextLayout, which it does not keep. For a non-null header, it also makes this binding the
 * header's container, so the header's rebind requests go through this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBaseBinding extends ViewDataBinding {
    public final EditText searchEditText;
    public final LayoutHeaderBinding headerBinding;
    public final ImageView searchIcon;
    public final ProgressBar progressBar;
    public final RecyclerView searchList;

    public final TextView noResultText;

    public SearchBaseBinding(Object obj, View root, int v, RelativeLayout editTextLayout, EditText searchEditText, LayoutHeaderBinding headerBinding, ImageView searchIcon, ProgressBar progressBar, RecyclerView searchList, TextView noResultText) {
        super(obj, root, v);
        this.searchEditText = searchEditText;
        this.headerBinding = headerBinding;
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }

        this.searchIcon = searchIcon;
        this.progressBar = progressBar;
        this.searchList = searchList;
        this.noResultText = noResultText;
    }

   }
