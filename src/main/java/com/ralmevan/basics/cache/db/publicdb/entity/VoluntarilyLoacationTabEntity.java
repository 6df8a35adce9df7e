/*
 * Holds one record of vehicle location and upload bookkeeping as public fields, each also
 * reachable through a matching getter and setter that read or write the same field with no checks.
 * Because fields and accessors share state, a value written directly to a field is the same one a
 * getter later returns. Coordinates, region codes, times and the ignition flag are kept as
 * strings, while the transport status, vehicle type and upload flags are ints. Only appType and
 * platformType start with non-default values; every other field stays null or 0 until set.
 */
package com.ralmevan.basics.cache.db.publicdb.entity;

/**
 * 主动定位记录
 */

public class VoluntarilyLoacationTabEntity {


    /**
     * Int with no initializer, so it reads 0 until setCid or a direct write assigns it.
     */
    public int cid;
    /**
     * Stored as a String, unlike the int status fields below, so a caller comparing it must
     * compare text rather than numbers.
     */
    public String clydh;                                                               //车辆打火(0/1:熄火/打火)
    public String clydid;                                                                //车辆id
    public String clydhJson;                                                           //车辆打火json(0/1[{"10:20:20":"10:45:45"}])
    public String clydAdcode;                                                          //车辆所在区域adcode
    public String clydQydadcode;                                                       //车辆起源地adcode
    public String clydMddadcode;                                                       //车辆目的地adcode
    /**
     * An int; a new instance starts at 0, which the comment on this field lists as the not-started
     * state.
     */
    public int clydStatus;                                                     //车辆本次运输流程状态(0/1:未开始/运输中)
    /**
     * Starts at 0, which is outside the 1/2 pair the comment on this field lists, so an unset
     * instance carries neither vehicle type.
     */
    public int clydType;                                                               //车辆类型(1/2:平板车/板车)
    /**
     * Longitude and latitude are plain strings; any distance or offset work needs them parsed to
     * numbers first.
     */
    public String clydLng;                                                             //车辆经度
    public String clydLat;                                                             //车辆纬度
    /**
     * No format is enforced here; whatever string the caller sets is kept as is.
     */
    public String createTime;                                                          //区域定位时间
    public String uploadLng;                                                           //上次上传数据经度
    public String uploadLat;                                                           //上次上传数据纬度
    public String uploadInfo;                                                          //记录主动上传的流程信息（json）
    /**
     * Kept as a string, so the offset value has no unit or numeric range checked by this class.
     */
    public String uploadExcursion;                                                     //记录最后上传时距离上次上传数据偏移量
    public String uploadTime;                                                          //上次主动上传数据时间
    /**
     * Int flag defaulting to 0 until a setter or direct write changes it.
     */
    public int uploadStStatus;                                                         //是否为主动上传反馈数据上传的标志
    public String uploadMobile;                                                        //上次上传反馈数据手机号
    public String uploadNetwork;                                                       //上次上传反馈数据网络环境
    public String uploadVersion;                                                       //上次上传反馈数据版本号
    /**
     * Defaults to 0, which the comment on this field lists as not uploaded, so a freshly built
     * record counts as pending.
     */
    public int uploadStatus;                                                      //定位是否已上传(0/1:未上传/已上传)
    /**
     * Null until set; no other field is derived from it.
     */
    public String userId;//用户id
    /**
     * Preset on every new instance; setAppType can replace it.
     */
    public String appType = "Android";
    /**
     * Preset to 4 on every new instance; setPlatformType or a direct write can replace it.
     */
    public int platformType = 4;
    /**
     * Each accessor below returns or assigns its field directly, with no validation, copying or
     * null handling.
     */
    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getClydh() {
        return clydh;
    }

    public void setClydh(String clydh) {
        this.clydh = clydh;
    }

    public String getClydid() {
        return clydid;
    }

    public void setClydid(String clydid) {
        this.clydid = clydid;
    }

    public String getClydhJson() {
        return clydhJson;
    }

    public void setClydhJson(String clydhJson) {
        this.clydhJson = clydhJson;
    }

    public String getClydAdcode() {
        return clydAdcode;
    }

    public void setClydAdcode(String clydAdcode) {
        this.clydAdcode = clydAdcode;
    }

    public String getClydQydadcode() {
        return clydQydadcode;
    }

    public void setClydQydadcode(String clydQydadcode) {
        this.clydQydadcode = clydQydadcode;
    }

    public String getClydMddadcode() {
        return clydMddadcode;
    }

    public void setClydMddadcode(String clydMddadcode) {
        this.clydMddadcode = clydMddadcode;
    }

    public int getClydStatus() {
        return clydStatus;
    }

    public void setClydStatus(int clydStatus) {
        this.clydStatus = clydStatus;
    }

    public int getClydType() {
        return clydType;
    }

    public void setClydType(int clydType) {
        this.clydType = clydType;
    }

    public String getClydLng() {
        return clydLng;
    }

    public void setClydLng(String clydLng) {
        this.clydLng = clydLng;
    }

    public String getClydLat() {
        return clydLat;
    }

    public void setClydLat(String clydLat) {
        this.clydLat = clydLat;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUploadLng() {
        return uploadLng;
    }

    public void setUploadLng(String uploadLng) {
        this.uploadLng = uploadLng;
    }

    public String getUploadLat() {
        return uploadLat;
    }

    public void setUploadLat(String uploadLat) {
        this.uploadLat = uploadLat;
    }

    public String getUploadInfo() {
        return uploadInfo;
    }

    public void setUploadInfo(String uploadInfo) {
        this.uploadInfo = uploadInfo;
    }

    public String getUploadExcursion() {
        return uploadExcursion;
    }

    public void setUploadExcursion(String uploadExcursion) {
        this.uploadExcursion = uploadExcursion;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getUploadStStatus() {
        return uploadStStatus;
    }

    public void setUploadStStatus(int uploadStStatus) {
        this.uploadStStatus = uploadStStatus;
    }

    public String getUploadMobile() {
        return uploadMobile;
    }

    public void setUploadMobile(String uploadMobile) {
        this.uploadMobile = uploadMobile;
    }

    public String getUploadNetwork() {
        return uploadNetwork;
    }

    public void setUploadNetwork(String uploadNetwork) {
        this.uploadNetwork = uploadNetwork;
    }

    public String getUploadVersion() {
        return uploadVersion;
    }

    public void setUploadVersion(String uploadVersion) {
        this.uploadVersion = uploadVersion;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public int getPlatformType() {
        return platformType;
    }

    /**
     * Replaces the preset 4 with any int, without range checks.
     */
    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }
}
