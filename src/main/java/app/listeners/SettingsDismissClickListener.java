package app.listeners;

import android.view.View;

import com.alvitra.instagramVideoSaver.activity.SettingsActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SettingsDismissClickListener implements View.OnClickListener{

    public final BottomSheetDialog dialog;

    /**
     * The activity argument is not kept. Only the dialog is needed to dismiss.
     */
    public SettingsDismissClickListener(SettingsActivity activity, BottomSheetDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
