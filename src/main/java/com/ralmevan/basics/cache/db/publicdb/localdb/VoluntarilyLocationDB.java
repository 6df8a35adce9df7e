/*
 * Keeps a local SQLite table of location records per user, keyed by user id, clydh and
 * clyd_status, and tracks which records still need uploading. Each public operation gets the
 * writable database through getSQLiteDatabase and closes the manager in a finally block, so no
 * connection is held between calls. Records are written by addUploadDot or updataLocation. Pending
 * ones are read by questDataList. After upload they are flagged with updataData(list), or set to
 * 333 in bulk by abandonData. Most database errors are caught inside the public methods and end as
 * a printed stack trace or a default return value.
 */
package com.ralmevan.basics.cache.db.publicdb.localdb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralmevan.basics.cache.db.manager.DatabaseManager;
import com.ralmevan.basics.cache.db.publicdb.entity.VoluntarilyLoacationTabEntity;
import com.ralmevan.basics.utils.date.ProjectDateUtils;

import java.util.ArrayList;
import java.util.List;

public class VoluntarilyLocationDB {

    public static final String TABLE = "voluntarily_location";
    /**
     * Fetched from DatabaseManager.getInstance() on first use and reused afterwards;
     * closeSQLiteDatabase does nothing while it is still null.
     */
    protected DatabaseManager mDatabaseManager = null;

    /**
     * Synchronized so the lazy setup of mDatabaseManager stays consistent even when the
     * unsynchronized public methods reach it concurrently.
     */
    protected synchronized SQLiteDatabase getSQLiteDatabase(){
        if(mDatabaseManager == null){
            mDatabaseManager = DatabaseManager.getInstance();
        }
        return mDatabaseManager.getWritableDatabase();
    }
    protected synchronized void closeSQLiteDatabase(){
        if(mDatabaseManager != null){
            mDatabaseManager.close();
        }
    }

    /**
     * 添加或更新
     * @param info
     */
    public synchronized void addUploadDot(VoluntarilyLoacationTabEntity info){
        try {
            SQLiteDatabase db = getSQLiteDatabase();
            // isDataExist returns the match count, or -1 when there is none, so any positive value
            // means a row with the same user id, clydh and clyd_status already exists and is
            // updated in place rather than duplicated.
            int ret = isDataExist(db, new String[] {info.userId, info.clydh,
                    String.valueOf(info.clydStatus)});
            if(ret>0) {
                // The update path keeps the row's create_time, clydid and upload_st_status and
                // resets upload_status to 0, so an edited record becomes pending again.
                updataData(db, info);
            } else {
                insetData(db, info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeSQLiteDatabase();
        }
    }

    /**
     * 删除
     * @param cid
     */
    public synchronized void deleteData(String cid){
        try {
            SQLiteDatabase db = getSQLiteDatabase();
            // The boolean from deleteTabeData is discarded and exceptions are swallowed, so the
            // caller gets no signal about whether a row with this cid was removed.
            deleteTabeData(db, cid);
        } catch (Exception e) {
        } finally {
            closeSQLiteDatabase();
        }
    }

    /**
     * 查询
     * @param info
     * @return
     */
    public synchronized VoluntarilyLoacationTabEntity questData(VoluntarilyLoacationTabEntity info){
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getSQLiteDatabase();
            // Matches on the same three-column key as addUploadDot; with no projection every
            // column is returned, which getVoluntarilyLoacationTabEntity relies on.
            cursor = db.query(TABLE, null, "user_id=? AND clydh=? AND clyd_status=?", new String[] {info.userId, info.clydh,
                    String.valueOf(info.clydStatus)}, null, null,
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()){
                    // Only the first matching row is used, replacing the caller's object with a
                    // freshly built one.
                    info = getVoluntarilyLoacationTabEntity(cursor);
                }
            }
            cursor.close();
        }catch (Throwable e) {
        } finally {
            closeSQLiteDatabase();
        }
        // When nothing matches or the query throws, this is the caller's own object, unchanged.
        return info;
    }

    /**
     * 查询列表
     * @param userId
     * @return
     */
    public synchronized List<VoluntarilyLoacationTabEntity> questDataList(String userId){
        Cursor cursor = null;
        List<VoluntarilyLoacationTabEntity> infoList = null;
        try {
            SQLiteDatabase db = getSQLiteDatabase();
            // Pending rows have upload_status 0 and an upload_st_status that is neither 0 nor 333;
            // for example, upload_status 0 with upload_st_status 1 is returned, but
            // upload_st_status 333 is not.
            cursor = db.query(TABLE, null, "user_id=? AND upload_status=? AND (upload_st_status!=0 AND upload_st_status!=333) ",
                    new String[] {userId, "0"}, null,
                    null, null);
            if (cursor != null && cursor.getCount() > 0) {
                infoList = new ArrayList<>();
                while (cursor.moveToNext()){
                    VoluntarilyLoacationTabEntity info = getVoluntarilyLoacationTabEntity(cursor);
                    infoList.add(info);
                }
            }
            cursor.close();
        }catch (Throwable e) {
        } finally {
            closeSQLiteDatabase();
        }
        // Null rather than an empty list when no row matches or the query fails, so callers must
        // check for null.
        return infoList;
    }

    //根据数据集合 获取实体
    private VoluntarilyLoacationTabEntity getVoluntarilyLoacationTabEntity(Cursor cursor) {
        VoluntarilyLoacationTabEntity info = new VoluntarilyLoacationTabEntity();
        info.cid = cursor.getInt(cursor.getColumnIndex("cid"));
        info.userId = cursor.getString(cursor.getColumnIndex("user_id"));
        info.clydh = cursor.getString(cursor.getColumnIndex("clydh"));
        info.clydid = cursor.getString(cursor.getColumnIndex("clydid"));
        info.clydhJson = cursor.getString(cursor.getColumnIndex("clydh_json"));
        info.clydAdcode = cursor.getString(cursor.getColumnIndex("clyd_adcode"));
        info.clydQydadcode = cursor.getString(cursor.getColumnIndex("clyd_qydadcode"));
        info.clydMddadcode = cursor.getString(cursor.getColumnIndex("clyd_mddadcode"));
        info.clydStatus = cursor.getInt(cursor.getColumnIndex("clyd_status"));
        info.clydType = cursor.getInt(cursor.getColumnIndex("clyd_type"));
        info.clydLng = cursor.getString(cursor.getColumnIndex("clyd_lng"));
        info.clydLat = cursor.getString(cursor.getColumnIndex("clyd_lat"));
        info.createTime = cursor.getString(cursor.getColumnIndex("create_time"));
        info.platformType = cursor.getInt(cursor.getColumnIndex("platform_type"));
        info.uploadLng = cursor.getString(cursor.getColumnIndex("upload_lng"));
        info.uploadLat = cursor.getString(cursor.getColumnIndex("upload_lat"));
        info.uploadInfo = cursor.getString(cursor.getColumnIndex("upload_info"));
        info.uploadExcursion = cursor.getString(cursor.getColumnIndex("upload_excursion"));
        info.uploadTime = cursor.getString(cursor.getColumnIndex("upload_time"));
        info.uploadStStatus = cursor.getInt(cursor.getColumnIndex("upload_st_status"));
        info.uploadMobile = cursor.getString(cursor.getColumnIndex("upload_mobile"));
        info.uploadNetwork = cursor.getString(cursor.getColumnIndex("upload_network"));
        info.uploadVersion = cursor.getString(cursor.getColumnIndex("upload_version"));
        info.uploadStatus = cursor.getInt(cursor.getColumnIndex("upload_status"));
        return info;
    }

    private boolean deleteTabeData(SQLiteDatabase db, String cid) {
        long row = -1L;
        try {
            // delete returns the number of rows removed, so this yields true whenever the call
            // completes, even when no row had this cid; only an exception gives false.
            row = db.delete(TABLE, "cid=?", new String[] {cid});
            if (row != -1) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    private boolean updataData(SQLiteDatabase db, VoluntarilyLoacationTabEntity info) {
        ContentValues cv = new ContentValues();
        cv.put("clydh_json", info.clydhJson);
        cv.put("clyd_adcode", info.clydAdcode);
        cv.put("clyd_qydadcode", info.clydQydadcode);
        cv.put("clyd_mddadcode", info.clydMddadcode);
        cv.put("clyd_type", info.clydType);
        cv.put("clyd_lng", info.clydLng);
        cv.put("clyd_lat", info.clydLat);
        cv.put("upload_status", 0);
        cv.put("platform_type", info.platformType);
        long row = -1L;
        try {
            // Rows are matched by the user id, clydh and clyd_status key; as with delete, a
            // completed update returns true even if it changed zero rows.
            row = db.update(TABLE, cv, "user_id=? AND clydh=? AND clyd_status=?", new String[] {info.userId, info.clydh,
                    String.valueOf(info.clydStatus)});
            if (row != -1) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public boolean updataData(List<VoluntarilyLoacationTabEntity> list) {
        String sql = "UPDATE "+ TABLE +" SET upload_status = 1 WHERE";
        for (VoluntarilyLoacationTabEntity entity : list) {
            // The base statement contains no "id", so the first entity appends " cid = N", and the
            // "cid" it introduces makes every later entity append " OR cid = N"; for cids 3 and 7
            // the statement ends with "WHERE cid = 3 OR cid = 7".
            if (sql.contains("id")) {
                sql = sql + " OR cid = " + entity.cid;
            } else {
                sql = sql + " cid = " + entity.cid;
            }
        }
        try {
            SQLiteDatabase db = getSQLiteDatabase();
            // All listed rows are flagged in a single statement, so they change together rather
            // than one update per entity.
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeSQLiteDatabase();
        }
        return false;
    }

    private boolean updataData(SQLiteDatabase db, String cname, String value, int priority, int preserve_time) {
        String day_hour = ProjectDateUtils.getDayHour();
        ContentValues cv = new ContentValues();
        cv.put("state", 0);
        cv.put("value", value);
        cv.put("priority", priority);
        cv.put("preserve_time", preserve_time);
        cv.put("update_date", day_hour);
        long row = -1L;
        try {
            row = db.update(TABLE, cv, "cname=?", new String[] {cname});
            if (row != -1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean insetData(SQLiteDatabase db, VoluntarilyLoacationTabEntity info) {
        long row = -1L;
        // create_time is set only at insertion, from ProjectDateUtils.getDayHour(), and neither
        // update path changes it afterwards.
        String day_hour = ProjectDateUtils.getDayHour();
        ContentValues cv = new ContentValues();
        cv.put("user_id", info.userId);
        cv.put("clydh", info.clydh);
        cv.put("clydid", info.clydid);
        cv.put("clydh_json", info.clydhJson);
        cv.put("clyd_adcode", info.clydAdcode);
        cv.put("clyd_qydadcode", info.clydQydadcode);
        cv.put("clyd_mddadcode", info.clydMddadcode);
        cv.put("clyd_status", info.clydStatus);
        cv.put("clyd_type", info.clydType);
        cv.put("clyd_lng", info.clydLng);
        cv.put("clyd_lat", info.clydLat);
        // Unlike the update paths, insertion takes upload_status and upload_st_status from the
        // entity, so the caller decides whether a new row counts as pending.
        cv.put("upload_st_status", info.uploadStStatus);
        cv.put("upload_status", info.uploadStatus);
        cv.put("create_time", day_hour);
        cv.put("platform_type", info.platformType);
        try {
            row = db.insert(TABLE, null, cv);
            if (row != -1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the number of rows matching the key, or -1 when there are none; exceptions are left
     * to the caller, and addUploadDot catches them.
     */
    private int isDataExist(SQLiteDatabase db, String[] whereClause) {
        int ret = -1;
        Cursor cursor = null;
        cursor = db.query(TABLE, null, "user_id=? AND clydh=? AND clyd_status=?", whereClause, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToNext()){
                ret = cursor.getCount();
            }
        }
        cursor.close();
        return ret;
    }

    public boolean abandonData() {
        try {
            SQLiteDatabase mSQLiteDatabase = getSQLiteDatabase();
            ContentValues contentvalues = new ContentValues();
            // Every row still pending (upload_status 0) moves to 333 in one update, so
            // questDataList, which requires upload_status 0, no longer returns any of them.
            contentvalues.put("upload_status", 333);
            long rows = mSQLiteDatabase.update(TABLE, contentvalues, "upload_status=?", new String[] {"0"});
            // update returns a row count, so this branch does not fire in practice; false comes
            // from the exception path.
            if (rows == -1) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeSQLiteDatabase();
        }
        return true;
    }

    /**
     * 更新定位信息
     * @param info
     */
    public boolean updataLocation(VoluntarilyLoacationTabEntity info) {
        boolean result = false;
        try {
            SQLiteDatabase mSQLiteDatabase = getSQLiteDatabase();
            ContentValues cv = new ContentValues();
            cv.put("clydh_json", info.clydhJson);
            cv.put("clyd_adcode", info.clydAdcode);
            cv.put("clyd_qydadcode", info.clydQydadcode);
            cv.put("clyd_mddadcode", info.clydMddadcode);
            cv.put("clyd_type", info.clydType);
            cv.put("clyd_lng", info.clydLng);
            cv.put("clyd_lat", info.clydLat);
            cv.put("upload_status", 0);
            cv.put("platform_type", info.platformType);
            // Unlike addUploadDot, the row is addressed by its cid, so user_id, clydh and
            // clyd_status stay as they were; upload_status is reset to 0 so the record is pending
            // again.
            long rows =  mSQLiteDatabase.update(TABLE, cv, "cid=?", new String[] {String.valueOf(info.cid)});
            // update reports the number of changed rows, so a cid with no row still yields true;
            // false comes only from an exception.
            if (rows == -1) {
                return false;
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeSQLiteDatabase();
        }
        return result;
    }

}
