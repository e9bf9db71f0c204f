/*
 * Dismisses the bottom sheet dialog passed to the constructor when its close view is tapped.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SettingsDismissClickListener implements View.OnClickListener{

    public final BottomSheetDialog dialog;

    public SettingsDismissClickListener(BottomSheetDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
