package app.util.toolkit;

import android.util.Log;

/**
 * 日志工具类，用于统一管理项目中的日志输出，支持通过开关控制日志输出。
 */
public class LogUtil {
    /**
     * Debug级别日志。
     * @param tag 日志标签
     * @param msg 日志信息
     */
    public static void debug(String tag, String msg) {
        // Every level checks the shared flag; it defaults to false, so nothing is logged until
        // enabled is set to true.
        if (enabled) {
            Log.d(tag, msg);
        }
    }
    /**
     * Info级别日志。
     * @param tag 日志标签
     * @param msg 日志信息
     */
    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }
    /**
     * Warn级别日志。
     * @param tag 日志标签
     * @param msg 日志信息
     */
    public static void warn(String tag, String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }
    /**
     * Error级别日志。
     * @param tag 日志标签
     * @param msg 日志信息
     */
    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    /**
     * Debug级别日志（debug 的别名）。
     * @param tag 日志标签
     * @param msg 日志信息
     */
    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    /**
     * Verbose级别日志。
     * @param tag 日志标签
     * @param msg 日志信息
     */
    public static void verbose(String tag, String msg) {
        if (enabled) {
            Log.v(tag, msg);
        }
    }

    // 控制日志输出的开关
    public static boolean enabled;
}
