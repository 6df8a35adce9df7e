package com.norrifen.caldanix.bean.updata;

/**
 * 最新版本信息：sftx 为 -1 时不提醒升级，0 提醒可跳过，1 强制升级。
 */
public class VersionBean {
    /** 是否提醒 */
    public int sftx;
    /** 版本号 */
    public int appVersion;
    /** 版本名称 */
    public String appVersionName;
    /** 安装包下载地址 */
    public String downloadUrl;
    /** 最低适配的版本号 */
    public int adapterCode;
    /** 更新说明 */
    public String text;

    public int getAppVersion() {
        return appVersion;
    }

    public String getAppVersionName() {
        return appVersionName;
    }
}
