/*
 * Holds one row of the region table as public fields with plain getters and setters.
 * RegionRepository fills it column by column. Through IPickerViewData, a picker displays it by its
 * region name.
 */
package com.ralmevan.regionlib.db.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class RegionEntity implements IPickerViewData {
    public int id;
    public String cityCode;
    public String parentRegionCode;
    public String parentRegionName;
    public String regionCode;
    public String regionName;
    /**
     * Copied from the region_order column. queryCities selects exactly the rows where this value
     * is 2.
     */
    public int regionOrder;

    public String getCityCode() {
        return cityCode;
    }

    public int getId() {
        return id;
    }

    public String getParentRegionCode() {
        return parentRegionCode;
    }

    public String getParentRegionName() {
        return parentRegionName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getRegionOrder() {
        return regionOrder;
    }

    /**
     * Returns only the region name, so a picker labels entries by name alone and two rows with the
     * same name look the same.
     */
    @Override
    public String getPickerViewText() {
        return getRegionName();
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParentRegionCode(String parentRegionCode) {
        this.parentRegionCode = parentRegionCode;
    }

    public void setParentRegionName(String parentRegionName) {
        this.parentRegionName = parentRegionName;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionOrder(int regionOrder) {
        this.regionOrder = regionOrder;
    }
}
