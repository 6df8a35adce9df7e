package com.norrifen.caldanix.bean.goods;

/**
 * Counts of the vehicle waybills of one transport order by state: to take (DJD), to load (DZC),
 * to unload (DXC) and done (YWC).
 */
public class VehicleWaybillStatisticsItemEntity {

    public int DJD;
    public int DZC;
    public int DXC;
    public int YWC;

    public int getDJD() {
        return DJD;
    }

    public int getDZC() {
        return DZC;
    }

    public int getDXC() {
        return DXC;
    }

    public int getYWC() {
        return YWC;
    }
}
