/*
 * Starts loading the next timeline page when the nested scroll view reaches its exact bottom, and
 * only while the fragment's hasMoreItems flag is set, which it clears first so one bottom hit
 * starts one load.
 */
package app.timeline;

import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class BottomScrollListener implements NestedScrollView.OnScrollChangeListener {
	public final TimelineFragment fragment;

	public BottomScrollListener(TimelineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		View view = v.getChildAt(0);
		// Bottom means scrollY equals content height minus viewport height: with a 2000 px child
		// in an 800 px view, only scrollY 1200 matches.
		if (scrollY == view.getMeasuredHeight() - v.getMeasuredHeight()) {
			Log.i("TAG", "BOTTOM SCROLL");
			if (fragment.hasMoreItems) {
				fragment.hasMoreItems = false;
				fragment.binding.loadMoreProgress.setVisibility(View.VISIBLE);
				this.fragment.loadTimeline();
			}
		}

	}
}
