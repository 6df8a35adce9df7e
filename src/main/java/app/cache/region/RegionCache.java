/*
 * Reads and writes the gc_region SQLite table, which holds both region records keyed by
 * region_code and cached values keyed by cname with update_date, preserve_time and state columns.
 * Each public method that touches the database is synchronized, gets the database from getDatabase
 * and hands it back through release in a finally block. getObjectByName does this through
 * getDecodedString. Region writes are upserts: countByCode decides whether to update or insert.
 * Cache reads load the first matching row, decode its value, and pass its timestamp and lifetime
 * to isCacheValid, which can mark the row expired as a side effect. Database calls sit inside try
 * blocks, so on failure callers get null, false or an empty list.
 */
package app.cache.region;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.database.cache.CipherHelper;
import app.database.manager.DatabaseManager;
import app.base.core.json.JsonUtils;
import com.ralmevan.basics.utils.encryption.Base64Utils;
import app.base.core.util.date.DateFormatter;

import com.ralmevan.basics.entity.GcRegionTabEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 行政区域表
 */
public class RegionCache {

    /**
     * One table serves both the region columns (region_code, region_name, parent_region_code,
     * parent_region_name, region_order, city_code) and the cache columns (cname, value,
     * update_date, preserve_time, state).
     */
    public static final String TABLE_NAME = "gc_region";
    //数据库处理类
    protected DatabaseManager helper;

    /**
     * Upserts one region by region_code. Exceptions from the count, update or insert are printed
     * and not rethrown, so the caller cannot tell whether the row was written.
     */
    public synchronized void saveRegion(String region_code, String region_name, String parent_region_code, String parent_region_name, int region_order, String city_code) {
        try {
            SQLiteDatabase sqLiteDatabase = getDatabase();
            // countByCode returns -1 when nothing matches, so the > 0 test sends both -1 and 0 to
            // insert. If two rows already share the code, the count is 2 and the update rewrites
            // both.
            if (countByCode(sqLiteDatabase, new String[]{region_code}) > 0) {
                updateRegion(sqLiteDatabase, region_code, region_name, parent_region_code, parent_region_name, region_order, city_code);
            } else {
                insertRegion(sqLiteDatabase, region_code, region_name, parent_region_code, parent_region_name, region_order, city_code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so every getDatabase above is matched by one
            // release.
            release();
        }

    }


    /**
     * Drops the manager reference without calling release, so the next getDatabase fetches
     * DatabaseManager.getInstance() again.
     */
    public void reset() {
        helper = null;
    }

    /**
     * 关闭数据库
     */
    protected synchronized void release() {
        // Before the first getDatabase, helper is null and this does nothing.
        if (helper != null) {
            helper.release();
        }
    }

    /**
     * 更新缓存状态：-1 时删除，否则标记为失效
     * @param cacheName
     * @param value
     */
    public synchronized void updateState(String cacheName, int value) {
        try {
            SQLiteDatabase sqLiteDatabase = getDatabase();
            // Only -1 deletes the cname rows. Any other value, for example 0 or 5, just marks them
            // expired, and the number itself is not stored.
            if (value == -1) {
                deleteByName(sqLiteDatabase,cacheName);
            } else {
                markExpired(sqLiteDatabase, cacheName);
            }
        } catch (Exception e) {
        } finally {
            release();
        }
    }

    /**
     * 获取数据库对象
     * @return
     */
    protected synchronized SQLiteDatabase getDatabase() {
        // Looks up the singleton lazily, on first use or after reset.
        if (helper == null) {
            helper = DatabaseManager.getInstance();
        }
        // Opens on every call, so each caller must call release afterwards, as the public methods
        // do in their finally blocks.
        return helper.openDatabase();
    }

    public synchronized <T> T getObject(String cacheName, Class<T> clazz) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = getDatabase();
            Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, "cname=?", new String[]{cacheName}, null, null, null);
            String updateDate = null;
            int pp = -1;
            String value = null;
            // Only the first matching row is read. Other rows with the same cname are ignored.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                updateDate = cursor.getString(cursor.getColumnIndex("update_date"));
                pp = cursor.getInt(cursor.getColumnIndex("preserve_time"));
                // A row already marked expired (state -1) has its timestamp blanked, so
                // isCacheValid rejects it even though a value is stored.
                if (cursor.getInt(cursor.getColumnIndex("state")) == -1) updateDate = null;
                value = cursor.getString(cursor.getColumnIndex("value"));
                // Values read here are Base64 text. getDecodedString reads values through
                // CipherHelper instead, so each entry must be read by the method that matches how
                // it was stored.
                value = Base64Utils.decode(value);
            }
            // With no row, updateDate stays null and pp stays -1, so the validity check below
            // fails.
            cursor.close();
            // An empty decoded value is not passed to JSON parsing; the method falls through to
            // return null.
            if (isCacheValid(sqLiteDatabase, cacheName, updateDate, pp) && !TextUtils.isEmpty(value)) {
                return JsonUtils.fromJson(value, clazz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            release();
        }
        // Reached for a missing, expired or empty entry, or after an exception.
        return null;
    }

    /**
     * Same lookup as getObject, but returns the Base64-decoded text without JSON parsing.
     */
    public synchronized String getString(String cacheName) {
        SQLiteDatabase sqLiteDatabase = null;
        String value = null;
        try {
            sqLiteDatabase = getDatabase();
            Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, "cname=?", new String[]{cacheName}, null, null, null);
            String updateDate = null;
            int pp = -1;
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                updateDate = cursor.getString(cursor.getColumnIndex("update_date"));
                pp = cursor.getInt(cursor.getColumnIndex("preserve_time"));
                if (cursor.getInt(cursor.getColumnIndex("state")) == -1) updateDate = null;
                value = Base64Utils.decode(cursor.getString(cursor.getColumnIndex("value")));
            }
            cursor.close();
            if (isCacheValid(sqLiteDatabase, cacheName, updateDate, pp)) {
                return value;
            }
            // The finally block still runs release before this null is returned.
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            release();
        }
        // Reached only after an exception. It returns whatever value held at that moment, which is
        // null if the row was not read yet.
        return value;
    }

    /**
     * Calls the synchronized getDecodedString while holding this instance's lock. Java monitors
     * are re-entrant, so this does not block. JSON parsing here is outside any try block.
     */
    public synchronized <T> T getObjectByName(String cacheName, Class<T> clazz) {
        String value = getDecodedString(cacheName);
        if (!TextUtils.isEmpty(value)) {
            return JsonUtils.fromJson(value, clazz);
        }
        return null;
    }

    /**
     * Same lookup and validity rules as getString, but the stored value is decrypted with
     * CipherHelper instead of Base64-decoded.
     */
    public synchronized String getDecodedString(String cacheName) {
        SQLiteDatabase sqLiteDatabase = null;
        String value = null;
        try {
            sqLiteDatabase = getDatabase();
            Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, "cname=?", new String[]{cacheName}, null, null, null);
            String updateDate = null;
            int pp = -1;
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                updateDate = cursor.getString(cursor.getColumnIndex("update_date"));
                pp = cursor.getInt(cursor.getColumnIndex("preserve_time"));
                if (cursor.getInt(cursor.getColumnIndex("state")) == -1) updateDate = null;
                value = CipherHelper.getInstance().decrypt(cursor.getString(cursor.getColumnIndex("value")));
            }
            cursor.close();
            if (isCacheValid(sqLiteDatabase, cacheName, updateDate, pp)) {
                return value;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            release();
        }
        return value;
    }

    /**
     * 加载记录
     * @param order
     * @return
     */
    public synchronized List<GcRegionTabEntity> listByOrder(int order) {
        List<GcRegionTabEntity> gcRegionTabEntities = new ArrayList<>();
        try {
            SQLiteDatabase sqLiteDatabase = getDatabase();
            // The int is passed as a string selection argument, for example order 2 becomes "2".
            Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, "region_order=?", new String[]{String.valueOf(order)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    GcRegionTabEntity gcRegionTabEntity = new GcRegionTabEntity();
                    // Only id goes through a setter; the other fields are assigned directly.
                    gcRegionTabEntity.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    gcRegionTabEntity.region_code = cursor.getString(cursor.getColumnIndex("region_code"));
                    gcRegionTabEntity.region_name = cursor.getString(cursor.getColumnIndex("region_name"));
                    gcRegionTabEntity.parent_region_code = cursor.getString(cursor.getColumnIndex("parent_region_code"));
                    gcRegionTabEntity.parent_region_name = cursor.getString(cursor.getColumnIndex("parent_region_name"));
                    gcRegionTabEntity.region_order = cursor.getInt(cursor.getColumnIndex("region_order"));
                    gcRegionTabEntity.city_code = cursor.getString(cursor.getColumnIndex("city_code"));
                    gcRegionTabEntities.add(gcRegionTabEntity);
                }
            }
            cursor.close();

        } catch (Exception e) {

        } finally {
            release();
        }
        return gcRegionTabEntities;
    }

    /**
     * 更新地区
     * @param sqLiteDatabase
     * @return
     */
    private boolean updateRegion(SQLiteDatabase sqLiteDatabase, String region_code, String region_name, String parent_region_code, String parent_region_name, int region_order, String city_code) {
        long row_id = -1;
        ContentValues values = new ContentValues();
        values.put("region_code", region_code);
        values.put("region_name", region_name);
        values.put("parent_region_code", parent_region_code);
        values.put("parent_region_name", parent_region_name);
        values.put("region_order", region_order);
        values.put("city_code", city_code);
        try {
            row_id = sqLiteDatabase.update(TABLE_NAME, values, "region_code=?", new String[]{region_code});
            if (row_id != -1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * 插入地区
     * @param sqLiteDatabase
     * @return
     */
    private boolean insertRegion(SQLiteDatabase sqLiteDatabase, String region_code, String region_name, String parent_region_code, String parent_region_name, int region_order, String city_code) {
        long row_id = -1;
        ContentValues values = new ContentValues();
        values.put("region_code", region_code);
        values.put("region_name", region_name);
        values.put("parent_region_code", parent_region_code);
        values.put("parent_region_name", parent_region_name);
        values.put("region_order", region_order);
        values.put("city_code", city_code);
        try {
            row_id = sqLiteDatabase.insert(TABLE_NAME, null, values);
            if (row_id != -1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 按编码查询条数
     * @param sqLiteDatabase
     * @param data
     * @return
     */
    private int countByCode(SQLiteDatabase sqLiteDatabase, String[] data) {
        int result = -1;
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, "region_code=?", data, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToNext()) {
                // getCount covers all matching rows, not just the first one moved to.
                result = cursor.getCount();
            }
        }
        cursor.close();
        return result;
    }

    /**
     * 获取缓存是否有效
     * @param db
     * @param cacheName
     * @param updateDateInDb
     * @param expireSeconds
     * @return
     */
    private boolean isCacheValid(SQLiteDatabase db, String cacheName, String updateDateInDb, int expireSeconds) {
        try {
            // 如果缓存时间不存在，则判定缓存无效
            if (TextUtils.isEmpty(updateDateInDb)) {
                // This covers a missing row and a row with state -1, because the callers pass null
                // in both cases.
                return false;
            }
            // 如果缓存失效时间为永不过期，则使用当前获取的缓存数据
            if (expireSeconds != -1) {
                long currentTime = new Date().getTime();
                // update_date has to begin in this pattern; otherwise parse throws and the row
                // counts as invalid.
                SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date updateDate = mFormatter.parse(updateDateInDb);
                if (updateDate == null) return false;
                // Casting to long before multiplying avoids int overflow: 3,000,000 seconds times
                // 1000 is 3,000,000,000, which is above Integer.MAX_VALUE.
                long expiredTime = updateDate.getTime() + (long) expireSeconds * 1000;

                long validInteral = expiredTime - currentTime;
                // Example: a row updated at time T with preserve_time 3600 expires at T +
                // 3,600,000 ms. A read at exactly that instant gives 0, so it already counts as
                // expired.
                if (validInteral <= 0) {
                    // Writing state -1 means later reads reject the row at once through the
                    // blanked timestamp, without redoing the time arithmetic.
                    markExpired(db, cacheName);
                    return false;
                }
            }
            return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Sets state to -1 and refreshes update_date for every row with the given cname. Exceptions
     * are swallowed and reported as false.
     */
    private boolean markExpired(SQLiteDatabase sqLiteDatabase, String cacheName) {
        long row_id = -1;
        String updateDate = DateFormatter.getCurrentTime();
        ContentValues values = new ContentValues();
        values.put("state", -1);
        values.put("update_date", updateDate);
        try {
            row_id = sqLiteDatabase.update(TABLE_NAME, values, "cname=?", new String[]{cacheName});
            if (row_id != -1) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

      /**
     * 删除
     * @param sqLiteDatabase
     * @param cacheName
     * @return
     */
    private boolean deleteByName(SQLiteDatabase sqLiteDatabase,String cacheName) {
        long row_id = -1;
        try {
            row_id = sqLiteDatabase.delete(TABLE_NAME, "cname=?", new String[]{cacheName});
            if (row_id != -1) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
