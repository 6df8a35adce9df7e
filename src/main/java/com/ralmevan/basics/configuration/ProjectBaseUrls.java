/*
 * Request URLs are built once, when the class loads: the host parts come from BaseProjectUrl, and
 * BASE_URL adds the "/freight/" path that APP_ERROR extends.
 */
package com.ralmevan.basics.configuration;

public class ProjectBaseUrls {
    public static final String URL_CONFIG = "/freight/";
    public static final String URL_IP = BaseProjectUrl.getRequestUrlIp();
    public static final String URL = BaseProjectUrl.getRequestUrl();
    public static final String APP_UPGRADER_URL = BaseProjectUrl.getAppUpgraderUrl();
    public static final String BASE_URL = URL + URL_CONFIG;
    public static final String APP_ERROR = BASE_URL + "app/appError_save.do";//app异常保存
}
