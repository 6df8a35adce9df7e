/*
 * Key-value cache stored in the SQLite table data_cache, one row per key in column cname, with the
 * value, a priority, a lifetime in seconds, a state and create and update timestamps. Each public
 * method is synchronized, opens the writable database through DatabaseManager, does its work and
 * closes the manager in finally. Writes either Base64-encode the value or encrypt it through
 * DbEncryptionModel, and a value must be read back with the matching reader: addData pairs with
 * questData and questDataList, addDataAES with both questDataAES methods. Reads skip rows whose
 * state is -1, check the lifetime through isDataPast, which marks expired rows with state -1, and
 * turn the text into objects through JsonManager. Failures are swallowed and show up only as null
 * results.
 */
package com.ralmevan.basics.cache.db.publicdb.localdb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ralmevan.basics.cache.db.manager.DatabaseManager;
import com.ralmevan.basics.cache.externaldb.model.DbEncryptionModel;
import com.ralmevan.basics.fastjson.JsonManager;
import com.ralmevan.basics.utils.date.ProjectDateUtils;
import com.ralmevan.basics.utils.encryption.Base64Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 数据缓存
 */

public class CacheDB {

    /**
     * Fetched lazily from the DatabaseManager singleton and kept for later calls; it is closed
     * after every public call.
     */
    protected DatabaseManager mDatabaseManager;
    public final static String TABLE = "data_cache";

    /**
     * Synchronized on the instance, the same lock the public methods hold, so opening never
     * interleaves with another call on this object.
     */
    protected synchronized SQLiteDatabase getSQLiteDatabase() {
        if (mDatabaseManager == null) {
            mDatabaseManager = DatabaseManager.getInstance();
        }
        return mDatabaseManager.getWritableDatabase();
    }

    /**
     * Called from the finally block of every public method, so each call opens and closes the
     * database on its own.
     */
    protected synchronized void closeSQLiteDatabase() {
        if (null != mDatabaseManager) {
            mDatabaseManager.close();
        }
    }

    /***
     * 缓存数据
     * @param name key
     * @param value 要缓存的数据
     * @param priority 缓存json的优先级(超出-1到1的范围时按1处理)
     * @param oldTime 设置缓存的生命(存活时间,单位秒) -1 代表不过期
     */
    public synchronized void addData(String name, String value, int priority, int oldTime) {
        // Keeps -1, 0 and 1 as given and turns anything else into 1; for example 5 becomes 1 and
        // -3 also becomes 1, not -1.
        if (-1 > priority || priority > 1) {
            priority = 1;
        }
        try {
            try {
                SQLiteDatabase db = getSQLiteDatabase();
                // Counts rows with this name regardless of state, so a soft-deleted key is updated
                // and revived with state 0 instead of being inserted a second time.
                int dataExist = isDataExist(db, new String[]{name});
                // Base64 text is what questData and questDataList decode; a value written here
                // cannot be read through questDataAES.
                String encode = Base64Utils.encode(value);
                if (dataExist > 0) {
                    updataData(db, name, encode, priority, oldTime);
                } else {
                    insetData(db, name, encode, priority, oldTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            closeSQLiteDatabase();
        }
    }

    /***
     * 使用AES加密缓存数据
     * @param name key
     */
    public synchronized void addDataAES(String name, String value, int priority, int oldTime) {
        if (-1 > priority || priority > 1) {
            priority = 1;
        }
        try {
            try {
                SQLiteDatabase db = getSQLiteDatabase();

                int dataExist = isDataExist(db, new String[]{name});
                // Encrypted text can only be read back through questDataAES, since the other
                // readers decode Base64.
                String encode = DbEncryptionModel.getInstance().zstEncryption(value);
                if (dataExist > 0) {
                    updataData(db, name, encode, priority, oldTime);
                } else {
                    insetData(db, name, encode, priority, oldTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            closeSQLiteDatabase();
        }
    }

    /***
     *
     * @param name key
     * @param time -1 彻底删除数据，否则标记为删除
     */
    public synchronized void deleteData(String name, int time) {
        try {
            SQLiteDatabase db = getSQLiteDatabase();
            // Only -1 removes the row; any other value just sets state -1 and leaves the row and
            // its value in place.
            if (time == -1) {
                deleteTabeData(db, name);
            } else {
                updataData(db, name);
            }
        } catch (Exception e) {

        } finally {
            closeSQLiteDatabase();
        }
    }

    /***
     * 获取缓存的数据
     * @param name 缓存的key
     * @param clazz 要获取的缓存类型
     */
    public synchronized <T> T questData(String name, Class<T> clazz) {
        try {
            SQLiteDatabase db = getSQLiteDatabase();
            // Rows with state -1 are hidden, and rows whose state is null still count as live;
            // only the first matching row is read.
            Cursor cursor = db.query(TABLE, null, "cname=? AND (state IS NULL OR state<>-1)", new String[]{name}, null, null, null);
            // These defaults remain when no row matches; the null date then makes isDataPast
            // return false, so the method returns null.
            String date = null;
            int time = -1;
            String value = null;
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()) {
                    date = cursor.getString(cursor.getColumnIndex("update_date"));
                    time = cursor.getInt(cursor.getColumnIndex("preserve_time"));
                    // Decoding happens before the lifetime check, so an expired row is still
                    // decoded once before being rejected.
                    value = Base64Utils.decode(cursor.getString(cursor.getColumnIndex("value")));
                }
            }
            cursor.close();
            // isDataPast returns true when the row is still live; when it returns false for an
            // expired row it has already marked the row deleted.
            if (isDataPast(db, name, date, time) && !TextUtils.isEmpty(value)) {
                return JsonManager.getJsonBean(value, clazz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeSQLiteDatabase();
        }
        // Reached for a missing, hidden, expired or empty value and after any exception.
        return null;
    }

    /***
     * 获取AES 缓存数据的缓存
     */
    public synchronized String questDataAES(String name) {
        try {
            SQLiteDatabase db = getSQLiteDatabase();
            Cursor cursor = db.query(TABLE, null, "cname=? AND (state IS NULL OR state<>-1)", new String[]{name}, null, null, null);
            String date = null;
            int time = -1;
            String value = null;
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()) {
                    date = cursor.getString(cursor.getColumnIndex("update_date"));
                    time = cursor.getInt(cursor.getColumnIndex("preserve_time"));
                    value = DbEncryptionModel.getInstance().zstDecrypt(cursor.getString(cursor.getColumnIndex("value")));
                }
            }
            cursor.close();
            if (isDataPast(db, name, date, time) && !TextUtils.isEmpty(value)) {
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeSQLiteDatabase();
        }
        return null;
    }

    /***
     * 获取AES 缓存的数据
     */
    public synchronized <T> T questDataAES(String name, Class<T> clazz) {
        try {
            SQLiteDatabase db = getSQLiteDatabase();
            Cursor cursor = db.query(TABLE, null, "cname=? AND (state IS NULL OR state<>-1)", new String[]{name}, null, null, null);
            String date = null;
            int time = -1;
            String value = null;
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()) {
                    date = cursor.getString(cursor.getColumnIndex("update_date"));
                    time = cursor.getInt(cursor.getColumnIndex("preserve_time"));
                    value = DbEncryptionModel.getInstance().zstDecrypt(cursor.getString(cursor.getColumnIndex("value")));
                }
            }
            cursor.close();
            if (isDataPast(db, name, date, time) && !TextUtils.isEmpty(value)) {
                return JsonManager.getJsonBean(value, clazz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeSQLiteDatabase();
        }
        return null;
    }

    /***
     * 获取缓存的数据
     * @param name  缓存的key
     * @param clazz 要获取的缓存List类型
     */
    public synchronized <T> List<T> questDataList(String name, Class<T> clazz) {
        try {
            SQLiteDatabase db = getSQLiteDatabase();
            Cursor cursor = db.query(TABLE, null, "cname=? AND (state IS NULL OR state<>-1)", new String[]{name}, null, null, null);
            String date = null;
            int time = -1;
            String value = null;
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()) {
                    date = cursor.getString(cursor.getColumnIndex("update_date"));
                    time = cursor.getInt(cursor.getColumnIndex("preserve_time"));
                    value = Base64Utils.decode(cursor.getString(cursor.getColumnIndex("value")));
                }
            }
            cursor.close();
            if (isDataPast(db, name, date, time) && !TextUtils.isEmpty(value)) {
                return JsonManager.getArrayBean(value, clazz);
            }
        } catch (Exception e) {
        } finally {
            closeSQLiteDatabase();
        }
        return null;
    }

    /***
     * 查询数据是否在生命周期，过期时将数据标记为删除
     */
    private boolean isDataPast(SQLiteDatabase db, String name, String date, int time) {
        if (!TextUtils.isEmpty(date)) {
            // A lifetime of -1 never expires; 0 makes last equal the update time, so the row
            // expires on its first read.
            if (time != -1) {
                long current = new Date().getTime();
                Date time1;
                try {
                    // update_date must match this pattern; a parse failure falls through to return
                    // false without marking the row.
                    time1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
                    if (time1 != null) {
                        long t1 = time1.getTime();
                        // Multiplying by 1000L makes the product a long, so large second counts do
                        // not overflow int; for example 3600 seconds adds 3,600,000 ms to the
                        // update time.
                        long last = t1 + time * 1000L;
                        if (last - current > 0) {
                            return true;
                        } else {
                            // The read path writes a soft delete here; because addData refreshes
                            // update_date, writing a key again restarts its lifetime.
                            updataData(db, name);
                            return false;
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return false;

            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Physically removes every row with this name; exceptions are swallowed and deleteData ignores
     * the result.
     */
    private boolean deleteTabeData(SQLiteDatabase db, String name) {
        try {
            long delete = db.delete(TABLE, "cname=?", new String[]{name});
            if (delete != -1) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Soft delete: sets state -1 and refreshes update_date, but keeps the value, so isDataExist
     * still finds the row.
     */
    private boolean updataData(SQLiteDatabase db, String name) {
        String date = ProjectDateUtils.getDayHour();
        ContentValues values = new ContentValues();
        values.put("state", -1);
        values.put("update_date", date);
        try {
            long encrypt = db.update(TABLE, values, "cname=?", new String[]{name});
            if (encrypt != -1) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Overwrites value, priority and lifetime on every row with this name and sets state back to
     * 0; create_date is left unchanged.
     */
    private boolean updataData(SQLiteDatabase db, String name, String value, int priority, int preservetime) {
        String date = ProjectDateUtils.getDayHour();
        ContentValues values = new ContentValues();
        values.put("state", 0);
        values.put("value", value);
        values.put("priority", priority);
        values.put("preserve_time", preservetime);
        values.put("update_date", date);
        try {
            long encrypt = db.update(TABLE, values, "cname=?", new String[]{name});
            if (encrypt != -1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * create_date and update_date get the same timestamp, so a new row's lifetime is counted from
     * its creation.
     */
    private boolean insetData(SQLiteDatabase db, String name, String value, int priority, int preservetime) {
        String date = ProjectDateUtils.getDayHour();
        ContentValues values = new ContentValues();
        values.put("cname", name);
        values.put("state", 0);
        values.put("value", value);
        values.put("priority", priority);
        values.put("create_date", date);
        values.put("preserve_time", preservetime);
        values.put("update_date", date);
        try {
            long encrypt = db.insert(TABLE, null, values);
            if (encrypt != -1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the number of rows with this name, or -1 when there are none; for example one stored
     * row gives 1 and an unknown key gives -1, and callers only test for a value above 0.
     */
    private int isDataExist(SQLiteDatabase db, String[] selectionArgs) {
        int value = -1;
        Cursor cursor = db.query(TABLE, null, "cname=?", selectionArgs, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToNext()) {
                value = cursor.getCount();
            }
        }
        cursor.close();
        return value;
    }
}
