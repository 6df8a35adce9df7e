package com.ralmevan.basics.cache.db.manager;

import android.database.sqlite.SQLiteDatabase;

/**
 * 本地缓存数据库：打开和关闭成对调用，交给 {@link app.database.manager.DatabaseManager} 计数管理。
 */
public class DatabaseManager {

    private static final DatabaseManager INSTANCE = new DatabaseManager();

    private DatabaseManager() {
    }

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    /**
     * 打开数据库（用完须 {@link #close()}）
     */
    public SQLiteDatabase getWritableDatabase() {
        return app.database.manager.DatabaseManager.getInstance().openDatabase();
    }

    public void close() {
        app.database.manager.DatabaseManager.getInstance().release();
    }
}
