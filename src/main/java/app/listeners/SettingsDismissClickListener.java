package app.listeners;

import android.view.View;

import com.alvitra.instagramVideoSaver.activity.SettingsActivity;

import e.d.b.c.r.b;

public class SettingsDismissClickListener implements View.OnClickListener{

    public final b dialog;

    /**
     * The activity argument is not kept. Only the dialog is needed to dismiss.
     */
    public SettingsDismissClickListener(SettingsActivity activity, b dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
