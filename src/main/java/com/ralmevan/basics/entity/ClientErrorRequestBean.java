/*
 * Mutable error-log record of one int and seven strings. Each field has a getter and setter that
 * store and return the value unchanged, without validation.
 */
package com.ralmevan.basics.entity;

 public class ClientErrorRequestBean {

    /**
     * Starts at 1 rather than 0, so a record whose setLogType is never called still carries type
     * 1.
     */
    public int logType = 1; //错误日志类型
    /**
     * Every string field starts as the empty string, so getters return non-null unless a setter
     * was given null. The fields are also public, so direct writes skip the setters.
     */
    public String errorInfo="";//崩溃错误信息描述
    public String errorName="";//崩溃异常类的名称
    public String currentVersion="";//当前应用的版本号
    public String sdkVersion="";//手机系统的版本号
    public String mobileType="";//手机型号
    public String processorType="";//设备类型
    public String netType="";//网络类型

    public int getLogType() {
        return logType;
    }

    /**
     * No range check; any int is stored.
     */
    public void setLogType(int logType) {
        this.logType = logType;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getErrorName() {
        return errorName;
    }

    public void setErrorName(String errorName) {
        this.errorName = errorName;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getProcessorType() {
        return processorType;
    }

    public void setProcessorType(String processorType) {
        this.processorType = processorType;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }
}
