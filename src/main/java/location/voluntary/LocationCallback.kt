package location.voluntary

import app.location.locator.AmapLocator
import app.util.toolkit.LogUtil
import com.amap.api.location.AMapLocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes the voluntary upload with the device location, or null when locating failed. */
class LocationCallback(private val continuation: Continuation<AMapLocation?>) : AmapLocator.LocateListener {
    override fun onLocationChanged(location: AMapLocation?) {
        continuation.resume(location)
    }

    override fun onFailure(errorCode: String?, errorInfo: String?) {
        LogUtil.error("打印日志", "自动上传 定位失败 $errorCode $errorInfo")
        continuation.resume(null)
    }
}
