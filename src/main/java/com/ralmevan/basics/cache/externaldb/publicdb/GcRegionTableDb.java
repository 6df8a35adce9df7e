/*
 * Keeps region rows in the gc_region table of the database held by ExternalManager, and reads
 * cached values back from that same table. Each public method is synchronized on the instance,
 * opens the writable database, does its work, and closes the database in finally. addData inserts
 * or updates by region_code, and questDataList reads rows by region_order. The value readers look
 * a row up by cname, skip rows whose state is -1, and decode the value with Base64 or
 * DbEncryptionModel. They return it only while isDataPast finds it unexpired, and an expired row
 * is marked with state -1 there.
 */
package com.ralmevan.basics.cache.externaldb.publicdb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ralmevan.basics.cache.externaldb.manager.ExternalManager;
import com.ralmevan.basics.cache.externaldb.model.DbEncryptionModel;
import com.ralmevan.basics.entity.GcRegionTabEntity;
import com.ralmevan.basics.fastjson.JsonManager;
import com.ralmevan.basics.utils.date.ProjectDateUtils;
import com.ralmevan.basics.utils.encryption.Base64Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 地区表
 */
public class GcRegionTableDb {

    public static final String TABLE = "gc_region";
    /**
     * Fetched lazily by getSQLiteDatabase; clearData sets it back to null so the next call fetches
     * the singleton again.
     */
    protected ExternalManager mExternalManager;

    /**
     * Fetches the ExternalManager singleton on first use and returns a writable database on every
     * call.
     */
    protected synchronized SQLiteDatabase getSQLiteDatabase() {
        if (mExternalManager == null) {
            mExternalManager = ExternalManager.getInstance();
        }
        return mExternalManager.getWritableDatabase();
    }

    /**
     * Does nothing if the manager was never fetched or was cleared by clearData.
     */
    protected synchronized void closeSQLiteDatabase() {
        if (mExternalManager != null) {
            mExternalManager.close();
        }
    }

    /**
     * 添加或者更新值(无过期时间)
     */
    public synchronized void addData(String region_code, String region_name,
                                     String parent_region_code, String parent_region_name,
                                     int region_order, String city_code) {
        try {
            SQLiteDatabase sqLiteDatabase = getSQLiteDatabase();
            // isDataExist gives the number of rows with this region_code, or -1 when there are
            // none, so a count above zero selects the update path.
            int count = isDataExist(sqLiteDatabase, new String[]{region_code});
            if (count > 0) {
                // Rewrites all six columns of the rows matched by region_code.
                updataData(sqLiteDatabase, region_code, region_name,
                        parent_region_code, parent_region_name,
                        region_order, city_code);
            } else {
                insetData(sqLiteDatabase, region_code, region_name,
                        parent_region_code, parent_region_name,
                        region_order, city_code);
            }
        } catch (Exception e) {
            // Failures are only printed, and the caller gets no result to check.
            e.printStackTrace();
        } finally {
            // Runs even after an exception, so the database is closed after every call.
            closeSQLiteDatabase();
        }
    }

    /**
     * 删除数据
     */
    public synchronized void deleteData(String cname, int state) {
        try {
            SQLiteDatabase sqLiteDatabase = getSQLiteDatabase();
            // -1 deletes the rows with this cname outright; any other value sets their state to -1
            // and stamps update_date, which hides them from the cname readers.
            if (state == -1) {
                deleteTabeData(sqLiteDatabase, cname);
            } else {
                updataData(sqLiteDatabase, cname);
            }
        } catch (Exception e) {
        } finally {
            closeSQLiteDatabase();
        }
    }

    /**
     * 获取缓存数据(Base64解码)
     */
    public synchronized <T> T questData(String cname, Class<T> clazz) {
        String update_date = null, value = null;
        int preserve_time = -1;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = getSQLiteDatabase();
            // A NULL state counts as live, and only rows marked -1 are hidden; only the first
            // matching row is read.
            Cursor cursor = sqLiteDatabase.query(TABLE, null,
                    "cname=? AND (state IS NULL OR state<>-1)", new String[]{cname}, null, null, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                update_date = cursor.getString(cursor.getColumnIndex("update_date"));
                preserve_time = cursor.getInt(cursor.getColumnIndex("preserve_time"));
                value = cursor.getString(cursor.getColumnIndex("value"));
                // Base64 decoding happens before the expiry check and before JSON parsing.
                value = Base64Utils.decode(value);
            }
            cursor.close();
            // When no row matched, update_date stays null, isDataPast returns false and the method
            // returns null.
            if (isDataPast(sqLiteDatabase, cname, update_date, preserve_time)) {
                if (!TextUtils.isEmpty(value)) {
                    // An empty decoded value skips parsing and falls through to null.
                    return JsonManager.getJsonBean(value, clazz);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeSQLiteDatabase();
        }
        return null;
    }

    /**
     * 获取缓存数据(解密)
     */
    public synchronized <T> T questDataAES(String cname, Class<T> clazz) {
        // Shares the decrypting lookup and expiry check, then parses the JSON into clazz; a null
        // or empty string gives null.
        String data = questDataAES(cname);
        if (!TextUtils.isEmpty(data)) {
            return JsonManager.getJsonBean(data, clazz);
        } else {
            return null;
        }
    }

    /**
     * 获取缓存数据(Base64解码)
     */
    public synchronized String questData(String cname) {
        String update_date = null, value = null;
        int preserve_time = -1;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = getSQLiteDatabase();
            Cursor cursor = sqLiteDatabase.query(TABLE, null,
                    "cname=? AND (state IS NULL OR state<>-1)", new String[]{cname}, null, null, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                update_date = cursor.getString(cursor.getColumnIndex("update_date"));
                preserve_time = cursor.getInt(cursor.getColumnIndex("preserve_time"));
                value = Base64Utils.decode(cursor.getString(cursor.getColumnIndex("value")));
            }
            cursor.close();
            if (isDataPast(sqLiteDatabase, cname, update_date, preserve_time)) {
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception this returns whatever was decoded before the failure, which may be
            // null.
            return value;
        } finally {
            closeSQLiteDatabase();
        }
        return null;
    }

    /**
     * 获取缓存数据(解密)
     */
    public synchronized String questDataAES(String cname) {
        String update_date = null, value = null;
        int preserve_time = -1;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = getSQLiteDatabase();
            Cursor cursor = sqLiteDatabase.query(TABLE, null,
                    "cname=? AND (state IS NULL OR state<>-1)", new String[]{cname}, null, null, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                update_date = cursor.getString(cursor.getColumnIndex("update_date"));
                preserve_time = cursor.getInt(cursor.getColumnIndex("preserve_time"));
                // Decrypted with zstDecrypt from DbEncryptionModel instead of Base64.
                value = DbEncryptionModel.getInstance().zstDecrypt(cursor.getString(cursor.getColumnIndex("value")));
            }
            cursor.close();
            if (isDataPast(sqLiteDatabase, cname, update_date, preserve_time)) {
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return value;
        } finally {
            closeSQLiteDatabase();
        }
        return null;
    }

    /**
     * 查询地区列表
     *
     * @param region_order region_order等于参数的数据
     */
    public synchronized List<GcRegionTabEntity> questDataList(int region_order) {
        // Created up front, so the caller gets an empty list rather than null when nothing matches
        // or the query throws.
        List<GcRegionTabEntity> list = new ArrayList<GcRegionTabEntity>();
        try {
            SQLiteDatabase sqLiteDatabase = getSQLiteDatabase();
            Cursor cursor = sqLiteDatabase.query(TABLE, null,
                    "region_order=?", new String[]{region_order + ""}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    GcRegionTabEntity entity = new GcRegionTabEntity();
                    entity.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    entity.region_code = cursor.getString(cursor.getColumnIndex("region_code"));
                    entity.region_name = cursor.getString(cursor.getColumnIndex("region_name"));
                    entity.parent_region_code = cursor.getString(cursor.getColumnIndex("parent_region_code"));
                    entity.parent_region_name = cursor.getString(cursor.getColumnIndex("parent_region_name"));
                    entity.region_order = cursor.getInt(cursor.getColumnIndex("region_order"));
                    entity.city_code = cursor.getString(cursor.getColumnIndex("city_code"));
                    list.add(entity);
                }
            }
            cursor.close();
        } catch (Exception e) {
        } finally {
            closeSQLiteDatabase();
        }
        return list;
    }

    /**
     * 判断数据是否过期
     */
    private boolean isDataPast(SQLiteDatabase sqLiteDatabase, String cname, String update_date, int preserve_time) {
        // Returns true only when update_date is non-empty and either preserve_time is -1 (no
        // expiry) or the expiry moment is still ahead; every other case returns false.
        try {
            if (!TextUtils.isEmpty(update_date)) {
                if (preserve_time != -1) {
                    Date time = new Date();
                    long timesssss = time.getTime();
                    // update_date must match this pattern, and a ParseException is caught and
                    // yields false.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = format.parse(update_date);
                    if (date == null) {
                        return false;
                    }
                    // preserve_time is in seconds. For example, 3600 adds 3,600,000 ms to
                    // update_date. The product is computed in long.
                    long cha2 = date.getTime() + (preserve_time * 1000L) - timesssss;
                    // For example, an update_date of 10:00:00, preserve_time 3600 and now 11:00:01
                    // give -1000 ms, so the row is expired.
                    if (cha2 <= 0) {
                        // Marks the expired row with state -1, so later cname lookups skip it.
                        updataData(sqLiteDatabase, cname);
                        return false;
                    }
                }
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除数据
     */
    private boolean deleteTabeData(SQLiteDatabase sqLiteDatabase, String cname) {
        try {
            long result = sqLiteDatabase.delete(TABLE, "cname=?", new String[]{cname});
            // delete returns the number of rows removed, so zero matches still returns true; false
            // comes only from a caught exception.
            if (result != -1) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 同一数据更新时间和状态
     */
    private boolean updataData(SQLiteDatabase sqLiteDatabase, String cname) {
        String time = ProjectDateUtils.getDayHour();
        ContentValues contentValues = new ContentValues();
        // -1 is the state value that the cname readers exclude.
        contentValues.put("state", -1);
        contentValues.put("update_date", time);
        try {
            // Updates every row with this cname, not just the first.
            long result = sqLiteDatabase.update(TABLE, contentValues, "cname=?", new String[]{cname});
            if (result != -1) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 相同数据更新
     */
    private boolean updataData(SQLiteDatabase sqLiteDatabase, String region_code, String region_name,
                               String parent_region_code, String parent_region_name,
                               int region_order, String city_code) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("region_code", region_code);
        contentValues.put("region_name", region_name);
        contentValues.put("parent_region_code", parent_region_code);
        contentValues.put("parent_region_name", parent_region_name);
        contentValues.put("region_order", region_order);
        contentValues.put("city_code", city_code);
        try {
            // Uses region_code, the same key isDataExist checked, so the rows found there are the
            // ones rewritten.
            long result = sqLiteDatabase.update(TABLE, contentValues,
                    "region_code=?", new String[]{region_code});
            if (result != -1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 插入数据
     */
    private boolean insetData(SQLiteDatabase sqLiteDatabase, String region_code, String region_name,
                             String parent_region_code, String parent_region_name,
                             int region_order, String city_code) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("region_code", region_code);
        contentValues.put("region_name", region_name);
        contentValues.put("parent_region_code", parent_region_code);
        contentValues.put("parent_region_name", parent_region_name);
        contentValues.put("region_order", region_order);
        contentValues.put("city_code", city_code);
        try {
            // insert returns the new row id, or -1 when the insert fails.
            long result = sqLiteDatabase.insert(TABLE, null, contentValues);
            if (result != -1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 查询数据是否存在
     */
    private int isDataExist(SQLiteDatabase sqLiteDatabase, String[] selectionArgs) {
        // Stays -1 when no row matches; otherwise it becomes the total count of rows with that
        // region_code.
        int count = -1;
        Cursor cursor = sqLiteDatabase.query(TABLE, null,
                "region_code=?", selectionArgs, null, null, null);
        // selectionArgs must hold exactly one value for the single placeholder.
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToNext()) {
                count = cursor.getCount();
            }
        }
        cursor.close();
        return count;
    }

    /**
     * Drops the reference without closing the database; the next getSQLiteDatabase call fetches
     * the singleton again.
     */
    public void clearData() {
        mExternalManager = null;
    }
}
