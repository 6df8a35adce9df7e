/*
 * Tracks one unfinished loading or unloading waybill for the current user and, once the device is
 * close enough to its loading or unloading area, reports it to a provincial platform, records the
 * result locally and posts it to the server. appOpenMethod starts a chain: initUploadData fetches
 * the waybill into entity. When isAutomaticUpload is set, it posts uploadRunnable. That runs
 * verifyLocation(), which either re-posts itself after a delay or calls uploadProvinceSupervise,
 * and that ends by posting updataRunnable to fetch the next waybill. Handler callbacks start
 * GlobalScope coroutines that share entity, isArriveAdcode and the interval fields without
 * locking. The separate verifyLocation(AMapLocation) only raises arrival notifications.
 */
package com.obrovio.voluntarily.loacation

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import app.App
import app.base.core.cache.UserCache
import com.ralmevan.basics.cache.db.publicdb.entity.VoluntarilyLoacationTabEntity
import com.ralmevan.basics.cache.db.publicdb.localdb.VoluntarilyLocationDB
import com.ralmevan.basics.fastjson.JsonManager
import com.ralmevan.basics.jpush.JpushManager
import com.ralmevan.basics.okhttp3.OkgoUtils
import com.ralmevan.basics.okhttp3.entity.ResponceBean
import com.ralmevan.basics.okhttp3.listenerIm.MyStringTwoCallback
import com.ralmevan.basics.utils.date.ProjectDateUtils
import com.ralmevan.basics.utils.hint.LogUtils
import com.ralmevan.basics.utils.net.NetWorkUtils
import app.util.thread.ThreadUtils
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.lzy.okgo.model.Response
import com.obrovio.voluntarily.loacation.entity.CarsOfOrderGetUnfinishOrderResponseEntity
import com.obrovio.voluntarily.loacation.exception.VoluntarilyException
import com.obrovio.voluntarily.loacation.hdgq_location.ProvincePlatformCallbackEntity
import com.obrovio.voluntarily.loacation.hdgq_location.ProvincePlatformManager
import com.obrovio.voluntarily.loacation.hdgq_location.entity.ProjectShippingNoteInfo
import com.obrovio.voluntarily.loacation.utils.NotificationPermissionUtils
import com.obrovio.voluntarily.loacation.utils.location.LocationUtils
import com.obrovio.voluntarily.loacation.utils.temp.HttpLogUtils
import com.obrovio.voluntarily.loacation.view.dialog.VoluntarilyLoacationDialog
import com.caldanix.qrpay.config.VoluntarilyUrls
import java.util.HashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Callers go through the companion's instance, so every field below is shared by the handler
 * callbacks, the coroutines they launch and outside callers of verifyLocation(AMapLocation).
 */
class VoluntarilyLoacationMananger {

    /**
     * Holds the last id passed to addLocalNotification, or the id the user dismissed in the
     * permission dialog. Ids have the form clydid*10 plus 1 for loading or 2 for unloading.
     */
    private  var notificationId: Long=0//提醒消息防止重复
    /**
     * Set by initUploadData and null when the server has no waybill or the fetch failed. Most
     * methods below dereference it with !!, so they must run only after a non-null load.
     */
    internal  var entity:VoluntarilyLoacationTabEntity?=null//临时装车数据
    private var db: VoluntarilyLocationDB?=null//省平台单据表数据
    var alertDialog: AlertDialog?=null
    /**
     * Creates the database helper on first use. There is no locking, so two coroutines hitting it
     * at once could each create one.
     */
    private fun getDb():VoluntarilyLocationDB {
        if(db==null){
            db= VoluntarilyLocationDB()
        }
        return db!!
    }
    /**
     * Cancelled in updateStartMethod so that an in-flight location check does not keep running
     * into a restart.
     */
    internal var uploadJob:Job?=null//上传数据线程，用作取消
    internal var updataJob:Job?=null//获取数据线程，用作取消
    /**
     * Needed by start, stop and the permission dialog, which all use it with !!, so setAct must be
     * called before an upload or a missing-permission case is reached.
     */
    private var mainActivity:Activity?=null
    fun setAct(activity: Activity){
        mainActivity=activity
    }

    companion object{
        /**
         * SYNCHRONIZED lazy init guarantees a single instance even if first touched from several
         * threads at once.
         */
        val instance:VoluntarilyLoacationMananger by lazy(mode= LazyThreadSafetyMode.SYNCHRONIZED) {VoluntarilyLoacationMananger()  }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first creates instance, and
     * both runnables are posted to it.
     */
    private val mHandler =Handler()
    /**
     * Compared against AMapUtils.calculateLineDistance, which is in meters, so this is 50 km.
     */
    private  val maxDistance=50000//超过此距离延长校验间隔
    private  val  excursionDistance=5000//可接受的误差范围
    /**
     * 300000 ms. verifyLocation multiplies it by 6 for far-away devices, giving a 30-minute wait.
     */
    private val intervalStandardTime:Long=1000*60*5//校验定位时间间隔 5分钟
    private  var  uploadIntervalTime:Long=1000*60*5//校验定位时间间隔 5分钟
    private  var  isAutomaticUpload=false//是否自动上传
    /**
     * Starts at -1 but is always set to intervalStandardTime before being used as a delay.
     */
    private  var  updataIntervalTime:Long=-1//请求面单时间
    /**
     * Lets the adcode path upload only after two consecutive checks, 5 minutes apart, both report
     * the target area.
     */
    private  var  isArriveAdcode=false//是否已经到达指定区域，仅对非精确定位生效


    /**
     * The handler only starts a coroutine, so the suspending location lookup runs off the
     * handler's thread. It does nothing if entity was cleared meanwhile.
     */
    private val uploadRunnable = Runnable {
            uploadJob= GlobalScope.launch {
                if(entity!=null){
                    verifyLocation()
                }
            }
    }

    /**
     * Posted after an upload or after an empty fetch to look for the next waybill.
     */
    private val updataRunnable = Runnable {
            updataJob= GlobalScope.launch {
                initUploadData()
            }
    }

    /**
     * app打开的操作
     */
    fun appOpenMethod():VoluntarilyLoacationMananger{
        // When automatic upload is on, the database's abandonData runs before the fetch so the
        // fresh waybill is stored after it. Returns this so calls can be chained.
        GlobalScope.launch {
            if(isAutomaticUpload){
                getDb().abandonData()
            }
            initUploadData()
        }

        return this
    }

    /**
     * 更新部分执行的操作
     */
    fun updateStartMethod(){
        // Runnables posted with post or postDelayed carry what 0, so this drops any pending
        // uploadRunnable or updataRunnable before the jobs are cancelled and the chain restarts.
        mHandler.removeMessages(0)
        uploadJob?.cancel()
        updataJob?.cancel()
        appOpenMethod()
    }


    /**
     * clydStatus 1 compares against the clydMddadcode region and any other status against
     * clydQydadcode. A missing code becomes an empty string, so it can only match an empty adCode.
     */
    fun verifyLocation(amapLocation: AMapLocation) {
        if (entity != null) {
            if (entity!!.clydStatus == 1) {
                verifyLocation(entity!!.clydMddadcode?:"",amapLocation)
            } else {
                verifyLocation(entity!!.clydQydadcode?:"",amapLocation)
            }
        }
    }

    /**
     * Notifies only when the current area code equals adCode exactly. Example: clydid "123" with
     * clydStatus 1 gives flag 123 and id 1232, and the loading stage of the same waybill gives
     * 1231. A non-numeric clydid falls back to the current time, so the id then changes on every
     * call.
     */
    private fun verifyLocation(adCode: String,amapLocation: AMapLocation){
        if (TextUtils.equals(adCode, amapLocation.adCode)) {
            val flag: Long = entity!!.clydid.toLongOrNull() ?: System.currentTimeMillis()
            val title: String
            val message: String
            val newNotificationId: Long
            if (entity!!.clydStatus == 1) {
                newNotificationId = (flag * 10) + 2
                title = "卸车提醒:${entity!!.clydh}"
                message = "您已到达卸车所在地，请卸车完成后，及时上传卸车磅单。"
            } else {
                newNotificationId = (flag * 10) + 1
                title = "装车提醒:${entity!!.clydh}"
                message = "您已到达装车所在地，请装车完成后，及时上传装车磅单。"
            }
            // The same id is never posted twice in a row. Without permission, notificationId is
            // left unchanged unless the user taps cancel, so a later check asks again after the
            // user visits settings.
            if (notificationId != newNotificationId) {
                if (NotificationPermissionUtils.hasNotificationPermission(mainActivity)) {
                    notificationId = newNotificationId
                    JpushManager.getInstance().addLocalNotification(newNotificationId, title, message)
                } else {
                    showRequestNotificationDialog(mainActivity,newNotificationId)
                }
            }
        }
    }

    /**
     * Only one dialog is kept open at a time. The settings button leaves alertDialog set, but once
     * dismissed, isShowing is false, so the dialog can appear again.
     */
    private fun showRequestNotificationDialog(act:Activity?,newNotificationId:Long) {
        if (alertDialog?.isShowing == true) {
            return
        }
        val builder = AlertDialog.Builder(act!!)
        builder.setTitle("请求通知权限")
        builder.setMessage("我们需要通知权限来向您发送重要的消息。请在设置中启用通知权限。")
        builder.setPositiveButton("去设置") { dialog, which ->
            NotificationPermissionUtils.openAppSettings(act)
        }
        builder.setNegativeButton("取消") { dialog, which ->
            notificationId = newNotificationId
            alertDialog = null
        }
        builder.setCancelable(false)
        alertDialog = builder.show()
    }

    /**
     * 初始化上传数据
     */
    internal suspend fun  initUploadData(){
        // If a waybill exists but automatic upload is off, neither runnable is posted and the
        // chain stops here. An empty result schedules another fetch in 5 minutes.
        entity=getUploadData()
        if(entity!=null){
                if(isAutomaticUpload){
                    mHandler.post(uploadRunnable)
                }
            }else{
                updataIntervalTime=intervalStandardTime
                mHandler.postDelayed(updataRunnable, updataIntervalTime)
        }
    }


    /**
     * 获取数据的服务器接口
     */
    internal suspend fun getUploadData():VoluntarilyLoacationTabEntity?{
        // OkGo's execute is a blocking call here, so this must run off the main thread, which the
        // callers' GlobalScope coroutines provide. Any exception, including a null body hitting !!
        // or a parse error, is swallowed and yields null, which initUploadData treats as no
        // waybill.
        var entity:VoluntarilyLoacationTabEntity?=null
        try {
            val params: MutableMap<String, String> = mutableMapOf()
            params["info"]= "info"
            params["flag"]= "flag"
            params["type"]= "Android"
            LogUtils.showE("打印日志",JsonManager.createJsonString(params))
            val response = OkgoUtils.get(VoluntarilyUrls.CARSOFORDER_GETUNFINISHORDER).execute();
            val jsonStr=response.body()!!.string()
            val jsonBean= JsonManager.getJsonBean(jsonStr, CarsOfOrderGetUnfinishOrderResponseEntity::class.java)
            val data=jsonBean?.data?.data
            if(data!=null){
                entity=VoluntarilyLoacationTabEntity()
                entity.userId=UserCache.getInstance().getUser(null).id.toString()
                entity.clydh=data.clydh
                entity.clydid=data.clydid
                entity.clydhJson=JsonManager.createJsonString(data)
                entity.clydStatus=data.clydStatus
                entity.clydType=data.clydType

                entity.clydLat =data.clydLat
                entity.clydLng =data.clydLng
                // Status 0 picks the loading-area code; any other status picks the unloading-area
                // code. The adcode branch of verifyLocation() compares against this value.
                entity.clydAdcode = if(data.clydStatus==0) data.clydQydadcode else data.clydMddadcode
                entity.clydQydadcode = data.clydQydadcode
                entity.clydMddadcode = data.clydMddadcode
                entity.platformType = data.platformType
            }
            // When automatic upload is on, the row is stored, then entity is replaced by what
            // db.questData returns for it, so later steps work on the stored record.
            if(entity!=null&& isAutomaticUpload){
                val db=getDb()
                db.addUploadDot(entity)
                entity=db.questData(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return entity
    }


    internal suspend fun verifyLocation() {
        // A failed lookup becomes null and, like a null location, just waits 5 minutes and tries
        // again.
        val aMapLocation= try { getLocationMethod() } catch (e: VoluntarilyException) { null }
        if(aMapLocation!=null){
            // clydType 0 uses a distance check. Example: 60000 m waits 30 minutes, 8000 m waits 5
            // minutes, and 3000 m (at most 5000) uploads with that distance. Other types compare
            // area codes instead.
            if(entity!!.clydType==0){
                // Unparsable waybill coordinates fall back to 0.0, which puts the target at
                // latitude and longitude zero.
                val startPoint =LatLng(entity!!.clydLat.toDoubleOrNull()?:0.0, entity!!.clydLng.toDoubleOrNull()?:0.0)
                val endPoint =LatLng(aMapLocation.latitude, aMapLocation.longitude)
                val distance=AMapUtils.calculateLineDistance(startPoint, endPoint)
                if(distance>=maxDistance){
                    uploadIntervalTime= intervalStandardTime*6
                    mHandler.postDelayed(uploadRunnable, uploadIntervalTime)
                }else if(distance>excursionDistance){
                    uploadIntervalTime=intervalStandardTime
                    mHandler.postDelayed(uploadRunnable, uploadIntervalTime)
                }else{
                    uploadProvinceSupervise(aMapLocation,distance)
                }
            }
            else{
                if(TextUtils.equals(aMapLocation.adCode,entity!!.clydAdcode)){
                    if(isArriveAdcode){
                        isArriveAdcode=false
                        //上传省平台
                        uploadProvinceSupervise(aMapLocation,0f)
                    }else{
                        isArriveAdcode=true
                        uploadIntervalTime=intervalStandardTime
                        mHandler.postDelayed(uploadRunnable, uploadIntervalTime)
                    }
                }else{
                    isArriveAdcode=false
                    uploadIntervalTime=intervalStandardTime
                    mHandler.postDelayed(uploadRunnable, uploadIntervalTime)
                }
            }
        }else{
            uploadIntervalTime=intervalStandardTime
            mHandler.postDelayed(uploadRunnable, uploadIntervalTime)
        }
    }


    internal  suspend  fun uploadProvinceSupervise(aMapLocation: AMapLocation,distance:Float){
            // The order matters: the provincial result must arrive first so updataLocationEntity
            // can store its type. The row is then saved before uploadData and the bulk sync read
            // it. updataRunnable runs last so the next waybill is fetched at once.
            val timeStr=ProjectDateUtils.getDayHour()
            // Suspends until the platform calls back. Both callbacks resume with an entity, so the
            // result is never null in practice.
            val resultEntity =if(entity!!.clydStatus==0) start() else stop()
            val db=getDb()
            updataLocationEntity(aMapLocation,timeStr,distance,resultEntity)//重新赋值
            db.updataLocation(entity)
            uploadData(entity!!)
            synchronizationLocalData()
            showUploadDialog()
            mHandler.post(updataRunnable)
    }

    private fun updataLocationEntity(aMapLocation: AMapLocation, timeStr:String, distance:Float, provincePlatformEntity: ProvincePlatformCallbackEntity?){
        entity!!.uploadLng=aMapLocation.longitude.toString()
        entity!!.uploadLat=aMapLocation.latitude.toString()
        entity!!.uploadInfo=aMapLocation.address
        entity!!.uploadExcursion=distance.toString()
        entity!!.uploadTime=timeStr
        // Holds the success type or the failure code from the platform callback. It becomes 1 only
        // when no result object came back.
        entity!!.uploadStStatus=provincePlatformEntity?.type?:1
        entity!!.uploadMobile=Build.BRAND+"/"+Build.MODEL
        entity!!.uploadNetwork= NetWorkUtils().getNetworkName(App.getInstance().getContext())
        entity!!.uploadVersion=Build.VERSION.SDK_INT.toString()+"/"+App.getInstance().versionName
    }

    /**
     * 装车上传
     */
    internal suspend fun start():ProvincePlatformCallbackEntity? = suspendCoroutine { continuation ->
        val info=ProjectShippingNoteInfo()
        ProvincePlatformManager.start(mainActivity!!,info,object :
            ProvincePlatformManager.ProvincePlatformCallback {
            override fun onSuccess(type:Int, info: MutableList<ShippingNoteInfo>?) {
                HttpLogUtils.toServiceLog("Android 日志 自动上传 装车回单 2 上传省平台  成功","clydh=${entity!!.clydh}","")
                val callbackEntity=ProvincePlatformCallbackEntity()
                callbackEntity.type=type
                callbackEntity.jsonStr=""
                continuation.resume(callbackEntity)
            }
            override fun onFailure(message: String, detail: String, code: Int) {
                val parms=HashMap<String?, Any?>()
                parms["s"]=message
                parms["s1"]=detail
                parms["mes"]="Android上传完省平台失败 上报装车经纬度"
                val jsonStr=JsonManager.createJsonString(parms)
                HttpLogUtils.toServiceLog("Android 日志 自动上传 装车回单 2 上传省平台  异常","clydh=${entity!!.clydh}",jsonStr)
                val callbackEntity=ProvincePlatformCallbackEntity()
                callbackEntity.type=code
                callbackEntity.jsonStr=jsonStr
                continuation.resume(callbackEntity)
            }
        })
    }

    /**
     * 卸车上传
     */
    internal suspend fun stop():ProvincePlatformCallbackEntity? = suspendCoroutine { continuation ->
        val info=ProjectShippingNoteInfo()
        // Mirrors start but calls ProvincePlatformManager.stop for the unloading stage. Its
        // failure log reuses the same message text as start.
        ProvincePlatformManager.stop(mainActivity!!,info,object :
            ProvincePlatformManager.ProvincePlatformCallback {
            override fun onSuccess(type:Int, info: MutableList<ShippingNoteInfo>?) {
                HttpLogUtils.toServiceLog("Android 日志 自动上传 卸车回单 2 上传省平台  成功","clydh=${entity!!.clydh}","")
                val callbackEntity=ProvincePlatformCallbackEntity()
                callbackEntity.type=type
                callbackEntity.jsonStr=""
                continuation.resume(callbackEntity)
            }
            override fun onFailure(message: String, detail: String, code: Int) {
                val parms=HashMap<String?, Any?>()
                parms["s"]=message
                parms["s1"]=detail
                parms["mes"]="Android上传完省平台失败 上报装车经纬度"
                val jsonStr=JsonManager.createJsonString(parms)
                HttpLogUtils.toServiceLog("Android 日志 自动上传 卸车回单 2 上传省平台  异常","clydh=${entity!!.clydh}",jsonStr)

                val callbackEntity=ProvincePlatformCallbackEntity()
                callbackEntity.type=code
                callbackEntity.jsonStr=jsonStr
                continuation.resume(callbackEntity)
            }
        })
    }



    /**
     * Resumes with the reported location, which may be null. On failure it throws
     * VoluntarilyException with the error text, or a default message when that is null.
     */
    internal suspend fun getLocationMethod(): AMapLocation? = suspendCoroutine { continuation ->
        LocationUtils().getLocation(object : LocationUtils.LocationCallback {
            override fun onLocationChanged(currentLocation: AMapLocation?) {
                continuation.resume(currentLocation)
            }
            override fun onFailure(errorCode: String?, errorMsg: String?) {
                continuation.resumeWithException(VoluntarilyException(errorMsg?:"获取定位数据失败"))
            }
        })
    }

    /**
     * Sends one asynchronous POST and does not wait for it. Status 0 uses the begin/zc keys and
     * any other status uses end/xc. The coordinates sent are the waybill's clydLng/clydLat. The
     * response is ignored, and exceptions are only printed.
     */
    private  fun uploadData(entity:VoluntarilyLoacationTabEntity){
        try {
            val params: MutableMap<String, Any> = mutableMapOf()
            params["clydid"]= entity.clydid
            if(entity.clydStatus==0){
                params["zcAutoUploadFlag"]= "Y"
                params["beginUploadStatus"]=entity.uploadStStatus
                params["beginDevice"]= "Android"
                params["beginLon"]= entity.clydLng
                params["beginLat"]= entity.clydLat
                params["beginPlatformType"]= entity.platformType.toString()
            }else{
                params["xcAutoUploadFlag"]= "Y"
                params["endUploadStatus"]=entity.uploadStStatus
                params["endDevice"]= "Android"
                params["endLon"]= entity.clydLng
                params["endLat"]= entity.clydLat
                params["endPlatformType"]= entity.platformType.toString()
            }
            val json=JsonManager.createJsonString(params)
            LogUtils.showE("打印日志",json)
            OkgoUtils.post(VoluntarilyUrls.CARSOFORDER_AUTOUPLOADSDKINFO)
                .params("params",json)
                .execute(object : MyStringTwoCallback<ResponceBean>() {
                    override fun getClazz(): Class<ResponceBean>? {
                        return ResponceBean::class.java
                    }

                    override fun onError(response: Response<String?>) {
                        super.onError(response)
                    }

                    override fun onResponse(responceBean: ResponceBean?) {

                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts every stored row for the current user as one JSON array. Only when the server answers
     * flag "Y" is that same list passed to updataData. Otherwise the rows are left untouched for
     * the next sync.
     */
    private fun  synchronizationLocalData(){
        try {
            val db=getDb()
            val dataList=db.questDataList(UserCache.getInstance().getUser(null).id.toString())
            val params: MutableMap<String, Any?> = mutableMapOf()
            params["params"]= dataList
            val json=JsonManager.createJsonString(params)
            LogUtils.showE("打印日志",json)
            OkgoUtils.post(VoluntarilyUrls.APPCONFIG_ADDAPPVOLUNTARILYLOCATION)
                .params("params",json)
                .execute(object : MyStringTwoCallback<ResponceBean>() {
                    override fun getClazz(): Class<ResponceBean>? {
                        return ResponceBean::class.java
                    }

                    override fun onError(response: Response<String?>) {
                        super.onError(response)
                    }

                    override fun onResponse(responceBean: ResponceBean?) {
                        val status=responceBean?.flag?:""
                        if(TextUtils.equals("Y",status)){
                            db.updataData(dataList)
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from a background coroutine, so the dialog is built on the main thread. It reads
     * entity again inside the block, after the null check has already passed.
     */
    private fun showUploadDialog(){
        if(entity!=null){
            ThreadUtils.runOnMainThread {
                val dialog = VoluntarilyLoacationDialog()
                dialog.setViewData("提示",getContentStr(entity!!))
                dialog.show()
            }
        }
    }

    /**
     * Example: clydh "A1" with clydStatus 0 yields "单号为A1的运单装车自动上传成功。" Any other status swaps 装车
     * for 卸车.
     */
    private fun getContentStr(entity:VoluntarilyLoacationTabEntity):String{
        var doorOpen="单号为${entity.clydh}的运单"
        doorOpen=if(entity.clydStatus==0) "${doorOpen}装车" else "${doorOpen}卸车"
        doorOpen="${doorOpen}自动上传成功。"
        return doorOpen
    }
}
