/*
 * A single-method contract through which callers hand an implementation an open SQLiteDatabase.
 */
package com.ralmevan.basics.cache.externaldb.table;

import android.database.sqlite.SQLiteDatabase;

public interface ExternalTableManager {
    public void dataCacheAllTable(SQLiteDatabase db);
}
