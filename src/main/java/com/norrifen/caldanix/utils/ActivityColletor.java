package com.norrifen.caldanix.utils;

import app.base.core.ui.activity.manager.ActivityManager;

/**
 * 已打开的页面（由 {@link ActivityManager} 登记）。
 */
public class ActivityColletor {

    /**
     * 关闭所有已打开的页面
     */
    public static void finishAll() {
        ActivityManager.getInstance().finishAll();
    }
}
