/*
 * Hides the timeline's load-more progress. If the fragment still has an activity, it also shows a
 * toast: the unaccess message when the "IsInstaLogin" preference is true, otherwise the
 * private_post message. The fragment is reached through the wrapped DownloadCallback. The progress
 * is hidden even when activity is null.
 */
package app.timeline;

import android.view.View;

import com.alvitra.instagramVideoSaver.R;

import app.util.PrefManager;

public class ShowErrorRunnable implements Runnable {
	public final TimelineFragment.DownloadCallback callback;

	public ShowErrorRunnable(TimelineFragment.DownloadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.getFragment().binding.loadMoreProgress.setVisibility(View.GONE);
		if (callback.getFragment().activity != null) {
			if (PrefManager.getInstance(callback.getFragment().activity).prefs.getBoolean("IsInstaLogin", false))
				callback.getFragment().showToast(callback.getFragment().getContext(), callback.getFragment().activity.getString(R.string.unaccess));
			else
				callback.getFragment().showToast(callback.getFragment().getContext(), callback.getFragment().activity.getString(R.string.private_post));
		}

	}
}
