/*
 * Reports the tapped row's position, fixed when the row was bound, to the adapter's fileListener;
 * the file itself is not passed.
 */
package app.adapter;

import android.view.View;

public class FileClickListener implements View.OnClickListener{

    public final FileListAdapter adapter;
    public final int position;

    public FileClickListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fileListener.onPositionSelected(position);
    }
}
