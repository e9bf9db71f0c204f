package app.timeline;

import android.view.View;

import com.alvitra.instagramVideoSaver.R;

import app.util.PrefManager;

public class ShowErrorRunnable implements Runnable {
	public final FeedDetailActivity.ErrorHandler handler;

	public ShowErrorRunnable(FeedDetailActivity.ErrorHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		// The loading view is hidden even when the fragment has no activity. The toast needs the
		// activity to resolve its string.
		handler.getFragment().binding.loadMoreProgress.setVisibility(View.GONE);
		if (handler.getFragment().activity != null) {
			// The "IsInstaLogin" preference, default false, selects the unaccess message for
			// logged-in users and private_post for everyone else.
			if (PrefManager.getInstance(handler.getFragment().activity).prefs.getBoolean("IsInstaLogin", false))
				handler.getFragment().showToast(handler.getFragment().getContext(), handler.getFragment().activity.getString(R.string.unaccess));
			else
				handler.getFragment().showToast(handler.getFragment().getContext(), handler.getFragment().activity.getString(R.string.private_post));
		}

	}
}
