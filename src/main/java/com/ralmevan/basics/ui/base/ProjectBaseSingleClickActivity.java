/*
 * Activity base that consumes extra-finger down events so child views never receive a second
 * pointer's down.
 */
package com.ralmevan.basics.ui.base;

import android.view.MotionEvent;

/**
 * 带有单击拦截的基类
 */
public class ProjectBaseSingleClickActivity extends ProjectBaseActivity {
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Masking strips the pointer index bits, so a down from any additional finger matches
        // ACTION_POINTER_DOWN.
        switch (ev.getAction()&MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                return true;//拦截多点触摸事件
        }
        return super.dispatchTouchEvent(ev);
    }
}
