/*
 * Manages the user's bound bank cards: it lists them, checks whether a payment password is set,
 * and unbinds a card by id. It implements RequestCallback itself, so the model reports results and
 * failures to the hooks here. Each request code selects the entity class the model parses into.
 * The same code returns with the response so the view's setPageView can tell which result arrived.
 * Each callback hides the loading indicator for that code before showing data or a toast, and
 * initView fetches the card list as soon as it runs.
 */
package com.caldanix.qrpay.persenter.bank

import com.ralmevan.basics.fastjson.JsonManager
import com.ralmevan.basics.okhttp3.entity.ResponceBean
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity
import com.ralmevan.basics.okhttp3.listener.RequestCallback
import com.ralmevan.basics.ui.mvp.model.CommonMvpModel
import com.ralmevan.basics.ui.mvp.model.ModelInterface
import com.ralmevan.basics.ui.mvp.presenter.BaseActPresenter
import app.util.toolkit.ToastUtil
import com.caldanix.qrpay.config.PayUrls
import com.caldanix.qrpay.entity.bank.IsSetPasswordResponceEntity
import com.caldanix.qrpay.entity.bank.MyBankcardResponceEntity
import com.caldanix.qrpay.ui.activity.bank.MyBankManagerActivity

import java.util.HashMap

import okhttp3.Call
import okhttp3.FormBody
import okhttp3.RequestBody

class MyBankManagerPersenter : BaseActPresenter<MyBankManagerActivity>(), RequestCallback<ResponceJsonEntity<*>> {

    /**
     * 获取银行卡列表
     */
    val requestCode = 10001

    /**
     * 验证是否设置支付密码
     */
    val requestInitPassCode = 10002

    /**
     * 解绑银行卡
     */
    val requestRemoveCode = 10003

    override fun getModel(): ModelInterface<out ResponceJsonEntity<*>> {
        val model = CommonMvpModel()
        model.setInterface(object : CommonMvpModel.CommonMvpModelInterface {
            // Example: code 10001 parses into MyBankcardResponceEntity, 10002 into
            // IsSetPasswordResponceEntity, and 10003 or any other code falls back to ResponceBean.
            override fun getResponClass(type: Int): Class<*> {
                //通过此type区分请求类型返回的Entity
                return if (type == requestCode) MyBankcardResponceEntity::class.java else
                    if (type == requestInitPassCode) IsSetPasswordResponceEntity::class.java else
                        ResponceBean::class.java
            }
        })
        return model
    }

    override fun initView() {
        getBankList()
    }

    fun getBankList() {
        // An empty form body, so the list request sends no parameters.
        val params = FormBody.Builder().build()
        toService(PayUrls.QURUOPAY_SELECTBANKCARDBAGALL, params, requestCode)
    }

    fun isSetPasswordV1(){
        val params = FormBody.Builder().build()
        toService(PayUrls.QURUOPAY_ISSETPASSWORDV1, params, requestInitPassCode)
    }

    fun removeBank(id: Int){
        val url = PayUrls.QURUOPAY_UNBINDBANKCARDV1
        val map = HashMap<String, Any>()
        // The id is serialised with the map into JSON and sent as the single "params" form field,
        // for example id 5 under key "id".
        map.put("id", id)
        val params = FormBody.Builder().add("params", JsonManager.createJsonString(map)).build()
        toService(url, params,requestRemoveCode)
    }

    /**
     * Whatever the code, an intercepted response is shown to the user as a data-parsing error.
     */
    override fun interceptor(bean: ResponceJsonEntity<*>?, code: Int, requestType: Int) {
        view?.hintUplodingAnim(requestType, false)
        ToastUtil.showText("数据解析异常")
    }

    override fun noNetworkConnected(requestType: Int, call: Call?, e: Exception?) {
        view?.hintUplodingAnim(requestType, false)
        ToastUtil.showText("请检查网络")
    }

    override fun requestTimeOutMainThread(type: Int) {
        view?.hintUplodingAnim(type, false)
        ToastUtil.showText("连接超时请稍后重试")
    }

    override fun analysisEntityError(type: Int) {
        view?.hintUplodingAnim(type, false)
        ToastUtil.showText("数据解析异常")
    }

    /**
     * Shared by all three requests: it shows the loading indicator for requestType, then refuses
     * with a toast while the model's requestTage is set. Passing this as the callback routes
     * results back to the overrides above.
     */
    fun toService(url: String, body: RequestBody?, requestType: Int) {
        view?.showUplodingAnim(requestType, "请求数据中")
        if (model.requestTage) {
            ToastUtil.showText("正在等待响应，请稍后")
            return
        }
        model.toPostBodyService(url, body, requestType, this, false, this)
    }

    /**
     * code is the request code the call was sent with, so the view gets the entity along with
     * which request produced it. A null bean still ends in a toast through analysisEntityError.
     */
    override fun onResponseEntity(bean: ResponceJsonEntity<*>?, code: Int) {
        val finalRequestType = code
        view?.hintUplodingAnim(finalRequestType, false)
        if (bean != null) {
            view?.setPageView(bean, finalRequestType)
        } else {
            analysisEntityError(finalRequestType)
        }
    }
}
