package com.norrifen.caldanix.bean.updata;

/**
 * 升级服务记录的设备与用户信息。
 */
public class ApiProjUserSaveEntity {
    public String projId;
    public String appId;
    public String userId;
    public String mobileName;
    public String systemVersion;
    /** 所在地区，省 市 区 描述 */
    public String regionName;
    /** 经度,纬度 */
    public String regionPosition;
}
