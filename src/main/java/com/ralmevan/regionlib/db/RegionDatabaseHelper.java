/*
 * Copies a prepackaged SQLite file from the app assets into the external cache directory and opens
 * it. The open handle is kept in a static field that every instance shares. withContext must come
 * before open2. open2 copies the file when it is missing, replaces it when its stored version
 * differs from DatabaseConfig.VERSION, then opens it. getDatabase returns the shared handle, and
 * close releases it and drops the context.
 */
package com.ralmevan.regionlib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Database Helper class.
 *
 */
public class RegionDatabaseHelper {
	/**
	 * Static and volatile, so every instance sees the same handle. open2, prepareDatabase and
	 * close all replace it.
	 */
	private static volatile SQLiteDatabase database;
	public static final String  DB_FILE_NAME = "BC696DCB.s3db";
	private Context context;
	private final int bufferSize = 1024;

	/**
	 * Streams the asset in 1024-byte chunks and stops when read reports no more bytes. An existing
	 * file at dbfile is overwritten.
	 */
	private void copyAssetToFile(String dbfile) throws IOException {
		InputStream inputStream = context.getAssets().open(DB_FILE_NAME);
		FileOutputStream fos = new FileOutputStream(dbfile);
		byte[] buffer = new byte[bufferSize];
		int i = -1;
		while ((i = inputStream.read(buffer)) > 0) {
			fos.write(buffer, 0, i);
			fos.flush();
		}
		fos.close();
		inputStream.close();
	}

	private String getDbPath() {
		String path = context.getExternalCacheDir().getAbsolutePath();
		return path + "/" + DB_FILE_NAME;
	}

	private SQLiteDatabase openDatabase() {
		if (database == null) {
			synchronized (RegionDatabaseHelper.class) {
				if (database == null) {
					database = SQLiteDatabase.openOrCreateDatabase(getDbPath(), null);
				}
			}
		}
		return database;
	}

	private SQLiteDatabase prepareDatabase(String dbfile) {
		try {
			File file = new File(dbfile);
			if (!file.exists()) {
				copyAssetToFile(dbfile);
			} else {
				SQLiteDatabase db = openDatabase();
				// If version changed, should re-copy db file.
				if (db.getVersion() != DatabaseConfig.VERSION) {
					db.close();
					// Cleared so that the next openDatabase call opens the recopied file instead
					// of returning the closed handle.
					database = null;
					if (file.delete()) {
						copyAssetToFile(dbfile);
					}
				}
			}
			return openDatabase();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		// Reached only after an exception. open2 then stores null, so getDatabase returns null.
		return null;
	}

    public void close() {
        if (database != null) {
            database.close();
            database = null;
        }
        // withContext must be called again before the next open2, because getDbPath reads the
        // context.
        context = null;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public RegionDatabaseHelper withContext(Context context) {
        this.context = context;
		return this;
	}

	public void open2() {
		database = prepareDatabase(getDbPath());
	}
}
