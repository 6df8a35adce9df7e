/*
 * Keeps a local SQLite table of per-user, per-shipping-note records and maps its rows to and from
 * ProvinceTableEntity objects. A single shared instance reaches the database through
 * DatabaseManager. Every public operation opens a writable database, runs one or more statements,
 * and closes the manager in a finally block. Because the public methods are synchronized on the
 * instance, calls made through the same instance run one at a time. A row is identified by the
 * pair of user id and shipping note number: saving checks for that pair and either updates the
 * existing rows or inserts a new one.
 */
package com.ralmevan.basics.cache.db.publicdb.localdb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralmevan.basics.cache.db.manager.DatabaseManager;
import com.ralmevan.basics.cache.db.publicdb.entity.ProvinceTableEntity;
import com.ralmevan.basics.utils.date.ProjectDateUtils;

import java.util.ArrayList;
import java.util.List;

public class ProvinceTableDB {
    /**
     * Marked volatile so the double-checked locking in getProvinceTableDB publishes a fully
     * constructed instance to other threads.
     */
    private static volatile ProvinceTableDB provinceTableDB;
    public static final  String TABLE        = "province_table";

    private ProvinceTableDB() {

    }

    public static ProvinceTableDB getProvinceTableDB() {
        if (provinceTableDB == null) {
            synchronized (ProvinceTableDB.class) {
                if (provinceTableDB == null) {
                    provinceTableDB = new ProvinceTableDB();
                }
            }
        }
        return provinceTableDB;
    }

    /**
     * Only clears the shared reference. The next getProvinceTableDB call builds a fresh instance,
     * whose manager is fetched again on first use, while callers still holding the old instance
     * keep using it.
     */
    public static void removeProvinceTableDB() {
        provinceTableDB = null;
    }

    /**
     * Filled lazily on the first getSQLiteDatabase call and reused by later calls on the same
     * instance.
     */
    protected DatabaseManager mDatabaseManager;

    /**
     * 打开数据库
     */
    protected synchronized SQLiteDatabase getSQLiteDatabase() {
        if (mDatabaseManager == null) {
            mDatabaseManager = DatabaseManager.getInstance();
        }
        // Asked for again on every public operation, because each operation ends by closing the
        // manager in closeSQLiteDatabase.
        return mDatabaseManager.getWritableDatabase();
    }

    /**
     * 关闭数据库
     */
    protected synchronized void closeSQLiteDatabase() {
        if (mDatabaseManager != null) {
            mDatabaseManager.close();
        }
    }

    /**
     * Saves the entity as an upsert keyed by userId and shippingNoteNumber. isDataExist returns
     * the matching row count, or -1 when nothing matches, so one existing row gives 1 and an
     * update, while none gives -1 and an insert. Errors are printed and swallowed, and the method
     * returns nothing, so callers cannot tell whether the write happened.
     */
    public synchronized void addUploadDot(ProvinceTableEntity entity) {
        try {
            SQLiteDatabase sqLiteDatabase = getSQLiteDatabase();
            // The array order must match the "user_id=? AND shipping_note_number=?" placeholders
            // used in isDataExist.
            int exist = isDataExist(sqLiteDatabase, new String[]{ entity.userId, entity.shippingNoteNumber });
            if (exist > 0) {
                updataData(sqLiteDatabase, entity);
            } else {
                insetData(sqLiteDatabase, entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeSQLiteDatabase();
        }
    }

    /**
     * Deletes by cid passed as a string selection argument. Any exception is ignored silently, and
     * the manager is still closed.
     */
    public synchronized void deleteData(String cid) {
        try {
            SQLiteDatabase sqLiteDatabase = getSQLiteDatabase();
            deleteTabeData(sqLiteDatabase, cid);
        } catch (Exception e) {
        } finally {
            closeSQLiteDatabase();
        }
    }

    /**
     * Returns this user's rows with create_time descending, which SQLite compares as text. The
     * result is null, not an empty list, when no row matches or a failure is caught, so callers
     * must check for null.
     */
    public synchronized List<ProvinceTableEntity> questUserIdAll(String userId) {
        List<ProvinceTableEntity> list = null;
        try {
            Cursor cursor = getSQLiteDatabase().query(TABLE, null, "user_id = ?", new String[]{ userId }, null, null, "create_time DESC");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    list = new ArrayList<ProvinceTableEntity>();
                    while (cursor.moveToNext()) {
                        ProvinceTableEntity cacheDataEntity = getProvinceTableEntity(cursor);
                        list.add(cacheDataEntity);
                    }
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        } finally {
            closeSQLiteDatabase();
        }
        return list;
    }

    /**
     * Returns every row in table order with no sorting applied. As with questUserIdAll, it gives
     * null when the table is empty or reading fails.
     */
    public synchronized List<ProvinceTableEntity> questAll() {
        List<ProvinceTableEntity> list = null;
        try {
            Cursor cursor = getSQLiteDatabase().query(TABLE, null, null, null, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    list = new ArrayList<ProvinceTableEntity>();
                    while (cursor.moveToNext()) {
                        ProvinceTableEntity cacheDataEntity = getProvinceTableEntity(cursor);
                        list.add(cacheDataEntity);
                    }
                }
            }
            cursor.close();
        } catch (Throwable e) {
        } finally {
            closeSQLiteDatabase();
        }
        return list;
    }

    /**
     * Builds one entity from the row the cursor currently points at, so callers must have already
     * moved the cursor onto a row. Columns are looked up by name, which means their position in
     * the table does not matter.
     */
    private ProvinceTableEntity getProvinceTableEntity(Cursor cursor) {
        ProvinceTableEntity entity = new ProvinceTableEntity();
        entity.cid = cursor.getInt(cursor.getColumnIndex("cid"));
        entity.userId = cursor.getString(cursor.getColumnIndex("user_id"));
        entity.clydId = cursor.getString(cursor.getColumnIndex("clyd_id"));
        entity.shippingNoteNumber = cursor.getString(cursor.getColumnIndex("shipping_note_number"));
        entity.serialNumber = cursor.getString(cursor.getColumnIndex("serial_number"));
        entity.vehicleNumber = cursor.getString(cursor.getColumnIndex("vehicle_number"));
        entity.driverName = cursor.getString(cursor.getColumnIndex("driver_name"));
        entity.sendCount = cursor.getInt(cursor.getColumnIndex("send_count"));
        entity.triggerSendCount = cursor.getInt(cursor.getColumnIndex("trigger_send_count"));
        entity.nowAdcode = cursor.getString(cursor.getColumnIndex("now_adcode"));
        entity.nowLongitude = cursor.getString(cursor.getColumnIndex("now_longitude"));
        entity.nowLatitude = cursor.getString(cursor.getColumnIndex("now_latitude"));
        entity.nowAddress = cursor.getString(cursor.getColumnIndex("now_address"));
        entity.startAdcode = cursor.getString(cursor.getColumnIndex("start_adcode"));
        entity.startLongitude = cursor.getString(cursor.getColumnIndex("start_longitude"));
        entity.startLatitude = cursor.getString(cursor.getColumnIndex("start_latitude"));
        entity.startAddress = cursor.getString(cursor.getColumnIndex("start_address"));
        entity.endAdcode = cursor.getString(cursor.getColumnIndex("end_adcode"));
        entity.endLongitude = cursor.getString(cursor.getColumnIndex("end_longitude"));
        entity.endLatitude = cursor.getString(cursor.getColumnIndex("end_latitude"));
        entity.endAddress = cursor.getString(cursor.getColumnIndex("end_address"));
        entity.interval = cursor.getLong(cursor.getColumnIndex("interval"));
        entity.platformType = cursor.getString(cursor.getColumnIndex("platform_type"));
        entity.createTime = cursor.getString(cursor.getColumnIndex("create_time"));
        entity.updateTime = cursor.getString(cursor.getColumnIndex("update_time"));
        entity.methodType = cursor.getString(cursor.getColumnIndex("method_type"));
        entity.applicationIdType = cursor.getInt(cursor.getColumnIndex("application_id_type"));
        return entity;
    }

    /**
     * 按 cid 删除数据
     *
     * @return true(删除成功)
     */
    private boolean deleteTabeData(SQLiteDatabase sqLiteDatabase, String cid) {
        try {
            // Matches rows by their cid column using the given string as the selection argument.
            long dataReturn = sqLiteDatabase.delete(TABLE, "cid=?", new String[]{ cid });
            if (dataReturn != -1) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 修改数据
     */
    private boolean updataData(SQLiteDatabase sqLiteDatabase, ProvinceTableEntity entity) {
        // Produces one timestamp used as the new update_time. user_id, clyd_id,
        // shipping_note_number and create_time are not written, so an update keeps the row's key
        // and original creation time.
        String currentTime = ProjectDateUtils.getDayHour();
        ContentValues values = new ContentValues();
        values.put("serial_number", entity.serialNumber);
        values.put("vehicle_number", entity.vehicleNumber);
        values.put("driver_name", entity.driverName);
        values.put("send_count", entity.sendCount);
        values.put("trigger_send_count", entity.triggerSendCount);
        values.put("now_adcode", entity.nowAdcode);
        values.put("now_longitude", entity.nowLongitude);
        values.put("now_latitude", entity.nowLatitude);
        values.put("now_address", entity.nowAddress);
        values.put("start_adcode", entity.startAdcode);
        values.put("start_longitude", entity.startLongitude);
        values.put("start_latitude", entity.startLatitude);
        values.put("start_address", entity.startAddress);
        values.put("end_adcode", entity.endAdcode);
        values.put("end_longitude", entity.endLongitude);
        values.put("end_latitude", entity.endLatitude);
        values.put("end_address", entity.endAddress);
        values.put("interval", entity.interval);
        values.put("platform_type", entity.platformType);
        values.put("update_time", currentTime);
        values.put("method_type", entity.methodType);
        values.put("application_id_type", entity.applicationIdType);
        try {
            // Applies the values to every row matching the same user id and shipping note pair
            // that isDataExist counted.
            long dataReturn = sqLiteDatabase.update(TABLE, values, "user_id=? AND shipping_note_number=?", new String[]{ entity.userId, entity.shippingNoteNumber });
            if (dataReturn != -1) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 加入数据
     */
    private boolean insetData(SQLiteDatabase sqLiteDatabase, ProvinceTableEntity entity) {
        // Produces one timestamp written as both create_time and update_time, so a new row starts
        // with equal values. cid is not set here and is left to the table.
        String currentTime = ProjectDateUtils.getDayHour();
        ContentValues values = new ContentValues();
        values.put("user_id", entity.userId);
        values.put("clyd_id", entity.clydId);
        values.put("shipping_note_number", entity.shippingNoteNumber);
        values.put("serial_number", entity.serialNumber);
        values.put("vehicle_number", entity.vehicleNumber);
        values.put("driver_name", entity.driverName);
        values.put("send_count", entity.sendCount);
        values.put("trigger_send_count", entity.triggerSendCount);
        values.put("now_adcode", entity.nowAdcode);
        values.put("now_longitude", entity.nowLongitude);
        values.put("now_latitude", entity.nowLatitude);
        values.put("now_address", entity.nowAddress);
        values.put("start_adcode", entity.startAdcode);
        values.put("start_longitude", entity.startLongitude);
        values.put("start_latitude", entity.startLatitude);
        values.put("start_address", entity.startAddress);
        values.put("end_adcode", entity.endAdcode);
        values.put("end_longitude", entity.endLongitude);
        values.put("end_latitude", entity.endLatitude);
        values.put("end_address", entity.endAddress);
        values.put("interval", entity.interval);
        values.put("platform_type", entity.platformType);
        values.put("create_time", currentTime);
        values.put("update_time", currentTime);
        values.put("method_type", entity.methodType);
        values.put("application_id_type", entity.applicationIdType);
        try {
            // SQLiteDatabase.insert returns -1 on failure instead of throwing, which is what the
            // check below distinguishes.
            long returnData = sqLiteDatabase.insert(TABLE, null, values);
            if (returnData != -1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否已存在该用户该运单的记录，存在返回条数，否则返回 -1
     */
    private int isDataExist(SQLiteDatabase sqLiteDatabase, String[] fid) {
        // Defaults to -1 so that zero matches reads as absent in addUploadDot. Two matching rows
        // give 2.
        int order = -1;
        Cursor cursor = sqLiteDatabase.query(TABLE, null, "user_id=? AND shipping_note_number=?", fid, null, null, null);
        if (cursor != null) {
            // moveToNext only succeeds when there is at least one row, so order is set only when a
            // match exists.
            if (cursor.getCount() > 0 && cursor.moveToNext()) {
                order = cursor.getCount();
            }
        }
        cursor.close();
        return order;
    }
}
