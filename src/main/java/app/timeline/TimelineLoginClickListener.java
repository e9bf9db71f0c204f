/*
 * A click handler owned by a TimelineFragment. It starts LoginWebviewActivity and then logs an
 * analytics event. Both the activity and the analytics instance are read from the fragment at
 * click time.
 */
package app.timeline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alvitra.instagramVideoSaver.activity.LoginWebviewActivity;

/**
 * Opens the login web view and logs a "Timelin" event with Click "Login". fragment.mFirebaseAnalytics must
 * be set before any click.
 */
public class TimelineLoginClickListener implements View.OnClickListener {
	public final TimelineFragment fragment;

	public TimelineLoginClickListener(TimelineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// The Intent is built against fragment.activity, so that field must be non-null when the
		// click arrives.
		Intent login=new Intent(fragment.activity, LoginWebviewActivity.class);
		fragment.startActivity(login);
		Bundle homeBundle=new Bundle();
		homeBundle.putString("Click","Login");
		fragment.mFirebaseAnalytics.logEvent("Timelin",homeBundle);
	}
}
