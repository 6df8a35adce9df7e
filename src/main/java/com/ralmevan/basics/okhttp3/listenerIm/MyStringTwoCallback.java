/*
 * Turns an OkGo string response into a typed entity and routes it. convertResponse reads the body,
 * logs it with the url and closes the response. onSuccess parses the body as getClazz and checks
 * its flag through ResponseInterceptor. Unflagged results go to onResponse, and flagged ones get a
 * re-login toast instead. Parse and network failures dismiss the shared progress dialog and reach
 * onError(Throwable); network failures also show a toast and are reported.
 */
package com.ralmevan.basics.okhttp3.listenerIm;

import android.text.TextUtils;

import app.crash.RequestErrorReporter;
import com.ralmevan.basics.fastjson.JsonManager;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.okhttp3.interceptor.response.ResponseInterceptor;
import com.ralmevan.basics.ui.dialog.UploadAnimDialogUtils;
import com.ralmevan.basics.utils.hint.LogUtils;
import app.util.toolkit.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.convert.StringConvert;

import okhttp3.Response;

public abstract class MyStringTwoCallback<T extends ResponceJsonEntity> extends StringCallback {

    private boolean isRasEncryption=false;// 是否具有解密

    public MyStringTwoCallback<T> isRasEncryption(boolean isRasEncryption){
        this.isRasEncryption =isRasEncryption;
        return this;
    }

    private StringConvert convert = new StringConvert();

    public abstract Class<T> getClazz();

    /**
     * Empty hook for subclasses, given either the parse exception or the network response's
     * exception.
     */
    protected void onError(Throwable t) {
    }

    public abstract void onResponse(T jsonBean);

    @Override
    public String convertResponse(Response response) throws Throwable {
        // The body is held as a string before close, so closing afterwards keeps the returned json
        // intact.
        String json = convert.convertResponse(response);
        response.close();
        LogUtils.showE("响应的Json", "url = " + response.request().url().toString() + "      json = " + json);
        return json;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        try {
            ResponceJsonEntity jsonBean = JsonManager.getJsonBean(response.body(), getClazz());
            int code = ResponseInterceptor.interceptor(jsonBean);
            // Only -1 reaches onResponse; codes 1 and 2 both show the same re-login toast.
            if (code == -1) {
                onResponse((T) jsonBean);
            } else {
                ToastUtil.showText("账号在其他手机登录，请重新登录");
            }
        }catch (Exception e){
            UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();
            onError(e);
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        super.onError(response);
        onError(response.getException());
        UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();
        String message = response.getException().getMessage();
        // A null or empty message, or one without the timed-out text, falls through to the
        // busy-server toast.
        if (!TextUtils.isEmpty(message) && message.contains("Connection timed out")) {
            showToast("无法连接服务器，请检查您的网络环境");
        } else {
            showToast("服务器繁忙，稍后重试");
        }
        new RequestErrorReporter(response);
    }

    protected void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showText("连接失败，请检查您的网络环境");
        } else {
            ToastUtil.showText(msg);
        }
    }
}
