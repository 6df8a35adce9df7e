/*
 * Declares the schema steps that run SQL on a given database: one column addition and four table
 * creations.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

public interface Migration {

    void alterVoluntarilyLocation(SQLiteDatabase db);

    void createSearchHistory(SQLiteDatabase db);

    void createProvinceTable(SQLiteDatabase db);

    void createVoluntarilyLocation(SQLiteDatabase db);

    void createDataCache(SQLiteDatabase db);
}
