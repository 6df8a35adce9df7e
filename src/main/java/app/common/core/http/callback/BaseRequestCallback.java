package app.common.core.http.callback;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.okhttp3.interceptor.response.ResponseInterceptor;

import java.io.IOException;

import okhttp3.Call;

/**
 * HttpClient.postJson 的回调：响应体按 getResponseClass(requestType) 解析，解析结果先交给
 * onJsonParsed；服务端的拦截标志（L 登录失效 = 1，A 需要认证 = 2）在 interceptRequest() 为 true 时
 * 交给 onIntercept，否则交给 onSuccess。所有回调都在主线程。
 */
public abstract class BaseRequestCallback {

    /**
     * 是否处理服务端的拦截标志
     */
    public abstract boolean interceptRequest();

    public abstract void onStart(int requestType);

    public abstract Class<?> getResponseClass(int requestType);

    protected abstract void onJsonParsed(Object jsonBean, int requestType);

    public abstract void onSuccess(Object responceBean, int requestType);

    public abstract void onIntercept(Object responceBean, int interceptorCode, int requestType);

    /**
     * 网络失败，或响应无法解析（此时 call 为 null）
     */
    protected abstract void onFailure(int requestType, Call call, IOException e);

    /**
     * 由 HttpClient 在网络失败时调用
     */
    public final void deliverFailure(int requestType, Call call, IOException e) {
        onFailure(requestType, call, e);
    }

    /**
     * 由 HttpClient 收到响应体后调用
     */
    public final void deliverResponse(String body, int requestType) {
        Object bean;
        try {
            bean = new Gson().fromJson(body, getResponseClass(requestType));
        } catch (JsonParseException e) {
            onFailure(requestType, null, new IOException("数据解析失败", e));
            return;
        }
        if (bean == null) {
            onFailure(requestType, null, new IOException("数据解析失败"));
            return;
        }
        onJsonParsed(bean, requestType);
        if (interceptRequest() && bean instanceof ResponceJsonEntity) {
            int code = ResponseInterceptor.interceptor((ResponceJsonEntity) bean);
            if (code != -1) {
                onIntercept(bean, code, requestType);
                return;
            }
        }
        onSuccess(bean, requestType);
    }
}
