/*
 * Loads the user's bank card data and submits a new card. initView fetches the card data at once
 * through getBankData under code 10002, and requestAddBank posts a caller-built FormBody under
 * code 10003. Both pass through the same guard: show the loading animation, then post only if the
 * model has no request pending. The model from getModel parses every response as ResponceTwoBean,
 * whatever code it carries.
 */
package com.caldanix.qrpay.persenter

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity
import com.ralmevan.basics.okhttp3.entity.ResponceTwoBean
import com.ralmevan.basics.okhttp3.listener.RequestCallback
import com.ralmevan.basics.ui.mvp.model.CommonMvpModel
import com.ralmevan.basics.ui.mvp.model.ModelInterface
import app.util.toolkit.ToastUtil
import com.caldanix.qrpay.config.PayUrls
import com.caldanix.qrpay.persenter.base.RequestBasePersenter
import com.caldanix.qrpay.ui.activity.UserAddBankActivity

import okhttp3.FormBody
import okhttp3.RequestBody

/**
 * 用户添加银行卡
 */
class UserAddBankPersenter : RequestBasePersenter<ResponceJsonEntity<*>, UserAddBankActivity>() {
    val bankDataCode=10002
    val addBankCode=10003

    public override fun initView() {
        // Fetching here means card data is requested as soon as the presenter sets up its view.
        getBankData()
    }

    public override fun getModel(): ModelInterface<out ResponceJsonEntity<*>> {
        var model= CommonMvpModel()
        model.setInterface(object : CommonMvpModel.CommonMvpModelInterface{
            // type is ignored, so both code 10002 and code 10003 map to ResponceTwoBean.
            override fun getResponClass(type: Int): Class<*>? {
                return ResponceTwoBean::class.java
            }
        })
        return model
    }

    /**
     * 获取银行卡信息
     */
    fun getBankData() {
        toService(PayUrls.FINDPAYINFO,bankDataCode)
    }

    /**
     * 添加银行卡
     */
    fun requestAddBank(formBody: FormBody) {
        toParamsService(PayUrls.QURUOPAY_ADDINFOFORPAY,addBankCode,formBody)
    }

    //  =======请求调用======

    fun toService(url: String, requestCode: Int){
        if (view!=null){
            view.showUplodingAnim(requestCode,"请求数据中")
        }
        if (	model.getRequestTage()){
            ToastUtil.showText("正在等待响应，请稍后")
        }else{
            // An empty JSON string is sent as the body; only the URL and request code describe the
            // request.
            model.toPostJsonService(url,"", requestCode, this, false, this as RequestCallback<Any>)
        }
    }

    fun toParamsService(url: String, requestCode: Int, body: RequestBody){
        if (view!=null){
            view.showUplodingAnim(requestCode,"请求数据中")
        }
        if (	model.getRequestTage()){
            ToastUtil.showText("正在等待响应，请稍后")
        }else{
            // The form body is passed through unchanged, so the fields are whatever
            // requestAddBank's caller built.
            model.toPostBodyService(url, body, requestCode, this, false, this as RequestCallback<Any>)
        }
    }
}
