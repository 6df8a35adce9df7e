package com.ralmevan.regionlib.db;

/**
 * A Database config.
 *
 */
public class DatabaseConfig {
	/**
	 * database version
	 */
	public static final int VERSION = 1;

}
