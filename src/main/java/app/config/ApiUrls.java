/*
 * Central table of network addresses used by the app. Most public constants alias entries of Urls
 * under different names. A few location and waybill report addresses are built from
 * ProjectBaseUrls and exposed only through accessors or the Endpoints object. H5 page addresses
 * are built from the H5_HOST setting. The host getters at the end read AppConfig by key on every
 * call. Static constants are fixed when the class loads, while the getters reflect the config at
 * the time of the call.
 */
package app.config;

import com.ralmevan.basics.utils.encryption.Base64Utils;

import com.norrifen.caldanix.commen.Urls;
import com.ralmevan.basics.configuration.ProjectBaseUrls;

/**
 * 网络请求地址类
 */

public class ApiUrls {

    private static final boolean DEBUG = false ;

    /*
     * 接口地址. Each constant is the path of com.norrifen.caldanix.commen.Urls (base
     * ProjectBaseUrls.BASE_URL / APP_UPGRADER_URL, from the one server setting of BaseProjectUrl),
     * one name per address.
     */

    /* 账号 */
    public static final String LOGIN = Urls.LOGIN;
    /**
     * Names here do not follow the Urls names, for example RESET_PASSWORD_URL is Urls.UPDATEPWD.
     * Look up the Urls entry before assuming which address a constant holds.
     */
    public static final String REGISTER_URL = Urls.REGISTER;
    public static final String RESET_PASSWORD_URL = Urls.UPDATEPWD;
    public static final String USER_INFO = Urls.USERINFO;
    public static final String UPDATE_USER_INFO = Urls.INFOOFMY_UPDATE;
    public static final String CERT_INFO = Urls.INFOOFMY_QUERYAUTHENTICATION;
    public static final String SUBMIT_AUTH = Urls.INFOOFMY_ADDUSERAUTHENTICATION;
    /**
     * logout and logoutUrl are different addresses: the first aliases INFOOFMY_EXITLOGON and the
     * second INFOOFMY_CANCELACCOUNT.
     */
    public static final String logout = Urls.INFOOFMY_EXITLOGON;
    public static final String logoutUrl = Urls.INFOOFMY_CANCELACCOUNT;
    public static final String VERIFY_MOBILE_CODE = Urls.INFOOFMY_VALIDSMSCODE;
    public static final String UPDATE_MOBILE = Urls.INFOOFMY_MODIFYLOGINNAME;
    public static final String unbindWechat = Urls.APPCONFIG_MPUNBIND;
    public static final String WECHAT_PUBLIC_ACCOUNT_INFO = Urls.APPCONFIG_MPBIND;
    public static final String APP_CONFIG_ALL = Urls.APPCONFIG_GETALLTABLE;
    public static final String versionCheck = Urls.UPVERSION_UPVERSIONFORANDROID;
    public static final String messageReadUrl = Urls.MSGINFO_ISREAD;

    /* 发货 */
    public static final String SUBMIT_GOODS = Urls.SENDGOODS;
    /**
     * QUERY_ID aliases Urls.QUERYID and sits among the goods-submission addresses.
     */
    public static final String QUERY_ID = Urls.QUERYID;
    public static final String ROUTE_MILEAGE = Urls.ADDRESS_DISTANCE;
    public static final String CALCULATE_FREIGHT = Urls.SOURCEOFGOODS_CALCULATE;
    public static final String DICTIONARY_LIST = Urls.DROPTREE;
    public static final String GOODS_TYPE_LIST = Urls.GOODSTYPETREE;
    public static final String CAR_CATEGORY_LIST = Urls.DROPTREE_QUERYTREELIST;
    public static final String CARRIER_LIST = Urls.SOURCEOFGOODS_GETCYSLIST;
    /**
     * UPLOAD_IMAGE and UPLOAD_IMAGE_URL are distinct: one is Urls.UPLOAD_IMAGE and the other
     * Urls.FILEUPLOAD_SAVEPICV1.
     */
    public static final String UPLOAD_IMAGE = Urls.UPLOAD_IMAGE;
    public static final String UPLOAD_IMAGE_URL = Urls.FILEUPLOAD_SAVEPICV1;

    /* 发货人/收货人、常用地址、常用路线 */
    public static final String OFTEN_ADDRESS_LIST = Urls.FHRSHRMANAGE_GETPERSONBYCYSID;
    /**
     * OFTEN_ADDRESS_LIST and oftenAddressList point to different Urls entries:
     * FHRSHRMANAGE_GETPERSONBYCYSID and ADDRESS_QUERYADDRESSLIST.
     */
    public static final String OFTEN_ADDRESS_DELETE = Urls.FHRSHRMANAGE_DELPERSONBYID;
    public static final String oftenAddressList = Urls.ADDRESS_QUERYADDRESSLIST;
    public static final String deleteOftenAddress = Urls.ADDRESS_REMOVEADDRESS;
    public static final String oftenRouteList = Urls.WLDISTANCEROUTE_QUERYROUTELIST;
    public static final String ADD_OFTEN_ROUTE = Urls.WLDISTANCEROUTE_ADDROUTE;
    public static final String UPDATE_OFTEN_ROUTE = Urls.WLDISTANCEROUTE_UPDATEROUTE;
    public static final String deleteOftenRoute = Urls.WLDISTANCEROUTE_DELETEROUTE;

    /* 车辆、司机、空车 */
    public static final String CAR_LIST = Urls.CARSOFMY_QUERYLIST;
    public static final String DELETE_CAR = Urls.CARSOFMY_DELETEDETAIL;
    public static final String AUDIT_PROGRESS = Urls.CARSOFMY_QUERYVEHICLESPROGRESS;
    public static final String QUERY_DRIVERS = Urls.DRIVEROFMY_QUERYLIST;
    public static final String DELETE_DRIVER = Urls.DRIVEROFMY_DELETE;
    public static final String ADD_REGISTERED_DRIVER = Urls.DRIVEROFMY_ADD;
    public static final String DRIVER_LIST = Urls.DRIVEROFMY_QUERYJSYLIST;
    public static final String QUERY_EMPTY_CARS = Urls.CARSOFGROUP_QUEYEMPTYCARLIST;
    public static final String ADD_EMPTY_CAR = Urls.CARSOFGROUP_ADDEMPTYCAR;
    public static final String EMPTY_CAR_DETAIL = Urls.CARSOFGROUP_QUEYEMPTYCAR;
    public static final String CAR_DETAIL = Urls.CARSOFMY_QUERYDETAIL;
    public static final String ADD_CAR = Urls.CARSOFMY_ADDDETAIL;
    public static final String UPDATE_CAR = Urls.CARSOFMY_UPDATEDETAIL;
    /**
     * This uses FILEUPLOAD_SAVEPIC, while UPLOAD_IMAGE_URL above uses FILEUPLOAD_SAVEPICV1.
     */
    public static final String UPLOAD_CAR_IMAGE = Urls.FILEUPLOAD_SAVEPIC;
    public static final String SAVE_DRIVER = Urls.DRIVEROFMY_SAVE;

    /* 货源广场 */
    public static final String ALL_LIST = Urls.SOURCESQUARE_QUERYSOURCEOFGOODS;
    public static final String NEARBY_LIST = Urls.SOURCESQUARE_QUERYFJSOURCEOFGOODS;
    public static final String ZONE_LIST = Urls.SOURCESQUARE_QUERYSPECIALAREALIST;
    public static final String FREQUENT_LIST = Urls.SOURCESQUARE_QUERYACCURATE;
    public static final String LOOT_LIST_URL = Urls.SOURCESQUARE_QUERYQBSOURCEOFGOODS;

    /* 货源单、运输单、车辆运单 */
    public static final String ownerOrderList = Urls.SOURCEOFGOODS_QUERYLIST;
    public static final String ORDER_DETAIL = Urls.SOURCEOFGOODS_QUERYDETAIL;
    public static final String ORDER_QUERY_URL = Urls.SOURCEOFGOODS_QUERYSCREENLIST;
    public static final String lootSubmit = Urls.SOURCEOFGOODS_ADDROBBINGLIST;
    public static final String TRANSPORT_ORDERS = Urls.TRANSPORTOFORDER_QUERYLIST;
    /**
     * TRANSPORT_ORDERS, TRANSPORT_ORDER_LIST and TRANSPORT_LIST_OF_ORDER alias the plain, _V2 and
     * _V3 forms of the same Urls list entry.
     */
    public static final String TRANSPORT_ORDER_LIST = Urls.TRANSPORTOFORDER_QUERYLIST_V2;
    public static final String TRANSPORT_LIST_OF_ORDER = Urls.TRANSPORTOFORDER_QUERYLIST_V3;
    public static final String TRANSPORT_DETAIL = Urls.TRANSPORTOFORDER_QUERYDETAIL_V2;
    public static final String ACCEPT_ORDER = Urls.TRANSPORTOFORDER_UPDATE;
    public static final String FINISH_DISPATCH = Urls.TRANSPORTOFORDER_ENDOFDDORDER;
    public static final String CAR_ORDERS = Urls.CARSOFORDER_QUERYLIST;
    public static final String VEHICLE_WAYBILL_STATISTICS = Urls.CARSOFORDER_CLYDTOTALBYYSDD;
    public static final String DRIVER_ORDER_LIST = Urls.CARSOFORDER_QUERYLISTNEW;
    public static final String CAR_ORDER_LIST = Urls.CARSOFORDER_UERYCLYDLISTBYCYSV2;
    public static final String DISPATCH_INFO = Urls.CARSOFORDER_QUERYDDDSLBYYSDDID;
    public static final String CAR_VERIFY = Urls.CARSOFORDER_CHECKINFO;
    public static final String ADD_CAR_WAYBILL = Urls.CARSOFORDER_SAVE;
    public static final String DRIVER_DETAIL = Urls.CARSOFORDER_QUERYDETAIL;
    public static final String CLYD_ORDER_URL = Urls.CARSOFORDER_QUERYUSERCLYDDETAILV2;
    public static final String CONFIRM_ORDER = Urls.CARSOFORDER_SMJD;
    public static final String DISPATCH_QR_CODE_URL = Urls.CARSOFORDER_MAKEQRCODECIPHERTEXT;
    public static final String LOAD_SUBMIT_URL = Urls.LOADINGRECEIPT_SAVE;
    public static final String LOAD_AUDIT_URL = Urls.LOADINGRECEIPT_UPDATE;
    public static final String UNLOAD_SUBMIT_URL = Urls.UNLOADRECEIPT_SAVE;
    public static final String UNLOAD_AUDIT_URL = Urls.UNLOADRECEIPT_UPDATE;
    public static final String UPDATE_LOAD_UNLOAD_NUM = Urls.LOADINGRECEIPT_MODIFYWEIGHING;
    public static final String TRACK_POINTS = Urls.TRACK_QUERYTRACK;

    /* 合同 */
    public static final String HYDD_CONTRACT_PDF = Urls.SIGNATURES_PREVIEW_V1;
    /**
     * Each contract preview address (PDF) is paired with a separate signing address (SIGN);
     * QD_CONTRACT_SIGN comes from the goods-source group of Urls rather than the signatures group.
     */
    public static final String HYDD_CONTRACT_SIGN = Urls.TEMPOFGOODS_SAVEV1;
    public static final String YSDD_CONTRACT_PDF = Urls.SIGNATURES_PREVIEWFORCYS;
    public static final String CLYD_CONTRACT_PDF = Urls.SIGNATURES_PREVIEWFORDRIVER;
    public static final String QD_CONTRACT_PDF = Urls.SIGNATURES_PREVIEWFORDRIVERANDCYSINQD;
    public static final String QD_CONTRACT_SIGN = Urls.SOURCEOFGOODS_QUERYROBBING;
    public static final String QD_HY_CONTRACT_PDF = Urls.SIGNATURES_PREVIEWFORDRIVERWITHSMJD;
    public static final String QD_HY_CONTRACT_SIGN = Urls.CARSOFORDER_SMJD4H;
    public static final String CONTRACT = Urls.SIGNATURES_VIEWFINALPDF4CYSANDDRIVER;
    public static final String CONTRACT_PDF_LIST = Urls.SIGNATURES_VIEWFINALPDF4HZ;

    /* 竞价 */
    public static final String BIDDING_ORDER_LIST = Urls.SOURCEOFGOODS_QUERYBIDPRICELIST;
    /**
     * Each goods-type bid constant below aliases its own Urls entry, so adding a goods type means
     * adding both the Urls entry and a constant here.
     */
    public static final String BIDDING_DETAIL = Urls.SOURCEOFGOODS_QUERYQKJJDETAIL;
    public static final String COMPETITIVE_GOODS_TYPE_BY_USER_ACCOUNT = Urls.SOURCEOFGOODS_GETCOMPETITIVEGOODSTYPEBYUSERACCOUNT;
    public static final String SHOW_COMMIT_PRICE = Urls.SOURCEOFGOODS_SHOWJJINFO;
    public static final String COMMIT_PRICE = Urls.SOURCEOFGOODS_ADDBIDPRICEFORCPXYHBJC;
    public static final String SUBMIT_BIDDING_PRICE = Urls.SOURCEOFGOODS_ADDBIDPRICE;
    public static final String submitSinglePriceUrl = Urls.SOURCEOFGOODS_ADDBIDPRICELIST;
    public static final String submitBidPriceUrl = Urls.SOURCEOFGOODS_ADDZYZBIDPRICE;
    public static final String PLASTERBOARD_BID = Urls.SOURCEOFGOODS_ADDQKBIDPRICE;
    public static final String LAND_PLASTER_BID = Urls.SOURCEOFGOODS_ADDSGFBIDPRICE;
    public static final String UPDATE_SEMI_TRAILER_PRICE = Urls.SOURCEOFGOODS_ADDDSZBIDPRICE;
    public static final String GYPSUM_MORTAR_BID_URL = Urls.SOURCEOFGOODS_ADDSGSJBIDPRICE;
    public static final String DESULFURIZATION_GYPSUM_BID_URL = Urls.SOURCEOFGOODS_ADDTLSGBIDPRICE;
    public static final String DRY_SLAG_BID_URL = Urls.SOURCEOFGOODS_ADDGLZBIDPRICE;
    public static final String FLY_ASH_BID_URL = Urls.SOURCEOFGOODS_ADDFMHBIDPRICE;
    public static final String UPDATE_TANK_PRICE = Urls.SOURCEOFGOODS_ADDMHBIDPRICE;
    public static final String LIGHTGAGE_STEEL_JOIST_BID = Urls.SOURCEOFGOODS_ADDQGLGBIDPRICE;
    public static final String HYDRATED_LIME_BID = Urls.SOURCEOFGOODS_ADDSSHBIDPRICE;

    /* 评价 */
    public static final String CARRIER_SEARCH = Urls.EVALUATE_GETCYSNAME;
    /**
     * MY_EVALUATIONS uses the COMPLAINT group of Urls, unlike the EVALUATE entries around it.
     */
    public static final String CARRIER_EVALUATIONS = Urls.EVALUATE_GETCYSLSPJXX;
    public static final String evaluateDetailUrl = Urls.EVALUATE_GETPFXX;
    public static final String evaluateSubmitUrl = Urls.INFOOFMY_EVALUATE;
    public static final String MY_EVALUATIONS = Urls.COMPLAINT_GETCYSLSPJXX;

    /* 财务、对账、发票 */
    public static final String financeUrl = Urls.FINANCIALSETTLEMENT_FINANCIAL;
    /**
     * financeUrl and financeListUrl are both FINANCIALSETTLEMENT entries; the list one uses the V1
     * settlement-details path.
     */
    public static final String financeListUrl = Urls.FINANCIALSETTLEMENT_SETTLEMENTDETAILSV1;
    public static final String reconListUrl = Urls.RECONCILIATION_QUERYLIST;
    public static final String reconDetailUrl = Urls.RECONCILIATION_QUERYDATA;
    public static final String reconConfirmUrl = Urls.RECONCILIATION_UPDATECONFIRM;
    public static final String reconAppealUrl = Urls.RECONCILIATION_UPDATEFY;
    public static final String INVOICE_LIST = Urls.KPXX_QUERYLIST;
    public static final String INVOICE_DETAIL = Urls.KPXX_QUERYDATA;
    public static final String INVOICE_CONFIRM = Urls.KPXX_UPDATECONFIRM;
    public static final String INVOICE_OBJECTION = Urls.KPXX_UPDATEFY;

    /* 证件识别 */
    public static final String OCR_CONFIG = Urls.APPUPGRADE_OCR_CONFIG;
    /**
     * OCR constants all come from the APPUPGRADE group of Urls.
     */
    public static final String OCR_ID_CARD = Urls.APPUPGRADE_OCR_IDCARDLICENSE;
    public static final String OCR_DRIVING_LICENSE = Urls.APPUPGRADE_OCR_DRIVINGLICENSE;
    public static final String BUSINESS_LICENSE_OCR = Urls.APPUPGRADE_OCR_BUSINESSLICENSE;

    /* H5页面（H5_HOST） */
    public static final String gasStationUrl = getH5Host() + "/h5/gasStation.html";
    /**
     * Same one-time host read as gasStationUrl; changes to H5_HOST after class load are not
     * reflected.
     */
    public static final String chargingStationUrl = getH5Host() + "/h5/chargingStation.html";
    public static final String energyWalletUrl = getH5Host() + "/h5/energyWallet.html";

    /* 定位上报 */
    private static final String UNFINISH_ORDER_URL = ProjectBaseUrls.BASE_URL + "app/carsOfOrder_getUnfinishOrder.do";
    private static final String AUTO_UPLOAD_URL = ProjectBaseUrls.BASE_URL + "app/carsOfOrder_autoUploadSDKInfo.do";
    private static final String UPLOAD_RECORDS_URL = ProjectBaseUrls.BASE_URL + "app/appConfig_addAppVoluntarilyLocation.do";
    /**
     * Built from APP_UPGRADER_URL, not BASE_URL, so it reaches the upgrade server rather than the
     * main service.
     */
    private static final String LOCATION_URL = ProjectBaseUrls.APP_UPGRADER_URL + "/appUpgrade/gdLocation/saveData";
    private static final String TABLE_URL = ProjectBaseUrls.APP_UPGRADER_URL + "/appUpgrade/clyd/saveData";
    private static final String INFOR_URL = ProjectBaseUrls.BASE_URL + "app/loadingReceipt_saveSdkMethodV2.do";
    private static final String SDK_LOG_URL = ProjectBaseUrls.BASE_URL + "app/loadingReceipt_updataSdkMethodV2.do";
    private static final String STATUS_URL = ProjectBaseUrls.BASE_URL + "app/loadingReceipt_updataUserStatusV2.do";
    /**
     * Same app/appError_printLogs.do path as the server-log constructor in RequestErrorReporter,
     * but that one prefixes ApiPaths.FREIGHT_BASE instead of ProjectBaseUrls.BASE_URL.
     */
    private static final String ERROR_LOG_URL = ProjectBaseUrls.BASE_URL + "app/appError_printLogs.do";

    /**
     * 定位、运单上报地址，Kotlin风格的访问方式：ApiUrls.urls.locationUrl()、ApiUrls.Companion.getLogUrl()
     */
    public static final Endpoints urls = new Endpoints();
    /**
     * Companion is the same object as urls, so both access styles in the comment above reach the
     * same getters.
     */
    public static final Endpoints Companion = urls;

    public static final class Endpoints {

        /**
         * The private constructor keeps other classes from creating instances; urls is the only
         * one created here.
         */
        private Endpoints() {
        }

        /** 高德定位点保存 */
        public String locationUrl() {
            return LOCATION_URL;
        }

        /** 运单数据保存 */
        public String tableUrl() {
            return TABLE_URL;
        }

        /** 省平台SDK调用信息提交 */
        public String inforUrl() {
            return INFOR_URL;
        }

        /** 省平台SDK调用信息更新 */
        public String logUrl() {
            return SDK_LOG_URL;
        }

        /** 省平台用户状态更新 */
        public String statusUrl() {
            return STATUS_URL;
        }

        /** app错误日志打印 */
        public String getLogUrl() {
            return ERROR_LOG_URL;
        }
    }

    /** 判断是否有未完成的运单（是否要实时上传坐标） */
    public static String getUnfinishOrderUrl() {
        return UNFINISH_ORDER_URL;
    }

    /** 运单定位数据提交 */
    public static String getAutoUploadUrl() {
        return AUTO_UPLOAD_URL;
    }

    /** 自主上传定位记录 */
    public static String getUploadRecordsUrl() {
        return UPLOAD_RECORDS_URL;
    }


    /**
     * Base64-decodes path and returns the result, so path must already be Base64 text.
     */
    public static String buildUrl(String path) {
        String common = Base64Utils.decode(path);

        return common;
    }



    /**
     * Base64-encodes path, the opposite direction of buildUrl.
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
        // Reads the APP_UPGRADER_URL key on each call, whereas ApiPaths.UPGRADER_URL keeps the
        // value read at its class load.
        return AppConfig.getConfig("APP_UPGRADER_URL");
    }
    /**
     * getH5Host, getServerHost, getServerHostIp and getWebHost each delegate to a private reader
     * that looks up one AppConfig key: H5_HOST, SERVER_HOST, SERVER_HOST_IP or WEB_HOST.
     */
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
