package com.ralmevan.basics.cache.db.publicdb.entity;

/**
 * One row of the provincial-platform upload table: the waybill, the vehicle's position at send
 * time with the start and end of the route, and the bookkeeping of the sends.
 */
public class ProvinceTableEntity {

    public int cid;
    public String userId;
    public String clydId;
    public String shippingNoteNumber;
    public String serialNumber;
    public String vehicleNumber;
    public String driverName;
    public int sendCount;
    public int triggerSendCount;
    public String nowAdcode;
    public String nowLongitude;
    public String nowLatitude;
    public String nowAddress;
    public String startAdcode;
    public String startLongitude;
    public String startLatitude;
    public String startAddress;
    public String endAdcode;
    public String endLongitude;
    public String endLatitude;
    public String endAddress;
    /** Milliseconds between two sends. */
    public long interval;
    public String platformType;
    public String createTime;
    public String updateTime;
    public String methodType;
    public int applicationIdType;
}
