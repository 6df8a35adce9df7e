package com.obrovio.voluntarily.loacation.hdgq_location.entity;

/**
 * One location of the phone as the app reports it to its server: who, which app and phone, where
 * and when, with the AMap location result.
 */
public class GdLocationRequestEntity {

    private String userId;           // 用户详细信息ID
    private String userName;         // 用户账号
    private String appId;            // 应用包名
    private String appVersion;       // 应用版本
    private String appType;          // 应用平台
    private String mobileName;       // 手机名称
    private String mobileId;         // 手机唯一识别码
    private String gdDeviceId;       // 高德设备标识
    private String longitude;        // 手机当前经度
    private String latitude;         // 手机当前纬度
    private String mobileTime;       // 手机当前时间
    private String aMaplogStr;       // 定位类型与详情
    private String aMapLocationJson; // 定位结果JSON

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getGdDeviceId() {
        return gdDeviceId;
    }

    public void setGdDeviceId(String gdDeviceId) {
        this.gdDeviceId = gdDeviceId;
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

    public String getMobileTime() {
        return mobileTime;
    }

    public void setMobileTime(String mobileTime) {
        this.mobileTime = mobileTime;
    }

    public String getAMaplogStr() {
        return aMaplogStr;
    }

    public void setAMaplogStr(String aMaplogStr) {
        this.aMaplogStr = aMaplogStr;
    }

    public String getAMapLocationJson() {
        return aMapLocationJson;
    }

    public void setAMapLocationJson(String aMapLocationJson) {
        this.aMapLocationJson = aMapLocationJson;
    }
}
