package com.basics.core.utils.helper.update;

/**
 * 新版本信息，给 UpdateDialog 显示。
 */
public class UpdateInfo {
    /** 安装包下载地址 */
    public String downloadUrl;
    /** 最低适配的版本号 */
    public int adapterCode;
    /** 更新说明 */
    public String description;
    /** 1 应用内下载（系统下载管理器），其他值交给浏览器下载 */
    public int updateType;
    /** 是否提醒：1 强制升级（不能跳过），其他值可以跳过 */
    public int sftx;
}
