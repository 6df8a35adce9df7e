/*
 * String constants used as keys for stored values such as user info, tokens, cached app data, an
 * end location and page background images; each constant has its own distinct lowercase value.
 */
package app.cache.model;

public class PreferenceKeys {
    public static final String USER_INFO ="user_info";  //用户信息存储
    public static final String APP_CACHE_DATA= "app_cachedata";  //应用缓存
    public static final String USER_TOKEN="user_token";  //token
    public static final String END_LOCATION="end_location";  //结束位置
    public static final String IM_TOKEN="im_token";  //IM_token
    public static final String SPLASH_PAGE_IMAGE="splash_page_image";  //启动页背景图

    public static final String HOMEFRG_PAGE_IMAGE = "homefrg_page_image";  //首页背景图

    public static final String GETUI_IDENTIFYING ="getui_identifying" ;
}
