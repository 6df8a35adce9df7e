/*
 * Drives the withdrawal page. initView loads the bank card data, getPayToken asks for a token, and
 * requestWithdraw posts the caller's withdrawal form. Each request carries its own code (10002,
 * 10003 or 10004), which picks the response class in getModel and the handling in
 * onResponseEntity. Every send first shows the loading animation and is skipped with a toast while
 * the model reports a pending request. Token responses are handled here and sent straight to the
 * view, while all other results go to the base presenter.
 */
package com.caldanix.qrpay.persenter

import com.ralmevan.basics.okhttp3.entity.ResponceBean
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity
import com.ralmevan.basics.okhttp3.entity.ResponceTwoBean
import com.ralmevan.basics.okhttp3.listener.RequestCallback
import com.ralmevan.basics.ui.mvp.model.CommonMvpModel
import com.ralmevan.basics.ui.mvp.model.ModelInterface
import app.util.toolkit.ToastUtil
import com.caldanix.qrpay.config.PayUrls
import com.caldanix.qrpay.persenter.base.RequestBasePersenter
import com.caldanix.qrpay.ui.activity.WithdrawActivity

import okhttp3.FormBody
import okhttp3.RequestBody

/**
 * 提现
 */
class WithdrawPersenter : RequestBasePersenter<ResponceJsonEntity<*>, WithdrawActivity>() {
    val BANKDATACODE=10002
    val QURUOPAY_GENTOKEN=10003
    val QURUOPAY_WITHDRAWAL=10004

    public override fun initView() {
        getBankData()
    }

    public override fun getModel(): ModelInterface<out ResponceJsonEntity<*>> {
        var model= CommonMvpModel()
        model.setInterface(object : CommonMvpModel.CommonMvpModelInterface{
            override fun getResponClass(type: Int): Class<*>? {
                // Example: code 10002 parses as ResponceTwoBean, while 10003, 10004 and any other
                // code parse as ResponceBean.
                if (type==BANKDATACODE){
                    return ResponceTwoBean::class.java
                }else{
                    return ResponceBean::class.java
                }
            }
        })
        return model
    }

    /**
     * 获取银行卡信息
     */
    fun getBankData() {
        toService(PayUrls.FINDPAYINFO,BANKDATACODE)
    }

    /**
     * 获取令牌
     */
    fun getPayToken() {
        // The token request carries no fields of its own and goes out with an empty JSON body.
        toService(PayUrls.QURUOPAY_GENTOKEN, QURUOPAY_GENTOKEN)
    }

    /**
     * 提现
     */
    fun requestWithdraw(formBody: FormBody) {
        toParamsService(PayUrls.QURUOPAY_WITHDRAWAL,QURUOPAY_WITHDRAWAL,formBody)
    }

    //  =======请求调用======

    private fun toService(url: String, requestCode: Int){
        if (view!=null){
            view.showUplodingAnim(requestCode,"请求数据中")
        }
        if (	model.getRequestTage()){
            ToastUtil.showText("正在等待响应，请稍后")
        }else{
            // An empty string body is used because bank data and token requests pass no parameters
            // here.
            model.toPostJsonService(url,"", requestCode, this, false, this as RequestCallback<Any>)
        }
    }

    private fun toParamsService(url: String, requestCode: Int, body: RequestBody){
        if (view!=null){
            view.showUplodingAnim(requestCode,"请求数据中")
        }
        if (	model.getRequestTage()){
            ToastUtil.showText("正在等待响应，请稍后")
        }else{
            model.toPostBodyService(url, body, requestCode, this, false, this as RequestCallback<Any>)
        }
    }

    /**
     * finalRequestType is the code the request was sent with, so 10003 selects the token branch.
     */
    public override fun onResponseEntity(jsonBean: ResponceJsonEntity<*>?, finalRequestType: Int) {
        //这里不通用的数据结果进行特别处理
        if (finalRequestType== QURUOPAY_GENTOKEN){
            if (model!=null){
                // The model's data is cleared before the token result is handed on.
                model.clearData()
            }
            if (jsonBean!=null){
                if (view!=null){
                    // A non-null token result reaches the view together with its request code, so
                    // the view can tell it apart.
                    view.setPageView(jsonBean,finalRequestType)
                }
            }else{
                // A null token result goes to the base error handling for code 10003.
                analysisEntityError(finalRequestType)
            }
        }else{
            // Bank data and withdrawal results use the base presenter's common handling.
            super.onResponseEntity(jsonBean,finalRequestType)
        }
    }
}
