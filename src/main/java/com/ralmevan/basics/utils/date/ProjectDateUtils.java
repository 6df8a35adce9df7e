package com.ralmevan.basics.utils.date;

import app.base.core.util.date.DateFormatter;

/**
 * Date helpers of the location tables and the upload logs, on top of {@link DateFormatter}.
 */
public class ProjectDateUtils {

    /** Now as yyyy-MM-dd HH:mm:ss, the form the tables' create_time / update_time are kept and read back in. */
    public static String getDayHour() {
        return DateFormatter.getCurrentTime();
    }

    /** Millis of value read with pattern; 0 when it does not parse. */
    public static long transformationLong(String value, String pattern) {
        return DateFormatter.parseDateTime(value, pattern);
    }
}
