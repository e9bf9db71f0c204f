/*
 * Sends the position and the user at that position to the adapter's favoriteListener when the
 * favorite icon is tapped.
 */
package app.adapter;

import android.view.View;

public class UserFavoriteClickListener implements View.OnClickListener{

    public final UserListAdapter adapter;
    public final int position;

    public UserFavoriteClickListener(UserListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // If the list shrank since the bind, the tap is ignored rather than throwing.
        if (position < adapter.users.size()) {
            adapter.favoriteListener.onFavoriteClicked(position, adapter.users.get(position));
        }
    }
}
