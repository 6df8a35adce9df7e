/*
 * Shares one SQLiteDatabase among callers by counting them. The database is stored in the cache
 * file that CacheLocator names. Each openDatabase call needs a matching release, and the count
 * decides when the database is opened and closed.
 */
package app.database.manager;

import android.database.sqlite.SQLiteDatabase;

import app.App;
import app.database.cache.CacheLocator;
import app.database.helper.DatabaseHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {

    private static volatile DatabaseManager instance;

    /**
     * Static but set in the private constructor, so each new manager replaces it for every
     * instance.
     */
    private static DatabaseHelper helper;

    // Number of current users; the database is opened by the first and closed by the last.
    private AtomicInteger refCount = new AtomicInteger();

    private SQLiteDatabase database;

    private DatabaseManager() {
        String filePath = new CacheLocator().getCacheFilePath();
        helper = new DatabaseHelper(App.getInstance().context, filePath);
    }

    /**
     * Builds a new manager on every call, replacing any earlier instance and its helper.
     */
    public static synchronized void createInstance() {
        instance = new DatabaseManager();
    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    createInstance();
                }
            }
        }
        return instance;
    }

    public synchronized void release() {
        // The count can drop to zero or below when release is called more often than openDatabase;
        // the close then runs again.
        if (refCount.decrementAndGet() <= 0) {
            if (database != null) {
                database.close();
            }
        }
    }

    public synchronized SQLiteDatabase openDatabase() {
        // Only the call that moves the count from 0 to 1 opens the file; later callers get the
        // same object. If opening fails, the stack trace is printed and the field's current value
        // is returned.
        if (refCount.incrementAndGet() == 1) {
            try {
                database = helper.getWritableDatabase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return database;
    }
}
