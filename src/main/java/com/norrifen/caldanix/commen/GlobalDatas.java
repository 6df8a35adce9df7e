/*
 * Holds the string keys passed to SpUtils.saveData and similar lookups, as MyStringCallback does
 * for the login and examine flags, plus one fixed numeric service id.
 */
package com.norrifen.caldanix.commen;

public class GlobalDatas {
    // 用户类型标记
    public static String UESRTYPE = "uesrtype";
    /**
     * These keys are public and not final, so any code can reassign them.
     */
    public static String SSCYS = "sscys";
    // 审核类型
    public static String EXAMINETYPE = "examineType";

    // 用户id
    public static String ID = "id";
    // token
    public static String TOKEN = "token";
    // 头像
    public static String HEAD_IMG = "head_img";
    public static String ADDRESS = "address";
    public static String LATITUDE = "latitude";
    public static String LONGITUDE = "longitude";
    public static String LXDH = "lxdh";
    public static String TID = "tid";
    public static String TRID = "trid";
    public static String XM = "xm";
    public static String YHM = "yhm";
    public static String TRACK_FLAG = "track_flag";
    /**
     * 登录状态
     */
    public static String LOGIN_STATUS = "login_status";
    public static final long SERVICE_ID = 9708L;

}
