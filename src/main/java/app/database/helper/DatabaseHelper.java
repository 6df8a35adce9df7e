/*
 * Opens the SQLite database through SQLiteOpenHelper and hands schema setup to MigrationRunner.
 * One shared instance uses a fixed name, and the public constructor lets callers open another file
 * with the same version and setup.
 */
package app.database.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.App;
import app.database.runner.MigrationRunner;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper compares this with the version stored in the file: onCreate runs for a new
     * file, and onUpgrade runs when the stored version is lower.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "caldanix.db";

    private static volatile DatabaseHelper instance;

    /** The app's one database, opened with the application context. */
    public static DatabaseHelper getInstance() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from each building a helper.
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(App.getInstance().appContext, DATABASE_NAME);
                }
            }
        }
        return instance;
    }

    /**
     * databaseName may be a full path, as DatabaseManager passes, so the file need not sit in the
     * default database folder.
     */
    public DatabaseHelper(Context context,String databaseName) {
        super(context, databaseName, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        new MigrationRunner().create(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        new MigrationRunner().upgrade(db, oldVersion, newVersion);
    }
}
