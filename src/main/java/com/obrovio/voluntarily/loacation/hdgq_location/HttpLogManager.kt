package com.obrovio.voluntarily.loacation.hdgq_location

import android.text.TextUtils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import app.App
import app.base.core.cache.UserCache
import com.ralmevan.basics.cache.db.publicdb.entity.ProvinceTableEntity
import com.ralmevan.basics.fastjson.JsonManager
import com.ralmevan.basics.okhttp3.OkgoUtils
import com.ralmevan.basics.utils.date.ProjectDateUtils
import com.ralmevan.basics.utils.mobile.ProjectMobileInfoUtils
import com.ralmevan.basics.utils.text.ProjectDoubleUtils
import app.util.thread.ThreadUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.obrovio.voluntarily.loacation.entity.WlClydSdkInfoTable
import com.obrovio.voluntarily.loacation.entity.WlClydSdkInfor
import com.obrovio.voluntarily.loacation.hdgq_location.entity.GdLocationRequestEntity
import com.obrovio.voluntarily.loacation.hdgq_location.entity.ProjectShippingNoteInfo
import com.obrovio.voluntarily.loacation.utils.mobile.MobileInfoUtils
import com.caldanix.qrpay.config.VoluntarilyUrls
import java.util.Date
import kotlin.LazyThreadSafetyMode

/**
 * Builds location and SDK log records and posts them to the server; every request ignores the
 * reply and failures.
 */
class HttpLogManager {

    /**
     * 用户位置详细信息记录
     * 子线程运行
     * @param aMapLocation 高德地图定位SDK 获取定位信息
     */
    fun requestGdLocationSonMethod(aMapLocation: AMapLocation) {
        // Moves the work off the main thread, because building the record reads device and cache
        // data; callers on a background thread run it directly.
        if (ThreadUtils.isMainThread()) {
            ThreadUtils.openSonThread(object : Runnable {
                override fun run() {
                    requestGdLocationMethod(aMapLocation)
                }
            })
        } else {
            requestGdLocationMethod(aMapLocation)
        }
    }


    /**
     * 用户位置详细信息记录
     * @param aMapLocation 高德地图定位SDK 获取定位信息
     */
    private fun requestGdLocationMethod(aMapLocation: AMapLocation) {
        val entity = GdLocationRequestEntity()
        // With no cached user, or a user with an empty yhm, userId and userName stay unset and the
        // record is still sent.
        val userInfo = UserCache.getInstance().getUser(null)
        if (userInfo != null && !TextUtils.isEmpty(userInfo.yhm)) {
            entity.userId = userInfo.id.toString() //用户详细信息ID
            entity.userName = userInfo.yhm //用户账号
        }
        entity.appId =
            App.getInstance().context.getPackageName()
        entity.appVersion = App.getInstance().versionName
        entity.appType = "Android"
        entity.mobileName = ProjectMobileInfoUtils.getMobileName() //手机名称
        entity.mobileId =
            MobileInfoUtils.getMobileUid(App.getInstance().context) //手机唯一标识
        entity.gdDeviceId =
            AMapLocationClient.getDeviceId(App.getInstance().context) //高德设备标识
        entity.longitude = ProjectDoubleUtils.doubleToString(aMapLocation.longitude) //手机当前经度
        entity.latitude = ProjectDoubleUtils.doubleToString(aMapLocation.latitude) //手机当前纬度
        entity.mobileTime = ProjectDateUtils.getDayHour() //手机当前时间
        // Plain text summary of the fix kept next to the full JSON below, so the type and detail
        // can be read without parsing it.
        entity.aMaplogStr =
            "LocationType:" + aMapLocation.locationType + "  LocationDetail:" + aMapLocation.locationDetail
        entity.aMapLocationJson = JsonManager.createJsonString(aMapLocation) //高德地图定位信息(json)
        OkgoUtils.post(
            VoluntarilyUrls.APPUPGRADE_GDLOCATION_SAVEDATA,
            JsonManager.createJsonString(entity)
        )
            .execute(object : StringCallback() {
                // The reply body is not used, and there is no error override, so a failed upload
                // is dropped with no retry.
                override fun onSuccess(response: Response<String>) {}
            })
    }

    /**
     * 通讯log日志【SDK】
     *
     * @param aMapLocation  当前位置信息
     * @param info          运单信息
     * @param sdkMethodName SDK集合类名称
     * @param type          功能类别
     * @param requestJson   请求数据(json)
     * @param responseJson  返回数据（json）
     */
    fun requestLogData(
        aMapLocation: AMapLocation, info: ProjectShippingNoteInfo,
        sdkMethodName: String, type: Int, requestJson: String, responseJson: String
    ) {
        // Builds the record from the shipping note and posts it straight away in a single call.
        requestLogData(
            getWlClydSdkInfoTableEntity(
                info,
                sdkMethodName,
                aMapLocation,
                type,
                requestJson,
                responseJson
            )
        )
    }

    /**
     * Same fields as the public overload below, but taken from a ProjectShippingNoteInfo; keep the
     * two in step when a field is added.
     */
    private fun getWlClydSdkInfoTableEntity(
        entity: ProjectShippingNoteInfo,
        sdkMethodName: String?, aMapLocation: AMapLocation, type: Int,
        requestJson: String?, responseJson: String?
    ): WlClydSdkInfoTable {
        val sdkInfoTable = WlClydSdkInfoTable()
        sdkInfoTable.clydh = entity.shippingNoteNumber
        sdkInfoTable.appId =
            App.getInstance().context.getPackageName()
        sdkInfoTable.appVersion = App.getInstance().versionName
        sdkInfoTable.appType = "Android"
        sdkInfoTable.mobileName = ProjectMobileInfoUtils.getMobileName() //手机名称
        sdkInfoTable.mobileId =
            MobileInfoUtils.getMobileUid(App.getInstance().context) //手机唯一标识
        sdkInfoTable.sdkMethodName = sdkMethodName
        sdkInfoTable.vehicleNumber = entity.vehicleNumber
        sdkInfoTable.driverName = entity.driverName
        sdkInfoTable.adcode = aMapLocation.adCode
        // The stored value is the sender code mapped from platformType, not the raw number.
        sdkInfoTable.platformType =
            ProvincePlatformEntity.getEnterpriseSenderCode(entity.platformType)
        sdkInfoTable.longitude = ProjectDoubleUtils.doubleToString(aMapLocation.longitude) //经度
        sdkInfoTable.latitude = ProjectDoubleUtils.doubleToString(aMapLocation.latitude) //纬度
        sdkInfoTable.address = aMapLocation.address //地址
        sdkInfoTable.type = type
        sdkInfoTable.requestJson = requestJson
        sdkInfoTable.responseJson = responseJson
        return sdkInfoTable
    }

    /**
     * Overload for callers that hold the shipping note fields apart rather than as a
     * ProjectShippingNoteInfo.
     */
    fun getWlClydSdkInfoTableEntity(
        shippingNoteNumber: String, vehicleNumber: String, driverName: String,
        platformType: Int, sdkMethodName: String, aMapLocation: AMapLocation, type: Int,
        requestJson: String, responseJson: String
    ): WlClydSdkInfoTable {
        val sdkInfoTable = WlClydSdkInfoTable()
        sdkInfoTable.clydh = shippingNoteNumber
        sdkInfoTable.appId =
            App.getInstance().context.getPackageName()
        sdkInfoTable.appVersion = App.getInstance().versionName
        sdkInfoTable.appType = "Android"
        sdkInfoTable.mobileName = ProjectMobileInfoUtils.getMobileName() //手机名称
        sdkInfoTable.mobileId =
            MobileInfoUtils.getMobileUid(App.getInstance().context) //手机唯一标识
        sdkInfoTable.sdkMethodName = sdkMethodName
        sdkInfoTable.vehicleNumber = vehicleNumber
        sdkInfoTable.driverName = driverName
        sdkInfoTable.adcode = aMapLocation.adCode
        sdkInfoTable.platformType = ProvincePlatformEntity.getEnterpriseSenderCode(platformType)
        sdkInfoTable.longitude = ProjectDoubleUtils.doubleToString(aMapLocation.longitude) //经度
        sdkInfoTable.latitude = ProjectDoubleUtils.doubleToString(aMapLocation.latitude) //纬度
        sdkInfoTable.address = aMapLocation.address //地址
        sdkInfoTable.type = type
        sdkInfoTable.requestJson = requestJson
        sdkInfoTable.responseJson = responseJson
        return sdkInfoTable
    }

    /**
     * 通讯log日志【SDK】
     *
     * @param entity 要存储的数据
     */
    fun requestLogData(entity: WlClydSdkInfoTable) {
        OkgoUtils.post(
            VoluntarilyUrls.APPUPGRADE_CLYD_SAVEDATA,
            JsonManager.createJsonString(entity)
        )
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {}
            })
    }

    /**
     * 用户位置详细信息记录
     *
     * @param token                   参数
     * @param aMapLocation            高德地图定位SDK 获取定位信息
     * @param info                    运单基础信息
     * @param sdkMethodName           SDK集合类名称
     * @param type                    功能类别
     * @param interval                SDK 离下次发送时间
     * @param provinceTableEnitity 省份联单 Enitity
     */
    fun requestCaldanixSdkData(
        token: String, aMapLocation: AMapLocation,
        info: ProjectShippingNoteInfo, sdkMethodName: String, type: Int,
        interval: Long, provinceTableEnitity: ProvinceTableEntity
    ) {
        requestCaldanixSdkData(
            getWlClydSdkInfor(
                aMapLocation,
                info,
                sdkMethodName,
                type,
                interval,
                provinceTableEnitity
            ), token
        )
    }

    /**
     * The record goes as one form field named params holding its JSON, with the token attached by
     * postToken.
     */
    fun requestCaldanixSdkData(entity: WlClydSdkInfor, token: String) {
        OkgoUtils.postToken(
            VoluntarilyUrls.LOADINGRECEIPT_SAVESDKMETHODV2,
            token
        )
            .params("params", JsonManager.createJsonString(entity))
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {}
            })
    }

    /**
     * 业务方法 更新 中间表，SDK报错停止
     *
     * @param token      参数
     * @param id         中间表ID
     * @param methodName SDK报错停止方法名称
     */
    fun requestUpdataSdkMethod(id: String, methodName: String, token: String) {
        // Keys and values travel as one JSON string inside the params field, as in the other token
        // requests.
        val params: MutableMap<String?, String?> =
            HashMap<String?, String?>()
        params.put("id", id)
        params.put("sdkMethod", methodName)
        OkgoUtils.postToken(VoluntarilyUrls.LOADINGRECEIPT_UPDATASDKMETHODV2, token)
            .params("params", JsonManager.createJsonString(params))
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {}
            })
    }

    fun getWlClydSdkInfor(
        aMapLocation: AMapLocation,
        info: ProjectShippingNoteInfo, sdkMethodName: String, type: Int,
        interval: Long, provinceTableEnitity: ProvinceTableEntity
    ): WlClydSdkInfor {
        val infor = WlClydSdkInfor()
        // Converts clydId with toLong, so a value that is not a number throws here and nothing is
        // sent.
        infor.clydId =
            provinceTableEnitity.clydId.toLong() //联单表中联单关系表ID
        infor.clydh = info.shippingNoteNumber //联单号
        infor.phoneName = ProjectMobileInfoUtils.getMobileName() //账号归属手机名称
        infor.phoneType = "Android" //账号归属手机平台
        infor.phoneUniqueId =
            MobileInfoUtils.getMobileUid(App.getInstance().context) //账号归属手机唯一识别码
        // Estimated next send time, in epoch milliseconds. Example: now 1,000,000 plus an interval
        // of 30,000 gives 1,030,000.
        infor.nextSendTime = Date().time + interval //预估下次SDK给服务器发送时间时间戳，毫秒单位
        infor.sdkMethodName = sdkMethodName //SDK模块（类）名称
        infor.endAdcode = aMapLocation.adCode //下车地址 行政编码
        infor.endLat =
            ProjectDoubleUtils.doubleToString(aMapLocation.latitude) //下车位置纬度
        infor.endLon =
            ProjectDoubleUtils.doubleToString(aMapLocation.longitude) //下车位置经度
        infor.endVehicleName = info.vehicleNumber //车牌号
        infor.endDriverName = info.driverName //司机名称
        infor.endAddress = aMapLocation.address //下车地址 详细地址
        infor.endType =
            type //下车类型
        // Copied as is from the province table; this method does not raise the count.
        infor.sendCount = provinceTableEnitity.sendCount //申报闭合码次数
        return infor
    }

    /**
     * 修改二维码申报状态
     *
     * @param id           联单表ID
     * @param userStatus   状态
     * @param sdkMethodName 类的名字
     */
    fun updataUserStatus(token: String, id: Long, userStatus: Int, sdkMethodName: String) {
        // Values are Any so id stays a Long and userStatus an Int in the JSON rather than being
        // turned into strings.
        val map: MutableMap<String?, Any?> =
            HashMap<String?, Any?>()
        map["id"] = id
        map["userStatus"] = userStatus
        map["sdkMethodName"] = sdkMethodName
        OkgoUtils.postToken(VoluntarilyUrls.LOADINGRECEIPT_UPDATAUSERSTATUSV2, token)
            .params("params", JsonManager.createJsonString(map))
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {}
            })
    }

    companion object {
        /**
         * 双重检验锁式-单例模式
         */
        val instance: HttpLogManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HttpLogManager()
        }
    }

}
