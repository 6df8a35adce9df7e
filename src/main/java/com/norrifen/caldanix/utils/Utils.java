package com.norrifen.caldanix.utils;

import android.app.Activity;

import app.util.ActivityUtil;

/**
 * 页面提示。
 */
public class Utils {

    /**
     * 提示用户先完成认证（服务端返回需要认证时）
     */
    public static void showCerDialog(Activity activity) {
        ActivityUtil.showCertificationTip(activity);
    }
}
