package com.ralmevan.basics.ui.mvp.model;

import app.common.core.net.request.task.RequestTask;
import app.lib.core.http.callback.ResponseCallback;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.okhttp3.listener.RequestCallback;

import okhttp3.Call;
import okhttp3.RequestBody;

/**
 * M层基类：请求由 {@link RequestTask} 发出，响应按 {@link #setResponClass(int)} 解析，
 * 结果转给 {@link RequestCallback}：网络错误 noNetworkConnected，超时 requestTimeOutMainThread，
 * 无法解析 analysisEntityError，服务端拦截 interceptor，其余 onResponseEntity。
 *
 * @param <T> 响应实体
 */
public abstract class BaseMvpModel<T> implements ModelInterface<T> {

    private final RequestTask<ResponceJsonEntity<?>> task = new RequestTask<ResponceJsonEntity<?>>() {
        @Override
        protected Class<?> getResponseClass(int requestType) {
            return setResponClass(requestType);
        }
    };

    /**
     * 请求类型对应的响应实体类型
     */
    protected abstract Class<?> setResponClass(int requestType);

    @Override
    public boolean getRequestTage() {
        return task.isRequesting();
    }

    @Override
    public void toPostBodyService(String url, RequestBody body, int requestType, Object tag, boolean forceCallback,
                                  RequestCallback callback) {
        task.execute(url, body, requestType, tag, forceCallback, new CallbackAdapter(callback));
    }

    @Override
    public void toPostJsonService(String url, String json, int requestType, Object tag, boolean forceCallback,
                                  RequestCallback callback) {
        task.getRequest(url, json, requestType, tag, forceCallback, new CallbackAdapter(callback));
    }

    @Override
    public void clearData() {
        task.clearRequest();
    }

    @Override
    public void clear() {
        clearData();
    }

    @SuppressWarnings("unchecked")
    private static final class CallbackAdapter implements ResponseCallback<ResponceJsonEntity<?>> {
        private final RequestCallback callback;

        CallbackAdapter(RequestCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(int requestType, Call call, Exception e) {
            callback.noNetworkConnected(requestType, call, e);
        }

        @Override
        public void onTimeout(int requestType) {
            callback.requestTimeOutMainThread(requestType);
        }

        @Override
        public void onIntercept(ResponceJsonEntity<?> entity, int interceptor, int requestType) {
            callback.interceptor(entity, interceptor, requestType);
        }

        @Override
        public void onParseError(int requestType) {
            callback.analysisEntityError(requestType);
        }

        @Override
        public void onSuccess(ResponceJsonEntity<?> entity, int requestType) {
            callback.onResponseEntity(entity, requestType);
        }
    }
}
