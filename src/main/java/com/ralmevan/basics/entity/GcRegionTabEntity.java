package com.ralmevan.basics.entity;

/**
 * gc_region 表的一行：行政区。
 */
public class GcRegionTabEntity {
    private int id;
    public String region_code;
    public String region_name;
    public String parent_region_code;
    public String parent_region_name;
    /** 行政级别 */
    public int region_order;
    public String city_code;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRegion_name() {
        return region_name;
    }
}
