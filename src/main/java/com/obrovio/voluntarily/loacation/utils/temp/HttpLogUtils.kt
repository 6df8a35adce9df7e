/*
 * Reports a log record to the server from inside a Runnable given to ThreadUtils.openSonThread.
 * The info, flag, optional json and a fixed "type" of "Android" are packed into one JSON string,
 * which is posted as the single "params" field.
 */
package com.obrovio.voluntarily.loacation.utils.temp

import android.text.TextUtils
import com.ralmevan.basics.fastjson.JsonManager
import com.ralmevan.basics.okhttp3.OkgoUtils
import com.ralmevan.basics.utils.hint.LogUtils
import app.util.thread.ThreadUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.caldanix.qrpay.config.VoluntarilyUrls
import java.util.HashMap

object HttpLogUtils {
    /*
     * 功    能：推送日志
     * */
    @JvmStatic
    fun toServiceLog(
        info: String,
        flag: String,
        json: String
    ) {
        ThreadUtils.openSonThread(Runnable {
            val mapHashMap: HashMap<String?, String?> = HashMap<String?, String?>()
            mapHashMap.put("info", info)
            mapHashMap.put("flag", flag)
            // An empty json is left out of the map instead of being sent as an empty value.
            if (!TextUtils.isEmpty(json)) {
                mapHashMap.put("json", json)
            }
            mapHashMap.put("type", "Android")
            val params: String = JsonManager.createJsonString(mapHashMap)
            LogUtils.showE("打印日志", params)

            OkgoUtils.post(VoluntarilyUrls.ANDROID_LOG)
                .params("params",params)
                .execute(object : StringCallback() {
                    // Nothing is done with the server's reply.
                    override fun onSuccess(response: Response<String>) {}
                })
        })
    }
}
