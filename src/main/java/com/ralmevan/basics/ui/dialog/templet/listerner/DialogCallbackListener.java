package com.ralmevan.basics.ui.dialog.templet.listerner;

import android.app.Dialog;

/**
 * 功  能:DialogCallbackListener回调
 */
public interface DialogCallbackListener {

    /**
     * clickCallBack 点击回调
     *
     * @param dialog dialog
     * @param indexPosition 1确定 2取消
     */
    void clickCallBack(Dialog dialog, int indexPosition);

}
