package app.cache.callback;

import android.database.sqlite.SQLiteDatabase;

import app.cache.upgrade.TableUpgrader;

/**
 * The callback a new database gets: creates all of the app's tables.
 */
public class DefaultDatabaseCallback implements DatabaseCallback {

    @Override
    public void onDatabase(SQLiteDatabase db) {
        new TableUpgrader().createTables(db);
    }
}
