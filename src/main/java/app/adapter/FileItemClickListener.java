/*
 * Forwards a tap on a file row to the adapter's PositionListener, using the position captured when
 * the row was bound.
 */
package app.adapter;

import android.view.View;

public class FileItemClickListener implements View.OnClickListener {

    public final FileAdapter owner;
    public final int position;

    public FileItemClickListener(FileAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onPositionSelected(position);
    }
}
