package app.util;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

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
        InterstitialAd ad = AppUtils.preloadedAd;
        Log.d("ASD", "Show Ad--null");
        InterstitialAd adAgain = AppUtils.preloadedAd;
    }
}
