package location.voluntary

import app.location.auto.upload.province.ProvincePlatformEntity
import app.location.task.ShippingNoteManager
import app.util.toolkit.LogUtil
import com.hdgq.locationlib.entity.ShippingNoteInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the voluntary upload with the result of starting the waybill on the provincial
 * platform (loading): its status code, and the platform's message when it failed.
 */
class LoadProvinceCallback(
    private val continuation: Continuation<ProvincePlatformEntity?>,
    private val manager: VoluntarilyLocationManager
) : ShippingNoteManager.ShippingNoteCallback {
    override fun onSuccess(type: Int, list: MutableList<ShippingNoteInfo>?) {
        continuation.resume(ProvincePlatformEntity(type, ""))
    }

    override fun onFailure(errorCode: String, errorMes: String, type: Int) {
        LogUtil.error("打印日志", "自动上传 装车 上传省平台失败 $errorCode $errorMes ($manager)")
        continuation.resume(ProvincePlatformEntity(type, errorMes))
    }
}

/** Same as LoadProvinceCallback for stopping the waybill on the platform (unloading). */
class UnloadProvinceCallback(
    private val continuation: Continuation<ProvincePlatformEntity?>,
    private val manager: VoluntarilyLocationManager
) : ShippingNoteManager.ShippingNoteCallback {
    override fun onSuccess(type: Int, list: MutableList<ShippingNoteInfo>?) {
        continuation.resume(ProvincePlatformEntity(type, ""))
    }

    override fun onFailure(errorCode: String, errorMes: String, type: Int) {
        LogUtil.error("打印日志", "自动上传 卸车 上传省平台失败 $errorCode $errorMes ($manager)")
        continuation.resume(ProvincePlatformEntity(type, errorMes))
    }
}
