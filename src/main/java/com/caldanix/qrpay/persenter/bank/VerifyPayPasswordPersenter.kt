/*
 * Checks the user's payment password for the verification screen. verifyPayPassword puts the
 * password in a map, serialises it to JSON and posts it as the single form field "params" under
 * request code 10001. The private helper shows the loading indicator and refuses with a toast
 * while requestTage is set. Otherwise it posts with this presenter as callback. The model is a
 * plain CommonMvpModel with no response-class mapping set here.
 */
package com.caldanix.qrpay.persenter.bank

import com.ralmevan.basics.fastjson.JsonManager
import com.ralmevan.basics.okhttp3.entity.ResponceBean
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity
import com.ralmevan.basics.ui.mvp.model.CommonMvpModel
import com.ralmevan.basics.ui.mvp.model.ModelInterface
import app.util.toolkit.ToastUtil
import com.caldanix.qrpay.config.PayUrls
import com.caldanix.qrpay.persenter.base.RequestBasePersenter
import com.caldanix.qrpay.ui.activity.bank.VerifyPayPasswordActivity

import java.util.HashMap

import okhttp3.FormBody
import okhttp3.RequestBody

class VerifyPayPasswordPersenter : RequestBasePersenter<ResponceBean, VerifyPayPasswordActivity>() {

    /**
     * 验证支付密码
     */
    val VERIFYPAYPASSWORD = 10001

    override fun getModel(): ModelInterface<out ResponceJsonEntity<*>> {
        return CommonMvpModel()
    }

    override fun initView() {
    }

    /**
     * 验证支付密码
     */
    fun verifyPayPassword(password: String){
        // The server receives this map as JSON text under "params", not as a separate "password"
        // form field.
        val map=HashMap<String,String>()
        map.put("password",password)
        val body =
            FormBody.Builder().add("params", JsonManager.createJsonString(map)).build()
        toParamsService(PayUrls.QURUOPAY_VERIFYPASSWORDV1, VERIFYPAYPASSWORD, body)
    }


    /**
     * Private, so verifyPayPassword is the only way a request leaves this presenter.
     */
    private fun toParamsService(url: String, requestCode: Int, body: RequestBody?) {
        view?.showUplodingAnim(requestCode, "请求数据中")
        if (model.requestTage) {
            ToastUtil.showText("正在等待响应，请稍后")
            return
        }
        model.toPostBodyService(url, body, requestCode, this, false, this)
    }
}
