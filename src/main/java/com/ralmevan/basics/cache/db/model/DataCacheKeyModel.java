package com.ralmevan.basics.cache.db.model;

/*************数据缓存时需要的字段**********************************/
public class DataCacheKeyModel {

    //app缓存的数据
    public static final String APP_CACHEDATA = "app_cachedata";
    //用户token
    public static final String USER_TOKEN = "user_token";
    //用户信息
    public static final String USER_INFO = "user_info";
    //IM的token
    public static final String IM_TOKEN = "im_token";
    //定位信息
    public static final String END_LOCATION = "end_location";
    //个推的识别码
    public static final String GETUI_IDENTIFYING = "getui_identifying";
    //欢迎页的图片
    public static final String SPLASH_PAGE_IMAGE = "splash_page_image";
    //主页的广告
    public static final String HOMEFRG_PAGE_IMAGE = "homefrg_page_image";

}
