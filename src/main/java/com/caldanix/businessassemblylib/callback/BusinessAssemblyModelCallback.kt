/*
 * Lets a host app supply server addresses chosen by an Int type, and build an OkGo Callback from a
 * RequestCallback and an activity.
 */
package com.caldanix.businessassemblylib.callback

import com.ralmevan.basics.ui.base.ProjectAppBaseActivity
import com.lzy.okgo.callback.Callback

/**
 * Description: <模块url回调><br>
 */
interface BusinessAssemblyModelCallback {

    //获取服务器地址
    fun getRequestUrl(type: Int): String

    fun createRequestCallback(callback: RequestCallback, activity: ProjectAppBaseActivity): Callback<*>
}
