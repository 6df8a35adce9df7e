package com.app.base.utils;

import java.util.Locale;

import app.base.core.util.date.DateFormatter;

/**
 * 日期显示格式化。
 */
public class DateUtils {

    /**
     * 倒计时文本，例如 "1天02时03分04秒"，不足一天时为 "02时03分04秒"。
     *
     * @param millis 剩余毫秒数，负数按 0 处理
     */
    public static String formatCountdown(long millis) {
        long seconds = Math.max(0L, millis) / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (days > 0) {
            return String.format(Locale.CHINA, "%d天%02d时%02d分%02d秒", days, hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d时%02d分%02d秒", hours, minutes, secs);
    }

    /**
     * 毫秒时间戳 → "yyyy-MM-dd"。
     */
    public static String formatDate(long millis) {
        return DateFormatter.format("yyyy-MM-dd", millis);
    }

    /**
     * 毫秒时间戳 → "yyyy-MM-dd HH:mm"。
     */
    public static String formatDateTime(long millis) {
        return DateFormatter.format("yyyy-MM-dd HH:mm", millis);
    }
}
