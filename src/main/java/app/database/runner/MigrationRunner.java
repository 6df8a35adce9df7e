/*
 * Passes a database to a DatabaseCallback. DatabaseHelper calls create from onCreate and upgrade
 * from onUpgrade.
 */
package app.database.runner;

import android.database.sqlite.SQLiteDatabase;

import app.cache.callback.DatabaseCallback;
import app.cache.callback.DefaultDatabaseCallback;

public class MigrationRunner {

    private DatabaseCallback migration = new DefaultDatabaseCallback();


    private void runMigration(SQLiteDatabase db) {
        if (migration != null) {
            migration.onDatabase(db);
        }
    }

    public void create(SQLiteDatabase db) {
        // A null database skips the callback instead of passing null to it.
        if (db != null) {
            runMigration(db);
        }
    }

    public void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
