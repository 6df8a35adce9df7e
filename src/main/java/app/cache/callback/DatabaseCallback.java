/*
 * Callback interface whose single method receives an SQLiteDatabase to work on.
 */
package app.cache.callback;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseCallback {

    public abstract void onDatabase(SQLiteDatabase db);

}
