package com.ralmevan.basics.configuration;

/**
 * 服务器地址
 * <p>
 * The server address is a setting, not a constant of the code: the Java system property
 * {@value #SERVER_URL_KEY} (for example {@code -Dapp.server.url=http://10.0.2.2:8080}), read once
 * when this class is loaded. Without it the app talks to {@value #DEFAULT_SERVER_URL}, the default
 * address of the stand-in server. The value is returned without a trailing slash, because callers
 * append "/freight/" and "/appUpgrade/..." to it. One server serves the main service, the IP
 * variant and the upgrader service alike.
 */
public class BaseProjectUrl {

    public static final String SERVER_URL_KEY = "app.server.url";
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080";

    private static final String SERVER_URL = readServerUrl();

    private static String readServerUrl() {
        String url = System.getProperty(SERVER_URL_KEY);
        if (url == null || url.trim().isEmpty()) {
            url = DEFAULT_SERVER_URL;
        }
        url = url.trim();
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /**
     * 服务器地址（域名）
     */
    public static String getRequestUrl() {
        return SERVER_URL;
    }

    /**
     * 服务器地址（IP）
     */
    public static String getRequestUrlIp() {
        return SERVER_URL;
    }

    /**
     * 自动更新、OCR、日志服务地址
     */
    public static String getAppUpgraderUrl() {
        return SERVER_URL;
    }
}
