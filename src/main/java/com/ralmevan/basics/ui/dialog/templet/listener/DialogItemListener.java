/*
 * Callback that passes a dialog together with an int key code.
 */
package com.ralmevan.basics.ui.dialog.templet.listener;

import android.app.Dialog;

/**
 * 对话框按钮KEY监听
 */

public interface DialogItemListener {
    void onDialogItem(Dialog dialog, int keyCode);
}
