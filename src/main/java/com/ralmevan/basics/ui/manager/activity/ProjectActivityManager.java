package com.ralmevan.basics.ui.manager.activity;

import android.app.Activity;

import app.base.core.ui.activity.manager.ActivityManager;

/**
 * 已打开的页面（由 {@link ActivityManager} 登记）。
 */
public class ProjectActivityManager {

    private static final ProjectActivityManager MANAGER = new ProjectActivityManager();

    private ProjectActivityManager() {
    }

    public static ProjectActivityManager getManager() {
        return MANAGER;
    }

    /**
     * 最近打开且未关闭的页面；没有时为 null
     */
    public Activity getLastActivity() {
        return ActivityManager.getInstance().getLastActivity();
    }
}
