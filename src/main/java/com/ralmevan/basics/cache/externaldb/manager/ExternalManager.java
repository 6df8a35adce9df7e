package com.ralmevan.basics.cache.externaldb.manager;

import android.database.sqlite.SQLiteDatabase;

import com.ralmevan.regionlib.db.RegionDatabaseHelper;

import app.App;

/**
 * 外部数据库（随应用带的地区库，gc_region 表）：打开交给 {@link RegionDatabaseHelper}，
 * 与地区选择器读的是同一个文件。打开和关闭成对调用。
 */
public class ExternalManager {

    private static final ExternalManager INSTANCE = new ExternalManager();

    private final RegionDatabaseHelper helper = new RegionDatabaseHelper();

    private ExternalManager() {
    }

    public static ExternalManager getInstance() {
        return INSTANCE;
    }

    /**
     * 打开数据库；库文件无法准备时返回 null
     */
    public synchronized SQLiteDatabase getWritableDatabase() {
        helper.withContext(App.getInstance().context).open2();
        return helper.getDatabase();
    }

    public synchronized void close() {
        helper.close();
    }
}
