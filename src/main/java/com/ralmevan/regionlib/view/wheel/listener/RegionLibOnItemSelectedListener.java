package com.ralmevan.regionlib.view.wheel.listener;

import com.ralmevan.regionlib.ui.wheel.listener.WheelItemSelectedListener;

/**
 * 地区滚轮停在某一项时回调（{@link WheelItemSelectedListener#onItemSelected(int)}）。
 */
public interface RegionLibOnItemSelectedListener extends WheelItemSelectedListener {
}
