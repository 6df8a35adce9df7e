/*
 * Builds server, H5 and upgrade base addresses once from the config getters in ApiUrls, and
 * derives the freight base and error-report addresses from them. Because these are static finals,
 * the config is read once, when this class is first used.
 */
package app.config;

public class ApiPaths  {

    /**
     *  通过IP访问服务器根目录
     */
    public static final String SERVER_IP_BASE = ApiUrls.getServerHostIp();
    //服务器地址
    public static final String SERVER_BASE = ApiUrls.getServerHost();

    //H5跳转地址
    public static final String H5_BASE = ApiUrls.getH5Host();
    /**
     * 自动更新地址
     */
    public static final String UPGRADER_URL = ApiUrls.getUpgraderUrl();
    /**
     * 服务器根目录
     */
    public static final String FREIGHT_PATH = "/freight/";
    /**
     * Joins the server host and /freight/ with no separator check. For example, host H gives
     * H/freight/.
     */
    public static final String FREIGHT_BASE = SERVER_BASE + FREIGHT_PATH;
    /**
     * 程序出错提交接口
     */
    public static final String ERROR_SAVE_URL = FREIGHT_BASE + "app/appError_save.do";


}
