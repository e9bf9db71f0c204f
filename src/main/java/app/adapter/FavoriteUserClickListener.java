/*
 * Opens the story of the favorite at a fixed row position through the adapter activity's openStory
 * when the profile area is tapped.
 */
package app.adapter;

import android.view.View;

public class FavoriteUserClickListener implements View.OnClickListener{

    public final FavoriteAdapter owner;
    public final int position;

    public FavoriteUserClickListener(FavoriteAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.activity.openStory(owner.items.get(position));
    }
}
