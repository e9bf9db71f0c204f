package app.adapter;

import android.view.View;

/**
 * Reports a tap to listener.onTimelineDownload. The item is read from the list at the fixed bind
 * position.
 */
public class TimelineCommentListener implements View.OnClickListener {

    public final TimelineAdapter adapter;
    public final int position;

    public TimelineCommentListener(TimelineAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onTimelineDownload(position, adapter.items.get(position));
    }
}
