/*
 * Presenter for the transfer add-select screen: it looks up a user by phone number and then saves
 * a chosen user id. Both are sent as form posts whose single "params" field holds a JSON object.
 * toService starts each request and passes this presenter as the callback. Replies come back
 * through onResponseEntity or one of the error hooks, tagged with the same request type. That type
 * also decides, in getModel, which class the reply is parsed into.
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
import com.caldanix.qrpay.ui.activity.transfer.TransferAddSelectActivity

import java.util.HashMap

import okhttp3.Call
import okhttp3.FormBody
import okhttp3.RequestBody

class TransferAddSelectPersenter : BaseActPresenter<TransferAddSelectActivity>(), RequestCallback<ResponceJsonEntity<*>> {

    /**
     * 10001 is the request type for the phone lookup; requestAddCode is derived from it as 10002,
     * so the two types never collide.
     */
    val requestCode = 10001
    val requestAddCode = requestCode + 1

    override fun getModel(): ModelInterface<out ResponceJsonEntity<*>> {
        var model = CommonMvpModel()
        model.setInterface(object : CommonMvpModel.CommonMvpModelInterface{
            // Maps a request type to its parse class. For example, 10001 yields
            // TransferQueryByTelResponceEntity, while 10002 or any other type falls back to
            // ResponceBean.
            override fun getResponClass(type: Int): Class<*> {
                if (type == requestCode){
                    return TransferQueryByTelResponceEntity::class.java
                }
                return ResponceBean::class.java
            }

        })
        return model
    }

    override fun initView() {

    }

    /**
     * 根据手机号查询用户
     */
    fun selectMobile(mobile:String){
        val url = PayUrls.TRANSFER_QUERYBYTEL
        val json:HashMap<String,String> = HashMap();
        json.put("tel", mobile)
        toService(url, FormBody.Builder()
                .add("params",JsonManager.createJsonString(json))
                .build(), requestCode)
    }

    /**
     * 添加数据
     */
    fun requestAddData(id:Long){
        val url = PayUrls.TRANSFER_SAVEUSERTOCYSTRANSFERS
        val json:HashMap<String,String> = HashMap();
        json.put("userId", id.toString())
        toService(url, FormBody.Builder()
                .add("params",JsonManager.createJsonString(json))
                .build(), requestAddCode)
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
    fun toService(url: String, body: RequestBody?, requestType: Int){
        view?.showUplodingAnim(requestType, "请求数据中")
        // When requestTage is true, only a toast asking the user to wait is shown and no request
        // is sent. Otherwise the body is posted with this presenter as the callback.
        when(model.requestTage){
            true->{
                ToastUtil.showText("正在等待响应，请稍后")
            }else->{
                model.toPostBodyService(url, body, requestType, this, false, this)
            }
        }
    }

    override fun onResponseEntity(jsonBean: ResponceJsonEntity<*>?, finalRequestType: Int) {
        view?.hintUplodingAnim(finalRequestType, false)
        if (jsonBean != null) {
            // The view receives the request type along with the entity, so it can tell a lookup
            // reply from a save reply.
            view?.setPageView(jsonBean, finalRequestType)
        } else {
            analysisEntityError(finalRequestType)
        }
    }

}
