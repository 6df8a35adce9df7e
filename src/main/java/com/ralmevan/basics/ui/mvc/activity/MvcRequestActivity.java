/*
 * Base activity that posts a JSON body to a URL through the shared HTTP client and turns the
 * client's callback events into abstract hooks for subclasses. requestData shows a loading dialog
 * and sends the request with one lazily created RequestCallback. That callback passes start, parse
 * and success events on only while isActive or forceCallback is true. Interception and failure go
 * straight to onDataReceived and onRequestFailed, and getBeanClass picks the parse class for each
 * requestType.
 */
package com.ralmevan.basics.ui.mvc.activity;

import android.text.TextUtils;

import app.App;
import app.common.core.R;
import app.http.HttpClient;
import app.common.core.http.callback.BaseRequestCallback;
import com.ralmevan.basics.utils.encryption.Base64Utils;
import app.util.toolkit.LogUtil;
import app.base.core.ui.loading.LoadingManager;

import com.ralmevan.basics.ui.base.ProjectBaseEditActivity;

import okhttp3.Call;

import java.io.IOException;

/**
 * Mvc请求基类
 */
public abstract class MvcRequestActivity extends ProjectBaseEditActivity {
    /**
     * Created on the first request and reused for every later request from this activity.
     */
    private RequestCallback requestCallback;
    // 是否正在请求
    public boolean requesting = false;

    /**
     * When true, the start, parse and success hooks still run even if isActive is false.
     */
    protected boolean forceCallback = false;

    /**
     * Inner class, so it reads isActive and forceCallback at the moment each event arrives rather
     * than when the request was sent.
     */
    class RequestCallback extends BaseRequestCallback {

        @Override
        public boolean interceptRequest() {
            return shouldIntercept();
        }

        /**
         * Intercepted responses reach onDataReceived with no isActive check.
         */
        @Override
        public void onIntercept(final Object responceBean,
                               final int interceptorCode, final int requestType) {
            onDataReceived(responceBean, requestType);
        }

        @Override
        protected void onFailure(final int requestType,
                            final Call call, final IOException e) {
            onRequestFailed(requestType);
        }

        @Override
        public void onStart(final int requestType) {
            if (isActive || forceCallback)
                onRequestStart(requestType);
        }

        @Override
        protected void onJsonParsed(final Object jsonBean, final int requestType) {
            if (isActive || forceCallback)
                onBeanParsed(jsonBean, requestType);
        }

        @Override
        public void onSuccess(Object mResponceBean, int requestType) {
            if (isActive || forceCallback)
                onResponseBean(mResponceBean, requestType);
        }

        /**
         * Tells the client which class to parse the response into for this requestType.
         */
        @Override
        public Class<?> getResponseClass(int requestType) {
            return getBeanClass(requestType);
        }

    }

    protected void showLoading(final int requestType) {
        LoadingManager.getInstance().show(this,
                getResources().getString(R.string.loading_message));
    }
    /**
     * A null or empty url returns without calling any hook. Any exception while logging, showing
     * loading or posting is reported as onRequestFailed for the same requestType.
     */
    public void requestData(String url, String json, int requestType) {
        if (TextUtils.isEmpty(url)) return;
        try {
            LogUtil.error("IndentBaseFragment", "url = " + url + "\n" +
                    "请求带的Json =" + Base64Utils.encode(json));

            requesting = true;
            showLoading(requestType);
            if (requestCallback == null) {
                requestCallback = new RequestCallback();
            }

            HttpClient.getInstance().postJson(url, json,
                    App.getInstance().requestConfig, requestCallback, hashCode(),
                    requestType);
        } catch (final Exception e) {
            onRequestFailed(requestType);
        }

    }

    /**
     * JSON解析完毕
     */
    protected void onBeanParsed(Object jsonBean, int requestType) {
    }

    /**
     * 获取到返回的Bean 时，回调该方法
     */
    protected abstract void onResponseBean(Object mResponceBean,
                                           int requestType);

    protected abstract String getRequestName(int requestType);

    /**
     * 根据requestType获取到需要使用的Bean
     */
    protected abstract Class<?> getBeanClass(int requestType);

    protected abstract String getRequestTitle(int requestType);

    /**
     * 数据返回
     */
    protected abstract void onDataReceived(Object bean,
                                           int requestType);

    /**
     * 开始请求回调
     */
    protected abstract void onRequestStart(int requestType);

    /**
     * 请求失败后回调
     */
    protected abstract void onRequestFailed(int requestType);

    /**
     * 是否应该绕过请求
     */
    protected boolean shouldIntercept() {
        return false;
    }


}
