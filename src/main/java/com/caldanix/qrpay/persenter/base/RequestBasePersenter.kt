/*
 * Generic base presenter that also acts as the network callback, so every request outcome ends in
 * one of the five callbacks here. Each callback first clears the model's request data and hides
 * the loading animation for that request type. It then either passes the reply to the view through
 * setPageView or shows a toast. Subclasses choose the reply type D and the view type T.
 */
package com.caldanix.qrpay.persenter.base

import app.App
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity
import com.ralmevan.basics.okhttp3.listener.RequestCallback
import com.ralmevan.basics.ui.mvp.presenter.BaseActPresenter
import com.ralmevan.basics.ui.mvp.view.MvpViewInterface
import app.util.toolkit.ToastUtil

import okhttp3.Call

abstract class RequestBasePersenter<D : ResponceJsonEntity<*>,T : MvpViewInterface<D>> : BaseActPresenter<T>(), RequestCallback<D> {

    override fun interceptor(jsonBean: D?, interceptor: Int, type: Int) {
        // The model is cleared before any view call, so it is reset even when view is null.
        clearRequestData()
        view?.hintUplodingAnim(type, false)
        if (isProjectInterceptor()){
            //全局系统拦截器
            App.getInstance().loginInterceptor?.loginInterceptor(jsonBean, interceptor, type)
        }else{
            ToastUtil.showText("数据解析异常")
        }
    }

    override fun noNetworkConnected(requestType: Int, call: Call?, e: Exception?) {
        clearRequestData()
        view?.hintUplodingAnim(requestType, false)
        ToastUtil.showText("请检查网络")
    }

    override fun requestTimeOutMainThread(type: Int) {
        clearRequestData()
        view?.hintUplodingAnim(type, false)
        ToastUtil.showText("连接超时请稍后重试")
    }

    override fun analysisEntityError(type: Int) {
        clearRequestData()
        view?.hintUplodingAnim(type, false)
        ToastUtil.showText("数据解析异常")
    }

    override fun onResponseEntity(jsonBean: D?, finalRequestType: Int) {
        clearRequestData()
        view?.hintUplodingAnim(finalRequestType, false)
        if (jsonBean != null) {
            view?.setPageView(jsonBean, finalRequestType)
        } else {
            // A null entity goes to the parse-error path, so setPageView is only called from here
            // with a non-null entity.
            analysisEntityError(finalRequestType)
        }
    }

    /**
     * 清除请求的数据
     */
    fun clearRequestData() {
        model?.clearData()
    }

    protected fun isProjectInterceptor():Boolean{
        return true
    }
}
