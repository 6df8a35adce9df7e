package app.config;

import android.os.Environment;

import com.ralmevan.basics.configuration.BaseProjectUrl;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用配置：服务器地址与本地目录
 * <p>
 * getConfig(key) answers the host keys read by ApiUrls. All of them come from the one server
 * setting of BaseProjectUrl (system property "app.server.url", read when the class loads), so the
 * main service, its IP variant, the upgrader service, the H5/web pages and the help documents
 * (DOCS_HOST) share one address.
 */
public final class AppConfig {

    /**
     * 协议页面是否走IP地址
     */
    public static final boolean useIpServer = false;

    /**
     * sd卡上的应用目录
     */
    public static final String APP_DIR = "Caldanix";

    /**
     * 应用外部存储文件夹类型（context.getExternalFilesDir）
     */
    public static final String FILES_DIR_TYPE = Environment.DIRECTORY_DOCUMENTS;

    public static final String FILE_PROVIDER_AUTHORITY = "com.norrifen.caldanix.fileprovider";

    /**
     * 日志目录
     */
    public static final String logDir = Environment.getExternalStorageDirectory() + "/" + APP_DIR;

    /**
     * pdf文件目录（sd卡下）
     */
    public static final String pdfFolder = APP_DIR + "/pdf";

    private static final Map<String, String> CONFIG = new HashMap<>();

    static {
        String server = BaseProjectUrl.getRequestUrl();
        CONFIG.put("SERVER_HOST", server);
        CONFIG.put("SERVER_HOST_IP", BaseProjectUrl.getRequestUrlIp());
        CONFIG.put("APP_UPGRADER_URL", BaseProjectUrl.getAppUpgraderUrl());
        CONFIG.put("H5_HOST", server);
        CONFIG.put("WEB_HOST", server);
        CONFIG.put("DOCS_HOST", server);
    }

    private AppConfig() {
    }

    /**
     * @param key SERVER_HOST, SERVER_HOST_IP, APP_UPGRADER_URL, H5_HOST, WEB_HOST or DOCS_HOST
     * @return the configured address, or null for an unknown key
     */
    public static String getConfig(String key) {
        return CONFIG.get(key);
    }
}
