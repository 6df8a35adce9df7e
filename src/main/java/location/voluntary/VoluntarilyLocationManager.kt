/*
 * Keeps a single manager that polls the server for the driver's unfinished transport order, checks
 * the device location against it, and automatically records and uploads the loading or unloading
 * event once the device is close enough. startAppOpenJob launches initUploadData on a coroutine.
 * With no order, it re-queries every five minutes through the Handler. With an order and
 * isAutomaticUpload set, it posts uploadRunnable1, whose verifyLocation either reschedules itself
 * or calls uploadData. uploadData stores the filled record, sends the single event and then every
 * pending record, shows a dialog and restarts order polling. Separately, onLocationChanged raises
 * a local arrival notification, and setActivity must come first because dialogs and province
 * lookups use mainActivity with !!.
 */
package location.voluntary

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import app.App
import app.base.core.cache.UserCache
import app.location.upload.VoluntaryLocationDao
import com.app.core.data.cache.upload.entity.ClydUploadRecord
import app.http.HttpRequests
import app.base.core.json.JsonUtils
import app.notify.LocalNotifier
import app.base.core.util.date.DateFormatter
import app.util.toolkit.LogUtil
import app.base.core.util.network.NetworkUtils
import app.util.thread.ThreadUtils
import app.location.auto.upload.province.ProvincePlatformEntity
import app.location.task.ShippingNoteManager
import app.location.auto.upload.ui.dialog.MessageDialog
import app.location.auto.upload.util.PermissionUtils
import app.location.locator.AmapLocator
import app.config.ApiUrls
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.obrovio.voluntarily.loacation.entity.CarsOfOrderGetUnfinishOrderResponseEntity
import com.obrovio.voluntarily.loacation.hdgq_location.entity.ProjectShippingNoteInfo
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VoluntarilyLocationManager {

    /**
     * Order from the latest server query, replaced on every initUploadData; null means there is no
     * unfinished order, and every check and upload path depends on it.
     */
    private var currentOrder: ClydUploadRecord? = null

    /**
     * job holds the location-check coroutine and job2 the order-polling coroutine; stop cancels
     * both.
     */
    private var job: Job? = null
    private var job2: Job? = null

    private var database: VoluntaryLocationDao? = null

    private var isAutomaticUpload = false

    /**
     * Used only for orders whose clydType is not 0: it is set after one check finds the device
     * inside the target adcode, so a second consecutive match is needed before uploading.
     */
    private var isArriveAdcode = false

    private var mainActivity: Activity? = null

    var alertDialog: AlertDialog? = null

    fun setActivity(activity: Activity) {
        this.mainActivity = activity
    }

    /**
     * Clears queued Handler messages with what 0 and cancels both coroutines, then immediately
     * calls startAppOpenJob, so polling starts again afterwards.
     */
    fun stop() {
        handler.removeMessages(0)
        job?.cancel()
        job2?.cancel()
        startAppOpenJob()
    }

    /**
     * Returns this so the call can be chained after instance; the work runs in GlobalScope, and
     * pending uploads are reset in the DAO first when automatic upload is on.
     */
    fun startAppOpenJob(): VoluntarilyLocationManager {
        GlobalScope.launch {
            if (isAutomaticUpload) {
                getDatabase().resetPendingUploads()
            }
            initUploadData()
        }
        return this
    }

    /**
     * Status 1 means loading is done, so arrival is tested against the destination adcode
     * clydMddadcode; any other status tests the origin clydQydadcode, and a null adcode becomes an
     * empty string.
     */
    fun onLocationChanged(amapLocation: AMapLocation) {
        if (this.currentOrder != null) {
            if (this.currentOrder!!.clydStatus == 1)
                notifyIfArrived(
                    this.currentOrder!!.clydMddadcode ?: "", amapLocation
                )
            else notifyIfArrived(
                this.currentOrder!!.clydQydadcode ?: "", amapLocation
            )
        }
    }

    /**
     * Id of the last notification posted or declined, used so that repeated location fixes inside
     * the same area raise it only once.
     */
    private var lastNotificationId: Long = 0
    private fun notifyIfArrived(adCode: String, amapLocation: AMapLocation) {
        if (TextUtils.equals(adCode, amapLocation.adCode)) {
            // The id is clydId times ten plus 1 for loading or 2 for unloading, so clydId "123"
            // gives 1231 or 1232; a non-numeric clydId uses the current time in milliseconds
            // instead.
            var currentNotificationId = (currentOrder!!.clydId.toLongOrNull() ?:System.currentTimeMillis()) * 10
            var title = "装车提醒:${this.currentOrder!!.clydh}"
            var message = "您已到达装车所在地，请装车完成后，及时上传装车磅单。"
            if (this.currentOrder!!.clydStatus == 1) {
                currentNotificationId += 2
                title = "卸车提醒:${this.currentOrder!!.clydh}"
                message = "您已到达卸车所在地，请卸车完成后，及时上传卸车磅单。"
            } else {
                currentNotificationId += 1
            }
            //避免重复发送通知
            if (lastNotificationId != currentNotificationId){
                // lastNotificationId is recorded only once the notification is really posted;
                // without permission the dialog records it only if the user cancels, so choosing
                // settings lets a later fix notify again.
                if (PermissionUtils.hasPermission(mainActivity)) {
                    lastNotificationId = currentNotificationId
                    LocalNotifier.getInstance().addNotification(currentNotificationId, title, message)
                }else{showPermissionDialog(this.mainActivity,currentNotificationId)}
            }

        }
    }

    private  fun showPermissionDialog(activity: Activity?,id:Long) {
        // Only one permission dialog at a time; alertDialog is cleared only by the cancel button,
        // so after the settings button the stored dialog stays until it is no longer showing.
        if (alertDialog!=null&&alertDialog!!.isShowing) { return }
        // 构建对话框
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle("请求通知权限")
            .setMessage("我们需要通知权限来向您发送重要的消息。请在设置中启用通知权限。")
            .setPositiveButton("去设置", GoToSettingsListener(activity))
            .setNegativeButton("取消") { dialog, which ->
                // 处理用户选择“取消”时的逻辑
                lastNotificationId = id
                alertDialog=null

            }.setCancelable(false)
        // 显示对话框
        this.alertDialog = builder.show()

    }

    private var updateIntervalTime: Long = -1

    /**
     * Runs on the Handler's thread and moves the order re-query onto a coroutine, because
     * initUploadData does blocking network work.
     */
    private val updateRunnable = Runnable {
        job2 = GlobalScope.launch {
            initUploadData()
        }
    }

    /**
     * A found order starts the location check at once, but only with automatic upload on; no order
     * schedules another query in five minutes, and an order without automatic upload schedules
     * nothing more.
     */
    private suspend fun initUploadData() {
        this.currentOrder = queryUnfinishedOrder()

        if (this.currentOrder != null) {
            if (isAutomaticUpload) handler.post(uploadRunnable1)
        } else {
            updateIntervalTime = this.intervalStandardTime
            handler.postDelayed(updateRunnable, updateIntervalTime)
        }
    }

    /**
     * 上传 运单信息
     */
    private suspend fun uploadData(amapLocation: AMapLocation, distance: Float) {
        //创建的时间
        val orderTime = DateFormatter.getCurrentTime()
        // Status 0 is the loading stage, so loading province data is fetched; any other status
        // fetches unloading data.
        val provinceData = if (this.currentOrder!!.clydStatus == 0) {
            getLoadProvinceData()
        } else {
            getUnloadProvinceData()
        }
        // The record is stored before the network calls so that uploadOrdersToServer already finds
        // it among the pending records.
        getDatabase().updateByCid(
            fillLocationInfo(
                this.currentOrder!!, amapLocation, orderTime, distance, provinceData
            )
        )
        uploadOrder(this.currentOrder!!)
        uploadOrdersToServer()
        showUploadNotice()
        // Re-queries the order right away so the next stage, such as unloading after loading, is
        // picked up without waiting five minutes.
        handler.post(updateRunnable)

    }

    private fun showUploadNotice() {
        if (this.currentOrder != null) {
            // uploadData runs on a coroutine thread, so the dialog is built and shown on the main
            // thread.
            ThreadUtils.runOnMainThread {
                val content = getDialogContent(this.currentOrder!!)
                val dialog = MessageDialog()
                dialog.setContent("提示", content)
                dialog.show()

            }
        }
    }

    /**
     * Builds text such as "单号为X的运单装车自动上传成功。", with 装车 for status 0 and 卸车 otherwise.
     */
    private fun getDialogContent(melon: ClydUploadRecord): String {
        var s = "单号为"
        s += melon.clydh
        s += "的运单"
        if (melon.clydStatus == 0) s += "装车" else s += "卸车"
        s += "自动上传成功。"
        return s
    }

    /**
     * 获取 装车信息数据
     */
    private suspend fun getLoadProvinceData(): ProvincePlatformEntity? {
        // Suspends the coroutine until LoadProvinceCallback resumes the continuation; if the
        // callback never resumes it, uploadData stays suspended.
        return suspendCoroutine { continuation ->
            val shippingNoteInfo = ProjectShippingNoteInfo()
            ShippingNoteManager.loadProvince(
                mainActivity!!,
                shippingNoteInfo,
                LoadProvinceCallback(continuation, this)
            )
        }
    }

    /**
     * 获取 卸车信息数据
     */
    private  suspend fun getUnloadProvinceData(): ProvincePlatformEntity? {
        return suspendCoroutine { continuation ->
            val shippingNoteInfo = ProjectShippingNoteInfo()
            ShippingNoteManager.unloadProvince(
                mainActivity!!,
                shippingNoteInfo,
                UnloadProvinceCallback(continuation, this)
            )
        }
    }

    /**
     * 请求 定位信息
     */
    private suspend fun getLocationData(): AMapLocation? {
        // Bridges the callback-based locator; a null result leads verifyLocation into its
        // five-minute retry branch.
        return suspendCoroutine { continuation ->
            val amapLocator = AmapLocator()
            amapLocator.startLocation(LocationCallback(continuation))
        }
    }

    /**
     * 向服务器 请求 当前运单数据
     */
    private suspend fun queryUnfinishedOrder(): ClydUploadRecord? {
        // Stays null when the server has no order or when anything in the block throws, and
        // initUploadData treats both cases the same.
        var melon: ClydUploadRecord? = null
        try {
            var buildJsonMap = HashMap<String, Any>()
            buildJsonMap["info"] = "info"
            buildJsonMap["flag"] = "flag"
            buildJsonMap["type"] = "Android"
            val json = JsonUtils.toJson(buildJsonMap)
            LogUtil.error("打印日志", json)
            // Blocking execute on the coroutine's thread; a null body throws at the !! below and
            // is caught, returning null.
            val response = HttpRequests.getAuthRequest(ApiUrls.getUnfinishOrderUrl())
                .execute()
                .body()
            val jsonEntity = JsonUtils.fromJson<CarsOfOrderGetUnfinishOrderResponseEntity>(
                response!!.string(),
                CarsOfOrderGetUnfinishOrderResponseEntity::class.java
            )

            if (jsonEntity?.data?.getData() != null){
                val order = jsonEntity!!.data!!.getData()!!
                melon = ClydUploadRecord()
                melon.userId = UserCache.getInstance().getUser(null).id.toString()
                melon.clydh = order.getClydh()
                melon.clydId = order.getClydid()
                melon.clydHJson = JsonUtils.toJson(order)
                melon.clydStatus = order.getClydStatus()
                melon.clydType = order.getClydType()
                melon.clydLat = order.getClydLat()
                melon.clydLng = order.getClydLng()
                // clydAdcode is the current target area: the origin for status 0, the destination
                // otherwise; verifyLocation compares fixes against it for orders whose clydType is
                // not 0.
                melon.clydAdcode = if (order.getClydStatus()== 0) order.getClydQydadcode() else order.getClydMddadcode()
                melon.clydQydadcode = order.getClydQydadcode()
                melon.clydMddadcode = order.getClydMddadcode()
                melon.platformType = order.getPlatformType()
            }
            // With automatic upload the record is saved and read back, so the returned object is
            // the stored one and later updateByCid calls match it.
            if (melon != null && this.isAutomaticUpload) {
                val dao = getDatabase()
                dao.saveEntity(melon)
                melon = dao.findEntity(melon)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return melon
    }

    /**
     * 向服务器 发送 运输信息
     */
    private fun uploadOrder(melon: ClydUploadRecord) {
        // Status 0 sends begin/zc keys for loading and any other status sends end/xc keys for
        // unloading; uploadStStatus comes from fillLocationInfo.
        try {
            val params = HashMap<String, Any?>()
            params["clydid"] = melon.clydId
            if (melon.clydStatus== 0) {
                params["zcAutoUploadFlag"] = "Y"
                params["beginUploadStatus"] = melon.uploadStStatus
                params["beginDevice"] = "Android"
                params["beginLon"] = melon.clydLng
                params["beginLat"] = melon.clydLat
                params["beginPlatformType"] = melon.platformType.toString()
            } else{
                params["xcAutoUploadFlag"] = "Y"
                params["endUploadStatus"] = melon.uploadStStatus
                params["endDevice"] = "Android"
                params["endLon"] = melon.clydLng
                params["endLat"] = melon.clydLat
                params["endPlatformType"] = melon.platformType.toString()
            }
            val paramsJson =JsonUtils.toJson(params)
            LogUtil.error("打印日志", paramsJson)

            val refreshedRequest = HttpRequests.getRefreshedRequest(ApiUrls.getAutoUploadUrl())
            // Sent asynchronously with PostLogCallback; the catch covers only failures while
            // building the request.
            refreshedRequest.params("params", paramsJson)
                .execute(PostLogCallback())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 向服务器 发送 合并后的 运输信息
     */
    private fun uploadOrdersToServer() {
        try {
            val dao = getDatabase()
            // Sends every pending record of the current user in one request;
            // UnfinishedUploadCallback receives the DAO and this list to handle the response.
            val pendingList = dao.findPendingByUser(
                UserCache.getInstance().getUser(null).id.toString()
            )
            var params = HashMap<String, Any>()
            params["params"] = pendingList
            val json =JsonUtils.toJson(params)
            LogUtil.error("打印日志", json)

            val refreshedRequest = HttpRequests.getRefreshedRequest(ApiUrls.getUploadRecordsUrl())
            refreshedRequest.params("params", json)
                .execute(UnfinishedUploadCallback(dao,pendingList))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var uploadIntervalTime: Long = 300000L
    /**
     * The no-argument Handler binds to the Looper of the creating thread, so instance must first
     * be reached on a thread that has one, such as the main thread.
     */
    private val handler = Handler()

    /**
     * Distances are in meters: 50 km is far enough to check less often, and within 5 km the device
     * counts as arrived; the interval is in milliseconds.
     */
    private val maxDistance = 50000 //50000
    private val intervalStandardTime  = 300000L//5分钟
    private val excursionDistance = 5000 //5000米

    private val uploadRunnable1 = Runnable {
        job = GlobalScope.launch {
            if (currentOrder != null) {
                verifyLocation()
            }
        }
    }

    /**
     * A null fix retries in five minutes. For clydType 0, a distance of 50 km or more from the
     * order point retries in 30 minutes (300000 × 6 = 1800000 ms), more than 5 km retries in five
     * minutes, and 5 km or less uploads. For example, 12 km waits five minutes and 3 km uploads
     * with 3000.
     */
    private suspend fun verifyLocation() {
        val amapLocation = getLocationData()
        if (amapLocation == null) {
            uploadIntervalTime = this.intervalStandardTime
            handler.postDelayed(uploadRunnable1, uploadIntervalTime)
        } else {
            if (currentOrder!!.clydType == 0) {
                // Order coordinates that do not parse become 0.0, so the distance is measured from
                // latitude 0, longitude 0.
                val startLatLng = LatLng(currentOrder!!.clydLat.toDoubleOrNull() ?: 0.0, currentOrder!!.clydLng.toDoubleOrNull() ?:0.0)
                val endLatLng = LatLng(amapLocation.latitude, amapLocation.longitude)
                val distance = AMapUtils.calculateLineDistance(startLatLng, endLatLng)
                if (distance >= maxDistance) {
                    uploadIntervalTime = this.intervalStandardTime * 6
                    handler.postDelayed(uploadRunnable1, uploadIntervalTime)
                } else if (distance > excursionDistance) {
                    uploadIntervalTime = this.intervalStandardTime
                    handler.postDelayed(uploadRunnable1, uploadIntervalTime)
                } else {
                    uploadData(amapLocation, distance)
                }
            } else {
                // For other order types, two matching checks five minutes apart are needed, and
                // any mismatch resets the flag; the upload then passes a distance of 0.
                if (TextUtils.equals(amapLocation.adCode, currentOrder!!.clydAdcode )) {
                    if (isArriveAdcode) {
                        isArriveAdcode = false
                        uploadData(amapLocation, 0F)
                    } else {
                        isArriveAdcode = true
                        uploadIntervalTime = this.intervalStandardTime
                        handler.postDelayed(uploadRunnable1, uploadIntervalTime)
                    }
                } else {
                    isArriveAdcode = false
                    uploadIntervalTime = this.intervalStandardTime
                    handler.postDelayed(uploadRunnable1, uploadIntervalTime)
                }
            }
        }
    }

    /**
     * Changes the given record in place and returns it; uploadStStatus falls back to 1 when the
     * province data or its statusCode is null.
     */
    private fun fillLocationInfo(melon: ClydUploadRecord, amapLocation: AMapLocation, orderTime: String, distance: Float, provinceData: ProvincePlatformEntity?): ClydUploadRecord {
        melon.uploadLat = amapLocation.latitude.toString()
        melon.uploadLng = amapLocation.longitude.toString()
        melon.uploadInfo = amapLocation.address
        melon.uploadExcursion = distance.toString()
        melon.uploadTime = orderTime
        melon.uploadStStatus = provinceData?.statusCode?:1
        melon.uploadMobile = "${Build.BRAND}/${Build.MODEL}"
        melon.uploadNetwork = NetworkUtils().getNetType(App.getInstance().getContext())
        melon.uploadVersion = getVersionName()
        return melon
    }

    /**
     * Formatted as SDK level and app version name joined by a slash.
     */
    private fun getVersionName(): String {
        return "${Build.VERSION.SDK_INT}/${App.getInstance().versionName}"
    }


    /**
     * Creates the DAO lazily on first use, with no locking around the check.
     */
    private fun getDatabase(): VoluntaryLocationDao {
        if (database == null) database = VoluntaryLocationDao()
        return database!!
    }

    companion object {
        /**
         * Lazy, synchronized singleton; the first access also creates the Handler, so the thread
         * rule for handler applies to it.
         */
        val instance: VoluntarilyLocationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VoluntarilyLocationManager() }
    }
}
