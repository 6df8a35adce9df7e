/*
 * Pairs a display name with an integer id. getPickerViewText returns the name, and the id is
 * simply carried along with it.
 */
package com.ralmevan.regionlib.picker.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class PickerItem implements IPickerViewData {
    public String name;
    public int id;

    public PickerItem() {

    }

    public PickerItem(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public String getPickerViewText() {
        return name;
    }
}
