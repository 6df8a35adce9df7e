/*
 * Plain data record for one transport entry. It holds identifiers such as the clyd id, waybill,
 * serial and vehicle numbers, the driver, start, current and end positions, a recording interval
 * and send counters. Fields are public, and the getters and setters only copy single values, with
 * no checks.
 */
package com.app.core.data.cache.upload.entity;

public class TransportRecord {

	/**
	 * Int and long fields start at 0 and strings at null; unlike ClydUploadRecord, no field here
	 * has a default.
	 */
	public int cid;   	// 编号
	public String clydId;  	// 承运id
	/**
	 * triggerSendCount and sendCount are separate counters, and this class never increments
	 * either; only their setters change them.
	 */
	public int triggerSendCount;   	// 触发次数
	public int sendCount;  	// 发送次数
    /**
     * Holds an int code whose values are not defined in this class.
     */
    public int applicationIdType; // applicationId 类型

	public String methodType;  	// 接口调用来源
	public String shippingNoteNumber;    	// 运单号
	public String userId;    	// 用户编号
	public String serialNumber;    	// 流水号
	public String vehicleNumber;    	// 车牌号
	public String driverName; 		// 司机
	
	public String createTime; 		// 生成时间
	public String updateTime; 	// 更新时间
	/**
	 * Each position is a group of four strings (longitude, latitude, address and area code),
	 * repeated for now, start and end; none of them is parsed or checked here.
	 */
	public String nowLongitude; 	// 当前经度
	public String nowLatitude; 	// 当前纬度
	public String nowAddress; 	// 当前地址
	public String nowAdcode; 	// 当前区域代码
	public String startLongitude; 	// 起始经度
	public String startLatitude; 	// 起始纬度
	public String startAddress; 	// 起始地址
	public String startAdcode; 	// 起始区域代码
	public String endLongitude; 	// 结束经度
	public String endLatitude; 	// 结束纬度
	public String endAddress; 	// 结束地址
	public String endAdcode; 	// 结束区域代码
	/**
	 * Held as a long; this class does not fix its unit.
	 */
	public long interval; 			// 轨迹记录间隔
	/**
	 * A String here, while ClydUploadRecord keeps its platformType as an int, so moving the value
	 * between the two needs a conversion.
	 */
	public String platformType; 	// 平台类型
	
	
	public int getApplicationIdType() {
        return applicationIdType;
    }
    public void setApplicationIdType(int applicationIdType) {
        this.applicationIdType = applicationIdType;
    }
    public int getCid() {
		return cid;
	}
	public void setCid(int cid) {
		this.cid = cid;
	}
	/**
	 * Sits among the getters but, like every setter here, only assigns its field.
	 */
	public void setVehicleNumber(String vehicleNumber) {
		this.vehicleNumber = vehicleNumber;
	}
	public String getClydId() {
		return clydId;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getDriverName() {
		return driverName;
	}
	public String getEndAdcode() {
		return endAdcode;
	}
	public String getEndAddress() {
		return endAddress;
	}
	public String getEndLatitude() {
		return endLatitude;
	}
	public String getEndLongitude() {
		return endLongitude;
	}
	public long getInterval() {
		return interval;
	}
	public String getMethodType() {
		return methodType;
	}
	public String getNowAdcode() {
		return nowAdcode;
	}
	public String getNowAddress() {
		return nowAddress;
	}
	public String getNowLatitude() {
		return nowLatitude;
	}
	public String getNowLongitude() {
		return nowLongitude;
	}
	public String getPlatformType() {
		return platformType;
	}
	public int getSendCount() {
		return sendCount;
	}
	public String getSerialNumber() {
		return serialNumber;
	}
	public String getShippingNoteNumber() {
		return shippingNoteNumber;
	}
	public String getStartAdcode() {
		return startAdcode;
	}
	public String getStartAddress() {
		return startAddress;
	}
	public String getStartLatitude() {
		return startLatitude;
	}
	public String getStartLongitude() {
		return startLongitude;
	}
	public int getTriggerSendCount() {
		return triggerSendCount;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public String getUserId() {
		return userId;
	}
	public String getVehicleNumber() {
		return vehicleNumber;
	}
	public void setClydId(String clydId) {
		this.clydId = clydId;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public void setEndAdcode(String endAdcode) {
		this.endAdcode = endAdcode;
	}
	public void setEndAddress(String endAddress) {
		this.endAddress = endAddress;
	}
	public void setEndLatitude(String endLatitude) {
		this.endLatitude = endLatitude;
	}
	public void setEndLongitude(String endLongitude) {
		this.endLongitude = endLongitude;
	}
	public void setInterval(long interval) {
		this.interval = interval;
	}
	public void setMethodType(String methodType) {
		this.methodType = methodType;
	}
	public void setNowAdcode(String nowAdcode) {
		this.nowAdcode = nowAdcode;
	}
	public void setNowAddress(String nowAddress) {
		this.nowAddress = nowAddress;
	}
	public void setNowLatitude(String nowLatitude) {
		this.nowLatitude = nowLatitude;
	}
	public void setNowLongitude(String nowLongitude) {
		this.nowLongitude = nowLongitude;
	}
	/**
	 * Accepts any string, including null, since there is no default to fall back on.
	 */
	public void setPlatformType(String platformType) {
		this.platformType = platformType;
	}
	/**
	 * Replaces the count outright; there is no increment helper, so adding one needs a read
	 * followed by a set.
	 */
	public void setSendCount(int sendCount) {
		this.sendCount = sendCount;
	}
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	public void setShippingNoteNumber(String shippingNoteNumber) {
		this.shippingNoteNumber = shippingNoteNumber;
	}
	public void setStartAdcode(String startAdcode) {
		this.startAdcode = startAdcode;
	}
	public void setStartAddress(String startAddress) {
		this.startAddress = startAddress;
	}
	public void setStartLatitude(String startLatitude) {
		this.startLatitude = startLatitude;
	}
	public void setStartLongitude(String startLongitude) {
		this.startLongitude = startLongitude;
	}
	public void setTriggerSendCount(int triggerSendCount) {
		this.triggerSendCount = triggerSendCount;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
