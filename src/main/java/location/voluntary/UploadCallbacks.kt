package location.voluntary

import android.text.TextUtils
import app.base.core.json.JsonUtils
import app.location.upload.VoluntaryLocationDao
import app.util.toolkit.LogUtil
import com.app.core.data.cache.upload.entity.ClydUploadRecord
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.ralmevan.basics.entity.CommenResponse

/** Logs the server's answer to the single-waybill upload. */
class PostLogCallback : StringCallback() {
    override fun onSuccess(response: Response<String>) {
        LogUtil.error("打印日志", response.body() ?: "")
    }
}

/**
 * Answer to the batch of stored records: when the server accepts them (flag "Y") they are marked
 * uploaded, otherwise they stay pending for the next batch.
 */
class UnfinishedUploadCallback(
    private val dao: VoluntaryLocationDao,
    private val records: List<ClydUploadRecord>?
) : StringCallback() {
    override fun onSuccess(response: Response<String>) {
        val answer = JsonUtils.fromJson<CommenResponse<Any>>(response.body() ?: "", CommenResponse::class.java)
        if (records != null && TextUtils.equals("Y", answer?.flag)) {
            dao.markUploaded(records)
        }
    }
}
