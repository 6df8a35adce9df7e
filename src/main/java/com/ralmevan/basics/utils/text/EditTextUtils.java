package com.ralmevan.basics.utils.text;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Timer;
import java.util.TimerTask;

public class EditTextUtils {

    /**********************************************************
     * 功能简述：弹出键盘
     * @param v 被控件
     * @return ：无
     **********************************************************/
    public static void timerShowKeyboard(final View v ){
        // The 10 ms delay runs the check on a Timer thread after the caller returns, so the view
        // has a chance to be attached and focused before the keyboard is requested.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is requested for the view rather than toggled, so a second call
                // does not hide a keyboard that is already showing.
                inputMethodManager.showSoftInput(v, 0);
            }
        }, 10);

    }
}
