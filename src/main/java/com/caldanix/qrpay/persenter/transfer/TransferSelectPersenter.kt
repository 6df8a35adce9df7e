/*
 * Runs a phone-number lookup for a transfer-selection screen. selectMobile puts the number into a
 * JSON form field and passes it to toService. toService starts the view's loading animation and
 * then, unless the model reports a request already pending, posts through the model built in
 * getModel. That model decodes replies for requestCode as TransferQueryByTelResponceEntity and
 * everything else as ResponceBean. Each callback below hides the loading animation for the same
 * request type, then shows a toast or hands the parsed entity to the view.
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
import com.caldanix.qrpay.entity.bank.TransferQueryByTelResponceEntity
import com.caldanix.qrpay.ui.activity.transfer.TransferSelectActivity
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.RequestBody

class TransferSelectPersenter : BaseActPresenter<TransferSelectActivity>(), RequestCallback<ResponceJsonEntity<*>> {
    override fun initView() {

    }

    /**
     * Builds the model with a per-request decoding rule: getResponClass is asked with the request
     * type. A new request type therefore needs its own branch here, or it falls to ResponceBean.
     */
    override fun getModel(): ModelInterface<out ResponceJsonEntity<*>> {
        val model = CommonMvpModel();
        model.setInterface(object : CommonMvpModel.CommonMvpModelInterface {
            override fun getResponClass(type: Int): Class<*> {
                return if (type == requestCode) {
                    TransferQueryByTelResponceEntity::class.java;
                } else {
                    ResponceBean::class.java
                }

            }

        })
        return model;

    }

    /**
     * 请求码
     */
    val requestCode = 10001;

    /**
     * 按手机号查询转账对象
     */
    fun selectMobile(mobile:String) {
        var url = PayUrls.TRANSFER_QUERYBYTEL;
        val body = HashMap<String, String>();
        body["tel"]=mobile
        // The body is one form field named params, holding the JSON text of a map with the single
        // key tel set to the given number.
        toService(url, FormBody.Builder().add("params", JsonManager.createJsonString(body))
                .build(), requestCode)


    }


    /**
     * Every failure path ends the same way: hide the loading animation for that request type, then
     * toast. This one reports a parse problem whatever the interceptor value is.
     */
    override fun interceptor(jsonBean: ResponceJsonEntity<*>?, interceptor: Int, type: Int) {
        view?.hintUplodingAnim(type, false);
        ToastUtil.showText("数据解析异常")

    }

    override fun noNetworkConnected(requestType: Int, call: Call?, e: Exception?) {
        view?.hintUplodingAnim(requestType, false);
        ToastUtil.showText("请检查网络")

    }

    override fun requestTimeOutMainThread(type: Int) {
        view?.hintUplodingAnim(type, false);
        ToastUtil.showText("连接超时请稍后重试")

    }

    override fun analysisEntityError(type: Int) {
        view?.hintUplodingAnim(type, false);
        ToastUtil.showText("数据解析异常")

    }

    /**
     * 发起网络请求
     * @param url 服务器链接 String
     * @param requestType 请求类型 Int
     * @param body 请求体 RequestBody
     */
    fun toService(url: String, body: RequestBody?, requestType: Int) {
        view?.showUplodingAnim(requestType, "请求数据中")
        // requestTage is read from the model as a busy flag. When it is set, no request is posted
        // and the caller only gets a toast, so a second tap while waiting does not send a
        // duplicate.
        if (model.requestTage) {

            ToastUtil.showText("正在等待响应，请稍后")
        } else {
            // This presenter implements RequestCallback and is passed in here, so the outcome
            // comes back through onResponseEntity or one of the error callbacks above.
            model.toPostBodyService(url, body, requestType, this, false, this)
        }

    }

    override fun onResponseEntity(jsonBean: ResponceJsonEntity<*>?, finalRequestType: Int) {
        view?.hintUplodingAnim(finalRequestType, false);
        // A null entity is handled as a parse failure. setPageView therefore only receives a
        // non-null bean, along with the request type it can use to tell results apart.
        if (jsonBean != null) {
            view?.setPageView(jsonBean, finalRequestType);
        } else {
            analysisEntityError(finalRequestType);
        }

    }

}
