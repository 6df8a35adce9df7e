package com.ralmevan.basics.ui.mvp.model;

import com.ralmevan.basics.okhttp3.listener.RequestCallback;

import okhttp3.RequestBody;

/**
 * M层：一次发一个请求，结果经 {@link RequestCallback} 回到 P 层（主线程）。
 *
 * @param <T> 响应实体
 */
public interface ModelInterface<T> {

    /**
     * 是否有请求正在进行
     */
    boolean getRequestTage();

    /**
     * 提交请求体
     *
     * @param tag           请求的 tag
     * @param forceCallback 请求被 clearData 取消后仍然回调
     */
    void toPostBodyService(String url, RequestBody body, int requestType, Object tag, boolean forceCallback,
                           RequestCallback callback);

    /**
     * 提交 json 字符串
     */
    void toPostJsonService(String url, String json, int requestType, Object tag, boolean forceCallback,
                           RequestCallback callback);

    /**
     * 取消正在进行的请求
     */
    void clearData();

    /**
     * 页面销毁时释放
     */
    void clear();
}
