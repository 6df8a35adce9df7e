/*
 * Adapts a List to WheelAdapter so a wheel can show its items; the count, the lookup and the
 * reverse lookup all read the held list.
 */
package com.ralmevan.regionlib.ui.region.adapter;

import com.ralmevan.regionlib.ui.wheel.adapter.WheelAdapter;

import java.util.List;

public class ListWheelAdapter<T> implements WheelAdapter {
    private List<T> items;
    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        // An index out of range returns an empty string instead of throwing; for example, index 3
        // on a list of three items.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }
}
