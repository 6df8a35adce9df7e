/*
 * Builds and evolves the app's SQLite tables through a Migration implementation. createTables
 * makes every table on a fresh install, and upgrade runs only the steps whose version threshold
 * the old schema falls under. The helpers query sqlite_master or a zero-row select to test for
 * tables and columns.
 */
package app.cache.upgrade;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.migration.Migration;
import app.database.migration.TableMigrations;

/**
 * Description: 升级数据库表工具调用
 */
public class TableUpgrader {
    private Migration steps;

    public TableUpgrader() {
        this.steps = new TableMigrations();
    }

    /**
     * 新安装数据库创建所有表
     *
     * @param db 数据库
     */
    public void createTables(SQLiteDatabase db) {
        if (db != null) {
            steps.createDataCache(db);
            steps.createSearchHistory(db);
            steps.createVoluntarilyLocation(db);
            steps.createProvinceTable(db);
        }
    }

    private boolean hasColumn(SQLiteDatabase db, String tableName, String columnName) {
        boolean result = false;
        Cursor cursor = null;
        try {
            // LIMIT 0 returns no rows, but the cursor still carries the table's column names, so
            // getColumnIndex can test for the column. A missing table throws, the error is
            // printed, and the result is false.
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            if (cursor != null && cursor.getColumnIndex(columnName) != -1) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 数据库升级方法
     *
     * @param db         数据库
     * @param oldVersion 旧的版本号
     * @param newVersion 新版本号
     */
    public void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Steps are cumulative by threshold. Example: oldVersion 2 creates the location and
        // province tables; oldVersion 3 alters the location table and then creates the province
        // table; oldVersion 1 runs every create but not the alter; 6 or higher runs nothing.
        if (db != null) {
//            创建数据缓存表、查询历史记录表
            if (oldVersion < 2) {

                this.steps.createDataCache(db);
                this.steps.createSearchHistory(db);
            }
//            创建主动上报位置表
            if (oldVersion < 3) {

                this.steps.createVoluntarilyLocation(db);

            }
//            更改主动上报位置表
            if (oldVersion == 3) {

                // Runs only when oldVersion is exactly 3; below 3, the location table is created
                // by the step above instead.
                this.steps.alterVoluntarilyLocation(db);
            }
//            省级行政区域表
            if (oldVersion < 6) {

                this.steps.createProvinceTable(db);
            }
        }
    }

    /**
     * 删除数据表
     *
     * @param db        数据库对象
     * @param tableName 表名称
     */
    private void dropTable(SQLiteDatabase db, String tableName) {
        // Checking first means a missing table is skipped rather than making DROP TABLE throw.
        if (tableExists(db, tableName)) {

            db.execSQL("DROP TABLE " + tableName);
        }
    }

    /**
     * 判断数据表是否存在
     * @param db 数据库
     * @param tableName 数据表名
     * @return true:已存在 false 不存在
     */
    private boolean tableExists(SQLiteDatabase db, String tableName) {
        boolean result = false;
        if (tableName == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            // The name is bound as an argument. A count above 0 means the table exists, and any
            // query error leaves the result false.
            String sql = "select count(*)  from sqlite_master where type='table' and name = ?";
            cursor = db.rawQuery(sql, new String[]{tableName});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }
}
