/*
 * Click handler that dismisses the AlertDialog it was built with and writes a debug log line.
 */
package app.util;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Log.d("ASD", "Show Ad--null");
    }
}
