/*
 * Requests a pay token and posts a withdrawal to PayUrls.QURUOPAY_WITHDRAWALV1, and loads nothing
 * when the view is set up. Token requests use code 10003 and withdrawals use 10004. Both pass
 * through the same guard, which shows the loading animation and posts only if the model has no
 * request pending. The token response is cleared from the model and handed to the view here, or to
 * error handling when it is null, while every other result goes to the base presenter.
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
import com.caldanix.qrpay.ui.activity.WithdrawTwoActivity

import okhttp3.FormBody
import okhttp3.RequestBody

/**
 * 提现
 */
class WithdrawTwoPersenter : RequestBasePersenter<ResponceJsonEntity<*>, WithdrawTwoActivity>() {
    /**
     * 10002 is only checked in getResponClass; no method in this class sends a request with it.
     */
    val BANKDATACODE=10002
    val QURUOPAY_GENTOKEN=10003
    val QURUOPAY_WITHDRAWAL=10004

    /**
     * No request is made on setup, so data arrives only when getPayToken or requestWithdraw is
     * called.
     */
    public override fun initView() {
    }

    public override fun getModel(): ModelInterface<out ResponceJsonEntity<*>> {
        var model= CommonMvpModel()
        model.setInterface(object : CommonMvpModel.CommonMvpModelInterface{
            override fun getResponClass(type: Int): Class<*>? {
                // Since no request here uses 10002, every response this class sends for parses as
                // ResponceBean.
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
     * 获取令牌
     */
    fun getPayToken() {
        toService(PayUrls.QURUOPAY_GENTOKEN, QURUOPAY_GENTOKEN)
    }

    /**
     * 提现
     */
    fun requestWithdraw(formBody: FormBody) {
        // Posts to the V1 withdrawal URL with the caller's form unchanged, under code 10004.
        toParamsService(PayUrls.QURUOPAY_WITHDRAWALV1,QURUOPAY_WITHDRAWAL,formBody)
    }

    //  =======请求调用======

    private fun toService(url: String, requestCode: Int){
        if (view!=null){
            view.showUplodingAnim(requestCode,"请求数据中")
        }
        if (	model.getRequestTage()){
            ToastUtil.showText("正在等待响应，请稍后")
        }else{
            // The token request sends an empty JSON string as its body.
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

    public override fun onResponseEntity(jsonBean: ResponceJsonEntity<*>?, finalRequestType: Int) {
        //这里不通用的数据结果进行特别处理
        if (finalRequestType== QURUOPAY_GENTOKEN){
            if (model!=null){
                // Clears the model's data before passing the token on.
                model.clearData()
            }
            if (jsonBean!=null){
                if (view!=null){
                    view.setPageView(jsonBean,finalRequestType)
                }
            }else{
                // A null token result is reported through analysisEntityError with code 10003.
                analysisEntityError(finalRequestType)
            }
        }else{
            // Withdrawal results, with code 10004, take the base presenter's path.
            super.onResponseEntity(jsonBean,finalRequestType)
        }
    }
}
