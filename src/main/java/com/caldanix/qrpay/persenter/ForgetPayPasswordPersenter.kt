/*
 * Sends the forgotten-trade-password reset request. updataPayPassword packs the captcha and the
 * new trade password into a form body and hands it to toParamsService. toParamsService shows the
 * view's loading animation, then posts through the CommonMvpModel from getModel unless that model
 * reports a request already pending. Responses come back to this presenter as the RequestCallback,
 * tagged with request code 10002.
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
import com.caldanix.qrpay.ui.activity.ForgetPayPasswordActivity

import okhttp3.FormBody
import okhttp3.RequestBody

/**
 * 设置交易密码（忘记交易密码）
 */
class ForgetPayPasswordPersenter : RequestBasePersenter<ResponceBean, ForgetPayPasswordActivity>() {
    /**
     * Request code 10002 travels with the POST and comes back with the response so the result can
     * be matched to this call.
     */
    val QURUOPAY_RECOVERYPASSWORD=10002

    public override fun initView() {

    }

    public override fun getModel(): ModelInterface<out ResponceJsonEntity<*>> {
        return CommonMvpModel()
    }

    /**
     * 更新交易密码
     */
    fun updataPayPassword(captcha:String,newTradePassword:String) {
        val param = HashMap<String, String>()
        param.put("captcha",captcha)
        param.put("newTradePassword",newTradePassword)
        // The server gets one form field, params, holding the map serialised to JSON, not separate
        // captcha and newTradePassword fields.
        val body = FormBody.Builder().add("params", JsonManager.createJsonString(param))
                .build()
        toParamsService(PayUrls.QURUOPAY_RECOVERYPASSWORD,QURUOPAY_RECOVERYPASSWORD,body)
    }

    private fun toParamsService(url: String, requestCode: Int, body: RequestBody){
        if (view!=null){
            view.showUplodingAnim(requestCode,"请求数据中")
        }
        // While the model reports a request in flight, a toast asks the user to wait and nothing
        // is posted.
        if (	model.getRequestTage()){
            ToastUtil.showText("正在等待响应，请稍后")
        }else{
            model.toPostBodyService(url, body, requestCode, this, false, this as RequestCallback<Any>)
        }
    }

}
