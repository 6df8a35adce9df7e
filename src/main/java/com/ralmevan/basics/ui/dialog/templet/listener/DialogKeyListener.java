/*
 * Callback that gets a dialog and a key code and returns a boolean result.
 */
package com.ralmevan.basics.ui.dialog.templet.listener;

import android.app.Dialog;

/**
 * <p>Title:对话框按键监听</p>
 */
public interface DialogKeyListener {
    boolean onDialogKey(Dialog dialog, int keyCode);
}
