package app.timeline;

import android.app.AlertDialog;
import android.view.View;

import app.util.AppUtils;

public class AdDismissClickListener implements View.OnClickListener {
	public final AlertDialog dialog;
	public final TimelineFragment fragment;

	public AdDismissClickListener(TimelineFragment fragment, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The dialog closes and dialogShown clears before the ad check, whatever its result.
		this.dialog.dismiss();
		fragment.dialogShown = false;
		// The ad branch is skipped when interstitialAd is null or its isLoaded() check returns false.
		if (this.fragment.interstitialAd != null && this.fragment.interstitialAd.isLoaded()) {
			AppUtils.requestAdDecision(this.fragment.getContext());
			this.fragment.interstitialAd.show();
		}

	}
}
