/*
 * Changes the trade password when the old one is known. updataPayPassword sends the old and new
 * trade passwords as JSON in one form field to PayUrls.MODIFYPASSWORD, under request code 10001.
 * toParamsService shows the loading animation, then posts through the model from getModel unless
 * that model still reports a pending request. This presenter receives the callback.
 */
package com.caldanix.qrpay.persenter

import com.ralmevan.basics.fastjson.JsonManager
import com.ralmevan.basics.okhttp3.entity.ResponceBean
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity
import com.ralmevan.basics.okhttp3.listener.RequestCallback
import com.ralmevan.basics.ui.mvp.model.CommonMvpModel
import com.ralmevan.basics.ui.mvp.model.ModelInterface
import app.util.toolkit.ToastUtil
import com.caldanix.qrpay.config.PayUrls
import com.caldanix.qrpay.persenter.base.RequestBasePersenter
import com.caldanix.qrpay.ui.activity.UpdataPayPasswordActivity

import okhttp3.FormBody
import okhttp3.RequestBody

/**
 * 设置交易密码
 */
class UpdataPayPasswordPersenter : RequestBasePersenter<ResponceBean, UpdataPayPasswordActivity>() {
    val UPDATAPAYPASSWORD=10001
    public override fun initView() {

    }

    public override fun getModel(): ModelInterface<out ResponceJsonEntity<*>> {
        return CommonMvpModel()
    }

    /**
     * 更新交易密码
     */
    fun updataPayPassword(oldPassword:String,password:String) {
        val param = HashMap<String, String>()
        // The keys oldTradePassword and newTradePassword are the names the server receives inside
        // the params JSON.
        param.put("oldTradePassword",oldPassword)
        param.put("newTradePassword",password)
        val body = FormBody.Builder().add("params", JsonManager.createJsonString(param))
                .build()
        toParamsService(PayUrls.MODIFYPASSWORD,UPDATAPAYPASSWORD,body)
    }

    private fun toParamsService(url: String, requestCode: Int, body: RequestBody){
        if (view!=null){
            view.showUplodingAnim(requestCode,"请求数据中")
        }
        // A true flag means an earlier request is still awaited, so this one is dropped after a
        // toast rather than queued.
        if (	model.getRequestTage()){
            ToastUtil.showText("正在等待响应，请稍后")
        }else{
            model.toPostBodyService(url, body, requestCode, this, false, this as RequestCallback<Any>)
        }
    }

}
