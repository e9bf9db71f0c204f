/*
 * Robolectric tests for FavoritesDbHelper. They check that toggling a user id adds it to
 * favourites and removes it again. They also check that every cursor opened by isFavorite,
 * toggleFavorite and FavoriteActvity's reload is closed. cursorsOf installs a cursor factory that
 * records each cursor, so a test can inspect them afterwards.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.FavoriteActvity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoritesDbHelperTest {

    @Test
    public void toggleAddsThenRemovesAUser() {
        FavoritesDbHelper db = new FavoritesDbHelper(RuntimeEnvironment.getApplication());
        // Starts with id 42 absent. Each toggle flips its state, so two toggles bring it back to
        // absent.
        assertFalse(db.isFavorite("42"));
        db.toggleFavorite("42", "alice", "Alice A", "p1", "http://localhost/p1.jpg");
        assertTrue(db.isFavorite("42"));
        db.toggleFavorite("42", "alice", "Alice A", "p1", "http://localhost/p1.jpg");
        assertFalse(db.isFavorite("42"));
    }

    // Reopens the helper's database so that each cursor it hands out is kept in the returned list.
    static List<Cursor> cursorsOf(FavoritesDbHelper db) {
        List<Cursor> cursors = new ArrayList<>();
        // Closing first matters, because open params apply when the database is opened again. The
        // recording factory therefore takes effect on the helper's next access.
        db.close();
        db.setOpenParams(new SQLiteDatabase.OpenParams.Builder().setCursorFactory((database, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        }).build());
        return cursors;
    }

    @Test
    public void eachFavouriteCheckClosesItsCursor() {
        FavoritesDbHelper db = new FavoritesDbHelper(RuntimeEnvironment.getApplication());
        List<Cursor> cursors = cursorsOf(db);
        db.toggleFavorite("42", "alice", "Alice A", "p1", "http://localhost/p1.jpg");
        assertTrue(db.isFavorite("42"));
        // The count of 2 covers every query made by toggleFavorite and isFavorite together. Any
        // extra query, or a cursor opened before cursorsOf, would change it.
        assertEquals(2, cursors.size());
        for (Cursor cursor : cursors) assertTrue(cursor.isClosed());
    }

    @Test
    public void theFavouritesScreenClosesTheCursorOfEachReload() {
        // Favourites id 42 through a separate helper before the screen starts, so its list has one
        // row at position 0.
        new FavoritesDbHelper(RuntimeEnvironment.getApplication()).toggleFavorite("42", "alice", "Alice A", "p1", "http://localhost/p1.jpg");
        FavoriteActvity screen = Robolectric.buildActivity(FavoriteActvity.class).setup().get();
        List<Cursor> cursors = cursorsOf(screen.dbHelper);
        // Clicking the imFav view on the first row unfavourites id 42. The list empties and is
        // reloaded through the recording factory.
        screen.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imFav).performClick();
        assertEquals(0, screen.favorites.size());
        // Two recorded cursors are expected from that single click, and the loop then requires
        // every one of them to be closed.
        assertEquals(2, cursors.size());
        for (Cursor cursor : cursors) assertTrue(cursor.isClosed());
    }
}
