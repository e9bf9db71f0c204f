/*
 * Passes the favorite at a fixed row position to the adapter activity's toggleFavorite when the
 * icon is tapped; the position is not range-checked first.
 */
package app.adapter;

import android.view.View;

public class FavoriteIconClickListener implements View.OnClickListener{

    public final FavoriteAdapter owner;
    public final int position;

    public FavoriteIconClickListener(FavoriteAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.activity.toggleFavorite(owner.items.get(position));
    }
}
