/*
 * Collects the request URLs the client uses as public static final String constants. Each one is
 * built once, when the class is initialized. Most entries join the inherited BASE_URL to a
 * relative "account/" or "app/" path ending in ".do". The upgrade, user-record and OCR entries
 * instead join APP_UPGRADER_URL to a path that starts with a slash. The class has no methods or
 * mutable state, so callers read the fields directly, and the last three fields only re-export
 * earlier constants under task-oriented names.
 */
package com.norrifen.caldanix.commen;

import com.ralmevan.basics.configuration.ProjectBaseUrls;

/**
 * Extending ProjectBaseUrls is what lets BASE_URL and APP_UPGRADER_URL be named without
 * qualification or a static import. The class still has the default public constructor, but every
 * member is static, so an instance adds nothing.
 */
public class Urls extends ProjectBaseUrls {
    /**
     * Paths under BASE_URL carry no leading slash, so a well-formed URL relies on BASE_URL ending
     * in "/", and new entries should keep that form. If BASE_URL is a compile-time constant, each
     * field here is one too and is inlined into callers when they compile, so a changed base only
     * reaches classes that are recompiled.
     */
    public static final String LOGIN = BASE_URL + "account/signInV2.do";  //登录
    /**
     * Login and register are the only entries under the "account/" prefix; every other BASE_URL
     * entry in the class uses "app/".
     */
    public static final String REGISTER = BASE_URL + "account/signUpV1.do";  //注册
    /**
     * This entry pairs with UPDATEPWD on the next line, which carries the submit step of the same
     * flow. INFOOFMY_VALIDSMSCODE further down is a separate path for checking a code.
     */
    public static final String FORGETPWD = BASE_URL + "app/InfoOfMy_addVerificationCodeV1.do";  //忘记密码---获取验证码
    public static final String UPDATEPWD = BASE_URL + "app/InfoOfMy_updatePwd.do";  //忘记密码---提交
    public static final String USERINFO = BASE_URL + "app/InfoOfMy_queryDetail.do";  //单点登录成功后 获取用户信息
    /**
     * SENDGOODS and TEMPOFGOODS_SAVEV1 point at different paths, tempOfGoods_save and
     * tempOfGoods_saveV1, so they are not interchangeable.
     */
    public static final String SENDGOODS = BASE_URL + "app/tempOfGoods_save.do";  //我要发货
    public static final String ADDRESS_DISTANCE = BASE_URL + "app/address_distance.do";  //测算里程
    public static final String DROPTREE = BASE_URL + "app/dropTree_queryList.do";  //获取下拉选项数据
    public static final String GOODSTYPETREE = BASE_URL + "app/goodsTypeTree_queryList.do";  //获取货物类型下拉选项数据
    /**
     * QUERYID and TEMPOFGOODS_QUERYDETAIL resolve to the same path, so either constant reaches the
     * same endpoint. They are still two fields, so editing one does not change the other.
     */
    public static final String QUERYID = BASE_URL + "app/tempOfGoods_queryDetail.do"; //草稿箱--查看
    /**
     * The tempOfGoods group is split across the class: list and detail here, delete in
     * TEMPOFGOODS_DELETE, and saving in SENDGOODS and TEMPOFGOODS_SAVEV1.
     */
    public static final String TEMPOFGOODS_QUERYLIST = BASE_URL + "app/tempOfGoods_queryList.do"; //草稿箱---查询
    public static final String TEMPOFGOODS_QUERYDETAIL = BASE_URL + "app/tempOfGoods_queryDetail.do"; //草稿箱--查看
    public static final String SOURCEOFGOODS_QUERYLIST = BASE_URL + "app/sourceOfGoods_queryList.do";  //待报价,待运输--查询
    public static final String SOURCEOFGOODS_QUERYDETAIL = BASE_URL + "app/sourceOfGoods_queryDetail.do";  //待报价,待运输--查看
    public static final String TRANSPORTOFORDER_QUERYLIST = BASE_URL + "app/transportOfOrder_queryList.do";  //待收货--查询
    /**
     * The suffixes on the constants and on the paths differ. TRANSPORTOFORDER_QUERYLIST_V2
     * resolves to queryList_v4, and TRANSPORTOFORDER_QUERYLIST_V3 resolves to queryList_v3, so
     * pick by the path, not the constant name.
     */
    public static final String TRANSPORTOFORDER_QUERYLIST_V2 = BASE_URL + "app/transportOfOrder_queryList_v4.do";  //新待收货接口 查询列表 改版
    public static final String TRANSPORTOFORDER_QUERYLIST_V3 = BASE_URL + "app/transportOfOrder_queryList_v3.do";  //新待收货接口 查询列表
    public static final String TRANSPORTOFORDER_QUERYDETAIL = BASE_URL + "app/transportOfOrder_queryDetail.do";  //待收货--查看
    public static final String TRANSPORTOFORDER_QUERYDETAIL_V2 = BASE_URL + "app/transportOfOrder_queryDetail_v2.do";  //新待收货接口 查看
    /**
     * The path carries an "_esign" suffix that the constant name lacks. The same holds for
     * CARSOFORDER_DRIVERSRECEIPT, SOURCEOFGOODS_QUERYROBBING, CARSOFORDER_SMJD and
     * CARSOFORDER_SMJD4H, so match server routes by the full path.
     */
    public static final String TRANSPORTOFORDER_UPDATE = BASE_URL + "app/transportOfOrder_update_esign.do";  //确认收货
    public static final String CARSOFORDER_QUERYLIST = BASE_URL + "app/carsOfOrder_queryList.do";  //待发车---查询
    public static final String CARSOFORDER_CLYDTOTALBYYSDD = BASE_URL + "app/carsOfOrder_clydTotalByYsdd.do";
    public static final String CARSOFORDER_QUERYLISTNEW = BASE_URL + "app/carsOfOrder_queryListNew.do";  //代发车运输中--查询
    /**
     * This constant resolves to the V1 path and CARSOFORDER_UERYCLYDLISTBYCYSV2 to the V2 path.
     * Both constant names are spelled differently from their paths, so a text search on the path
     * will not find them.
     */
    public static final String CARSOFORDER_QUEYRCLYDLISTBYCYS = BASE_URL + "app/carsOfOrder_queryClydListByCysV1.do";  //车辆详情
    public static final String CARSOFORDER_UERYCLYDLISTBYCYSV2 = BASE_URL + "app/carsOfOrder_queryClydListByCysV2.do";  //新 车辆详情
    public static final String CARSOFORDER_QUERYDDDSLBYYSDDID = BASE_URL + "app/carsOfOrder_queryDddslByYsddID.do";
    public static final String SOURCEOFGOODS_CALCULATE = BASE_URL + "app/sourceOfGoods_calculate.do";  //获取建议价格
    /**
     * Despite the CARSOFGROUP prefix, this points at carsOfOrder_queryClydOfCarsV1. QUERYVEHICLE
     * further down carries the same comment but points at carsOfGroup_queryVehicle, so the two
     * constants are separate endpoints.
     */
    public static final String CARSOFGROUP_QUERYVEHICLE = BASE_URL + "app/carsOfOrder_queryClydOfCarsV1.do";  //底部安排车辆窗口
    public static final String CARSOFORDER_CHECKINFO = BASE_URL + "app/carsOfOrder_checkInfo.do";  //安排车辆校验
    public static final String CARSOFORDER_SAVE = BASE_URL + "app/carsOfOrder_save.do";  //安排车辆提交
    public static final String CARSOFORDER_QUERYCLYDOFDRIVERS = BASE_URL + "app/carsOfOrder_queryClydOfDrivers.do";  //撤销车辆列表
    /**
     * The constant name says QUERYDETAIL, but the path is queryClydDetailV2.
     */
    public static final String CARSOFORDER_QUERYDETAIL = BASE_URL + "app/carsOfOrder_queryClydDetailV2.do";  //订单详情 新
    public static final String CARSOFORDER_QUERYUSERCLYDDETAILV2 = BASE_URL + "app/carsOfOrder_queryUserClydDetailV2.do";  //计划升级为订单
    public static final String CARSOFORDER_DRIVERSRECEIPT = BASE_URL + "app/carsOfOrder_DriversReceipt_esign.do";  //回单提交
    /**
     * Because of this annotation, any code that reads FILEUPLOAD_SAVEPIC gets a compiler
     * deprecation warning. FILEUPLOAD_ADDPIC4APP and FILEUPLOAD_SAVEPICV1 below are the
     * non-deprecated upload paths. UPLOAD_IMAGE at the end of the class aliases
     * FILEUPLOAD_ADDPIC4APP.
     */
    @Deprecated
    public static final String FILEUPLOAD_SAVEPIC = BASE_URL + "app/fileUpload_addPic.do";  //回单上传图片
    public static final String FILEUPLOAD_ADDPIC4APP = BASE_URL + "app/fileUpload_addPic4APP.do";  //回单上传图片 多图片上传
    public static final String FILEUPLOAD_SAVEPICV1 = BASE_URL + "app/fileUpload_addPicV1.do";  //回单上传图片 返回文件ID
    /**
     * The loading and unloading receipt entries form two parallel pairs, each with a save path and
     * an update path. Both save paths end in saveLoadingV2, so only the loadingReceipt or
     * unloadReceipt prefix tells them apart.
     */
    public static final String LOADINGRECEIPT_SAVE = BASE_URL + "app/loadingReceipt_saveLoadingV2.do";  //生成电子回单
    public static final String LOADINGRECEIPT_UPDATE = BASE_URL + "app/loadingReceipt_update.do";  //更新电子回单
    public static final String UNLOADRECEIPT_SAVE = BASE_URL + "app/unloadReceipt_saveLoadingV2.do";  //生成电子回单
    public static final String UNLOADRECEIPT_UPDATE = BASE_URL + "app/unloadReceipt_update.do";  //更新电子回单
    public static final String INFOOFMY_EXITLOGON = BASE_URL + "app/InfoOfMy_exitLogon.do";  //10.我的---退出登录
    public static final String TRANSPORTOFORDER_ENDOFDDORDER = BASE_URL + "app/transportOfOrder_endOfDdOrder.do";  //运输中,收货中--取消订单
    /**
     * SOURCEOFGOODS_ADDBIDPRICELIST and SOURCEOFGOODS_ADDBIDPRICELISTNEW differ only by the "New"
     * at the end of the path, and each reaches its own endpoint.
     */
    public static final String SOURCEOFGOODS_ADDBIDPRICELIST = BASE_URL + "app/sourceOfGoods_addBidPriceList.do";  //一口价现场竞价
    public static final String SOURCEOFGOODS_ADDBIDPRICELISTNEW = BASE_URL + "app/sourceOfGoods_addBidPriceListNew.do";  //一口价无车竞价（批量）
    public static final String SOURCEOFGOODS_QUERYBIDPRICELIST = BASE_URL + "app/sourceOfGoods_queryBidPriceList.do";  //一口价现场竞价--查询列表
    public static final String SOURCEOFGOODS_QUERYBIDPRICEWONLIST = BASE_URL + "app/sourceOfGoods_queryBidPriceWonList.do";  //投标获胜标的询价
    public static final String SOURCEOFGOODS_QUERYJJXHDZ = BASE_URL + "app/sourceOfGoods_queryJjXhdz.do";  //历史数据
    public static final String GROUPBIDDING_GETBIDDINGHISTORY = BASE_URL + "app/groupBidding_getBiddingHistory.do";  //群发竞价历史数据
    public static final String SOURCEOFGOODS_QUERYQKJJDETAIL = BASE_URL + "app/sourceOfGoods_queryQkjjDetail.do";  //强揽倒计时
    public static final String SOURCEOFGOODS_GETCOMPETITIVEGOODSTYPEBYUSERACCOUNT = BASE_URL + "app/sourceOfGoods_getCompetitiveGoodsTypeByUserAccount.do";  //获取该物流公司可管理的货物类型
    public static final String FILEUPLOAD_VIEWIMAGES = BASE_URL + "app/fileUpload_viewImages.do"; //查看图片
    public static final String TEMPOFGOODS_DELETE = BASE_URL + "app/tempOfGoods_delete.do";  //草稿箱---删除
    public static final String SOURCEOFGOODS_GETCYSLIST = BASE_URL + "app/sourceOfGoods_getCysList.do";  //展示托运人可能使用的承运商 带出门槛价
    /**
     * Each entry from here through SOURCEOFGOODS_ADDZYZBIDPRICE is a separate bid-price path,
     * differing only in the segment between "add" and "BidPrice". Nothing in the class maps one to
     * another, so the caller's choice of constant alone decides which endpoint is hit.
     */
    public static final String SOURCEOFGOODS_ADDBIDPRICE = BASE_URL + "app/sourceOfGoods_addBidPrice.do";  //承运商报价
    public static final String SOURCEOFGOODS_ADDBIDPRICEFORCPXYHBJC = BASE_URL + "app/sourceOfGoods_addBidPriceForCPXYHBJC.do";  //承运商报价接口
    public static final String SOURCEOFGOODS_ADDQKBIDPRICE = BASE_URL + "app/sourceOfGoods_addQKBidPrice.do";  //强揽
    public static final String SOURCEOFGOODS_ADDSGFBIDPRICE = BASE_URL + "app/sourceOfGoods_addSGFBidPrice.do";  //自主报价接口
    public static final String SOURCEOFGOODS_ADDDSZBIDPRICE = BASE_URL + "app/sourceOfGoods_addDSZBidPrice.do";  //定时器报价接口
    public static final String SOURCEOFGOODS_ADDSGSJBIDPRICE = BASE_URL + "app/sourceOfGoods_addSGSJBidPrice.do";  //报价接口
    public static final String SOURCEOFGOODS_ADDTLSGBIDPRICE = BASE_URL + "app/sourceOfGoods_addTLSGBidPrice.do ";  //报价接口
    public static final String SOURCEOFGOODS_ADDGLZBIDPRICE = BASE_URL + "app/sourceOfGoods_addGLZBidPrice.do ";  //报价接口
    public static final String SOURCEOFGOODS_ADDHNTBBIDPRICE = BASE_URL + "app/sourceOfGoods_addHNTBBidPrice.do";  //报价接口
    public static final String SOURCEOFGOODS_ADDFMHBIDPRICE = BASE_URL + "app/sourceOfGoods_addFMHBidPrice.do";  //报价接口
    public static final String SOURCEOFGOODS_ADDMHBIDPRICE = BASE_URL + "app/sourceOfGoods_addMHBidPrice.do";    //报价接口
    public static final String SOURCEOFGOODS_ADDQGLGBIDPRICE = BASE_URL + "app/sourceOfGoods_addQGLGBidPrice.do";    //报价接口
    public static final String SOURCEOFGOODS_ADDSSHBIDPRICE = BASE_URL + "app/sourceOfGoods_addSSHBidPrice.do";    //报价接口
    public static final String SOURCEOFGOODS_ADDZYZBIDPRICE = BASE_URL + "app/sourceOfGoods_addZyzBidPrice.do";    //报价接口
    public static final String SOURCEOFGOODS_SHOWJJINFO = BASE_URL + "app/sourceOfGoods_showJJInfo.do";  //投标结果查询
    public static final String SOURCEOFGOODS_QUERYSCREENLIST = BASE_URL + "app/sourceOfGoods_queryScreenList.do";  //筛选
    public static final String SOURCEOFGOODS_ADDOUTCOME = BASE_URL + "app/sourceOfGoods_addOutcome.do";  //放弃接单
    public static final String SOURCEOFGOODS_ADDROBBINGLIST = BASE_URL + "app/sourceOfGoods_addRobbingList.do";  //抢单
    public static final String SOURCEOFGOODS_QUERYROBBING = BASE_URL + "app/sourceOfGoods_queryRobbing_esign.do";  //查询抢单结果
    /**
     * The four route entries share the wlDistanceRoute prefix and differ only in the query, add,
     * update or delete action after the underscore.
     */
    public static final String WLDISTANCEROUTE_QUERYROUTELIST = BASE_URL + "app/wlDistanceRoute_queryRouteList.do";  //物流公司常用路线---查询
    public static final String WLDISTANCEROUTE_ADDROUTE = BASE_URL + "app/wlDistanceRoute_addRoute.do";  //物流公司常用路线---新增
    public static final String WLDISTANCEROUTE_UPDATEROUTE = BASE_URL + "app/wlDistanceRoute_updateRoute.do";  //物流公司常用路线---修改
    public static final String WLDISTANCEROUTE_DELETEROUTE = BASE_URL + "app/wlDistanceRoute_deleteRoute.do";  //物流公司常用路线---删除
    /**
     * Frequently used addresses are split across the class: query and add here, and removal in
     * ADDRESS_REMOVEADDRESS further down.
     */
    public static final String ADDRESS_QUERYADDRESSLIST = BASE_URL + "app/address_queryAddressList.do";  //常发货地址查询
    public static final String ADDRESS_ADDADDRESS = BASE_URL + "app/address_addAddress.do";  //常发货地址新增
    /**
     * The constant name ends in BYCYSID, but the path ends in getPersonByHzId; only the path
     * reaches the server.
     */
    public static final String FHRSHRMANAGE_GETPERSONBYCYSID = BASE_URL + "app/fhrShrManage_getPersonByHzId.do";  //获取发货人或收货人列表
    public static final String FHRSHRMANAGE_ADDPERSON = BASE_URL + "app/fhrShrManage_addPerson.do";  //新增发货人或收货人
    public static final String FHRSHRMANAGE_DELPERSONBYID = BASE_URL + "app/fhrShrManage_delPersonById.do";  //删除发货人或收货人
    public static final String CARSOFMY_QUERYLIST = BASE_URL + "app/carsOfMy_queryList.do";  //车辆管理--列表查询
    public static final String CARSOFMY_QUERYDETAIL = BASE_URL + "app/carsOfMy_queryDetail.do";  //车辆管理--查看
    /**
     * CARSOFGROUP_QUEYEMPTYCARLIST and CARSOFGROUP_QUEYEMPTYCAR keep the "quey" spelling of their
     * paths, so a search for "query" misses them.
     */
    public static final String CARSOFGROUP_QUEYEMPTYCARLIST = BASE_URL + "app/carsOfGroup_queyEmptyCarList.do";  //空车管理---查询
    /**
     * Add uses the addDetailV1 path, while delete and update below have no version suffix.
     */
    public static final String CARSOFMY_ADDDETAIL = BASE_URL + "app/carsOfMy_addDetailV1.do";  //车辆管理--新增
    public static final String CARSOFMY_DELETEDETAIL = BASE_URL + "app/carsOfMy_deleteDetail.do";  //车辆管理-删除
    public static final String CARSOFMY_UPDATEDETAIL = BASE_URL + "app/carsOfMy_updateDetail.do";  //车辆管理--修改
    public static final String DRIVEROFMY_QUERYLIST = BASE_URL + "app/driverOfMy_queryList.do";  //驾驶员管理--列表查询
    public static final String DRIVEROFMY_DELETE = BASE_URL + "app/driverOfMy_delete.do";  //驾驶员管理-删除
    public static final String DRIVEROFMY_ADD = BASE_URL + "app/driverOfMy_add.do";  //驾驶员管理-新增
    public static final String DRIVEROFMY_QUERYJSYLIST = BASE_URL + "app/driverOfMy_getDriver.do";  //安排车辆司机列表
    public static final String DRIVEROFMY_SAVE = BASE_URL + "app/driverOfMy_save.do";  //保存安排车辆司机信息
    /**
     * This constant carries the same comment as CARSOFGROUP_QUERYVEHICLE but has a different path,
     * so the two are not aliases.
     */
    public static final String QUERYVEHICLE = BASE_URL + "app/carsOfGroup_queryVehicle.do";  //底部安排车辆窗口
    public static final String CARSOFGROUP_ADDEMPTYCAR = BASE_URL + "app/carsOfGroup_addEmptyCar.do";  //空车管理--新增
    public static final String CARSOFGROUP_QUEYEMPTYCAR = BASE_URL + "app/carsOfGroup_queyEmptyCar.do";  //17.我的---查询空车详情
    /**
     * INFOOFMY_ADDUSERAUTHENTICATION and INFOOFMY_QUERYAUTHENTICATION are re-exported as
     * DRIVER_CERT_SUBMIT and DRIVER_CERT_INFO at the end of the class. Changing the value here
     * changes those aliases too.
     */
    public static final String INFOOFMY_ADDUSERAUTHENTICATION = BASE_URL + "app/InfoOfMy_addUserAuthentication.do";  //实名认证
    public static final String INFOOFMY_QUERYAUTHENTICATION = BASE_URL + "app/InfoOfMy_queryAuthentication.do";  //实名认证查询
    public static final String INFOOFMY_UPDATE = BASE_URL + "app/InfoOfMy_update.do";  //实名认证覆盖
    public static final String EVALUATE_SETPJBYORDER = BASE_URL + "app/evaluate_setPjByOrder.do";  //修改评级
    public static final String EVALUATE_GETPFXX = BASE_URL + "app/evaluate_getPfxx.do";  //获取评分信息
    public static final String EVALUATE_GETCYSNAME = BASE_URL + "app/evaluate_getCysName.do";  //获取所有承运商
    public static final String EVALUATE_GETCYSLSPJXX = BASE_URL + "app/evaluate_getCysLsPjxx.do";  //获取所有承运商历史评价信息
    public static final String INFOOFMY_EVALUATE = BASE_URL + "app/InfoOfMy_evaluate.do";  //做出评价
    public static final String SOURCESQUARE_QUERYQBSOURCEOFGOODS = BASE_URL + "app/sourceSquare_queryQbSourceOfGoods.do";  //源头货可投标列表
    public static final String SOURCESQUARE_QUERYFJSOURCEOFGOODS = BASE_URL + "app/sourceSquare_queryFjSourceOfGoods.do";  //查询源头货找车列表
    public static final String SOURCESQUARE_QUERYSPECIALAREALIST = BASE_URL + "app/sourceSquare_querySpecialAreaList.do";  //现货专区列表
    public static final String SOURCESQUARE_QUERYACCURATE = BASE_URL + "app/sourceSquare_queryAccurate.do";  //精准报价
    public static final String SOURCESQUARE_QUERYSOURCEOFGOODS = BASE_URL + "app/sourceSquare_querySourceOfGoods.do";  //订单广场列表查询
    /**
     * The msgInfo entries cover four separate actions: the list, the read flag, news and messages.
     * Each has its own path.
     */
    public static final String MSGINFO_GETMSGLIST = BASE_URL + "app/msgInfo_getMsgList.do";  //订阅消息 列表
    public static final String ADDRESS_REMOVEADDRESS = BASE_URL + "app/address_removeAddress.do";  //删除常发货地
    public static final String MSGINFO_ISREAD = BASE_URL + "app/msgInfo_isRead.do";  //消息是否已读
    public static final String CARSOFMY_GLSJ = BASE_URL + "app/carsOfMy_glsj.do";//管理时间
    public static final String CARSOFMY_GLGC = BASE_URL + "app/carsOfMy_glgc.do";  //管理里程
    public static final String MSGINFO_QUERYNEWS = BASE_URL + "app/msgInfo_queryNews.do";  //资讯列表查询
    public static final String MSGINFO_QUERYMSG = BASE_URL + "app/msgInfo_queryMsg.do";  //消息查询 列表
    /**
     * The Android version check exists twice: this entry under BASE_URL, and
     * UPVERSION_UPVERSIONFORANDROIDALL under APP_UPGRADER_URL.
     */
    public static final String UPVERSION_UPVERSIONFORANDROID = BASE_URL + "app/upVersion_UpVersionForAndroid.do";
    /**
     * APP_UPGRADER_URL entries start their path with "/", the opposite of the BASE_URL form. A
     * base value that already ends in "/" would therefore produce a doubled slash.
     */
    public static final String UPVERSION_UPVERSIONFORANDROIDALL = APP_UPGRADER_URL + "/appUpgrade/projUpgrade/getUpgrade";  //正式获取版本号
    /**
     * API_PROJUSER_SAVE and API_PROJUSER_UPDATATIME share the projUser path on the upgrade base.
     * The "updata" spelling matches the path.
     */
    public static final String API_PROJUSER_SAVE = APP_UPGRADER_URL + "/appUpgrade/projUser/save";  //用户登录信息
    public static final String API_PROJUSER_UPDATATIME = APP_UPGRADER_URL + "/appUpgrade/projUser/updataTime";
    public static final String FINANCIALSETTLEMENT_FINANCIAL = BASE_URL + "app/financialSettlement_financial.do"; //承运商--云金库金额查看平台
    public static final String FINANCIALSETTLEMENT_SETTLEMENTDETAILS = BASE_URL + "app/financialSettlement_settlementDetails.do"; //承运商--云金库金额结算详情
    /**
     * The V1 settlement-details path sits beside the unversioned one, and both stay reachable.
     */
    public static final String FINANCIALSETTLEMENT_SETTLEMENTDETAILSV1 = BASE_URL + "app/financialSettlement_settlementDetailsV1.do";  //承运商--云金库金额结算详情 新
    /**
     * The reconciliation and kpxx groups mirror each other, with queryList, queryData, updateFy
     * and updateConfirm under each prefix.
     */
    public static final String RECONCILIATION_QUERYLIST = BASE_URL + "app/reconciliation_queryList.do"; //物流公司--查询对账信息
    public static final String RECONCILIATION_QUERYDATA = BASE_URL + "app/reconciliation_queryData.do"; //物流公司--查询对账详情，并勾选真实运费
    public static final String RECONCILIATION_UPDATEFY = BASE_URL + "app/reconciliation_updateFy.do"; //物流公司--修改真实运费
    public static final String RECONCILIATION_UPDATECONFIRM = BASE_URL + "app/reconciliation_updateConfirm.do";//物流公司--确认账单
    public static final String KPXX_QUERYLIST = BASE_URL + "app/kpxx_queryList.do"; //物流公司--查询发票信息
    public static final String KPXX_QUERYDATA = BASE_URL + "app/kpxx_queryData.do"; //物流公司--查询发票详情，并勾选发票信息
    public static final String KPXX_UPDATECONFIRM = BASE_URL + "app/kpxx_updateConfirm.do"; //物流公司--确认发票
    public static final String KPXX_UPDATEFY = BASE_URL + "app/kpxx_updateFy.do"; //物流公司--修改发票金额
    public static final String TRACK_QUERYTRACK = BASE_URL + "app/track_queryTrack.do";  //订单轨迹查询
    public static final String COMPLAINT_GETPFXX = BASE_URL + "app/complaint_getPfxx.do";  //评分信息
    public static final String COMPLAINT_GETCYSLSPJXX = BASE_URL + "app/complaint_getCysLsPjxx.do";  //承运商被投诉信息
    public static final String COMPLAINT_SETSATISFIED = BASE_URL + "app/complaint_setSatisfied.do";  //设置满意度
    public static final String SIGNATURES_PREVIEW = BASE_URL + "app/signatures_preview.do";  //服务协议签名预览
    public static final String SIGNATURES_PREVIEW_V1 = BASE_URL + "app/signatures_previewV1.do";  //确认协议签名预览
    public static final String SIGNATURES_AGREE = BASE_URL + "app/signatures_agree.do";  //协议同意
    public static final String TEMPOFGOODS_SAVEV1 = BASE_URL + "app/tempOfGoods_saveV1.do";  //托运人下单
    /**
     * The SIGNATURES_PREVIEWFOR entries sit under the "esign_" path prefix, unlike the other
     * SIGNATURES entries, which use "signatures_".
     */
    public static final String SIGNATURES_PREVIEWFORCYS = BASE_URL + "app/esign_previewForCYS.do";  //托运人协议签名
    public static final String SIGNATURES_PREVIEWFORDRIVER = BASE_URL + "app/esign_previewForDriver.do";  //承运商托运人三方协议签名
    public static final String SIGNATURES_PREVIEWFORDRIVERWITHSMJD = BASE_URL + "app/esign_previewForDriverWithSMJD.do";  //物流公司,承运商,驾驶员（签署时间和地点）三方协议签名
    public static final String SIGNATURES_PREVIEWFORDRIVERANDCYSINQD = BASE_URL + "app/esign_previewForDriverAndCYSInQD.do";  //承运商,驾驶员（签署时间和地点）三方协议签名
    public static final String SIGNATURES_VIEWFINALPDF4HZ = BASE_URL + "app/signatures_viewFinalPDF4HZ.do";  //物流公司三方协议
    public static final String SIGNATURES_VIEWFINALPDF4CYSANDDRIVER = BASE_URL + "app/signatures_viewFinalPDF4CYSAndDriver.do";  //查看承运商和司机的回单（承运商视角）
    public static final String DROPTREE_QUERYTREELIST = BASE_URL + "app/dropTree_queryTreeList.do";  //通用行政数据接口
    public static final String DROPTREE_QUERYCARTYPEBYNAME = BASE_URL + "app/dropTree_queryCarTypeByName.do";  //根据车辆型号名称查找车型id值
    public static final String INFOOFMY_UPDATEJPUSH = BASE_URL + "app/InfoOfMy_updateJPUSH.do";  //保存极光推送id
    public static final String CARSOFORDER_SAVEORDERLONLAT = BASE_URL + "app/carsOfOrder_saveOrderLonLat.do";  //保存经纬度并返回预计时间
    /**
     * The constant prefix is SOURCEOFGOODSACTION, but the path uses sourceOfGoods like the other
     * sourceOfGoods entries.
     */
    public static final String SOURCEOFGOODSACTION_FINDUSERUPLOADPLATFORMSTATUS = BASE_URL + "app/sourceOfGoods_findUserUploadPlatFormStatus.do";  //查看用户是否在平台定价上传
    public static final String APPCONFIG_GETALLTABLE = BASE_URL + "app/appConfig_getAllTable.do";  //根据表名前缀获取所有的表名
    public static final String INFOOFMY_CANCELACCOUNT = BASE_URL + "app/InfoOfMy_cancelAccount.do";//注销账号
    /**
     * APPCONFIG_GETNOTIFICATIONTABLE and APPCONFIG_UPDATENOTIFICATIONTABLE share the
     * notificationTable name and differ only in the get or update verb.
     */
    public static final String APPCONFIG_GETNOTIFICATIONTABLE = BASE_URL + "app/appConfig_getNotificationTable.do"; //获取表名 传入自己的登录名id
    public static final String APPCONFIG_UPDATENOTIFICATIONTABLE = BASE_URL + "app/appConfig_updateNotificationTable.do"; //修改表名；//根据原表名修改配置表中的表名
    public static final String CARSOFORDER_QUERYCLYDFORCYS = BASE_URL + "app/carsOfOrder_queryClydForCys.do";  //补传车牌 列表
    public static final String INFOOFMY_VALIDSMSCODE = BASE_URL + "app/InfoOfMy_validSMSCode.do";  //验证验证码
    public static final String INFOOFMY_MODIFYLOGINNAME = BASE_URL + "app/InfoOfMy_modifyLoginName.do"; //修改用户名
    public static final String APPCONFIG_DIPLOMAEXPIRENOTICE = BASE_URL + "app/appConfig_diplomaExpireNotice.do";  //资质到期提醒
    public static final String LOADINGRECEIPT_MODIFYWEIGHING = BASE_URL + "app/loadingReceipt_modifyWeighing.do";  //回单重量修改
    /**
     * The bind and unbind entries are separate paths with no shared parameter in this class.
     */
    public static final String APPCONFIG_MPUNBIND = BASE_URL + "app/appConfig_mpUnbind.do"; //解绑小程序
    public static final String APPCONFIG_MPBIND = BASE_URL + "app/appConfig_mpBind.do";  //绑定小程序
    public static final String CARSOFMY_QUERYVEHICLESPROGRESS = BASE_URL + "app/carsOfMy_queryVehiclesProgress.do"; //查询车辆的运输中和异常中的数量
    /**
     * The six OCR entries, from this one through APPUPGRADE_OCR_BUSINESSLICENSE, all use
     * APP_UPGRADER_URL plus "/appUpgrade/ocr/" rather than BASE_URL.
     */
    public static final String APPUPGRADE_OCR_CONFIG = APP_UPGRADER_URL + "/appUpgrade/ocr/config";  //获取ocr配置信息
    public static final String APPUPGRADE_OCR_VEHICLELICENSE = APP_UPGRADER_URL + "/appUpgrade/ocr/vehicleLicense";  //行驶证识别
    public static final String APPUPGRADE_OCR_VEHICLEROADLICENSE = APP_UPGRADER_URL + "/appUpgrade/ocr/vehicleRoadLicense";//道路运输证识别
    public static final String APPUPGRADE_OCR_DRIVINGLICENSE = APP_UPGRADER_URL + "/appUpgrade/ocr/drivingLicense";//驾驶证识别
    public static final String APPUPGRADE_OCR_IDCARDLICENSE = APP_UPGRADER_URL + "/appUpgrade/ocr/idCardLicense";//身份证识别
    public static final String APPUPGRADE_OCR_BUSINESSLICENSE = APP_UPGRADER_URL + "/appUpgrade/ocr/businessLicense";//营业执照识别
    public static final String CARSOFORDER_MAKEQRCODECIPHERTEXT = BASE_URL + "app/carsOfOrder_makeQRCodeCipherText.do";  //运输中二维码功能
    /**
     * CARSOFORDER_SMJD and CARSOFORDER_SMJD4H differ only by "4H" in the path, and both carry the
     * "_esign" suffix.
     */
    public static final String CARSOFORDER_SMJD = BASE_URL + "app/carsOfOrder_smjd_esign.do";  //司机确认签约
    public static final String CARSOFORDER_SMJD4H = BASE_URL + "app/carsOfOrder_smjd4H_esign.do";  //物流司机确认签约
    /**
     * These three fields copy earlier constants, so each always holds the same string as its
     * source. They must stay below the fields they read, because Java rejects a forward reference
     * by simple name in a static initializer and the class would not compile if they moved up.
     */
    public static final String DRIVER_CERT_INFO = INFOOFMY_QUERYAUTHENTICATION;  //司机认证信息
    public static final String DRIVER_CERT_SUBMIT = INFOOFMY_ADDUSERAUTHENTICATION;  //司机认证提交
    public static final String UPLOAD_IMAGE = FILEUPLOAD_ADDPIC4APP;  //上传图片

}
