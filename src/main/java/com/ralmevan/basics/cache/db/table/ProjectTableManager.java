package com.ralmevan.basics.cache.db.table;

import android.database.sqlite.SQLiteDatabase;

/**
 * Creates or alters the app's SQLite tables. Each method receives the open database to run its
 * statements on.
 */
public interface ProjectTableManager {

    /**
     * 创建数据缓存表
     */
    void dataCacheTable(SQLiteDatabase db);

    /**
     * 创建搜索历史表
     */
    void searchHistoryTable(SQLiteDatabase db);

    /**
     * 创建 voluntarily_location 表
     */
    void voluntarilyLocationTable(SQLiteDatabase db);

    /**
     * 给 voluntarily_location 表添加 platform_type 字段
     */
    void voluntarilyLocationTableAddPlatformType(SQLiteDatabase db);

    /**
     * 创建省份表
     */
    void provinceTable(SQLiteDatabase db);

}
