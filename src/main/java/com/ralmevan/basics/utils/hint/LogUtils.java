package com.ralmevan.basics.utils.hint;

import app.util.toolkit.LogUtil;

/**
 * 日志输出，受 {@link LogUtil#enabled} 开关控制。
 */
public class LogUtils {

    /**
     * Error 级别日志。
     */
    public static void showE(String tag, String msg) {
        LogUtil.error(tag, msg);
    }
}
