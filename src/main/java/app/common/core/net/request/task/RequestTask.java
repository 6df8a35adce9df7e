package app.common.core.net.request.task;

import android.os.Handler;
import android.os.Looper;

import app.base.core.cache.UserCache;
import app.http.HttpClient;
import app.lib.core.http.callback.ResponseCallback;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.okhttp3.interceptor.response.ResponseInterceptor;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * P层的请求任务（Model）：一次只发一个请求，响应按 getResponseClass(requestType) 解析为实体，
 * 结果在主线程交给 ResponseCallback：网络错误 onFailure，超时 onTimeout，无法解析 onParseError，
 * 服务端拦截（flag L = 1，A = 2）onIntercept，其余 onSuccess。
 * Every request carries "Authorization: Bearer &lt;token&gt;".
 *
 * @param <D> 响应实体
 */
public abstract class RequestTask<D extends ResponceJsonEntity<?>> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static Handler mainHandler;

    private Call call;
    private boolean requesting;

    /**
     * 请求类型对应的响应实体类型
     */
    protected abstract Class<?> getResponseClass(int requestType);

    /**
     * 是否有请求正在进行
     */
    public synchronized boolean isRequesting() {
        return requesting;
    }

    /**
     * 取消正在进行的请求；被取消的请求只在 forceCallback 时回调
     */
    public synchronized void clearRequest() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        requesting = false;
    }

    /**
     * 提交json字符串（空字符串即空的json请求体）
     */
    public void getRequest(String url, String json, int requestType, Object tag, boolean forceCallback,
                           ResponseCallback<? super D> callback) {
        execute(url, RequestBody.create(JSON, json == null ? "" : json), requestType, tag, forceCallback, callback);
    }

    /**
     * 提交请求体
     *
     * @param tag           请求的 tag
     * @param forceCallback 请求被 clearRequest 取消后仍然回调
     */
    public void execute(String url, RequestBody body, final int requestType, Object tag, final boolean forceCallback,
                        final ResponseCallback<? super D> callback) {
        if (body == null) {
            body = RequestBody.create(null, new byte[0]);
        }
        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", "Bearer " + UserCache.getInstance().getToken())
                .post(body)
                .tag(tag)
                .build();
        final Call newCall = HttpClient.getInstance().obtainClient().newCall(request);
        synchronized (this) {
            call = newCall;
            requesting = true;
        }
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(final Call c, final IOException e) {
                if (!finish(c, forceCallback)) {
                    return;
                }
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        if (e instanceof SocketTimeoutException) {
                            callback.onTimeout(requestType);
                        } else {
                            callback.onFailure(requestType, c, e);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call c, Response response) {
                String text;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    ResponseBody responseBody = response.body();
                    text = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    onFailure(c, e);
                    return;
                } finally {
                    response.close();
                }
                if (!finish(c, forceCallback)) {
                    return;
                }
                final D entity = parse(text, requestType);
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        if (entity == null) {
                            callback.onParseError(requestType);
                            return;
                        }
                        int interceptor = ResponseInterceptor.interceptor(entity);
                        if (interceptor != -1) {
                            callback.onIntercept(entity, interceptor, requestType);
                        } else {
                            callback.onSuccess(entity, requestType);
                        }
                    }
                });
            }
        });
    }

    /**
     * Ends the request c; returns whether its result is to be delivered.
     */
    private synchronized boolean finish(Call c, boolean forceCallback) {
        if (call == c) {
            call = null;
            requesting = false;
        }
        return forceCallback || !c.isCanceled();
    }

    @SuppressWarnings("unchecked")
    private D parse(String text, int requestType) {
        try {
            return (D) new Gson().fromJson(text, getResponseClass(requestType));
        } catch (JsonParseException | ClassCastException e) {
            return null;
        }
    }

    private static synchronized void deliver(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
