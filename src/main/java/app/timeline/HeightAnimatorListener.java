/*
 * Applies each animated value of a ValueAnimator to a view as its layout height in pixels, then
 * requests a layout; the animator must yield Integer values or the cast fails.
 */
package app.timeline;

import android.animation.ValueAnimator;
import android.view.View;

public class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View itemView;

    public HeightAnimatorListener(View itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        itemView.getLayoutParams().height = (Integer) animation.getAnimatedValue();
        itemView.requestLayout();
    }
}
