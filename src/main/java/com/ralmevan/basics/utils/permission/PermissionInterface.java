/*
 * Callback contract for a runtime permission request: supplies permissions and request code,
 * receives outcome.
 */
package com.ralmevan.basics.utils.permission;

/**
 * 权限申请接口
 */

public interface PermissionInterface {
    //获取需要动态申请的权限字符串数组
    String[] getPermissions();
    //申请权限成功
    void requestPermissionsSuccess();
    //申请权限失败
    void requestPermissionsFail();
    int getPermissionsRequestCode();
}
