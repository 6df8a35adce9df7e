/*
 * Stores TransportRecord rows in province_table. saveRecord upserts by the pair of user_id and
 * shipping_note_number. A lazily created singleton obtains its DbManager on first use. Each public
 * data method is synchronized on that instance, opens a connection through getWritableDb and calls
 * releaseConnection before returning. Private helpers work on the open SQLiteDatabase.
 * cursorToRecord maps a row to a record field by field, and insertRecord and updateRecord map a
 * record back into ContentValues, stamping times from DateFormatter.
 */
package app.location.upload;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.cache.database.DbManager;
import com.app.core.data.cache.upload.entity.TransportRecord;
import app.base.core.util.date.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class ProvinceDao {
    /**
     * The private helpers write the table name as a literal rather than using this constant, so a
     * rename has to change both.
     */
    public static final String TABLE_NAME = "province_table";
    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile ProvinceDao INSTANCE;
    /**
     * Null until getWritableDb first runs; while it is null, releaseConnection does nothing.
     */
    protected DbManager dbManager;

    private ProvinceDao() {
    }

    /**
     * Removes the rows whose cid matches. Any exception becomes false.
     */
    private boolean deleteByCid(SQLiteDatabase sqLiteDatabase, String cid) {
        boolean deleted;
        try {
            deleted = sqLiteDatabase.delete("province_table", "cid=?", new String[]{cid}) == -1 ? false : true;
        } catch (Exception e) {
            deleted = false;
        }
        return deleted;
    }

    /**
     * The unsynchronized check skips the lock once the instance exists. The second check, inside
     * the class lock, stops two threads that both saw null from each building an instance.
     */
    public static ProvinceDao getInstance() {
        if (INSTANCE == null) {
            synchronized (ProvinceDao.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ProvinceDao();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Reads each column by name through getColumnIndex, so the column order in the table does not
     * matter. cid, send_count, trigger_send_count and application_id_type are read as int,
     * interval as long, and the rest as strings.
     */
    private TransportRecord cursorToRecord(Cursor cursor) {
        TransportRecord locationUpload = new TransportRecord();
        locationUpload.cid = cursor.getInt(cursor.getColumnIndex("cid"));
        locationUpload.userId = cursor.getString(cursor.getColumnIndex("user_id"));
        locationUpload.clydId = cursor.getString(cursor.getColumnIndex("clyd_id"));
        locationUpload.shippingNoteNumber = cursor.getString(cursor.getColumnIndex("shipping_note_number"));
        locationUpload.serialNumber = cursor.getString(cursor.getColumnIndex("serial_number"));
        locationUpload.vehicleNumber = cursor.getString(cursor.getColumnIndex("vehicle_number"));
        locationUpload.driverName = cursor.getString(cursor.getColumnIndex("driver_name"));
        locationUpload.sendCount = cursor.getInt(cursor.getColumnIndex("send_count"));
        locationUpload.triggerSendCount = cursor.getInt(cursor.getColumnIndex("trigger_send_count"));
        locationUpload.nowAdcode = cursor.getString(cursor.getColumnIndex("now_adcode"));
        locationUpload.nowLongitude = cursor.getString(cursor.getColumnIndex("now_longitude"));
        locationUpload.nowLatitude = cursor.getString(cursor.getColumnIndex("now_latitude"));
        locationUpload.nowAddress = cursor.getString(cursor.getColumnIndex("now_address"));
        locationUpload.startAdcode = cursor.getString(cursor.getColumnIndex("start_adcode"));
        locationUpload.startLongitude = cursor.getString(cursor.getColumnIndex("start_longitude"));
        locationUpload.startLatitude = cursor.getString(cursor.getColumnIndex("start_latitude"));
        locationUpload.startAddress = cursor.getString(cursor.getColumnIndex("start_address"));
        locationUpload.endAdcode = cursor.getString(cursor.getColumnIndex("end_adcode"));
        locationUpload.endLongitude = cursor.getString(cursor.getColumnIndex("end_longitude"));
        locationUpload.endLatitude = cursor.getString(cursor.getColumnIndex("end_latitude"));
        locationUpload.endAddress = cursor.getString(cursor.getColumnIndex("end_address"));
        locationUpload.interval = cursor.getLong(cursor.getColumnIndex("interval"));
        locationUpload.platformType = cursor.getString(cursor.getColumnIndex("platform_type"));
        locationUpload.createTime = cursor.getString(cursor.getColumnIndex("create_time"));
        locationUpload.updateTime = cursor.getString(cursor.getColumnIndex("update_time"));
        locationUpload.methodType = cursor.getString(cursor.getColumnIndex("method_type"));
        locationUpload.applicationIdType = cursor.getInt(cursor.getColumnIndex("application_id_type"));
        return locationUpload;
    }

    /**
     * Writes every record field except cid. Returns false when insert reports -1 or throws.
     */
    private boolean insertRecord(SQLiteDatabase sqLiteDatabase, TransportRecord locationUpload) {
        boolean insert;
        // Read once, so create_time and update_time on a new row hold the same value.
        String time = DateFormatter.getCurrentTime();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", locationUpload.userId);
        contentValues.put("clyd_id", locationUpload.clydId);
        contentValues.put("shipping_note_number", locationUpload.shippingNoteNumber);
        contentValues.put("serial_number", locationUpload.serialNumber);
        contentValues.put("vehicle_number", locationUpload.vehicleNumber);
        contentValues.put("driver_name", locationUpload.driverName);
        contentValues.put("send_count", Integer.valueOf(locationUpload.sendCount));
        contentValues.put("trigger_send_count", Integer.valueOf(locationUpload.triggerSendCount));
        contentValues.put("now_adcode", locationUpload.nowAdcode);
        contentValues.put("now_longitude", locationUpload.nowLongitude);
        contentValues.put("now_latitude", locationUpload.nowLatitude);
        contentValues.put("now_address", locationUpload.nowAddress);
        contentValues.put("start_adcode", locationUpload.startAdcode);
        contentValues.put("start_longitude", locationUpload.startLongitude);
        contentValues.put("start_latitude", locationUpload.startLatitude);
        contentValues.put("start_address", locationUpload.startAddress);
        contentValues.put("end_adcode", locationUpload.endAdcode);
        contentValues.put("end_longitude", locationUpload.endLongitude);
        contentValues.put("end_latitude", locationUpload.endLatitude);
        contentValues.put("end_address", locationUpload.endAddress);
        contentValues.put("interval", Long.valueOf(locationUpload.interval));
        contentValues.put("platform_type", locationUpload.platformType);
        contentValues.put("create_time", time);
        contentValues.put("update_time", time);
        contentValues.put("method_type", locationUpload.methodType);
        contentValues.put("application_id_type", Integer.valueOf(locationUpload.applicationIdType));
        try {
            insert = sqLiteDatabase.insert("province_table", null, contentValues) != -1;
        } catch (Exception e) {
            e.printStackTrace();
            insert = false;
        }
        return insert;
    }

    // returns -1 when no row matches
    private int queryCount(SQLiteDatabase sqLiteDatabase, String[] selectionArgs) {
        int i = -1;
        // selectionArgs must be the user id, then the shipping note number, to match the order of
        // the placeholders.
        Cursor query = sqLiteDatabase.query("province_table", null, "user_id=? AND shipping_note_number=?", selectionArgs, null, null, null);
        if (query != null && query.getCount() > 0) {
            // moveToNext only confirms there is a row. The value returned is the total match
            // count: two matching rows give 2, and saveRecord only compares it with 0.
            if (query.moveToNext()) {
                i = query.getCount();
            }
        }
        query.close();
        return i;
    }

    /**
     * The next getInstance builds a new object whose dbManager starts as null. References taken
     * earlier still point to the old object.
     */
    public static void resetInstance() {
        INSTANCE = null;
    }

    /**
     * Leaves user_id and shipping_note_number, which are the match keys, untouched, along with
     * clyd_id and create_time, and refreshes update_time. Every row matching the pair is updated.
     */
    private boolean updateRecord(SQLiteDatabase sqLiteDatabase, TransportRecord locationUpload) {
        boolean updated;
        String time = DateFormatter.getCurrentTime();
        ContentValues contentValues = new ContentValues();
        contentValues.put("serial_number", locationUpload.serialNumber);
        contentValues.put("vehicle_number", locationUpload.vehicleNumber);
        contentValues.put("driver_name", locationUpload.driverName);
        contentValues.put("send_count", Integer.valueOf(locationUpload.sendCount));
        contentValues.put("trigger_send_count", Integer.valueOf(locationUpload.triggerSendCount));
        contentValues.put("now_adcode", locationUpload.nowAdcode);
        contentValues.put("now_longitude", locationUpload.nowLongitude);
        contentValues.put("now_latitude", locationUpload.nowLatitude);
        contentValues.put("now_address", locationUpload.nowAddress);
        contentValues.put("start_adcode", locationUpload.startAdcode);
        contentValues.put("start_longitude", locationUpload.startLongitude);
        contentValues.put("start_latitude", locationUpload.startLatitude);
        contentValues.put("start_address", locationUpload.startAddress);
        contentValues.put("end_adcode", locationUpload.endAdcode);
        contentValues.put("end_longitude", locationUpload.endLongitude);
        contentValues.put("end_latitude", locationUpload.endLatitude);
        contentValues.put("end_address", locationUpload.endAddress);
        contentValues.put("interval", Long.valueOf(locationUpload.interval));
        contentValues.put("platform_type", locationUpload.platformType);
        contentValues.put("update_time", time);
        contentValues.put("method_type", locationUpload.methodType);
        contentValues.put("application_id_type", Integer.valueOf(locationUpload.applicationIdType));
        try {
            updated = sqLiteDatabase.update("province_table", contentValues, "user_id=? AND shipping_note_number=?", new String[]{locationUpload.userId, locationUpload.shippingNoteNumber}) != -1;
        } catch (Exception e) {
            updated = false;
        }
        return updated;
    }

    /**
     * Updates the row matching userId and shippingNoteNumber if one exists, otherwise inserts a
     * new row. The check and the write run under this instance's lock but not inside a
     * transaction. The result of the update or insert is not passed back. Exceptions are printed,
     * and the connection is always released in finally.
     */
    public synchronized void saveRecord(TransportRecord locationUpload) {
        try {
            SQLiteDatabase writableDb = getWritableDb();
            if (queryCount(writableDb, new String[]{locationUpload.userId, locationUpload.shippingNoteNumber}) > 0) {
                updateRecord(writableDb, locationUpload);
            } else {
                insertRecord(writableDb, locationUpload);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            releaseConnection();
        }
    }

    /**
     * Releases through the field, so a release happens only if getWritableDb has run at least once
     * on this instance.
     */
    protected synchronized void releaseConnection() {
        DbManager manager = this.dbManager;
        if (manager != null) {
            manager.release();
        }
    }

    /**
     * Exceptions are swallowed, and the caller gets no signal of success or failure.
     */
    public synchronized void deleteRecord(String cid) {
        try {
            deleteByCid(getWritableDb(), cid);
        } catch (Exception e) {
        } finally {
            releaseConnection();
        }
    }

    /**
     * Each call opens a connection that must be matched by one releaseConnection; the public
     * methods here do this on every exit path.
     */
    protected synchronized SQLiteDatabase getWritableDb() {
        if (this.dbManager == null) {
            this.dbManager = DbManager.getInstance();
        }
        return this.dbManager.open();
    }

    /**
     * Returns every row, in no set order. It returns null when the table is empty or the query
     * throws before the list is created.
     */
    public synchronized List<TransportRecord> queryAll() {
        List<TransportRecord> arrayList;
        arrayList = null;
        try {
            Cursor query = getWritableDb().query("province_table", null, null, null, null, null, null);
            if (query != null && query.getCount() > 0) {
                arrayList = new ArrayList<>();
                while (query.moveToNext()) {
                    arrayList.add(cursorToRecord(query));
                }
            }
            query.close();
        } catch (Exception e) {
        } catch (Throwable th) {
            releaseConnection();
            return arrayList;
        }
        releaseConnection();
        return arrayList;
    }

    /**
     * Returns one user's rows ordered by create_time descending, or null when that user has none.
     */
    public synchronized List<TransportRecord> queryByUserId(String userId) {
        List<TransportRecord> arrayList = null;
        try {
            Cursor query = getWritableDb().query("province_table", null, "user_id = ?", new String[]{userId},
                    null, null, "create_time DESC");
            if (query != null && query.getCount() > 0) {
                arrayList = new ArrayList<>();
                while (query.moveToNext()) {
                    arrayList.add(cursorToRecord(query));
                }
            }
            query.close();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable th) {
            releaseConnection();
            return arrayList;
        }
        releaseConnection();
        return arrayList;
    }
}
