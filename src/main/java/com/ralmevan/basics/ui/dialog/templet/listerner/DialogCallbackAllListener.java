package com.ralmevan.basics.ui.dialog.templet.listerner;

import android.app.Dialog;

/**
 * 功  能:DialogCallbackAllListener回调
 */
public interface DialogCallbackAllListener {

    /**
     * clickCallBack 点击回调
     *
     * @param dialog dialog
     * @param indexPosition 1确定 2取消 3关闭
     * @return 是否重写了原有按钮的点击事件，重写了则需要返回true，自行dismiss弹窗，反之则返回false
     */
    boolean clickCallBack(Dialog dialog, int indexPosition);

}
