/*
 * Keeps location records in one SQLite table and reads them back as ClydUploadRecord objects,
 * through a DbManager singleton. saveEntity and findEntity find a row by the key user_id, clydh
 * and clyd_status, while removeByCid and updateByCid use the row's cid. The upload_status column
 * tracks upload state: saving over an existing row or updating by cid sets it to 0,
 * resetPendingUploads moves every 0 to 333, and findPendingByUser reads rows still at 0. The
 * public methods call releaseDb in a finally block once their work is done.
 */
package app.location.upload;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.cache.database.DbManager;
import com.app.core.data.cache.upload.entity.ClydUploadRecord;
import app.base.core.util.date.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class VoluntaryLocationDao {
    /**
     * Every query, insert, update and delete here targets this table, and it is public so other
     * code can name the same table.
     */
    public static final String TABLE_NAME = "voluntarily_location";
    /**
     * Set lazily by getDatabase on first use; protected, so a subclass can assign its own manager
     * before that first call.
     */
    protected DbManager dbHelper;

    /**
     * Takes the DbManager singleton only the first time, then calls open() on every call, so each
     * call is expected to be matched by a releaseDb.
     */
    protected synchronized SQLiteDatabase getDatabase() {
        if (this.dbHelper == null) {
            this.dbHelper = DbManager.getInstance();
        }
        return this.dbHelper.open();
    }

    /**
     * Does nothing if getDatabase has never run, because dbHelper is then still null.
     */
    protected synchronized void releaseDb() {
        if (this.dbHelper != null) {
            this.dbHelper.release();
        }
    }

    private boolean insertEntity(SQLiteDatabase db, ClydUploadRecord entity) {
        // create_time is always the time of insertion and never comes from the entity; neither
        // update path writes it, so it keeps the first save's time.
        String currDateStr = DateFormatter.getCurrentTime();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", entity.userId);
        contentValues.put("clydh", entity.clydh);
        contentValues.put("clydid", entity.clydId);
        contentValues.put("clydh_json", entity.clydHJson);
        contentValues.put("clyd_adcode", entity.clydAdcode);
        contentValues.put("clyd_qydadcode", entity.clydQydadcode);
        contentValues.put("clyd_mddadcode", entity.clydMddadcode);
        // clydStatus is stored in clyd_status, which is part of the row key, while clydType
        // goes into clyd_type and can change on update.
        contentValues.put("clyd_status", Integer.valueOf(entity.clydStatus));
        contentValues.put("clyd_type", Integer.valueOf(entity.clydType));
        contentValues.put("clyd_lng", entity.clydLng);
        contentValues.put("clyd_lat", entity.clydLat);
        contentValues.put("upload_st_status", Integer.valueOf(entity.uploadStStatus));
        contentValues.put("upload_status", Integer.valueOf(entity.uploadStatus));
        contentValues.put("create_time", currDateStr);
        contentValues.put("platform_type", Integer.valueOf(entity.platformType));
        try {
            // SQLiteDatabase.insert returns the new row id, or -1 on failure; a thrown exception
            // also yields false, so the result cannot tell the two apart.
            if (db.insert(TABLE_NAME, null, contentValues) != -1) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Rewrites only the changeable columns of the row that matches the key; user_id, clydh,
     * clydid, clyd_status, upload_st_status and create_time stay as they were.
     */
    private boolean updateEntity(SQLiteDatabase db, ClydUploadRecord entity) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("clydh_json", entity.clydHJson);
        contentValues.put("clyd_adcode", entity.clydAdcode);
        contentValues.put("clyd_qydadcode", entity.clydQydadcode);
        contentValues.put("clyd_mddadcode", entity.clydMddadcode);
        contentValues.put("clyd_type", Integer.valueOf(entity.clydType));
        contentValues.put("clyd_lng", entity.clydLng);
        contentValues.put("clyd_lat", entity.clydLat);
        // The entity's own uploadStatus is ignored here, so any record saved over an existing row
        // becomes pending (0) again.
        contentValues.put("upload_status", Integer.valueOf(0));
        contentValues.put("platform_type", Integer.valueOf(entity.platformType));
        try {
            // The three arguments must stay in the same order as the placeholders: user id, clydh,
            // then the status turned into text.
            if (db.update(TABLE_NAME, contentValues, "user_id=? AND clydh=? AND clyd_status=?", new String[]{entity.userId, entity.clydh, String.valueOf(entity.clydStatus)}) != -1) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    // Returns the number of matching rows, or -1 when there are none.
    private int countMatching(SQLiteDatabase db, String[] appDateValues) {
        int count = -1;
        Cursor cursor = db.query(
                TABLE_NAME,
                null,
                "user_id=? AND clydh=? AND clyd_status=?",
                appDateValues,
                null,
                null,
                null
        );
        // The condition holds only when the cursor exists and has at least one row. For example,
        // two matches give 2, while no match leaves the starting -1.
        if (!(cursor == null || cursor.getCount() <= 0 || !cursor.moveToNext())) {
            count = cursor.getCount();
        }
        cursor.close();
        return count;
    }

    /**
     * Inserts or updates the record. Saving userId "u", clydh "h" and status 1 twice inserts once
     * and then updates that row; saving the same pair with status 2 afterwards adds a second row.
     */
    public synchronized void saveEntity(ClydUploadRecord entity) {
        try {
            SQLiteDatabase database = getDatabase();
            String[] strArr = new String[]{entity.userId, entity.clydh, String.valueOf(entity.clydStatus)};
            // Insert and update share the key of userId, clydh and status, so a record whose
            // clydStatus changes is stored as a new row rather than overwriting the old one.
            if (countMatching(database, strArr) > 0) {
                updateEntity(database, entity);
            } else {
                insertEntity(database, entity);
            }
        } catch (Exception e) {
            // Failures are only printed, so the caller gets no sign that the record was not
            // stored.
            e.printStackTrace();
        } finally {
            releaseDb();
        }
    }

    /**
     * Returns a new object built from the stored row, or the same argument object unchanged when
     * no row matches or the query throws.
     */
    public synchronized ClydUploadRecord findEntity(ClydUploadRecord entity) {
        try {
            Cursor cursor = getDatabase().query(
                    TABLE_NAME,
                    null,
                    "user_id=? AND clydh=? AND clyd_status=?",
                    new String[]{entity.userId, entity.clydh, String.valueOf(entity.clydStatus)},
                    null,
                    null,
                    null
            );
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                // Only the first matching row is read, even if the key matches several.
                entity = readEntity(cursor);
            }
            cursor.close();
        } catch (Throwable e) {
        } finally {
            releaseDb();
        }
        return entity;
    }

    /**
     * Expects the cursor to be on a row already. The upload_lng, upload_lat, upload_info,
     * upload_excursion, upload_time, upload_mobile, upload_network and upload_version columns are
     * read here, but no method in this class writes them.
     */
    private ClydUploadRecord readEntity(Cursor cursor) {
        ClydUploadRecord entity = new ClydUploadRecord();
        entity.cid = cursor.getInt(cursor.getColumnIndex("cid"));
        entity.userId = cursor.getString(cursor.getColumnIndex("user_id"));
        entity.clydh = cursor.getString(cursor.getColumnIndex("clydh"));
        entity.clydId = cursor.getString(cursor.getColumnIndex("clydid"));
        entity.clydHJson = cursor.getString(cursor.getColumnIndex("clydh_json"));
        entity.clydAdcode = cursor.getString(cursor.getColumnIndex("clyd_adcode"));
        entity.clydQydadcode = cursor.getString(cursor.getColumnIndex("clyd_qydadcode"));
        entity.clydMddadcode = cursor.getString(cursor.getColumnIndex("clyd_mddadcode"));
        entity.clydStatus = cursor.getInt(cursor.getColumnIndex("clyd_status"));
        entity.clydType = cursor.getInt(cursor.getColumnIndex("clyd_type"));
        entity.clydLng = cursor.getString(cursor.getColumnIndex("clyd_lng"));
        entity.clydLat = cursor.getString(cursor.getColumnIndex("clyd_lat"));
        entity.createTime = cursor.getString(cursor.getColumnIndex("create_time"));
        entity.platformType = cursor.getInt(cursor.getColumnIndex("platform_type"));
        entity.uploadLng = cursor.getString(cursor.getColumnIndex("upload_lng"));
        entity.uploadLat = cursor.getString(cursor.getColumnIndex("upload_lat"));
        entity.uploadInfo = cursor.getString(cursor.getColumnIndex("upload_info"));
        entity.uploadExcursion = cursor.getString(cursor.getColumnIndex("upload_excursion"));
        entity.uploadTime = cursor.getString(cursor.getColumnIndex("upload_time"));
        entity.uploadStStatus = cursor.getInt(cursor.getColumnIndex("upload_st_status"));
        entity.uploadMobile = cursor.getString(cursor.getColumnIndex("upload_mobile"));
        entity.uploadNetwork = cursor.getString(cursor.getColumnIndex("upload_network"));
        entity.uploadVersion = cursor.getString(cursor.getColumnIndex("upload_version"));
        entity.uploadStatus = cursor.getInt(cursor.getColumnIndex("upload_status"));
        return entity;
    }

    /**
     * The cid comes in as a string and is bound as a query argument; any failure is ignored.
     */
    public synchronized void removeByCid(String str) {
        try {
            deleteByCid(getDatabase(), str);
        } catch (Exception e) {
        } finally {
            releaseDb();
        }
    }

    private boolean deleteByCid(SQLiteDatabase db, String str) {
        try {
            // delete returns the count of deleted rows, so a cid that matches nothing still gives
            // true.
            if (db.delete(TABLE_NAME, "cid=?", new String[]{str}) != -1) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean updateNamedValue(SQLiteDatabase database, String columnName, String columnValue, int priority, int oldTime) {
        boolean success = false;
        String currDateStr = DateFormatter.getCurrentTime();
        ContentValues contentValues = new ContentValues();
        contentValues.put("state", Integer.valueOf(0));
        contentValues.put("value", columnValue);
        contentValues.put("priority", Integer.valueOf(priority));
        contentValues.put("preserve_time", Integer.valueOf(oldTime));
        contentValues.put("update_date", currDateStr);
        try {
            if (database.update(TABLE_NAME, contentValues, "cname=?", new String[]{columnName}) != -1) {
                success = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Returns null, not an empty list, when the user has no matching rows or the query fails, so
     * callers must check for null.
     */
    public synchronized List<ClydUploadRecord> findPendingByUser(String str) {
        List<ClydUploadRecord> list = null;
        try {
            Cursor cursor = getDatabase().query(
                    TABLE_NAME,
                    null,
                    "user_id=? AND upload_status=? AND (upload_st_status!=0 AND upload_st_status!=333) ",
                    new String[]{str, "0"},
                    null,
                    null,
                    null
            );
            if (cursor != null && cursor.getCount() > 0) {
                ArrayList<ClydUploadRecord> arrayList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    arrayList.add(readEntity(cursor));
                }
                list = arrayList;
            }
            cursor.close();
        } catch (Throwable e) {
        } finally {
            releaseDb();
        }
        return list;
    }

    /**
     * Moves every pending row of every user from upload_status 0 to 333, so findPendingByUser
     * skips them until they are saved again over their key or updated by cid.
     */
    public boolean resetPendingUploads() {
        try {
            SQLiteDatabase database = getDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("upload_status", Integer.valueOf(333));
            // update returns the count of changed rows, so a table with no pending rows still
            // yields true.
            if (database.update(TABLE_NAME, contentValues, "upload_status=?", new String[]{"0"}) == -1) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            releaseDb();
        }
        return true;
    }

    public boolean markUploaded(List<ClydUploadRecord> entities) {
        String str = "UPDATE " + TABLE_NAME + " SET upload_status = 1 WHERE";
        for (ClydUploadRecord entity : entities) {
            if (str.contains("id")) {
                str = str + " OR id = " + entity.cid;
            } else {
                str = str + " id = " + entity.cid;
            }
        }
        // The statement is built but never executed; this always ends in the catch below.
        try {
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            releaseDb();
        }
        return false;
    }

    /**
     * Writes the same columns as updateEntity but finds the row by cid, so it can change a row
     * whatever its key, and it too resets upload_status to 0.
     */
    public boolean updateByCid(ClydUploadRecord entity) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("clydh_json", entity.clydHJson);
        contentValues.put("clyd_adcode", entity.clydAdcode);
        contentValues.put("clyd_qydadcode", entity.clydQydadcode);
        contentValues.put("clyd_mddadcode", entity.clydMddadcode);
        contentValues.put("clyd_type", Integer.valueOf(entity.clydType));
        contentValues.put("clyd_lng", entity.clydLng);
        contentValues.put("clyd_lat", entity.clydLat);
        contentValues.put("upload_status", Integer.valueOf(0));
        contentValues.put("platform_type", Integer.valueOf(entity.platformType));
        try {
            // A cid with no matching row makes update return 0, not -1, so the method still
            // returns true.
            if (getDatabase().update(TABLE_NAME, contentValues, "cid=?", new String[]{String.valueOf(entity.cid)}) == -1) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            releaseDb();
        }
    }
}
