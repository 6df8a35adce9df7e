package com.obrovio.voluntarily.loacation.entity;

/**
 * One log row of a location-SDK call: which waybill and call, where the phone was, what was sent
 * to the freight platform and what came back. Posted to the app's log server.
 */
public class WlClydSdkInfoTable {

    private String clydh;           // 联单号
    private String vehicleNumber;   // 车牌号
    private String driverName;      // 司机名称
    private String platformType;    // 平台发送方编码
    private String sdkMethodName;   // SDK方法名
    private String appId;           // 应用包名
    private String appVersion;      // 应用版本
    private String appType;         // 应用平台
    private String mobileName;      // 手机名称
    private String mobileId;        // 手机唯一识别码
    private String adcode;          // 当前行政编码
    private String address;         // 当前地址
    private String longitude;       // 当前经度
    private String latitude;        // 当前纬度
    private String requestJson;     // 请求内容
    private String responseJson;    // 返回内容
    private int type;                // 结果类型

    public String getClydh() {
        return clydh;
    }

    public void setClydh(String clydh) {
        this.clydh = clydh;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getSdkMethodName() {
        return sdkMethodName;
    }

    public void setSdkMethodName(String sdkMethodName) {
        this.sdkMethodName = sdkMethodName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getMobileName() {
        return mobileName;
    }

    public void setMobileName(String mobileName) {
        this.mobileName = mobileName;
    }

    public String getMobileId() {
        return mobileId;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getRequestJson() {
        return requestJson;
    }

    public void setRequestJson(String requestJson) {
        this.requestJson = requestJson;
    }

    public String getResponseJson() {
        return responseJson;
    }

    public void setResponseJson(String responseJson) {
        this.responseJson = responseJson;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
