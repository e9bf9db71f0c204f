/*
 * Sends the position and the user at that position to the adapter's userClickListener when a row's
 * profile area is tapped.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

public class UserProfileClickListener implements View.OnClickListener{

    public final UserListAdapter adapter;
    public final int position;

    public UserProfileClickListener(UserListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Log.d("ASD", "Clicked User");
        // The position was fixed at bind time; if the list shrank since then, the tap does
        // nothing.
        if (position < adapter.users.size()) {
            // The profile tap goes to userClickListener, not favoriteListener.
            adapter.userClickListener.onUserClicked(position, adapter.users.get(position));
        }
    }
}
