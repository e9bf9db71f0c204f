/*
 * Reports a tap on a tray row to the adapter's userListener. It passes the row's bind position and
 * the user of the item at that position, read from items when tapped.
 */
package app.adapter;

import android.view.View;

public class TrayUserClickListener implements View.OnClickListener {

    public final TrayAdapter adapter;
    public final int position;

    public TrayUserClickListener(TrayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.userListener.onUserClicked(position, adapter.items.get(position).getUser());
    }
}
