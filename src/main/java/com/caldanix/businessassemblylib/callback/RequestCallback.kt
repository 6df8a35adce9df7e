package com.caldanix.businessassemblylib.callback

import com.lzy.okgo.model.Response

/**
 * Description: <自定义回调><br></br>
 */

abstract class RequestCallback {
    /**
     * 回调信息
     * @param body 数据内容
     */
    abstract fun onResponse(body: String)

    /**
     * No-op by default, so subclasses only override when they handle failures.
     */
    open fun onError(response: Response<String>) {
    }
}
