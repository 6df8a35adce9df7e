package app.config;

import app.base.core.util.codec.Base64Utils;

/**
 * 网络请求地址类
 */

public class ApiUrls {

    private static final boolean DEBUG = false ;


    /**
     * Base64-decodes the given path and returns the result.
     */
    public static String buildUrl(String path) {
        String common = Base64Utils.decode(path);

        return common;
    }



    /**
     * The inverse of buildUrl: Base64-encodes the given path.
     */
    public static String buildSecureUrl(String path) {
        String common = Base64Utils.encode(path);
        return common;
    }


    /**
     * 自动更新地址
     * @return
     */
    public static String getUpgraderUrl(){
        // All hosts and URLs in this class come from AppConfig keys, read fresh on each call.
        return AppConfig.getConfig("APP_UPGRADER_URL");
    }
    public static String getH5Host(){
        return readH5Host();
    }
    private static String readH5Host(){
        return  AppConfig.getConfig("H5_HOST");
    }
    public static String getServerHost(){
        return readServerHost();
    }

    public static String getServerHostIp(){
        return readServerHostIp();
    }

    private static  String readServerHost() {
          return AppConfig.getConfig("SERVER_HOST");
    }
    private static  String readServerHostIp() {
        return AppConfig.getConfig("SERVER_HOST_IP");
    }

    public static String getWebHost(){return readWebHost();}

    private static  String readWebHost() {
    return AppConfig.getConfig("WEB_HOST");
    }

}
