/*
 * Holds one process-wide BusinessAssemblyModelCallback; appCallback stays null until
 * initAppCallback runs, so that call must come before any use.
 */
package com.caldanix.businessassemblylib.configuration

import com.caldanix.businessassemblylib.callback.BusinessAssemblyModelCallback

/**
 * Description: <配置请求基地址><br></br>
 */
class ModelConfiguration private constructor() {
    //必须的
    var appCallback: BusinessAssemblyModelCallback? = null

    /**
     * 初始化模块apk url回调
     * @param callback 回调
     */
    fun initAppCallback(callback: BusinessAssemblyModelCallback) {
        appCallback = callback
    }

    companion object {

        @JvmStatic
        val instance: ModelConfiguration by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // The synchronized lazy makes racing first accesses share a single instance.
            ModelConfiguration()
        }
    }
}
