package app.lib.core.http.callback;

import okhttp3.Call;

/**
 * P层的请求结果回调（RequestTask 在主线程调用）
 *
 * @param <D> 响应实体
 */
public interface ResponseCallback<D> {

    /**
     * 网络错误
     */
    void onFailure(int requestType, Call call, Exception e);

    /**
     * 请求超时
     */
    void onTimeout(int requestType);

    /**
     * 服务端拦截：interceptor 为 1 登录失效，2 需要认证
     */
    void onIntercept(D entity, int interceptor, int requestType);

    /**
     * 响应无法解析
     */
    void onParseError(int requestType);

    /**
     * 请求成功
     */
    void onSuccess(D entity, int requestType);
}
