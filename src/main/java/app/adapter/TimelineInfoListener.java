package app.adapter;

import android.view.View;

/**
 * Reports a tap on the row root to listener.onTimelineUserClicked. The item is read from the list at the
 * fixed bind position.
 */
public class TimelineInfoListener implements View.OnClickListener {

    public final TimelineAdapter adapter;
    public final int position;

    public TimelineInfoListener(TimelineAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        adapter.listener.onTimelineUserClicked(position, adapter.items.get(position));
    }
}
