package app.util;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import e.d.b.b.a.n;

/**
 * Closes the dialog it was built with; used by the rate dialog's OK button.
 */
public class DialogDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        n ad = AppUtils.preloadedAd;
        Log.d("ASD", "Show Ad--null");
        n adAgain = AppUtils.preloadedAd;
    }
}
