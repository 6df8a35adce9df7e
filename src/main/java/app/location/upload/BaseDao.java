/*
 * Provides a generic base for table access objects over the shared DbManager database. Subclasses
 * implement readRow to turn cursor rows into items of type T, and the query methods collect those
 * items into a list. Methods come in two forms. Some take a caller's SQLiteDatabase and leave
 * opening and releasing it to the caller. The self-contained ones call dbHelper.open(), do their
 * work and call dbHelper.release() before returning. The self-contained write methods hold the
 * writeLock semaphore around a transaction, so within one instance only one of them writes at a
 * time.
 */
package app.location.upload;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.cache.database.DbManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

public abstract class BaseDao<T> {

    /**
     * Shared handle from DbManager.getInstance(). Each self-contained method matches its open()
     * with one release() on every path out, including the exception paths.
     */
    protected DbManager dbHelper = DbManager.getInstance();
    /**
     * Has a single permit, so acquiring it shuts out the other transactional writers of this
     * instance: insertWithTransaction, batchInsert, updateWithTransaction and deleteRows. Another
     * instance has its own semaphore and is not shut out.
     */
    protected Semaphore writeLock = new Semaphore(1);
    protected ThreadLocal<Boolean> inTransaction = new ThreadLocal<Boolean>();

    /**
     * Called once per cursor row, with the cursor already positioned on that row. The
     * implementation reads the columns it needs and appends to dataList, which is already created
     * before the first call.
     */
    public abstract void readRow(List<T> dataList, Cursor cursor);

    private List<T> newList() {
        return new ArrayList<T>();
    }

    /**
     * Synchronized on this instance. The caller owns the returned connection and hands it back
     * through releaseDatabase.
     */
    protected synchronized SQLiteDatabase getDatabase() {
        return dbHelper.open();
    }

    protected synchronized void releaseDatabase() {
        dbHelper.release();
    }

    /**
     * Works on a connection the caller opened and releases, and takes no transaction or lock. Both
     * SQLite's -1 for a failed insert and any thrown exception give false.
     */
    public boolean insertRow(SQLiteDatabase db, String table, ContentValues values) {
        boolean result = false;
        try {
            long rowUri = db.insert(table, null, values);
            if (rowUri != -1) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    public boolean insertWithTransaction(String table, ContentValues values) {
        SQLiteDatabase connection = dbHelper.open();
        try {
            // The permit is taken before beginTransaction and given back after endTransaction, so
            // the whole transaction runs with the lock held.
            writeLock.acquire();
            connection.beginTransaction();
            long rowUri = connection.insert(table, null, values);
            // Marked successful even when insert returned -1, because insert reports failure
            // through its return value; the -1 is checked after the lock is dropped.
            connection.setTransactionSuccessful();
            connection.endTransaction();
            writeLock.release();
            // A true result releases the connection before returning; the false paths reach the
            // release below.
            if (rowUri != -1) {
                dbHelper.release();
                return true;
            }
        } catch (Exception e) {
            // On an exception the transaction ends without being marked successful, so SQLite
            // rolls back its work.
            connection.endTransaction();
            writeLock.release();
        }
        dbHelper.release();
        return false;
    }

    /**
     * Counts rows whose insert did not return -1, on a connection and transaction the caller
     * provides. A null or empty list, or an empty table name, returns 0 without touching the
     * database. An exception stops the loop and returns the count so far: for five rows with a
     * throw on the third, the result is 2.
     */
    public synchronized int insertAll(SQLiteDatabase connection, String tableName,
                                      List<ContentValues> dataList) {
        int result = 0;
        if (dataList != null && dataList.size() > 0 && !TextUtils.isEmpty(tableName)) {
            try {
                for (ContentValues values : dataList) {
                    long rowUri = connection.insert(tableName, null, values);
                    if (rowUri != -1) {
                        result++;
                    }
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    public int batchInsert(String tableName, List<ContentValues> dataList) {
        int resultCount = 0;
        // This guard returns before open(), so this path needs no release.
        if (dataList == null || dataList.size() <= 0 || TextUtils.isEmpty(tableName)) {
            return resultCount;
        }
        SQLiteDatabase connection = dbHelper.open();
        try {
            writeLock.acquire();
            connection.beginTransaction();
            // the count is only reported when the whole batch succeeds
            int inserted = 0;
            for (ContentValues values : dataList) {
                long rowUri = connection.insert(tableName, null, values);
                if (rowUri != -1) {
                    inserted++;
                }
            }
            connection.setTransactionSuccessful();
            connection.endTransaction();
            writeLock.release();
            resultCount = inserted;
        } catch (Exception e) {
            connection.endTransaction();
            writeLock.release();
        }
        dbHelper.release();
        return resultCount;
    }

    /**
     * Returns null rather than an empty list when the query yields no rows. The caller opens and
     * releases the connection.
     */
    public synchronized List<T> queryList(SQLiteDatabase connection, String tableName,
                                          String[] columns, String selection, String[] selectionArgs, String groupBy,
                                          String having, String orderBy) {
        Cursor cursor = connection.query(tableName, columns, selection, selectionArgs, groupBy,
                having, orderBy);
        List<T> dataList = null;
        if (cursor != null && cursor.getCount() > 0) {
            dataList = newList();
            while (cursor.moveToNext()) {
                readRow(dataList, cursor);
            }
        }
        cursor.close();
        return dataList;
    }

    /**
     * Opens its own connection and releases it in finally. It returns null when no rows match. If
     * readRow throws midway, it returns the partly filled list.
     */
    public synchronized List<T> queryRows(String tableName, String[] columns, String selection, String[] selectionArgs,
                                          String groupBy, String having, String orderBy) {
        SQLiteDatabase connection = dbHelper.open();
        List<T> dataList = null;
        try {
            Cursor cursor = connection.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy);
            if (cursor != null && cursor.getCount() > 0) {
                dataList = newList();
                while (cursor.moveToNext()) {
                    readRow(dataList, cursor);
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dbHelper.release();
        }
        return dataList;
    }

    /**
     * Returns SQLite's count of changed rows. It takes no lock or transaction and does not release
     * the connection.
     */
    public synchronized int updateRowsIn(SQLiteDatabase connection, String tableName, ContentValues values,
                                         String whereClause, String[] whereArgs) {
        int rowsAffected = connection.update(tableName, values, whereClause, whereArgs);
        return rowsAffected;
    }

    public int updateWithTransaction(String tableName, ContentValues values,
                                     String whereClause, String[] whereArgs) {
        int rowsAffected = 0;
        SQLiteDatabase connection = dbHelper.open();
        try {
            writeLock.acquire();
            connection.beginTransaction();
            rowsAffected = connection.update(tableName, values, whereClause, whereArgs);
            connection.setTransactionSuccessful();
            connection.endTransaction();
            writeLock.release();
        } catch (Exception e) {
            // A thrown update reports 0 rows, because endTransaction without
            // setTransactionSuccessful rolls the change back.
            rowsAffected = 0;
            connection.endTransaction();
            writeLock.release();
        }
        dbHelper.release();
        return rowsAffected;
    }

    /**
     * Follows the same lock and transaction pattern as updateWithTransaction. As with
     * SQLiteDatabase.delete, a null whereClause removes every row.
     */
    public int deleteRows(String tableName, String whereClause, String[] whereArgs) {
        int rowsAffected = 0;
        SQLiteDatabase connection = dbHelper.open();
        try {
            writeLock.acquire();
            connection.beginTransaction();
            rowsAffected = connection.delete(tableName, whereClause, whereArgs);
            connection.setTransactionSuccessful();
            connection.endTransaction();
            writeLock.release();
        } catch (Exception e) {
            rowsAffected = 0;
            connection.endTransaction();
            writeLock.release();
        }
        dbHelper.release();
        return rowsAffected;
    }

}
