/*
 * Drives the add-bank-card screen with two kinds of POST request: one for region and bank
 * reference data, and one that binds a card from a submitted form. Each public call picks a
 * request code and hands off to a shared helper. The helper shows the view's loading indicator and
 * stops with a toast while the model's requestTage is set. Otherwise it passes the request to the
 * model with this presenter as the callback.
 */
package com.caldanix.qrpay.persenter.bank

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity
import com.ralmevan.basics.okhttp3.entity.ResponceTwoBean
import com.ralmevan.basics.ui.mvp.model.CommonMvpModel
import com.ralmevan.basics.ui.mvp.model.ModelInterface
import app.util.toolkit.ToastUtil
import com.caldanix.qrpay.config.PayUrls
import com.caldanix.qrpay.persenter.base.RequestBasePersenter
import com.caldanix.qrpay.ui.activity.bank.AddBankActivity

import okhttp3.FormBody
import okhttp3.RequestBody

class AddBankPersenter : RequestBasePersenter<ResponceJsonEntity<*>,AddBankActivity>() {

    /**
     * Request codes travel with each call and come back with its response, so 10002 and 10003 must
     * stay distinct to tell the two results apart.
     */
    val bankDataCode: Int = 10002
    val addBankCode: Int = 10003

    override fun getModel(): ModelInterface<out ResponceJsonEntity<*>> {
        val model = CommonMvpModel()
        model.setInterface(object : CommonMvpModel.CommonMvpModelInterface {
            // The type is ignored: every request, whichever code, is parsed into ResponceTwoBean.
            override fun getResponClass(type: Int): Class<*> {
                return ResponceTwoBean::class.java
            }
        })
        return model
    }

    override fun initView() {
    }

    /**
     * 获取地区、银行信息
     */
    fun getBankData(){
        toService(PayUrls.FINDPAYINFO,bankDataCode)
    }

    /**
     * 快速绑卡
     */
    fun requestAddBank(formBody: FormBody){
        toParamsService(PayUrls.QURUOPAY_BINDCARD,addBankCode,formBody)
    }

    fun toService(url: String, requestCode: Int){
        view?.showUplodingAnim(requestCode, "请求数据中")
        if (model.requestTage) {
            ToastUtil.showText("正在等待响应，请稍后")
            return
        }
        // Posts an empty string as the JSON body, so the bank-data request carries no parameters
        // of its own.
        model.toPostJsonService(url,"",requestCode,this, false,this)
    }

    fun toParamsService(url: String, requestCode: Int, body: RequestBody?) {
        view?.showUplodingAnim(requestCode, "请求数据中")
        if (model.requestTage) {
            ToastUtil.showText("正在等待响应，请稍后")
            return
        }
        model.toPostBodyService(url, body, requestCode, this, false, this)
    }
}
