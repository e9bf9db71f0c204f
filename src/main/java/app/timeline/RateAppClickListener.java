package app.timeline;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page for this app's own package name, then closes the rating dialog.
 */
public class RateAppClickListener implements View.OnClickListener {
	public final AlertDialog dialog;
	public final Context context;
	public final TimelineFragment fragment;

	public RateAppClickListener(TimelineFragment fragment, Context context, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
			context.startActivity(intent);
		} catch (Exception ignored) {
			// no app available to open the store page
		}

		// These run even when no app can open the link, so the dialog is always dismissed and
		// dialogShown cleared.
		this.dialog.dismiss();
		fragment.dialogShown = false;
	}
}
