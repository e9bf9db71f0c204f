/*
 * Shows a bottom-sheet language picker with English, Hindi and Cancel rows, gives each row its
 * listener, and logs a "ChangLang" click under "Setting".
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.SettingsActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SettingsLanguageDialogListener implements View.OnClickListener{

    public final SettingsActivity activity;

    public SettingsLanguageDialogListener(SettingsActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {

        BottomSheetDialog dialog = new BottomSheetDialog(activity.context, R.style.SheetDialog);
        // Android only accepts window features before content is added, so this call has to come
        // before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_language);
        // The dialog's views exist only after setContentView. If the layout lacks any of these
        // ids, the lookup returns null and the setOnClickListener calls below throw.
        TextView textViewEnglish = (TextView) dialog.findViewById(R.id.tv_english);
        TextView textViewHindi = (TextView) dialog.findViewById(R.id.tv_hindi);
        TextView textViewCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        dialog.show();
        // Attaching listeners after show still takes effect before any tap, because this method
        // runs to the end on the UI thread before touch events are handled.
        textViewEnglish.setOnClickListener(new SettingsEnglishListener(activity));
        textViewHindi.setOnClickListener(new SettingsHindiListener(activity));
        // Cancel only needs the dialog itself, to dismiss it.
        textViewCancel.setOnClickListener(new SettingsDismissClickListener(dialog));
        Bundle bundle = new Bundle();
        bundle.putString("Click", "ChangLang");
        activity.analytics.logEvent("Setting", bundle);
    }
}
