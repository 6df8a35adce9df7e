/*
 * Reports the device location on a timer for each shipping row stored for the signed-in user, and
 * handles one-off stop, pause and restart requests for those rows. openService reads the stored
 * rows, works out how long until the latest of them is due, and arms a countdown timer. When the
 * timer fires, send takes one location fix and passes the rows to ProvincePlatformManager.send one
 * at a time; the interval returned for the last row, plus five seconds, arms the next timer. Each
 * platform answer is written back to ProvinceTableDB and reported through HttpLogManager. The
 * singleton holds the shared state: two timers, a running flag, and the Activity that setAct must
 * supply before any call passes it on with !!.
 */
package com.obrovio.voluntarily.loacation.hdgq_location

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import com.amap.api.location.AMapLocation
import app.App
import app.base.core.cache.UserCache
import com.ralmevan.basics.cache.db.publicdb.entity.ProvinceTableEntity
import com.ralmevan.basics.cache.db.publicdb.localdb.ProvinceTableDB
import com.ralmevan.basics.fastjson.JsonManager
import com.ralmevan.basics.utils.date.ProjectDateUtils
import com.ralmevan.basics.utils.mobile.ProjectMobileInfoUtils
import com.ralmevan.basics.utils.text.ProjectDoubleUtils
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.obrovio.voluntarily.loacation.entity.WlClydSdkInfor
import com.obrovio.voluntarily.loacation.hdgq_location.entity.ProjectShippingNoteInfo
import com.obrovio.voluntarily.loacation.utils.location.LocationUtils
import com.obrovio.voluntarily.loacation.utils.mobile.MobileInfoUtils
import java.math.BigDecimal
import java.util.Date
import org.apache.commons.lang3.StringUtils

/**
 * Reached through the shared instanc. Each timer field is cancelled before it is replaced, so at
 * most one report timer and one stop-retry timer are pending at a time.
 */
class VoluntarilyTaskManager {

    //***************************Fields*********************************
    /**
     * 是否启动Service标识
     */
    private var isOpenService = false
    /**
     * Comma-joined list of methodType values that openService keeps; any row whose methodType does
     * not pass the check against it is deleted.
     */
    private val methodStrs = "start,send,restart"
    /**
     * Extra 5000 ms added to every computed report delay, so the timer fires a little after the
     * row's due time, not exactly on it.
     */
    internal val addIntervalTime = 1000 * 5

    /**
     * 定时器
     */
    private var timeTimer: CountDownTimer? = null
    /**
     * Kept apart from timeTimer so that retrying a stop after a failed location fix cancels only
     * the earlier retry, never the report timer.
     */
    private var timeStopLocationTimer: CountDownTimer? = null

    /**
     * Must be set through setAct before send, stop or the report cycle run. Those paths pass it on
     * with !!, so they throw NullPointerException while it is null.
     */
    private var mainActivity: Activity? = null

    /**
     * 创建单例模式，确保对象唯一
     * 需要用的时候拿出来用很是方便
     */
    companion object {
        /**
         * Created once, on first access, under a lock, so every caller shares the same timers,
         * flag and Activity.
         */
        val instanc: VoluntarilyTaskManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            VoluntarilyTaskManager()
        }
    }

//***************************Service*********************************

    fun setAct(activity: Activity) {
        mainActivity = activity
    }

    /**
     *设置志愿者定时任务启动标识
     */
    fun setOpenServiceType(isOpenService: Boolean) {
        // Only changes the flag; no timer is started or cancelled here.
        this.isOpenService = isOpenService
    }

    /**
     * Arms the report cycle from the stored rows. With no user yhm or no stored rows it returns
     * without touching the flag or the timer. Otherwise it schedules the first report for when the
     * row with the most time left is due.
     */
    fun openService() {
        val provinceTableDB = ProvinceTableDB.getProvinceTableDB()
        val cacheDBMolder = UserCache.getInstance()
        val userInfor = cacheDBMolder.getUser(null)
        val userId = userInfor?.yhm
        // TextUtils.isEmpty treats null as empty, so a missing user also returns here.
        if (TextUtils.isEmpty(userId)) {
            return
        }
        val provinceList = provinceTableDB.questUserIdAll(userId)
        if (provinceList == null || provinceList.size <= 0) {
            return
        }
        isOpenService = true
        // One clock reading serves every row, so their remaining times are measured from the same
        // moment.
        val now = Date()
        val nowTime = now.time
        var maxInterval = 0L
        for (item in provinceList) {
            // Null rows and rows with an empty methodType are skipped but stay in the database.
            item ?: continue
            if (StringUtils.isEmpty(item.methodType)) {
                continue
            }
            // contains on the joined string is a case-insensitive substring test, so "SEND" passes
            // just as "send" does. Rows that fail the test are deleted and add nothing to the
            // delay.
            if (!methodStrs.contains(item.methodType, true)) {
                provinceTableDB.deleteData(item.cid.toString())
                continue
            }
            // Only a positive parsed updateTime is used; any other row adds nothing to the delay.
            val methodTime = ProjectDateUtils.transformationLong(item.updateTime, "yyyy-MM-dd HH:mm:ss")
            if (methodTime > 0) {
                // Remaining wait for this row. For updateTime 10:00:00, interval 600000 and now
                // 10:04:00, it is 600000 - 240000 = 360000 ms. item.interval must be non-null or
                // !! throws.
                val interval = methodTime + item.interval!! - nowTime
                if (interval > maxInterval) {
                    maxInterval = interval
                }
            }
        }

        // Waits for the row with the longest remaining time plus addIntervalTime, so 360000 above
        // arms a 365000 ms timer. If every row is already due, or none had a usable time, the
        // report runs at once.
        if (maxInterval > 0) {
            currentTimer(maxInterval + addIntervalTime)
        } else {
            send()
        }

    }

    /**
     *停止志愿者定时任务
     */
    fun stopService() {
        // Cancelling the timer ends the cycle, because only its onFinish calls send. A send round
        // already in progress still finishes, and its callback can arm a new timer.
        isOpenService = false
        timeTimer?.cancel()
        timeTimer = null
    }

    /**
     * 开始执行定时任务
     */
    internal fun currentTimer(intervalTime: Long) {
        //销毁定时器
        timeTimer?.cancel()
        // The earlier timer is cancelled first, so repeated calls reschedule instead of stacking.
        timeTimer = null
        // Only onFinish does work. onTick is empty, so the tick period of one fifth of the delay
        // does not change when send runs.
        timeTimer = object : CountDownTimer(intervalTime, intervalTime / 5) {
            override fun onTick(millis: Long) {
            }

            override fun onFinish() {
                send()
            }
        }.start()
    }

    /**
     * 开始执行定时任务
     */
    private fun currentStopLocationTimer(
        intervalTime: Long,
        clydSdkInfo: WlClydSdkInfor?,
        platformType: Int,
        clydId: String,
        info: ProjectShippingNoteInfo,
        callback: Callback?
    ) {
        //销毁定时器
        timeStopLocationTimer?.cancel()
        timeStopLocationTimer = null
        // When this fires, stop is retried with the same arguments and takes a new location fix.
        // The caller's callback is carried through unchanged.
        timeStopLocationTimer = object : CountDownTimer(intervalTime, intervalTime / 5) {
            override fun onTick(millis: Long) {}
            override fun onFinish() {
                this@VoluntarilyTaskManager.stop(
                    clydSdkInfo,
                    platformType,
                    clydId,
                    info,
                    callback
                )
            }
        }.start()
    }

    /**
     * 拿到数据库所有数据进行上报
     */
    internal fun send() {
        // Rows are read again on each round, not reused from openService, so rows saved, deleted
        // or updated since then are picked up.
        val provinceTableDB = ProvinceTableDB.getProvinceTableDB()
        val cacheDBMolder = UserCache.getInstance()
        val userInfor = cacheDBMolder.getUser(null)
        val userId = userInfor.yhm
        val provinceList = provinceTableDB.questUserIdAll(userId)
        // With no rows left, the flag is cleared and no timer is armed, so the cycle stays stopped
        // until openService is called again.
        if (provinceList == null || provinceList.size <= 0) {
            isOpenService = false
            return
        }
        // One location fix is shared by every row in this round.
        LocationUtils().getThreadLocation(object : LocationUtils.LocationCallback {
            override fun onLocationChanged(aMapLocation: AMapLocation) {
                this@VoluntarilyTaskManager.send(
                    aMapLocation,
                    provinceList,
                    0,
                    0L,
                    object : SendMethodCallback {
                        override fun sendMethodCallback(interval: Long) {
                            // The next round waits for the interval carried out of the last row,
                            // plus addIntervalTime. For example, 30000 gives a 35000 ms timer, and
                            // a failed last row carries 0, giving 5000 ms.
                            this@VoluntarilyTaskManager.currentTimer(interval + addIntervalTime)
                        }
                    })
            }

            override fun onFailure(errorCode: String, errorMsg: String) {
                // A failed location fix retries the whole round after 10000 ms without calling the
                // platform.
                this@VoluntarilyTaskManager.currentTimer(1000 * 10)
            }
        })
    }


    /**
     * 验证数据是否已失效 （按顺序在更新时间段内一条一条执行）
     * interval 为执行时间间隔
     */
    internal fun send(
        aMapLocation: AMapLocation,
        provinceList: List<ProvinceTableEntity>,
        index: Int,
        interval: Long,
        callback: SendMethodCallback?
    ) {
        // Handles the row at index, then calls itself with index + 1 from inside the platform
        // callback. Rows therefore go out one at a time in list order, and each waits for the
        // previous answer. Once index passes the end, the callback gets the interval carried from
        // the last row. With rows answering 60000, failing, then 30000, it gets 30000.
        if (provinceList.size - 1 < index) {
            callback?.sendMethodCallback(interval)
            return
        }
        val item = provinceList[index]
        val info = ProjectShippingNoteInfo()
        // platformType is stored as text. A null or non-numeric value throws here and ends the
        // round with no timer armed.
        info.platformType = Integer.parseInt(item.platformType!!)
        info.shippingNoteNumber = item.shippingNoteNumber
        info.vehicleNumber = item.vehicleNumber
        info.driverName = item.driverName
        // An applicationIdType of 1 sets isChiPing; any other value leaves it false.
        info.isChiPing = item.applicationIdType == 1

        // Needs the Activity set through setAct.
        ProvincePlatformManager.send(
            mainActivity!!,
            info,
            object : ProvincePlatformManager.ProvincePlatformCallback {
                override fun onSuccess(
                    type: Int,
                    successArray: MutableList<ShippingNoteInfo>?
                ) {
                    var interval: Long = 0
                    // Takes the interval from the answer element whose shippingNoteNumber matches
                    // this row. If several match, the last one wins; if none match, the interval
                    // stays 0.
                    if (successArray != null && successArray.size > 0) {
                        val successLen = successArray.size
                        for (j in 0 until successLen) {
                            val success = successArray[j]
                            if (StringUtils.equals(
                                    success.shippingNoteNumber,
                                    info.shippingNoteNumber
                                )
                            ) {
                                interval = success.interval
                            }
                        }
                    }
                    // On success the row is updated in memory and saved with the new interval, the
                    // current location, methodType "send" and a triggerSendCount one higher.
                    item.interval = interval
                    item.methodType = "send"
                    item.nowAdcode = aMapLocation.adCode
                    item.nowLongitude = ProjectDoubleUtils.doubleToString(aMapLocation.longitude)
                    item.nowLatitude = ProjectDoubleUtils.doubleToString(aMapLocation.latitude)
                    item.nowAddress = aMapLocation.address
                    item.triggerSendCount = item.triggerSendCount+1

                    //save備份
                    val provinceTableDB = ProvinceTableDB.getProvinceTableDB()
                    provinceTableDB.addUploadDot(item)
                    // The reported row already holds the values just saved.
                    HttpLogManager.instance.requestCaldanixSdkData(
                        UserCache.getInstance().getToken(),
                        aMapLocation,
                        info,
                        "send",
                        type,
                        interval,
                        item
                    )
                    // The log carries the request and the whole answer list as JSON.
                    HttpLogManager.instance.requestLogData(
                        aMapLocation, info, "send", type,
                        JsonManager.createJsonString(info), JsonManager.createJsonString(
                            successArray
                        )
                    )

                    // The interval just found is carried to the next row. After the final row it
                    // reaches the round callback.
                    this@VoluntarilyTaskManager.send(
                        aMapLocation,
                        provinceList,
                        index + 1,
                        interval,
                        callback
                    )
                }

                override fun onFailure(errorCode: String, errorMes: String, type: Int) {
                    val provinceTableDB = ProvinceTableDB.getProvinceTableDB()
                    val errorInfor = HashMap<String, String>()
                    errorInfor["errorCode"] = errorCode
                    errorInfor["errorMes"] = errorMes
                    errorInfor["type"] = type.toString()
                    // Error code 888884 deletes the local row and notes that in the log. Any other
                    // error keeps the row and saves the current location, methodType "send" and
                    // the interval passed into this call; triggerSendCount does not change.
                    if (StringUtils.equals("888884", errorCode)) {
                        provinceTableDB.deleteData(item.cid.toString())
                        errorInfor["info"] = "本地数据已删除"
                    } else {
                        item.interval = interval
                        item.methodType = "send"
                        item.nowAdcode = aMapLocation.adCode
                        item.nowLongitude = ProjectDoubleUtils.doubleToString(aMapLocation.longitude)
                        item.nowLatitude = ProjectDoubleUtils.doubleToString(aMapLocation.latitude)
                        item.nowAddress = aMapLocation.address

                        //save備份
                        provinceTableDB.addUploadDot(item)
                    }
                    HttpLogManager.instance.requestLogData(
                        aMapLocation, info, "send", type,
                        JsonManager.createJsonString(info), JsonManager.createJsonString(
                            errorInfor
                        )
                    )

                    // After a failure, 0 is carried forward. If this was the last row, the next
                    // round starts after only addIntervalTime.
                    this@VoluntarilyTaskManager.send(
                        aMapLocation,
                        provinceList,
                        index + 1,
                        0L,
                        callback
                    )
                }
            })
    }

    /**
     * Receives the interval carried out of the last row of a send round.
     */
    interface SendMethodCallback {
        fun sendMethodCallback(interval: Long)
    }

    /**
     * 停止方法
     */
    fun stop(
        clydSdkInfo: WlClydSdkInfor?,
        platformType: Int,
        clydId: String,
        info: ProjectShippingNoteInfo,
        callback: Callback?
    ) {
        // Takes a location fix before stopping. A failed fix retries through
        // currentStopLocationTimer every 10000 ms until one succeeds, and callback is not called
        // before then.
        LocationUtils().getThreadLocation(object : LocationUtils.LocationCallback {
            override fun onLocationChanged(aMapLocation: AMapLocation) {
                this@VoluntarilyTaskManager.stop(
                    aMapLocation,
                    clydSdkInfo,
                    platformType,
                    clydId,
                    info,
                    callback
                )
            }

            override fun onFailure(errorCode: String, errorMsg: String) {
                this@VoluntarilyTaskManager.currentStopLocationTimer(
                    1000 * 10,
                    clydSdkInfo,
                    platformType,
                    clydId,
                    info,
                    callback
                )
            }
        })
    }

    /**
     * Stops one shipment using a fix already taken. With no stored row, verifyIsStop and
     * verifySdkAuth decide the path. With a stored row, a final report may be sent first. Every
     * path that calls the platform ends in openStopMethod.
     */
    fun stop(
        aMapLocation: AMapLocation,
        clydSdkInfo: WlClydSdkInfor?,
        platformType: Int,
        clydId: String,
        info: ProjectShippingNoteInfo,
        callback: Callback?
    ) {
        // Stopping any shipment cancels the whole report cycle, and nothing in this path arms the
        // report timer again.
        this@VoluntarilyTaskManager.stopService()
        val provinceTableDB = ProvinceTableDB.getProvinceTableDB()
        val cacheDBMolder = UserCache.getInstance()
        val userInfor = cacheDBMolder.getUser(null)
        val userId = userInfor.yhm
        // The stored row is found by shippingNoteNumber, and the first match is used.
        val provinceList = provinceTableDB.questUserIdAll(userId)
        var provinceTableEntity: ProvinceTableEntity? = null
        if (provinceList != null && provinceList.size > 0) {
            for (item in provinceList) {
                item ?: continue
                if (StringUtils.equals(item.shippingNoteNumber, info.shippingNoteNumber)) {
                    provinceTableEntity = item
                    break
                }
            }
        }
        if (provinceTableEntity == null) {
            // With no stored row, any verifyIsStop result other than -123 is handed to callback
            // with null info, and the platform is not called.
            val isStopSdkAuth = this@VoluntarilyTaskManager.verifyIsStop(clydSdkInfo)
            if (isStopSdkAuth != -123) {
                callback?.callback(isStopSdkAuth, null)
                return
            }

            // If the shipping note is already in the list from ProjectLocationOpenApi, it is
            // stopped directly. Otherwise it is restarted first and then stopped, whether or not
            // the restart succeeds. info.shippingNoteNumber must be non-null here.
            if (this@VoluntarilyTaskManager.verifySdkAuth(info.shippingNoteNumber!!) != 0) {
                this@VoluntarilyTaskManager.openStopMethod(
                    info,
                    provinceTableDB,
                    provinceTableEntity,
                    aMapLocation,
                    clydId,
                    callback
                )
                return
            }
            val remark = info.remark
            // The remark is blanked only for the restart call. Both callbacks put it back before
            // logging and stopping, so the stop request carries the original remark.
            info.remark = ""
            ProvincePlatformManager.restart(
                mainActivity!!,
                info,
                object : ProvincePlatformManager.ProvincePlatformCallback {
                    override fun onSuccess(
                        type: Int,
                        successArray: MutableList<ShippingNoteInfo>?
                    ) {
                        info.remark = remark

                        HttpLogManager.instance.requestLogData(
                            aMapLocation, info, "restart", type,
                            JsonManager.createJsonString(info), JsonManager.createJsonString(
                                successArray
                            )
                        )

                        this@VoluntarilyTaskManager.openStopMethod(
                            info,
                            provinceTableDB,
                            provinceTableEntity,
                            aMapLocation,
                            clydId,
                            callback
                        )
                    }

                    override fun onFailure(errorCode: String, errorMes: String, type: Int) {
                        info.remark = remark

                        val errorInfo = HashMap<String, String>()
                        errorInfo["errorCode"] = errorCode
                        errorInfo["errorMes"] = errorMes
                        errorInfo["type"] = type.toString()
                        HttpLogManager.instance.requestLogData(
                            aMapLocation, info, "restart", type,
                            JsonManager.createJsonString(info), JsonManager.createJsonString(
                                errorInfo
                            )
                        )

                        this@VoluntarilyTaskManager.openStopMethod(
                            info,
                            provinceTableDB,
                            provinceTableEntity,
                            aMapLocation,
                            clydId,
                            callback
                        )
                    }
                })
        } else {
            // A stored row exists. failItem rebuilds the request from the row's stored coordinates
            // and is used only if a final report is sent below.
            val failItem = getStopShippingInfo(platformType, provinceTableEntity, info.remark)
            val now = Date()
            val nowTime = now.time
            val methodTime = ProjectDateUtils.transformationLong(
                provinceTableEntity.updateTime,
                "yyyy-MM-dd HH:mm:ss"
            )
            val interval = methodTime + provinceTableEntity.interval!!
            val newInterval = interval - nowTime

            // A row that is already due gets one last report, sent for it alone, before the stop.
            // For updateTime 10:00:00, interval 300000 and now 10:06:00, the result is -60000, so
            // send runs first. A row with no usable updateTime is stopped directly.
            if (methodTime > 0 && newInterval <= 0) {
                val provinceList = mutableListOf<ProvinceTableEntity>()
                provinceList.add(provinceTableEntity)
                this.send(
                    aMapLocation,
                    provinceList,
                    0,
                    0L,
                    object : SendMethodCallback {
                        override fun sendMethodCallback(interval: Long) {
                            // After that final report the stop uses failItem, built from the
                            // stored row, instead of the caller's info.
                            this@VoluntarilyTaskManager.openStopMethod(
                                failItem,
                                provinceTableDB,
                                provinceTableEntity,
                                aMapLocation,
                                clydId,
                                callback
                            )
                        }
                    })
            } else {
                this@VoluntarilyTaskManager.openStopMethod(
                    info,
                    provinceTableDB,
                    provinceTableEntity,
                    aMapLocation,
                    clydId,
                    callback
                )
            }

        }
    }

    /**
     * Sends the stop and ends the request. In both outcomes it deletes the stored row if there is
     * one, logs the result, and passes callback the platform type together with a WlClydSdkInfor
     * built from the current fix.
     */
    private fun openStopMethod(
        info: ProjectShippingNoteInfo,
        provinceTableDB: ProvinceTableDB,
        provinceTableEntity: ProvinceTableEntity?,
        aMapLocation: AMapLocation,
        clydId: String,
        callback: Callback?
    ) {
        ProvincePlatformManager.stop(
            mainActivity!!,
            info,
            object : ProvincePlatformManager.ProvincePlatformCallback {
                override fun onSuccess(
                    type: Int,
                    successArray: MutableList<ShippingNoteInfo>?
                ) {
                    provinceTableEntity?.let {
                        // The row is deleted on failure too, so a failed stop leaves nothing for
                        // the report cycle to pick up again.
                        provinceTableDB.deleteData(provinceTableEntity.cid.toString())
                    }

                    val infor = this@VoluntarilyTaskManager.getStopSdkInfo(
                        aMapLocation,
                        clydId,
                        info,
                        type
                    )
                    HttpLogManager.instance.requestLogData(
                        aMapLocation, info, "stop", type,
                        JsonManager.createJsonString(info), JsonManager.createJsonString(
                            successArray
                        )
                    )

                    callback?.callback(type, infor)
                }

                override fun onFailure(errorCode: String, errorMes: String, type: Int) {
                    provinceTableEntity?.let {
                        provinceTableDB.deleteData(provinceTableEntity.cid.toString())
                    }

                    val failInfo = HashMap<String, String>()
                    failInfo["errorCode"] = errorCode
                    failInfo["errorMes"] = errorMes
                    failInfo["type"] = type.toString()
                    HttpLogManager.instance.requestLogData(
                        aMapLocation, info, "stop", type,
                        JsonManager.createJsonString(info), JsonManager.createJsonString(
                            failInfo
                        )
                    )

                    val infor = this@VoluntarilyTaskManager.getStopSdkInfo(
                        aMapLocation,
                        clydId,
                        info,
                        type
                    )
                    callback?.callback(type, infor)
                }
            })
    }

    /**
     * Returns 1 when the shipping note appears in the list from ProjectLocationOpenApi, and 0
     * otherwise, including when the list is null or empty.
     */
    private fun verifySdkAuth(shippingNoteNumber: String): Int {
        val shippingNoteList = ProjectLocationOpenApi.getShippingNoteList(mainActivity)
        if (shippingNoteList == null || shippingNoteList.size <= 0) {
            return 0
        }

        for (item in shippingNoteList) {
            if (StringUtils.equals(shippingNoteNumber, item.shippingNoteNumber)) {
                return 1
            }
        }
        return 0
    }

    /**
     * Rebuilds a request from the stored row, using the given platformType and remark. Coordinates
     * are stored as text and converted through BigDecimal, which throws if the text is missing or
     * not a number.
     */
    private fun getStopShippingInfo(
        platformType: Int,
        provinceTableEntity: ProvinceTableEntity,
        remark: String?
    ): ProjectShippingNoteInfo {
        val failItem = ProjectShippingNoteInfo()
        failItem.platformType = platformType
        failItem.shippingNoteNumber = provinceTableEntity.shippingNoteNumber
        failItem.vehicleNumber = provinceTableEntity.vehicleNumber
        failItem.driverName = provinceTableEntity.driverName
        failItem.startCountrySubdivisionCode = provinceTableEntity.startAdcode
        failItem.startLongitude = BigDecimal(provinceTableEntity.startLongitude).toDouble()
        failItem.startLatitude = BigDecimal(provinceTableEntity.startLatitude).toDouble()
        failItem.startLocationText = provinceTableEntity.startAddress
        failItem.endCountrySubdivisionCode = provinceTableEntity.endAdcode
        failItem.endLongitude = BigDecimal(provinceTableEntity.endLongitude).toDouble()
        failItem.endLatitude = BigDecimal(provinceTableEntity.endLatitude).toDouble()
        failItem.endLocationText = provinceTableEntity.endAddress
        failItem.remark = remark
        return failItem
    }


    /**
     * 校验停止状态，返回 -123 表示需要继续执行 stop
     */
    private fun verifyIsStop(clydSdkInfo: WlClydSdkInfor?): Int {
        // Missing info returns 13.
        if (clydSdkInfo == null) return 13
        // A start type of 1 returns -123. Any other start type is returned as an Int, and a null
        // start type returns 0.
        if (clydSdkInfo.getStartType()?.toInt() == 1) {
            if ((!StringUtils.isEmpty(clydSdkInfo.getStopLat()) || !StringUtils.isEmpty(clydSdkInfo.getStopLon()))
                && clydSdkInfo.getStopType() == null
            ) {
                0
            }
            return -123

        }
        return clydSdkInfo.getStartType()?.toInt() ?: 0

    }

    /**
     * type is the platform type, or the verifyIsStop result after an early return. The record is
     * null only in that early-return case.
     */
    interface Callback {
        fun callback(type: Int, wlClydSdkInfor: WlClydSdkInfor?)
    }


    /**
     * 获取stop 对应的WlClydSdkInfor信息
     */
    private fun getStopSdkInfo(
        aMapLocation: AMapLocation,
        clydId: String,
        info: ProjectShippingNoteInfo, type: Int
    ): WlClydSdkInfor {

        val itemData = WlClydSdkInfor()
        // A clydId that is not a whole number becomes null instead of throwing.
        itemData.setClydId(clydId.toLongOrNull())

        itemData.setClydh(info.shippingNoteNumber)
        itemData.setPhoneName(ProjectMobileInfoUtils.getMobileName())
        itemData.setPhoneType("Android")
        itemData.setPhoneUniqueId(MobileInfoUtils.getMobileUid(App.getInstance().context))
        // Fixed values: next send time 0 and method name "stop". The end fields below come from
        // the location fix and the request, and endType is the platform type.
        itemData.setNextSendTime(0L)
        itemData.setSdkMethodName("stop")

        itemData.setEndAdcode(aMapLocation.adCode)
        itemData.setEndLat(ProjectDoubleUtils.doubleToString(aMapLocation.latitude))
        itemData.setEndLon(ProjectDoubleUtils.doubleToString(aMapLocation.longitude))
        itemData.setEndVehicleName(info.vehicleNumber)
        itemData.setEndDriverName(info.driverName)
        itemData.setEndAddress(aMapLocation.address)
        itemData.setEndType(type)
        return itemData
    }

    fun pause(
        act: Activity,
        token: String,
        remark: String,
        provinceTableEntity: ProvinceTableEntity,
        pauseMethodCallback: PauseMethodCallback?
    ) {
        // A failed location fix is the only case reported back as false, and the platform is not
        // called then.
        LocationUtils().getThreadLocation(object : LocationUtils.LocationCallback {
            override fun onLocationChanged(aMapLocation: AMapLocation) {
                this@VoluntarilyTaskManager.pause(
                    act,
                    token,
                    remark,
                    aMapLocation,
                    provinceTableEntity,
                    pauseMethodCallback
                )
            }

            override fun onFailure(errorCode: String, errorMsg: String) {
                pauseMethodCallback?.pauseMethodCallback(false, "定位获取失败，请稍后重试")
            }
        })
    }

    /**
     * Pauses one shipment using a fix already taken. The fix is used only for reporting, while
     * pauseInfo comes from the stored row.
     */
    fun pause(
        act: Activity,
        token: String,
        remark: String,
        aMapLocation: AMapLocation,
        provinceTableEntity: ProvinceTableEntity,
        pauseMethodCallback: PauseMethodCallback?
    ) {
        val provinceTableDB = ProvinceTableDB.getProvinceTableDB()
        val pauseInfo = getPauseShippingInfo(remark, provinceTableEntity)

        ProvincePlatformManager.pause(
            act,
            pauseInfo,
            object : ProvincePlatformManager.ProvincePlatformCallback {
                override fun onSuccess(
                    type: Int,
                    successArray: MutableList<ShippingNoteInfo>?
                ) {
                    // The row is removed in both outcomes, but only when cid is positive. Once
                    // removed, later report rounds no longer read it.
                    if(provinceTableEntity.cid>0){
                        provinceTableDB.deleteData(provinceTableEntity.cid.toString())
                    }
                    HttpLogManager.instance.requestCaldanixSdkData(
                        token,
                        aMapLocation,
                        pauseInfo,
                        "pause",
                        type,
                        0L,
                        provinceTableEntity
                    )

                    HttpLogManager.instance.requestLogData(
                        aMapLocation, pauseInfo, "pause", type,
                        JsonManager.createJsonString(pauseInfo), JsonManager.createJsonString(
                            successArray
                        )
                    )

                    pauseMethodCallback?.pauseMethodCallback(true, "")
                }

                override fun onFailure(errorCode: String, errorMes: String, type: Int) {
                    if(provinceTableEntity.cid>0){
                        provinceTableDB.deleteData(provinceTableEntity.cid.toString())
                    }
                    val errorInfo = HashMap<String, String>()
                    errorInfo["errorCode"] = errorCode
                    errorInfo["errorMes"] = errorMes
                    errorInfo["type"] = type.toString()

                    HttpLogManager.instance.requestCaldanixSdkData(
                        token,
                        aMapLocation,
                        pauseInfo,
                        "pause",
                        type,
                        0L,
                        provinceTableEntity
                    )

                    HttpLogManager.instance.requestLogData(
                        aMapLocation, pauseInfo, "pause", type,
                        JsonManager.createJsonString(pauseInfo), JsonManager.createJsonString(
                            errorInfo
                        )
                    )
                    // Failure is still reported as true with an empty message, after the same
                    // delete and reporting as success. The platform error reaches only the logs.
                    pauseMethodCallback?.pauseMethodCallback(true, "")
                }
            })
    }

    /**
     * flag is false only when no location fix could be taken, and msg then holds a message for the
     * user.
     */
    interface PauseMethodCallback {
        fun pauseMethodCallback(flag: Boolean, msg: String)
    }

    fun restart(
        act: Activity,
        token: String,
        remark: String,
        provinceTableEntity: ProvinceTableEntity,
        restartMethodCallback: RestartMethodCallback?
    ) {
        // As with pause, a failed fix is reported as false and the platform is not called.
        LocationUtils().getThreadLocation(object : LocationUtils.LocationCallback {
            override fun onLocationChanged(aMapLocation: AMapLocation) {
                this@VoluntarilyTaskManager.restart(
                    act,
                    token,
                    remark,
                    aMapLocation,
                    provinceTableEntity,
                    restartMethodCallback
                )
            }

            override fun onFailure(errorCode: String, errorMsg: String) {
                restartMethodCallback?.restartMethodCallback(false, "定位获取失败，请稍后重试")
            }
        })
    }

    /**
     * Restarts one shipment using a fix already taken. The row's current location and methodType
     * are updated before the platform call.
     */
    fun restart(
        act: Activity,
        token: String,
        remark: String,
        aMapLocation: AMapLocation,
        provinceTableEntity: ProvinceTableEntity,
        restartMethodCallback: RestartMethodCallback?
    ) {
        val provinceTableDB = ProvinceTableDB.getProvinceTableDB()

        // These changes are made on the caller's object, so they stay in memory even if the
        // restart fails, although only success saves the row.
        provinceTableEntity.nowAdcode = aMapLocation.adCode
        provinceTableEntity.nowLongitude = ProjectDoubleUtils.doubleToString(aMapLocation.longitude)
        provinceTableEntity.nowLatitude = ProjectDoubleUtils.doubleToString(aMapLocation.latitude)
        provinceTableEntity.nowAddress = aMapLocation.address
        provinceTableEntity.methodType = "restart"

        // A row with no start latitude takes its start point from the current fix, so
        // getPauseShippingInfo has start coordinates to parse.
        if(StringUtils.isEmpty(provinceTableEntity.startLatitude)){
            provinceTableEntity.startAdcode = aMapLocation.adCode
            provinceTableEntity.startLongitude = ProjectDoubleUtils.doubleToString(aMapLocation.longitude)
            provinceTableEntity.startLatitude = ProjectDoubleUtils.doubleToString(aMapLocation.latitude)
            provinceTableEntity.startAddress = aMapLocation.address
        }
        val pauseInfo = getPauseShippingInfo(remark, provinceTableEntity)
        ProvincePlatformManager.restart(
            act,
            pauseInfo,
            object : ProvincePlatformManager.ProvincePlatformCallback {
                override fun onSuccess(
                    type: Int,
                    successArray: MutableList<ShippingNoteInfo>?
                ) {
                    if (successArray != null && successArray.size > 0) {
                        val successLen = successArray.size
                        for (j in 0 until successLen) {
                            val success = successArray[j]
                            if (StringUtils.equals(
                                    success.shippingNoteNumber,
                                    pauseInfo.shippingNoteNumber
                                )
                            ) {
                                // sendCount from the matching answer element must be non-null or
                                // !! throws. With no match, the old count is kept.
                                provinceTableEntity.sendCount = success.sendCount!!
                            }
                        }
                    }
                    // Only a successful restart saves the row.
                    provinceTableDB.addUploadDot(provinceTableEntity)
                    HttpLogManager.instance.requestCaldanixSdkData(
                        token,
                        aMapLocation,
                        pauseInfo,
                        "restart",
                        type,
                        0L,
                        provinceTableEntity
                    )

                    HttpLogManager.instance.requestLogData(
                        aMapLocation, pauseInfo, "restart", type,
                        JsonManager.createJsonString(pauseInfo), JsonManager.createJsonString(
                            successArray
                        )
                    )
                    restartMethodCallback?.restartMethodCallback(true, "")
                }

                override fun onFailure(errorCode: String, errorMes: String, type: Int) {
                    val errorInfo = HashMap<String, String>()
                    errorInfo["errorCode"] = errorCode
                    errorInfo["errorMes"] = errorMes
                    errorInfo["type"] = type.toString()
                    HttpLogManager.instance.requestCaldanixSdkData(
                        token,
                        aMapLocation,
                        pauseInfo,
                        "restart",
                        type,
                        0L,
                        provinceTableEntity
                    )
                    HttpLogManager.instance.requestLogData(
                        aMapLocation, pauseInfo, "restart", type,
                        JsonManager.createJsonString(pauseInfo), JsonManager.createJsonString(
                            errorInfo
                        )
                    )

                    // As with pause, failure still reports true with an empty message.
                    restartMethodCallback?.restartMethodCallback(true, "")
                }
            })
    }

    /**
     * Same mapping as getStopShippingInfo, except platformType comes from the row, where !! and
     * toInt throw if it is missing or not a number. isChiPing is set from applicationIdType.
     */
    private fun getPauseShippingInfo(
        remark: String,
        provinceTableEntity: ProvinceTableEntity
    ): ProjectShippingNoteInfo {
        val pauseInfo = ProjectShippingNoteInfo()
        pauseInfo.platformType = provinceTableEntity.platformType!!.toInt()
        pauseInfo.shippingNoteNumber = provinceTableEntity.shippingNoteNumber
        pauseInfo.vehicleNumber = provinceTableEntity.vehicleNumber
        pauseInfo.driverName = provinceTableEntity.driverName
        pauseInfo.startCountrySubdivisionCode = provinceTableEntity.startAdcode
        pauseInfo.startLongitude = BigDecimal(provinceTableEntity.startLongitude).toDouble()
        pauseInfo.startLatitude = BigDecimal(provinceTableEntity.startLatitude).toDouble()
        pauseInfo.startLocationText = provinceTableEntity.startAddress
        pauseInfo.endCountrySubdivisionCode = provinceTableEntity.endAdcode
        pauseInfo.endLongitude = BigDecimal(provinceTableEntity.endLongitude).toDouble()
        pauseInfo.endLatitude = BigDecimal(provinceTableEntity.endLatitude).toDouble()
        pauseInfo.endLocationText = provinceTableEntity.endAddress
        pauseInfo.isChiPing = provinceTableEntity.applicationIdType == 1
        pauseInfo.remark = remark
        return pauseInfo
    }

    /**
     * flag is false only when the location fix failed, and msg then holds a message for the user.
     */
    interface RestartMethodCallback {
        fun restartMethodCallback(flag: Boolean, msg: String)
    }
}
