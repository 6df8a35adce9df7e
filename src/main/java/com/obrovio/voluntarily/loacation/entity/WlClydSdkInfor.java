package com.obrovio.voluntarily.loacation.entity;

/**
 * What the app tells the server about one location-SDK call for a waybill (联单): the call made,
 * where the phone was, and when the next send is due. The server hands the latest one back inside
 * the waybill detail (startType/stopType and the stop position tell how far the waybill got).
 */
public class WlClydSdkInfor {

    private Long id;                // 编号
    private Long clydId;            // 联单关系表ID
    private String clydh;           // 联单号
    private String phoneName;       // 手机名称
    private String phoneType;       // 手机平台
    private String phoneUniqueId;   // 手机唯一识别码
    private Long nextSendTime;      // 预估下次发送时间（毫秒）
    private String sdkMethodName;   // SDK方法名
    private Integer sendCount;      // 发送次数
    private String endAdcode;       // 下车地址行政编码
    private String endAddress;      // 下车详细地址
    private String endLat;          // 下车纬度
    private String endLon;          // 下车经度
    private String endVehicleName;  // 车牌号
    private String endDriverName;   // 司机名称
    private Integer endType;        // 下车类型
    private Integer startType;      // 装车上报结果
    private Integer stopType;       // 卸车上报结果
    private String stopLat;         // 卸车纬度
    private String stopLon;         // 卸车经度

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getClydId() {
        return clydId;
    }

    public void setClydId(Long clydId) {
        this.clydId = clydId;
    }

    public String getClydh() {
        return clydh;
    }

    public void setClydh(String clydh) {
        this.clydh = clydh;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getPhoneUniqueId() {
        return phoneUniqueId;
    }

    public void setPhoneUniqueId(String phoneUniqueId) {
        this.phoneUniqueId = phoneUniqueId;
    }

    public Long getNextSendTime() {
        return nextSendTime;
    }

    public void setNextSendTime(Long nextSendTime) {
        this.nextSendTime = nextSendTime;
    }

    public String getSdkMethodName() {
        return sdkMethodName;
    }

    public void setSdkMethodName(String sdkMethodName) {
        this.sdkMethodName = sdkMethodName;
    }

    public Integer getSendCount() {
        return sendCount;
    }

    public void setSendCount(Integer sendCount) {
        this.sendCount = sendCount;
    }

    public String getEndAdcode() {
        return endAdcode;
    }

    public void setEndAdcode(String endAdcode) {
        this.endAdcode = endAdcode;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLon() {
        return endLon;
    }

    public void setEndLon(String endLon) {
        this.endLon = endLon;
    }

    public String getEndVehicleName() {
        return endVehicleName;
    }

    public void setEndVehicleName(String endVehicleName) {
        this.endVehicleName = endVehicleName;
    }

    public String getEndDriverName() {
        return endDriverName;
    }

    public void setEndDriverName(String endDriverName) {
        this.endDriverName = endDriverName;
    }

    public Integer getEndType() {
        return endType;
    }

    public void setEndType(Integer endType) {
        this.endType = endType;
    }

    public Integer getStartType() {
        return startType;
    }

    public void setStartType(Integer startType) {
        this.startType = startType;
    }

    public Integer getStopType() {
        return stopType;
    }

    public void setStopType(Integer stopType) {
        this.stopType = stopType;
    }

    public String getStopLat() {
        return stopLat;
    }

    public void setStopLat(String stopLat) {
        this.stopLat = stopLat;
    }

    public String getStopLon() {
        return stopLon;
    }

    public void setStopLon(String stopLon) {
        this.stopLon = stopLon;
    }
}
