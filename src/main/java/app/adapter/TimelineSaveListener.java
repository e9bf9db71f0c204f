package app.adapter;

import android.view.View;

/**
 * Reports a tap to listener.onTimelineShare. The item is read from the list at the fixed bind
 * position.
 */
public class TimelineSaveListener implements View.OnClickListener {
    public final TimelineAdapter adapter;
    public final int position;

    public TimelineSaveListener(TimelineAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onTimelineShare(position, adapter.items.get(position));

    }
}
