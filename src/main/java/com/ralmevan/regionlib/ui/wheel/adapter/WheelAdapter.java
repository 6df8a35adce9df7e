package com.ralmevan.regionlib.ui.wheel.adapter;

/**
 * 滚轮的数据源。
 */
public interface WheelAdapter {

    int getItemCount();

    /**
     * 第 index 项；越界时返回空字符串
     */
    Object getItem(int index);

    /**
     * 项的位置，没有时返回 -1
     */
    int indexOf(Object o);
}
