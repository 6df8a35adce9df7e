/*
 * Reference-counted access to a single SQLiteDatabase taken from DatabaseHelper. Each open()
 * raises the count, and the call that lifts it to 1 fetches the writable database. Each release()
 * lowers the count and closes the database at zero, so every open() needs a matching release().
 */
package app.cache.database;

import android.database.sqlite.SQLiteDatabase;

import app.database.helper.DatabaseHelper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Description: 数据库管理器
 */

public class DbManager {
    private static volatile DbManager instance = null; //单例数据库
    private AtomicInteger refCount;
    private DatabaseHelper helper;
    private SQLiteDatabase database;

    private DbManager() {
        this.refCount = new AtomicInteger();
        this.helper = DatabaseHelper.getInstance();
    }

    public static synchronized void createInstance() {

        instance = new DbManager();
    }

    public static DbManager getInstance() {

        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    createInstance();
                }
            }
        }

        return instance;
    }

    /**
     * Example: two open() calls give a count of 2; the first release() leaves 1 and the database
     * open, and the second reaches 0 and closes it.
     */
    public synchronized void release() {
        if (this.refCount != null && this.refCount.decrementAndGet() <= 0 && this.database != null) {
            this.database.close();
        }
    }

    public synchronized SQLiteDatabase open() {
        if (this.refCount != null && this.refCount.incrementAndGet() == 1) {
            try {
                this.database = this.helper.getWritableDatabase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this.database;
    }
}
