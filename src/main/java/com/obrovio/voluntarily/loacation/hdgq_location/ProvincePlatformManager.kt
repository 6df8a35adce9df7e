/*
 * Reports the transport lifecycle of a shipping note (start, send, pause, restart, stop) to a
 * provincial platform through LocationOpenApi, and also turns coordinates into an adcode with the
 * AMap geocoder. Each public entry point copies fields from a ProjectShippingNoteInfo into a
 * one-element ShippingNoteInfo array and calls authProvincePlatform. That call reuses a cached
 * authorization for the same platform for 90 minutes, or runs InitSDK, which calls
 * LocationOpenApi.auth up to twice with a 20-second timeout per attempt. On success,
 * StopReportedCallback dispatches the SDK call by a numeric type, watches a 5-second timer and
 * retries by re-calling or re-authorizing. The companion fields authPlatform, isAuth and authTime
 * are shared by every caller and are cleared when the platform answers NOT_AUTH. Callbacks signal
 * outcomes through type: 1 success, 2 SDK failure, 9 upload disabled, 10 timeout.
 */
package com.obrovio.voluntarily.loacation.hdgq_location

import android.app.Activity
import android.app.Application
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.TextUtils
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import app.App
import com.ralmevan.basics.fastjson.JsonManager
import com.ralmevan.basics.utils.date.ProjectDateUtils
import com.ralmevan.basics.utils.hint.LogUtils
import com.ralmevan.basics.utils.mobile.ProjectMobileInfoUtils
import app.util.thread.ThreadUtils
import com.hdgq.locationlib.LocationOpenApi
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.hdgq.locationlib.listener.OnResultListener
import com.hdgq.locationlib.listener.OnSendResultListener
import com.obrovio.voluntarily.loacation.entity.WlClydSdkInfoTable
import com.obrovio.voluntarily.loacation.hdgq_location.entity.ProjectShippingNoteInfo
import com.obrovio.voluntarily.loacation.hdgq_location.entity.ProvinceErrorCodeEntity
import com.obrovio.voluntarily.loacation.utils.mobile.MobileInfoUtils
import kotlin.jvm.JvmStatic
import org.apache.commons.lang3.StringUtils
import java.util.Date

/**
 * Acts only as a namespace: every operation lives in the companion object or the nested classes,
 * and nothing here holds per-instance state.
 */
class ProvincePlatformManager {


    /**
     * 初始化  省平台回调
     */
    interface InitProvincePlatformCallback {
        //初始化成功
        fun onSuccess(type: Int, list: MutableList<ShippingNoteInfo>?)

        //初始化失败
        fun onFailure(errorCode: String, errorMes: String, type: Int)
    }

    /**
     * 省平台回调
     */
    interface ProvincePlatformCallback {
        //上传成功
        fun onSuccess(type: Int, list: MutableList<ShippingNoteInfo>?)

        //上传失败
        fun onFailure(errorCode: String, errorMes: String, type: Int)
    }

    /**
     * 经纬度转 城市地址所有回调
     */
    interface JwdToAdcodeCallback {
        /**
         * adcode is null when the geocoder returns no result or no address; jwToAdcode always
         * passes type 0.
         */
        fun jwdToAdcodeCallback(adcode: String?, type: Int)
    }

    /**
     * Joins both SDK listener interfaces so that one object can be handed to every LocationOpenApi
     * report call; an implementation must supply onSuccess and both onFailure overloads.
     */
    interface OnProvinceCallbak : OnResultListener, OnSendResultListener

    /**
     * State here is process-wide, so the authorization cache is shared by all activities and all
     * report types.
     */
    companion object {
        /**
         * 是否需要 上传省平台
         * true  ：需要
         * false : 不需要
         */
        val isRequestProvincePlatform = true

        /**
         * 初始化  省平台信息
         */
        @JvmStatic
        fun init(application: Application) {
            // With the flag false, the SDK is never initialized, and every other entry point below
            // short-circuits on the same flag.
            if (isRequestProvincePlatform) {
                // 初始化
                LocationOpenApi.init(application)
            }
        }

        /**
         * 授权
         */
        @JvmStatic
        fun authProvincePlatform(
            context: Activity
        ) {
            if (isRequestProvincePlatform) {
                // attemptMaxNum 2 allows one retry; the InitSDK constructor starts authorization
                // at once, so no further call is needed.
                InitSDK(
                    2,
                    context,
                    ProvincePlatformEntity.sd_qd_gydkr,
                    object : InitProvincePlatformCallback {
                        // This overload only logs the outcome and never writes authPlatform,
                        // isAuth or authTime, so it does not fill the cache used by the
                        // five-argument overload.
                        override fun onSuccess(type: Int, list: MutableList<ShippingNoteInfo>?) {
                            LogUtils.showE(
                                "省管理平台",
                                "onSuccess  list = ${JsonManager.createJsonString(list)}"
                            )
                        }

                        override fun onFailure(errorCode: String, errorMes: String, type: Int) {
                            LogUtils.showE(
                                "省管理平台",
                                "onFailure    errorCode = $errorCode    errorMes = $errorMes"
                            )
                        }
                    }, "初始化省平台",
                    false
                )
            }
        }

        /**
         * 上次省平台成功的类型
         */
        var authPlatform = -1

        /**
         * 是否 授权成功过
         */
        var isAuth = false

        /**
         * 授权有效期  过有效期  还得重新授权
         */
        var authTime = -1L

        /**
         * 授权
         */
        @JvmStatic
        fun authProvincePlatform(
            context: Activity, isVerification: Boolean, platformType: Int,
            isChiPing: Boolean, callback: InitProvincePlatformCallback?
        ) {
            if (isRequestProvincePlatform) {
                // Milliseconds since the epoch, compared against the expiry stamped into authTime
                // on the last successful authorization.
                val currentTime = Date().time
                // A cache hit needs the same platform, an earlier success and an unexpired stamp;
                // for example, after success at time T for platform 5, a call for platform 5 at
                // T+60 min hits the cache, but a call for platform 6, or one at T+91 min,
                // authorizes again.
                if (authPlatform == platformType && isAuth && currentTime < authTime) {
                    // 已经授权过了
                    callback?.onSuccess(1, null)
                } else {
                    // Wraps the caller's callback so that the shared cache is updated before the
                    // caller hears the result.
                    val initProvincePlatformCallback = object : InitProvincePlatformCallback {
                        override fun onSuccess(type: Int, list: MutableList<ShippingNoteInfo>?) {
                            authPlatform = platformType
                            isAuth = true
                            // 90 * 60 * 1000 = 5,400,000 ms, so the authorization is treated as
                            // valid for 90 minutes from the moment of success.
                            authTime = Date().time + (90 * 60 * 1000)
                            callback?.onSuccess(type, list)
                        }

                        override fun onFailure(errorCode: String, errorMes: String, type: Int) {
                            // Only isAuth is cleared; that alone makes the cache check fail, so
                            // the next call authorizes again.
                            isAuth = false
                            callback?.onFailure(errorCode, errorMes, type)
                        }
                    }
                    // Two attempts are allowed; isChiPing changes the package name sent with the
                    // authorization.
                    InitSDK(2, context, platformType, initProvincePlatformCallback, "初始化省平台", isChiPing)
                }
            } else {
                // Type 9 lets callers tell a disabled upload apart from an SDK failure (2) or a
                // timeout (10).
                callback?.onFailure("不上传省平台", "不上传省平台", 9)
            }
        }

        /**
         * 上传 车辆 开始运输 省平台
         */
        @JvmStatic
        fun start(
            context: Activity, projectShippingNoteInfo: ProjectShippingNoteInfo, callback: ProvincePlatformCallback?
        ) {
            if (isRequestProvincePlatform) {
                // start, pause, restart and stop copy the same twelve route fields; send copies
                // only the note and serial numbers.
                val shippingNoteInfo = ShippingNoteInfo()
                shippingNoteInfo.shippingNoteNumber = projectShippingNoteInfo.shippingNoteNumber
                shippingNoteInfo.serialNumber = projectShippingNoteInfo.serialNumber
                shippingNoteInfo.vehicleNumber = projectShippingNoteInfo.vehicleNumber
                shippingNoteInfo.driverName = projectShippingNoteInfo.driverName
                shippingNoteInfo.startCountrySubdivisionCode = projectShippingNoteInfo.startCountrySubdivisionCode
                shippingNoteInfo.startLongitude = projectShippingNoteInfo.startLongitude
                shippingNoteInfo.startLatitude = projectShippingNoteInfo.startLatitude
                shippingNoteInfo.startLocationText = projectShippingNoteInfo.startLocationText
                shippingNoteInfo.endCountrySubdivisionCode = projectShippingNoteInfo.endCountrySubdivisionCode
                shippingNoteInfo.endLongitude = projectShippingNoteInfo.endLongitude
                shippingNoteInfo.endLatitude = projectShippingNoteInfo.endLatitude
                shippingNoteInfo.endLocationText = projectShippingNoteInfo.endLocationText
                val shippingNoteInfos = arrayOf(shippingNoteInfo)
                // The report is only attempted once authorization succeeds; an authorization
                // failure goes straight to the caller with its own type.
                authProvincePlatform(context, false, projectShippingNoteInfo.platformType, projectShippingNoteInfo.isChiPing,
                    object : InitProvincePlatformCallback {
                        override fun onSuccess(type: Int, list: MutableList<ShippingNoteInfo>?) {
                            // Type 0 selects LocationOpenApi.start in reportedStartMain;
                            // vehicleNumber and driverName are force-unwrapped here, so a null one
                            // throws inside this callback.
                            StopReportedCallback(
                                context,
                                0,
                                projectShippingNoteInfo.platformType,
                                projectShippingNoteInfo.isChiPing,
                                projectShippingNoteInfo.vehicleNumber!!,
                                projectShippingNoteInfo.driverName!!,
                                projectShippingNoteInfo.remark,
                                shippingNoteInfos, callback
                            )
                                .reportedStart()
                        }

                        override fun onFailure(errorCode: String, errorMes: String, type: Int) {
                            callback?.onFailure(errorCode, errorMes, type)
                        }
                    })

            } else {
                callback?.onFailure("不上传省平台", "不上传省平台", 9)
            }
        }

        /**
         * 上传 发货 省平台
         */
        @JvmStatic
        fun send(
            context: Activity, projectShippingNoteInfo: ProjectShippingNoteInfo, callback: ProvincePlatformCallback?
        ) {
            if (isRequestProvincePlatform) {
                // The vehicle and driver are not set on the note itself; StopReportedCallback
                // passes them to the SDK as separate arguments.
                val shippingNoteInfo = ShippingNoteInfo()
                shippingNoteInfo.shippingNoteNumber = projectShippingNoteInfo.shippingNoteNumber
                shippingNoteInfo.serialNumber = projectShippingNoteInfo.serialNumber
                val shippingNoteInfos = arrayOf(shippingNoteInfo)
                authProvincePlatform(context, false, projectShippingNoteInfo.platformType, projectShippingNoteInfo.isChiPing,
                    object : InitProvincePlatformCallback {
                        override fun onSuccess(type: Int, list: MutableList<ShippingNoteInfo>?) {
                            // Type 2 selects LocationOpenApi.send.
                            StopReportedCallback(
                                context,
                                2,
                                projectShippingNoteInfo.platformType,
                                projectShippingNoteInfo.isChiPing,
                                projectShippingNoteInfo.vehicleNumber!!,
                                projectShippingNoteInfo.driverName!!,
                                projectShippingNoteInfo.remark,
                                shippingNoteInfos, callback
                            )
                                .reportedStart()
                        }

                        override fun onFailure(errorCode: String, errorMes: String, type: Int) {
                            callback?.onFailure(errorCode, errorMes, type)
                        }

                    })

            } else {
                callback?.onFailure("不上传省平台", "不上传省平台", 9)
            }
        }

        /**
         * 上传 暂停运输 省平台
         */
        @JvmStatic
        fun pause(
            context: Activity, projectShippingNoteInfo: ProjectShippingNoteInfo, callback: ProvincePlatformCallback?
        ) {
            if (isRequestProvincePlatform) {

                val shippingNoteInfo = ShippingNoteInfo()
                shippingNoteInfo.shippingNoteNumber = projectShippingNoteInfo.shippingNoteNumber
                shippingNoteInfo.serialNumber = projectShippingNoteInfo.serialNumber
                shippingNoteInfo.vehicleNumber = projectShippingNoteInfo.vehicleNumber
                shippingNoteInfo.driverName = projectShippingNoteInfo.driverName
                shippingNoteInfo.startCountrySubdivisionCode = projectShippingNoteInfo.startCountrySubdivisionCode
                shippingNoteInfo.startLongitude = projectShippingNoteInfo.startLongitude
                shippingNoteInfo.startLatitude = projectShippingNoteInfo.startLatitude
                shippingNoteInfo.startLocationText = projectShippingNoteInfo.startLocationText
                shippingNoteInfo.endCountrySubdivisionCode = projectShippingNoteInfo.endCountrySubdivisionCode
                shippingNoteInfo.endLongitude = projectShippingNoteInfo.endLongitude
                shippingNoteInfo.endLatitude = projectShippingNoteInfo.endLatitude
                shippingNoteInfo.endLocationText = projectShippingNoteInfo.endLocationText
                val shippingNoteInfos = arrayOf(shippingNoteInfo)
                authProvincePlatform(context, false, projectShippingNoteInfo.platformType, projectShippingNoteInfo.isChiPing,
                    object : InitProvincePlatformCallback {
                        override fun onSuccess(type: Int, list: MutableList<ShippingNoteInfo>?) {
                            // Type 3 selects LocationOpenApi.pause.
                            StopReportedCallback(
                                context,
                                3,
                                projectShippingNoteInfo.platformType,
                                projectShippingNoteInfo.isChiPing,
                                projectShippingNoteInfo.vehicleNumber!!,
                                projectShippingNoteInfo.driverName!!,
                                projectShippingNoteInfo.remark,
                                shippingNoteInfos, callback
                            )
                                .reportedStart()
                        }

                        override fun onFailure(errorCode: String, errorMes: String, type: Int) {
                            callback?.onFailure(errorCode, errorMes, type)
                        }
                    })


            } else {
                callback?.onFailure("不上传省平台", "不上传省平台", 9)
            }
        }

        /**
         * 上传 恢复运输 省平台
         */
        @JvmStatic
        fun restart(
            context: Activity, projectShippingNoteInfo: ProjectShippingNoteInfo, callback: ProvincePlatformCallback?
        ) {
            if (isRequestProvincePlatform) {
                val shippingNoteInfo = ShippingNoteInfo()
                shippingNoteInfo.shippingNoteNumber = projectShippingNoteInfo.shippingNoteNumber
                shippingNoteInfo.serialNumber = projectShippingNoteInfo.serialNumber
                shippingNoteInfo.vehicleNumber = projectShippingNoteInfo.vehicleNumber
                shippingNoteInfo.driverName = projectShippingNoteInfo.driverName
                shippingNoteInfo.startCountrySubdivisionCode = projectShippingNoteInfo.startCountrySubdivisionCode
                shippingNoteInfo.startLongitude = projectShippingNoteInfo.startLongitude
                shippingNoteInfo.startLatitude = projectShippingNoteInfo.startLatitude
                shippingNoteInfo.startLocationText = projectShippingNoteInfo.startLocationText
                shippingNoteInfo.endCountrySubdivisionCode = projectShippingNoteInfo.endCountrySubdivisionCode
                shippingNoteInfo.endLongitude = projectShippingNoteInfo.endLongitude
                shippingNoteInfo.endLatitude = projectShippingNoteInfo.endLatitude
                shippingNoteInfo.endLocationText = projectShippingNoteInfo.endLocationText
                val shippingNoteInfos = arrayOf(shippingNoteInfo)
                authProvincePlatform(context, false, projectShippingNoteInfo.platformType, projectShippingNoteInfo.isChiPing,
                    object : InitProvincePlatformCallback {
                        override fun onSuccess(type: Int, list: MutableList<ShippingNoteInfo>?) {
                            // Type 4 selects LocationOpenApi.restart.
                            StopReportedCallback(
                                context,
                                4,
                                projectShippingNoteInfo.platformType,
                                projectShippingNoteInfo.isChiPing,
                                projectShippingNoteInfo.vehicleNumber!!,
                                projectShippingNoteInfo.driverName!!,
                                projectShippingNoteInfo.remark,
                                shippingNoteInfos, callback
                            )
                                .reportedStart()
                        }

                        override fun onFailure(errorCode: String, errorMes: String, type: Int) {
                            callback?.onFailure(errorCode, errorMes, type)
                        }

                    })

            } else {
                callback?.onFailure("不上传省平台", "不上传省平台", 9)
            }
        }

        /**
         * 上传 结束运输 省平台
         */
        @JvmStatic
        fun stop(
            context: Activity, projectShippingNoteInfo: ProjectShippingNoteInfo, callback: ProvincePlatformCallback?
        ) {
            if (isRequestProvincePlatform) {
                // Unlike the other reports, stop builds the note and authorizes on a worker
                // thread; a cache hit therefore calls back on that thread, and reportedStart then
                // moves the SDK call to the main thread.
                ThreadUtils.openSonThread(object : Runnable {
                    override fun run() {

                        val shippingNoteInfo = ShippingNoteInfo()
                        shippingNoteInfo.shippingNoteNumber = projectShippingNoteInfo.shippingNoteNumber
                        shippingNoteInfo.serialNumber = projectShippingNoteInfo.serialNumber
                        shippingNoteInfo.vehicleNumber = projectShippingNoteInfo.vehicleNumber
                        shippingNoteInfo.driverName = projectShippingNoteInfo.driverName
                        shippingNoteInfo.startCountrySubdivisionCode = projectShippingNoteInfo.startCountrySubdivisionCode
                        shippingNoteInfo.startLongitude = projectShippingNoteInfo.startLongitude
                        shippingNoteInfo.startLatitude = projectShippingNoteInfo.startLatitude
                        shippingNoteInfo.startLocationText = projectShippingNoteInfo.startLocationText
                        shippingNoteInfo.endCountrySubdivisionCode = projectShippingNoteInfo.endCountrySubdivisionCode
                        shippingNoteInfo.endLongitude = projectShippingNoteInfo.endLongitude
                        shippingNoteInfo.endLatitude = projectShippingNoteInfo.endLatitude
                        shippingNoteInfo.endLocationText = projectShippingNoteInfo.endLocationText
                        val shippingNoteInfos = arrayOf(shippingNoteInfo)
                        authProvincePlatform(context, false, projectShippingNoteInfo.platformType, projectShippingNoteInfo.isChiPing, object : InitProvincePlatformCallback{
                            override fun onSuccess(
                                type: Int,
                                list: MutableList<ShippingNoteInfo>?
                            ) {
                                // Type 1 selects LocationOpenApi.stop.
                                StopReportedCallback(
                                    context,
                                    1,
                                    projectShippingNoteInfo.platformType,
                                    projectShippingNoteInfo.isChiPing,
                                    projectShippingNoteInfo.vehicleNumber!!,
                                    projectShippingNoteInfo.driverName!!,
                                    projectShippingNoteInfo.remark,
                                    shippingNoteInfos, callback
                                ).reportedStart()
                            }

                            override fun onFailure(
                                errorCode: String,
                                errorMes: String,
                                type: Int
                            ) {
                                callback?.onFailure(errorCode, errorMes, type)
                            }

                        })


                    }
                })

            } else {
                callback?.onFailure("不上传省平台", "不上传省平台", 9)
            }
        }

        /**
         *  经纬度转 城市编码
         */
        @JvmStatic
        fun jwToAdcode(context: Activity, mddwd: Double, mddjd: Double, jwdToAdcodeCallback: JwdToAdcodeCallback?) {
            // The search and its listener are local, so every call creates a new GeocodeSearch and
            // gets exactly the result of its own query.
            val geocoderSearch = GeocodeSearch(context)
            geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override//逆地理编码回调
                fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
                    val result = regeocodeResult?.regeocodeAddress
                    // Forwards the adCode whatever rCode is; result is assigned but not read.
                    jwdToAdcodeCallback?.jwdToAdcodeCallback(regeocodeResult?.regeocodeAddress?.adCode, 0)
                }

                override//地理编码回调
                fun onGeocodeSearched(geocodeResult: GeocodeResult?, i: Int) {
                }
            })

            // LatLonPoint takes latitude first, so mddwd is used as the latitude and mddjd as the
            // longitude.
            val latLonPoint = LatLonPoint(mddwd, mddjd)
            val latLonType = GeocodeSearch.AMAP
            // 1000f is the search radius in metres, and GeocodeSearch.AMAP states that the point
            // is in AMap coordinates.
            val query = RegeocodeQuery(latLonPoint, 1000f, latLonType)
            geocoderSearch.getFromLocationAsyn(query)
        }


        /**
         * Lets Java callers read the flag through a static method.
         */
        @JvmStatic
        fun getRequestProvincePlatform(): Boolean {
            return isRequestProvincePlatform
        }
    }

    /**
     * Each construction is one authorization session: the init block stores the arguments and
     * starts the first attempt, and initSdk calls itself again on failure until attemptMaxNum
     * attempts have been made.
     */
    class InitSDK(
        attemptMaxNum: Int,
        context: Activity,
        platformType: Int,
        callback: InitProvincePlatformCallback?,
        typeStr: String?,
        isChiPing: Boolean
    ) {
        /**
         * Counts the attempts started; initSdk raises it before each auth call, so the failure
         * handler compares against the attempt that just failed.
         */
        var attemptNum = 0
        /**
         * Overwritten in init; the default only applies if the constructor assignments were
         * skipped.
         */
        var attemptMaxNum = 1
        var platformType = ProvincePlatformEntity.shandong_shouguang
        var callback: InitProvincePlatformCallback? = null
        var typeStr: String? = null
        var context: Activity? = null
        var isChiPing = false

        /**
         * The fields must be assigned before initSdk runs, because initSdk and its callbacks read
         * context, platformType, isChiPing, callback and attemptMaxNum.
         */
        init {
            this.attemptMaxNum = attemptMaxNum
            this.callback = callback
            this.typeStr = typeStr
            this.context = context
            this.platformType = platformType
            this.isChiPing = isChiPing
            initSdk()
        }

        fun initSdk() {
            // With attemptMaxNum 2: the first attempt sets attemptNum to 1, and its failure gives
            // 2 <= 1 false, so it retries; the second sets attemptNum to 2, and its failure gives
            // 2 <= 2 true, so it reports.
            attemptNum++
            LocationOpenApi.auth(context!!,
                ProvincePlatformEntity.getPackageName(context!!, platformType, isChiPing),
                ProvincePlatformEntity.getAppSecurity(platformType),
                ProvincePlatformEntity.getEnterpriseSenderCode(platformType),
                ProvincePlatformEntity.getEnvironmentType(platformType),
                InitSDKCallback(
                    object : InitProvincePlatformCallback {
                        // Success is held back one more second; on the main thread the wait runs
                        // on a worker and the result is posted back, so the UI thread never
                        // sleeps. Together with the two-second wait in InitSDKCallback, the caller
                        // hears about success about three seconds after the SDK.
                        override fun onSuccess(type: Int, list: MutableList<ShippingNoteInfo>?) {
                            if (ThreadUtils.isMainThread()) {
                                ThreadUtils.openSonThread(object : Runnable {
                                    override fun run() {
                                        SystemClock.sleep(1 * 1000L)
                                        ThreadUtils.runOnMainThread(object : Runnable {
                                            override fun run() {
                                                callback?.onSuccess(type, list)
                                            }
                                        })
                                    }
                                })
                            } else {
                                SystemClock.sleep(1 * 1000L)
                                callback?.onSuccess(type, list)
                            }
                        }

                        override fun onFailure(errorCode: String, errorMes: String, type: Int) {
                            // Final failure: the error details are serialized and logged remotely
                            // before the caller is told.
                            if (attemptMaxNum <= attemptNum) {
                                val hashMap = HashMap<String, String>().apply {
                                    put("errorCode",errorCode)
                                    put("errorMes",  errorMes)
                                    put("type",  type.toString())
                                    put("mes",  "初始化SDK失败")
                                }
                                val requestJson = JsonManager.createJsonString(hashMap)
                                // The JSON is passed in the responseJson slot, with an empty
                                // requestJson and record type 1.
                                HttpLogManager.instance.requestLogData(getWlClydSdkInfoTableEntity(1, "", requestJson))
                                callback?.onFailure(errorCode, errorMes, type)
                            } else {
                                // On a NOT_AUTH error, LocationOpenApi.init runs again on the
                                // application before the retry.
                                if (TextUtils.equals(errorCode, ProvinceErrorCodeEntity.NOT_AUTH)) {
                                    val application = App.getInstance().application
                                    init(application)
                                }
                                LogUtils.showE("省管理平台", "开启第${attemptNum + 1}次尝试初始化省SDK")

                                // Each retry builds a new InitSDKCallback, so each attempt gets
                                // its own 20-second timer.
                                initSdk()
                            }
                        }

                    }, typeStr
                )
            )
        }



        /**
         * Builds the remote log record for a failed auth; this@InitSDK is needed because the
         * record's own platformType shadows this class's field inside apply.
         */
        private fun getWlClydSdkInfoTableEntity(type: Int, requestJson: String, responseJson: String): WlClydSdkInfoTable {
            val wlClydSdkInfoTable = WlClydSdkInfoTable()
            wlClydSdkInfoTable.apply {
                clydh = "初始化SDK"
                appId = App.getInstance().context.packageName
                appVersion = App.getInstance().versionName
                appType = "Android"
                mobileName = ProjectMobileInfoUtils.getMobileName()
                mobileId = MobileInfoUtils.getMobileUid(App.getInstance().context)
                sdkMethodName = "auth"
                platformType = ProvincePlatformEntity.getEnterpriseSenderCode(this@InitSDK.platformType)
                this.type = type
                this.requestJson = requestJson
                this.responseJson = responseJson
            }
            return wlClydSdkInfoTable
        }
    }

    /**
     * Adapts the SDK's OnResultListener to InitProvincePlatformCallback and adds a 20-second
     * timeout; after a result is delivered, callback is cleared, so a later SDK answer or timer
     * expiry reaches no one.
     */
    class InitSDKCallback() : OnResultListener {
        var timeTimer: CountDownTimer? = null
        var callback: InitProvincePlatformCallback? = null
        var typeStr: String? = null

        constructor(callback: InitProvincePlatformCallback?, typeStr: String?) : this() {
            this.callback = callback
            this.typeStr = typeStr
            // The timer is created through a main-thread post because CountDownTimer needs a
            // Looper on the thread that creates it; timeTimer is therefore set asynchronously.
            ThreadUtils.runOnMainThread(object : Runnable {
                override fun run() {
                    timeTimer = curentTime()
                }
            })
        }

        /**
         * Cancels the timeout first, then waits two seconds on a worker before reporting type 1 on
         * that worker thread.
         */
        override fun onSuccess(list: MutableList<ShippingNoteInfo>?) {
            timeTimer?.cancel()
            ThreadUtils.openSonThread(object : Runnable {
                override fun run() {
                    SystemClock.sleep(2 * 1000L)
                    LogUtils.showE("省管理平台", "$typeStr  onSuccess")
                    callback?.onSuccess(1, list)
                    callback = null
                }
            })
        }

        /**
         * Failure is reported at once on the SDK's calling thread as type 2, with null messages
         * turned into empty strings.
         */
        override fun onFailure(s: String?, s1: String?) {
            timeTimer?.cancel()
            LogUtils.showE("省管理平台", "$typeStr  onFailure    s = $s    s1 = $s1")
            callback?.onFailure(s ?: "", s1 ?: "", 2)
            callback = null
        }

        private fun curentTime(): CountDownTimer {
            // Runs 20,000 ms with one-second ticks that do nothing; only onFinish matters,
            // reporting timeout type 10.
            val timer = object : CountDownTimer((1000 * 20).toLong(), (1000 * 1).toLong()) {
                override fun onTick(arg0: Long) {

                }

                override fun onFinish() {
                    callback?.onFailure("调用省平台超时", "调用省平台超时", 10)
                    callback = null
                }
            }
            timer.start()
            return timer
        }

    }

    /**
     * Same adapter pattern for ProvincePlatformCallback, with a 5-second timeout and no delay on
     * success.
     */
    class ReportedCallback() : OnResultListener {
        var callback: ProvincePlatformCallback? = null
        var typeStr: String? = null
        var timeTimer: CountDownTimer? = null

        constructor(callback: ProvincePlatformCallback?, typeStr: String?) : this() {
            this.callback = callback
            this.typeStr = typeStr
            // The timer is created on the constructing thread, so this constructor must run on a
            // thread with a Looper.
            timeTimer = curentTime()
        }

        override fun onSuccess(list: MutableList<ShippingNoteInfo>?) {
            timeTimer?.cancel()
            callback?.onSuccess(1, list)
            callback = null
            LogUtils.showE("省管理平台", "$typeStr  onSuccess")
        }

        override fun onFailure(s: String?, s1: String?) {
            timeTimer?.cancel()
            callback?.onFailure(s ?: "", s1 ?: "", 2)
            callback = null
            LogUtils.showE("省管理平台", "$typeStr  onFailure    s = $s    s1 = $s1")
        }

        private fun curentTime(): CountDownTimer {
            val timer = object : CountDownTimer((1000 * 5).toLong(), (1000 * 1).toLong()) {
                override fun onTick(arg0: Long) {

                }

                override fun onFinish() {
                    callback?.onFailure("调用省平台超时", "调用省平台超时", 10)
                    callback = null
                }
            }
            timer.start()
            return timer
        }

    }

    /**
     * Drives one report to the platform: it sends by type code, times each try, and spends a
     * shared retry budget on timeouts and on SDK failures; isCallback keeps the final outcome from
     * being delivered twice through the timer or listener paths.
     */
    class StopReportedCallback {

        var context: Activity
        var type = 0
        val platformType: Int
        val isChiPing: Boolean
        val vehicleNumber: String
        val driverName: String
        val remark: String
        var arr: Array<ShippingNoteInfo>?
        var callback: ProvincePlatformCallback? = null

        /**
         * Shared by timeout retries and failure re-authorizations, so one report makes at most
         * three SDK calls; for example, two timeouts followed by a failure end with the failure
         * delivered.
         */
        var retryNum = 2  //重试次数

        constructor(
            context: Activity, type: Int, platformType: Int, isChiPing: Boolean,
            vehicleNumber: String, driverName: String, remark: String, arr: Array<ShippingNoteInfo>?, callback: ProvincePlatformCallback?
        ) {
            this.context = context
            this.type = type
            this.platformType = platformType
            this.isChiPing = isChiPing
            this.vehicleNumber = vehicleNumber
            this.driverName = driverName
            this.remark = remark
            this.arr = arr
            this.callback = callback
        }

        /**
         * Created once and reused on every retry, so all attempts report into the same isCallback
         * and retryNum.
         */
        var onResultListener: OnProvinceCallbak? = null
        var timeTimer: CountDownTimer? = null

        fun reportedStart() {
            // reportedStartMain creates a CountDownTimer, which needs a Looper, so work from other
            // threads is posted to the main thread.
            if (!ThreadUtils.isMainThread()) {
                ThreadUtils.runOnMainThread(object : Runnable {
                    override fun run() {
                        reportedStartMain()
                    }
                })
            } else {
                reportedStartMain()
            }

        }

        /**
         * Set on the first delivered outcome; later successes, failures or timeouts check it and
         * stay silent.
         */
        var isCallback = false
        fun reportedStartMain() {
            if (onResultListener == null) {
                onResultListener = curentOnResultListener()
            }
            // Each attempt gets a new 5-second timer; the previous one has been cancelled by
            // onFinish or stopTimer.
            timeTimer = curentTime()
            LogUtils.showE("showLocationLog", " 开始上传省平台 type = ${type} 系统时间 = ${ProjectDateUtils.getDayHour()}")
            // Any type other than 0 to 4 makes no SDK call, yet the timer still runs, so the
            // caller gets timeout code 10 after three 5-second windows (15 s).
            when (type) {
                //开始运输
                0 -> LocationOpenApi.start(context, vehicleNumber, driverName, remark, arr, onResultListener!!)
                1 -> LocationOpenApi.stop(context, vehicleNumber, driverName, remark, arr, onResultListener!!)
                2 -> LocationOpenApi.send(context, vehicleNumber, driverName, remark, arr, onResultListener!!)
                3 -> LocationOpenApi.pause(context, vehicleNumber, driverName, remark, arr, onResultListener!!)
                4 -> LocationOpenApi.restart(context, vehicleNumber, driverName, remark, arr, onResultListener!!)
            }
        }

        private fun curentTime(): CountDownTimer {
            val timer = object : CountDownTimer((1000 * 5).toLong(), (1000 * 1).toLong()) {
                override fun onTick(arg0: Long) {

                }

                // With retryNum 2 and no answer, it retries at 5 s and 10 s, then reports type 10
                // at 15 s.
                override fun onFinish() {
                    if (retryNum > 0) {
                        // 还能 重试
                        retryNum--
                        cancel()
                        // Starts the next attempt, which brings its own new timer.
                        reportedStart()
                    } else {
                        if (!isCallback) {
                            isCallback = true
                            callback?.onFailure("调用省平台超时", "调用省平台超时", 10)
                            callback = null

                        }
                    }

                }
            }
            timer.start()
            return timer
        }

        private fun curentOnResultListener(): OnProvinceCallbak {
            return object : OnProvinceCallbak {
                override fun onSuccess(list: MutableList<ShippingNoteInfo>?) {
                    // Stops the timer first so that it cannot start a retry after a real answer.
                    stopTimer()
                    if (!isCallback) {
                        callback?.onSuccess(1, list)
                        callback = null
                        isCallback = true
                    }
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    // The two-argument failure is handled the same way as the three-argument one,
                    // with no list.
                    onFailure(errorCode, errorMsg, null)
                }

                override fun onFailure(errorCode: String?, errorMsg: String?, list: MutableList<ShippingNoteInfo>?) {
                    stopTimer()
                    // NOT_AUTH clears the companion's cache, so the following authProvincePlatform
                    // really re-authorizes instead of hitting the 90-minute cache.
                    if (StringUtils.equals(ProvinceErrorCodeEntity.NOT_AUTH, errorCode ?: "")) {
                        isAuth = false
                        authTime = -1
                    }
                    // A failure spends one retry on authorizing and reporting again; for errors
                    // other than NOT_AUTH, a valid cache makes authorization succeed at once and
                    // the report is re-sent immediately.
                    if (retryNum > 0) {
                        // 还能 初始化
                        retryNum--
                        val initProvincePlatformCallback = object : InitProvincePlatformCallback {
                            override fun onSuccess(type: Int, list: MutableList<ShippingNoteInfo>?) {
                                reportedStart()
                            }

                            // Authorization failure during a retry is forwarded with type 2,
                            // whatever type the authorization reported.
                            override fun onFailure(s: String, s1: String, type: Int) {
                                // 两次都初始化失败
                                callback?.onFailure(s, s1, 2)
                            }
                        }

                        // isVerification is passed as false, like every other call site here.
                        authProvincePlatform(context, false, platformType, isChiPing, initProvincePlatformCallback)
                    } else {
                        // Once the retries are used up, the SDK's own error is delivered once, as
                        // type 2.
                        if (!isCallback) {
                            callback?.onFailure(errorCode ?: "", errorMsg ?: "", 2)
                            callback = null
                            isCallback = true
                        }
                    }
                }
            }
        }

        /**
         * Nulling the field as well as cancelling keeps a later stopTimer call harmless when no
         * timer is running.
         */
        fun stopTimer() {
            timeTimer?.cancel()
            timeTimer = null
        }

    }


}
