package com.ralmevan.regionlib.ui.wheel.listener;

/**
 * 滚轮停在某一项时回调。
 */
public interface WheelItemSelectedListener {
    void onItemSelected(int index);
}
