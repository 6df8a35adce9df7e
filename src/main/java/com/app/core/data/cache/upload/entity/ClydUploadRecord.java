/*
 * Plain data record for one upload. It holds the clyd entry's identifiers, type, status, JSON
 * payload and location codes, plus details of the upload itself such as time, status, uploader
 * phone, version, position, network and offset. Fields are public, and each also has a getter and
 * setter that read or write just that field, with no checks or conversions.
 */
package com.app.core.data.cache.upload.entity;

public class ClydUploadRecord {
	
	/**
	 * Numeric fields start at 0 and string fields at null unless given a default below.
	 */
	public int cid;   	// 编号
	public int clydType;   	// 承运类型
	public int clydStatus;   	// 承运状态
	public String clydId;  	// 承运id
	public String clydh;		// 承运号
	/**
	 * Held as an unparsed string; nothing here reads or validates its JSON.
	 */
	public String clydHJson;   	// 承运JSON
	public String clydLng;   	// 经度
	/**
	 * Coordinates are kept as strings, and this class does no parsing or range checking on them.
	 */
	public String clydLat;   	// 纬度
	public String clydAdcode;   	// 当前区域代码
	public String clydQydadcode;   	// 起运地代码
	public String clydMddadcode;   	// 目的地代码
	/**
	 * Times are plain strings, and this class fixes no format for them.
	 */
	public String createTime; 		// 生成时间
	
	public String uploadTime; 	// 上传时间
	/**
	 * Defaults to 4 for every new record; setPlatformType can overwrite it.
	 */
	public int platformType = 4; 	// 平台类型
	public int uploadStatus;   	// 上传状态
	public String uploadMobile;   	// 上传人手机号
	public String uploadInfo;   	// 上传信息
	public String uploadVersion;   	// 上传版本
	public String uploadLng;   	// 上传人经度
	public String uploadLat;   	// 上传人纬度
	public String uploadNetwork;   	// 上传人网络类型
	public String uploadExcursion;   	// 上传偏移量
	/**
	 * Defaults to "Android"; setAppType replaces it, including with null.
	 */
	public String appType= "Android";   	// 应用类型

	/**
	 * Has no default and stays null until setUserId runs.
	 */
	public String userId;
	/**
	 * Kept separately from uploadStatus; each has its own getter and setter, and neither changes
	 * the other.
	 */
	public int uploadStStatus;
	
	public String getAppType() {
		return appType;
	}
	public int getCid() {
		return cid;
	}
	public String getClydAdcode() {
		return clydAdcode;
	}
	public String getClydLat() {
		return clydLat;
	}
	public String getClydLng() {
		return clydLng;
	}
	public String getClydMddadcode() {
		return clydMddadcode;
	}
	public String getClydQydadcode() {
		return clydQydadcode;
	}
	public int getClydStatus() {
		return clydStatus;
	}
	public int getClydType() {
		return clydType;
	}
	public String getClydh() {
		return clydh;
	}
	public String getClydHJson() {
		return clydHJson;
	}
	public String getClydId() {
		return clydId;
	}
	public String getCreateTime() {
		return createTime;
	}
	public int getPlatformType() {
		return platformType;
	}
	public String getUploadExcursion() {
		return uploadExcursion;
	}
	public String getUploadInfo() {
		return uploadInfo;
	}
	public String getUploadLat() {
		return uploadLat;
	}
	public String getUploadLng() {
		return uploadLng;
	}
	public String getUploadMobile() {
		return uploadMobile;
	}
	public String getUploadNetwork() {
		return uploadNetwork;
	}
	public int getUploadStStatus() {
		return uploadStStatus;
	}
	public int getUploadStatus() {
		return uploadStatus;
	}
	public String getUploadTime() {
		return uploadTime;
	}
	public String getUploadVersion() {
		return uploadVersion;
	}
	public String getUserId() {
		return userId;
	}
	public void setAppType(String appType) {
		this.appType = appType;
	}
	public void setCid(int cid) {
		this.cid = cid;
	}
	public void setClydAdcode(String clydAdcode) {
		this.clydAdcode = clydAdcode;
	}
	public void setClydLat(String clydLat) {
		this.clydLat = clydLat;
	}
	public void setClydLng(String clydLng) {
		this.clydLng = clydLng;
	}
	public void setClydMddadcode(String clydMddadcode) {
		this.clydMddadcode = clydMddadcode;
	}
	public void setClydQydadcode(String clydQydadcode) {
		this.clydQydadcode = clydQydadcode;
	}
	public void setClydStatus(int clydStatus) {
		this.clydStatus = clydStatus;
	}
	public void setClydType(int clydType) {
		this.clydType = clydType;
	}
	public void setClydh(String clydh) {
		this.clydh = clydh;
	}
	public void setClydHJson(String clydHJson) {
		this.clydHJson = clydHJson;
	}
	/**
	 * The lowercase parameter name still writes clydId.
	 */
	public void setClydId(String clydid) {
		this.clydId = clydid;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	/**
	 * Accepts any int, replacing the default of 4.
	 */
	public void setPlatformType(int platformType) {
		this.platformType = platformType;
	}
	public void setUploadExcursion(String uploadExcursion) {
		this.uploadExcursion = uploadExcursion;
	}
	public void setUploadInfo(String uploadInfo) {
		this.uploadInfo = uploadInfo;
	}
	public void setUploadLat(String uploadLat) {
		this.uploadLat = uploadLat;
	}
	public void setUploadLng(String uploadLng) {
		this.uploadLng = uploadLng;
	}
	public void setUploadMobile(String uploadMobile) {
		this.uploadMobile = uploadMobile;
	}
	public void setUploadNetwork(String uploadNetwork) {
		this.uploadNetwork = uploadNetwork;
	}
	public void setUploadStStatus(int uploadStStatus) {
		this.uploadStStatus = uploadStStatus;
	}
	public void setUploadStatus(int uploadStatus) {
		this.uploadStatus = uploadStatus;
	}
	public void setUploadTime(String uploadTime) {
		this.uploadTime = uploadTime;
	}
	public void setUploadVersion(String uploadVersion) {
		this.uploadVersion = uploadVersion;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}

}
