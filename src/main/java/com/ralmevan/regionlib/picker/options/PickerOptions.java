/*
 * Static factories that each build a new list of PickerItem options with fixed names and
 * consecutive ids starting at 1. Three of them take a start argument. A start of 0 puts an extra
 * id-0 entry first, and any other value leaves it out. The fourth has no start argument and begins
 * at id 0.
 */
package com.ralmevan.regionlib.picker.options;

import com.ralmevan.regionlib.picker.entity.PickerItem;

import java.util.ArrayList;
import java.util.List;

public class PickerOptions {
    /**
     * With start 0 the list has 13 items and each index equals its id. With start 1 it has 12
     * items and each index is the id minus one, so index 0 holds id 1.
     */
    public static List<PickerItem> getColorOptions(int start) {
        List<PickerItem> list = new ArrayList<>();
        if (start == 0) {
            list.add(new PickerItem("不限", 0));
        }
        list.add(new PickerItem("黑色", 1));
        list.add(new PickerItem("香槟色", 2));
        list.add(new PickerItem("黄色", 3));
        list.add(new PickerItem("白色", 4));
        list.add(new PickerItem("银灰色", 5));
        list.add(new PickerItem("绿色", 6));
        list.add(new PickerItem("红色", 7));
        list.add(new PickerItem("橙色", 8));
        list.add(new PickerItem("紫色", 9));
        list.add(new PickerItem("蓝色", 10));
        list.add(new PickerItem("棕褐色", 11));
        list.add(new PickerItem("其他", 12));
        return list;
    }

    /**
     * With start 0 the list has 9 items with ids 0 to 8. Any other start gives 8 items with ids 1
     * to 8.
     */
    public static List<PickerItem> getCarTypeOptions(int start) {
        List<PickerItem> list = new ArrayList<>();
        if (start == 0) {
            list.add(new PickerItem("不限", 0));
        }
        list.add(new PickerItem("两厢轿车", 1));
        list.add(new PickerItem("三厢轿车", 2));
        list.add(new PickerItem("SUV", 3));
        list.add(new PickerItem("MPV", 4));
        list.add(new PickerItem("跑车", 5));
        list.add(new PickerItem("皮卡", 6));
        list.add(new PickerItem("面包车", 7));
        list.add(new PickerItem("其他", 8));
        return list;
    }

    /**
     * With start 0 the list has 3 items with ids 0 to 2. Any other start gives 2 items with ids 1
     * and 2.
     */
    public static List<PickerItem> getGearboxOptions(int start) {
        List<PickerItem> list = new ArrayList<>();
        if (start == 0) {
            list.add(new PickerItem("不限", 0));
        }
        list.add(new PickerItem("手动", 1));
        list.add(new PickerItem("自动", 2));
        return list;
    }

    /**
     * Takes no start value and always returns five items whose ids, 0 to 4, match their indexes.
     */
    public static List<PickerItem> getTimesOptions() {
        List<PickerItem> list = new ArrayList<>();
        list.add(new PickerItem("0次", 0));
        list.add(new PickerItem("1次", 1));
        list.add(new PickerItem("2次", 2));
        list.add(new PickerItem("3次", 3));
        list.add(new PickerItem("4次", 4));
        return list;
    }
}
