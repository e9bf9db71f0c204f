/*
 * Keeps a local SQLite table of favourite profiles, one row per profile, holding a pk string,
 * username, full name and profile picture id and url. Callers test membership with isFavorite.
 * toggleFavorite flips a profile: it inserts a row when no row has that pk, and otherwise deletes
 * every row with it. onCreate builds the table, and an upgrade drops it and builds it again, so
 * saved favourites are lost on a version bump.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class FavoritesDbHelper extends SQLiteOpenHelper {

    /**
     * Raising this value makes the next open run onUpgrade, which wipes every stored favourite.
     */
    private static final int VERSION = 3;
    private static final String DATABASE_NAME = "instagramVideoSaver.db";


    public FavoritesDbHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
        // Opening the database here makes onCreate or onUpgrade run when the helper is built, not
        // at the first query.
        this.getReadableDatabase();
        Log.d("DB onCreatesdsd", "onCreate: 1");

    }

    public boolean isFavorite(String pk) {
        String sql = "SELECT  * FROM instaFav WHERE pk=?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{pk});
        Log.d("checkFavWall", cursor.getCount() + " " + cursor.moveToFirst());
        // True when at least one row matches, so duplicate rows for one pk still read as a single
        // favourite.
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }

    public void removeFavorite(String pk) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "delete from instaFav where pk=?";
        // Removes every row with this pk at once, duplicates included.
        db.execSQL(sql, new Object[]{pk});
    }

    public void toggleFavorite(String pk, String username, String full_name, String profile_pic_id, String profile_pic_url) {
        SQLiteDatabase db = this.getWritableDatabase();
        // isFavorite and removeFavorite each ask for the writable database themselves.
        // SQLiteOpenHelper hands back its cached instance, which is the same object as db here.
        if (isFavorite(pk)) {
            removeFavorite(pk);
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put("pk", pk);
            contentValues.put("username", username);
            contentValues.put("full_name", full_name);
            contentValues.put("profile_pic_url", profile_pic_url);
            contentValues.put("profile_pic_id", profile_pic_id);
            db.insert("instaFav", null, contentValues);
        }
        // The next getWritableDatabase call on this helper reopens the database.
        db.close();
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("DB onCreate", "onCreate: 2");
        // autoId is the only key, and pk carries no unique constraint. One row per pk holds only
        // because toggleFavorite checks before it inserts.
        db.execSQL("CREATE TABLE instaFav(autoId INTEGER PRIMARY KEY AUTOINCREMENT,pk TEXT,username  TEXT,full_name  TEXT DEFAULT '',profile_pic_id  TEXT,profile_pic_url  TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS instaFav");
        onCreate(sqLiteDatabase);
    }
}
