package app.adapter;

import android.view.View;

/**
 * Lifts the line limit on the bound holder's caption.
 */
public class CaptionExpandListener implements View.OnClickListener {

    public final TimelineAdapter.TimelineViewHolder holder;

    public CaptionExpandListener(TimelineAdapter.TimelineViewHolder viewHolder) {
        this.holder = viewHolder;
    }


    @Override
    public void onClick(View view) {
        holder.binding.captionText.setMaxLines(Integer.MAX_VALUE);
    }
}
