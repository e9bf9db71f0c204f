/*
 * Carries one row's position from bind time to a tap, then hands that row's item to the adapter's
 * TrayListener.
 */
package app.adapter;

import android.view.View;

/**
 * Reports a tap to listener.onTrayItemClicked. The tray item is read from the list at the fixed
 * bind position.
 */
public class StoryTrayClickListener implements View.OnClickListener {

    public final StoryTrayAdapter adapter;
    public final int position;

    public StoryTrayClickListener(StoryTrayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The item is read when the tap happens, so it is whatever the list holds at that index at
        // that moment.
        adapter.listener.onTrayItemClicked(position, adapter.items.get(position));
    }
}
