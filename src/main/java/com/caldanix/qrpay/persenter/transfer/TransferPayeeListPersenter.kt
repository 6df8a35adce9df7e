/*
 * Presenter for the payee list screen: it starts loading the list as soon as initView runs, and it
 * removes entries by phone number. Both requests go through toService as form posts. They come
 * back, tagged by request type, through onResponseEntity or the error hooks. getModel uses the
 * type to parse the list reply into TransferUserInfoListResponceEntity and the delete reply into
 * ResponceBean.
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
import com.caldanix.qrpay.entity.bank.TransferUserInfoListResponceEntity
import com.caldanix.qrpay.ui.activity.transfer.TransferPayeeListActivity

import java.util.HashMap

import okhttp3.Call
import okhttp3.FormBody
import okhttp3.RequestBody

class TransferPayeeListPersenter : BaseActPresenter<TransferPayeeListActivity>(), RequestCallback<ResponceJsonEntity<*>> {

    /**
     * 10001 tags the list load; requestRemoveCode is 10002 and tags a delete.
     */
    val requestCode = 10001
    val requestRemoveCode = requestCode + 1

    override fun getModel(): ModelInterface<out ResponceJsonEntity<*>> {
        var model = CommonMvpModel()
        model.setInterface(object : CommonMvpModel.CommonMvpModelInterface{
            override fun getResponClass(type: Int): Class<*> {
                if (type == requestCode){
                    return TransferUserInfoListResponceEntity::class.java
                }
                return ResponceBean::class.java
            }

        })
        return model
    }

    override fun initView() {
        // The list is requested as part of view setup, so no separate call is needed to fill the
        // screen the first time.
        getAllList()
    }

    /**
     * 获取初始所有的列表数据
     */
    fun getAllList(){
        val url = PayUrls.TRANSFER_QUERYTRANSFERLISTBYCUR
        // The list request posts an empty form body with no params field.
        toService(url,FormBody.Builder()
                .build(), requestCode)
    }

    /**
     * 数据删除
     */
    fun removeData(tel:String){
        val url = PayUrls.TRANSFER_DELETEEXITSBYTEL
        val json:HashMap<String,String> = HashMap();
        // Entries are deleted by the phone number sent as "tel" in the params JSON; no id is sent.
        json.put("tel", tel)
        toService(url, FormBody.Builder()
                .add("params",JsonManager.createJsonString(json))
                .build(), requestRemoveCode)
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
        // If requestTage is true, the call is dropped with a wait toast. A delete requested in
        // that state is neither queued nor retried.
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
        // After a delete, the view gets only a ResponceBean tagged 10002; this presenter does not
        // reload the list itself.
        if (jsonBean != null) {
            view?.setPageView(jsonBean, finalRequestType)
        } else {
            analysisEntityError(finalRequestType)
        }
    }
}
