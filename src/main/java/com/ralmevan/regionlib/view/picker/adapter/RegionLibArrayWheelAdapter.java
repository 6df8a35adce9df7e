package com.ralmevan.regionlib.view.picker.adapter;

import com.ralmevan.regionlib.db.entity.RegionEntity;
import com.ralmevan.regionlib.ui.region.adapter.ListWheelAdapter;

import java.util.List;

/**
 * 地区滚轮的数据源：一级地区列表。
 */
public class RegionLibArrayWheelAdapter extends ListWheelAdapter<RegionEntity> {

    public RegionLibArrayWheelAdapter(List<RegionEntity> items) {
        super(items);
    }
}
