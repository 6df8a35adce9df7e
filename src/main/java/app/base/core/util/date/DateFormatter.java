package app.base.core.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具，所有方法均为静态方法，使用设备默认时区。
 */
public class DateFormatter {

    /** 提交给服务端的日期时间格式 */
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** 文件名用的时间格式，不含空格和冒号 */
    private static final String FILE_NAME_TIME = "yyyyMMddHHmmss";

    /**
     * 按 pattern 格式化毫秒时间。
     *
     * @param pattern 例如 "yyyyMMdd"
     * @param millis  毫秒时间戳
     */
    public static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 按 pattern 格式化当前时间。
     */
    public static String format(String pattern) {
        return format(pattern, System.currentTimeMillis());
    }

    /**
     * 把 fromPattern 格式的日期文本转换成 toPattern 格式，例如 "20150308" → "2015-03-08"。
     *
     * @return 转换结果；value 不符合 fromPattern 时返回 null
     */
    public static String formatDate(String value, String fromPattern, String toPattern) {
        Date date = parse(value, fromPattern);
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
    }

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss。
     */
    public static String getCurrentTime() {
        return format(DATE_TIME);
    }

    /**
     * 当前时间，用作文件名（yyyyMMddHHmmss）。
     */
    public static String formatNow() {
        return format(FILE_NAME_TIME);
    }

    /**
     * 解析日期文本为毫秒时间戳。
     *
     * @return 毫秒时间戳；无法解析时返回 0
     */
    public static long parseDateTime(String value, String pattern) {
        Date date = parse(value, pattern);
        return date == null ? 0L : date.getTime();
    }

    /**
     * 截止日期不早于起始日期时返回 true；任一日期无法按 pattern 解析时返回 false。
     */
    public static boolean isEndNotBefore(String pattern, String start, String end) {
        Date startDate = parse(start, pattern);
        Date endDate = parse(end, pattern);
        if (startDate == null || endDate == null) {
            return false;
        }
        return !endDate.before(startDate);
    }

    private static Date parse(String value, String pattern) {
        if (value == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
