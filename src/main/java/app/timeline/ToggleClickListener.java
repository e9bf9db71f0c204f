/*
 * Toggles recLayout between a tall and a short height when draweeLayout is tapped, flipping the
 * fragment's collapsed flag and updating the arrow rotation, the label and the ad placeholder to
 * match.
 */
package app.timeline;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.alvitra.instagramVideoSaver.R;

public class ToggleClickListener implements View.OnClickListener {

    public final StoryTabFragment fragment;

    public ToggleClickListener(StoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // When collapsed is false the list grows and the ad is hidden; for example, a heightPixels
        // of 2000 gives 2000 − 0.22 × 2000 = 1560px. Otherwise it shrinks back to rootLayout minus
        // 320dp and the ad returns.
        if (!fragment.collapsed) {
            int height = fragment.getResources().getDisplayMetrics().heightPixels;
            // Expand the list to 78% of the screen height.
            double height2 = (double) height;
            height = (int) (height2 - (0.22d * height2));
            final View view = fragment.binding.recLayout;
            int height1 = view.getHeight();
            // recLayout is made visible before it animates from its current height.
            view.setVisibility(View.VISIBLE);
            ValueAnimator va = ValueAnimator.ofInt(height1, height);
            va.addUpdateListener(new HeightAnimatorListener(view));
            va.setInterpolator(new DecelerateInterpolator());
            va.setDuration(200);
            va.start();
            fragment.binding.userList.setHasFixedSize(true);
            fragment.binding.arrowImage.setRotation(270f);
            fragment.collapsed = true;
            fragment.binding.collapseText.setText(fragment.getString(R.string.close));
            fragment.binding.adPlaceholder.setVisibility(View.GONE);
        } else {
            fragment.animateHeight(fragment.binding.recLayout, 200, fragment.binding.rootLayout.getHeight() - fragment.dpToPx(320, fragment.activity));
            fragment.binding.arrowImage.setRotation(90f);
            fragment.collapsed = false;
            fragment.binding.collapseText.setText(fragment.getString(R.string.see_all));
            fragment.binding.adPlaceholder.setVisibility(View.VISIBLE);
        }
    }
}
