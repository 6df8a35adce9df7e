/*
 * Presenter for the transfer amount screen: it fetches a pay token for a user and posts a transfer
 * with a token, amount and trade password. Both calls go through toService as form posts with one
 * "params" JSON field. They report back, tagged by request type, through onResponseEntity or the
 * error hooks. Every reply is parsed as ResponceBean, so the view can tell token replies from
 * transfer replies only by their type.
 */
package com.caldanix.qrpay.persenter.transfer

import com.ralmevan.basics.fastjson.JsonManager
import com.ralmevan.basics.okhttp3.entity.ResponceBean
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity
import com.ralmevan.basics.okhttp3.listener.RequestCallback
import com.ralmevan.basics.ui.mvp.model.CommonMvpModel
import com.ralmevan.basics.ui.mvp.model.ModelInterface
import com.ralmevan.basics.ui.mvp.presenter.BaseActPresenter
import app.util.toolkit.ToastUtil
import com.caldanix.qrpay.config.PayUrls
import com.caldanix.qrpay.ui.activity.transfer.TransferInputMoneyActivity

import java.util.HashMap

import okhttp3.Call
import okhttp3.FormBody
import okhttp3.RequestBody

class TransferInputMoneyPersenter : BaseActPresenter<TransferInputMoneyActivity>(), RequestCallback<ResponceJsonEntity<*>> {

    /**
     * The transfer itself uses 10001, and the token request uses QURUOPAY_GENTOKEN, which is
     * 10002.
     */
    val requestCode = 10001
    val QURUOPAY_GENTOKEN = requestCode + 1

    override fun getModel(): ModelInterface<out ResponceJsonEntity<*>> {
        val model = CommonMvpModel()
        model.setInterface(object : CommonMvpModel.CommonMvpModelInterface {
            // Returns ResponceBean for every type, whether it is 10001 or 10002.
            override fun getResponClass(type: Int): Class<*> {
                return ResponceBean::class.java
            }
        })
        return model
    }

    override fun initView() {

    }

    /**
     * 获取交易码
     */
    fun getPayToken(userId: String) {
        val url = PayUrls.QURUOPAY_GENTRANSTOKEN
        val json: HashMap<String, String> = HashMap();
        json.put("userId", userId)
        toService(url, FormBody.Builder()
                .add("params", JsonManager.createJsonString(json))
                .build(), QURUOPAY_GENTOKEN)
    }

    /**
     * 交易
     */
    fun transfer(userId: String, total: String, tradePassword: String, payToken: String) {
        // The token is sent as given, next to the other three fields, all as strings in one JSON
        // map. Nothing here checks that the token came from a getPayToken reply.
        val url = PayUrls.QURUOPAY_TRANSFERMONEY
        val json: HashMap<String, String> = HashMap();
        json.put("userId", userId)
        json.put("payToken", payToken)
        json.put("total", total)
        json.put("tradePassword", tradePassword)
        toService(url, FormBody.Builder()
                .add("params", JsonManager.createJsonString(json))
                .build(), requestCode)
    }


    /**
     * 拦截通讯
     */
    override fun interceptor(jsonBean: ResponceJsonEntity<*>?, interceptor: Int, type: Int) {
        view?.hintUplodingAnim(type, false)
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
     * 通讯入口
     */
    fun toService(url: String, body: RequestBody?, requestType: Int) {
        view?.showUplodingAnim(requestType, "请求数据中")
        // When requestTage is true, the request is dropped with only a wait toast. Otherwise it is
        // posted with this presenter as the callback, so the reply returns through the overrides
        // below.
        when (model.requestTage) {
            true -> {
                ToastUtil.showText("正在等待响应，请稍后")
            }
            else -> {
                model.toPostBodyService(url, body, requestType, this, false, this)
            }
        }
    }

    override fun onResponseEntity(jsonBean: ResponceJsonEntity<*>?, finalRequestType: Int) {
        view?.hintUplodingAnim(finalRequestType, false)
        // A null entity goes to analysisEntityError, which hides the same animation again and
        // shows the parse-error toast.
        if (jsonBean != null) {
            view?.setPageView(jsonBean, finalRequestType)
        } else {
            analysisEntityError(finalRequestType)
        }
    }

}
