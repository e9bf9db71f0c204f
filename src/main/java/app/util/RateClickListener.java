/*
 * A click handler bound to one context and one dialog, both fixed at construction.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * The rate dialog's "rate" button: opens this app's store page, then closes the dialog.
 */
public class RateClickListener implements View.OnClickListener {
    public final Context context;
    public final AlertDialog dialog;

    public RateClickListener(Context context, AlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.rateApp(context);
        // Dismissal comes after rateApp, so if rateApp throws, this line is never reached and the
        // dialog stays open.
        dialog.dismiss();
    }
}
