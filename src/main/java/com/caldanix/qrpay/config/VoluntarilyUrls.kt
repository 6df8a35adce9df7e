/*
 * Gathers endpoint URLs for error logging, order and location uploads, and loading-receipt SDK
 * submissions. Most join BASE_URL with a relative app/ path, while the two appUpgrade entries use
 * APP_UPGRADER_URL instead.
 */
package com.caldanix.qrpay.config

import com.ralmevan.basics.configuration.ProjectBaseUrls

object VoluntarilyUrls : ProjectBaseUrls() {

    //app错误日志打印
    val ANDROID_LOG = BASE_URL + "app/appError_printLogs.do"

    //判断是否要实时更新坐标
    val CARSOFORDER_GETUNFINISHORDER = BASE_URL + "app/carsOfOrder_getUnfinishOrder.do"

    //数据提交
    val CARSOFORDER_AUTOUPLOADSDKINFO = BASE_URL + "app/carsOfOrder_autoUploadSDKInfo.do"

    val APPCONFIG_ADDAPPVOLUNTARILYLOCATION = BASE_URL + "app/appConfig_addAppVoluntarilyLocation.do"

    /* 货源入口申请  */
    //数据提交
    val LOADINGRECEIPT_SAVESDKMETHODV2 = BASE_URL + "app/loadingReceipt_saveSdkMethodV2.do"
    //信息更新
    val LOADINGRECEIPT_UPDATASDKMETHODV2 = BASE_URL + "app/loadingReceipt_updataSdkMethodV2.do"
    //信息更新
    val LOADINGRECEIPT_UPDATAUSERSTATUSV2 = BASE_URL + "app/loadingReceipt_updataUserStatusV2.do"

    /**
     * Unlike the BASE_URL entries, these paths begin with a slash, so a base that ends in one
     * would double it.
     */
    val APPUPGRADE_CLYD_SAVEDATA = APP_UPGRADER_URL + "/appUpgrade/clyd/saveData"
    //位置数据保存
    val APPUPGRADE_GDLOCATION_SAVEDATA = APP_UPGRADER_URL + "/appUpgrade/gdLocation/saveData"

    //测试接口
    val demoUrl = BASE_URL + "测试接口"
}
