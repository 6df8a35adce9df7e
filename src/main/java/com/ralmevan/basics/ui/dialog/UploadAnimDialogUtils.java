package com.ralmevan.basics.ui.dialog;

import android.content.Context;

import app.base.core.ui.loading.LoadingManager;

/**
 * 请求中的进度框：全应用只有一个，显示新的会先关掉旧的（由 {@link LoadingManager} 管理）。
 */
public class UploadAnimDialogUtils {

    private static final UploadAnimDialogUtils INSTANCE = new UploadAnimDialogUtils();

    private UploadAnimDialogUtils() {
    }

    public static UploadAnimDialogUtils singletonDialogUtils() {
        return INSTANCE;
    }

    public void showCustomProgressDialog(Context context, String message) {
        LoadingManager.getInstance().show(context, message);
    }

    public void deleteCustomProgressDialog() {
        LoadingManager.getInstance().dismiss();
    }
}
