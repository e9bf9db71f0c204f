package app.database;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoritesDbHelperTest {

    @Test
    public void toggleAddsThenRemovesAUser() {
        FavoritesDbHelper db = new FavoritesDbHelper(RuntimeEnvironment.getApplication());
        assertFalse(db.isFavorite("42"));
        db.toggleFavorite("42", "alice", "Alice A", "p1", "http://localhost/p1.jpg");
        assertTrue(db.isFavorite("42"));
        db.toggleFavorite("42", "alice", "Alice A", "p1", "http://localhost/p1.jpg");
        assertFalse(db.isFavorite("42"));
    }
}
