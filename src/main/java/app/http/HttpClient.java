package app.http;

import android.os.Handler;
import android.os.Looper;

import app.base.core.cache.UserCache;
import app.common.core.http.callback.BaseRequestCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 全局的 OkHttpClient：OkGo、Glide 和直接的 OkHttp 请求共用同一个客户端。
 * Requests sent from here carry the same "Authorization: Bearer &lt;token&gt;" header as the OkGo
 * requests built by HttpRequests.
 */
public class HttpClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static volatile HttpClient instance;

    private final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    private OkHttpClient client;
    private Handler mainHandler;

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * 共用的构建器；配置好后用 setOkHttpClient 设为全局客户端
     */
    public OkHttpClient.Builder getClientBuilder() {
        return clientBuilder;
    }

    public synchronized void setOkHttpClient(OkHttpClient client) {
        this.client = client;
    }

    /**
     * @return 全局客户端，未设置时为 null
     */
    public synchronized OkHttpClient getClient() {
        return client;
    }

    /**
     * 全局客户端；未设置时用共用的构建器创建
     */
    public synchronized OkHttpClient obtainClient() {
        if (client == null) {
            client = clientBuilder.build();
        }
        return client;
    }

    private Request.Builder authorized(String url) {
        return new Request.Builder()
                .url(url)
                .header("Authorization", "Bearer " + UserCache.getInstance().getToken());
    }

    /**
     * 同步提交 json，返回响应体
     */
    public String postJson(String url, String json) throws IOException {
        Request request = authorized(url).post(RequestBody.create(JSON, json)).build();
        return execute(request);
    }

    /**
     * 同步提交表单，返回响应体
     */
    public String postForm(String url, FormBody body) throws IOException {
        Request request = authorized(url).post(body).build();
        return execute(request);
    }

    private String execute(Request request) throws IOException {
        Response response = obtainClient().newCall(request).execute();
        try {
            ResponseBody body = response.body();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message() + " for " + request.url());
            }
            return body == null ? "" : body.string();
        } finally {
            response.close();
        }
    }

    /**
     * 异步提交 json；结果在主线程交给 callback。
     *
     * @param config      请求配置（App.requestConfig）；此客户端没有按请求的配置，不读取它
     * @param callback    解析并分发结果
     * @param tag         请求的 tag，同一页面的请求用同一个 tag
     * @param requestType 请求类型，原样交回 callback
     */
    public void postJson(String url, String json, Object config, final BaseRequestCallback callback,
                         int tag, final int requestType) {
        Request request = authorized(url).post(RequestBody.create(JSON, json)).tag(tag).build();
        post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(requestType);
            }
        });
        obtainClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.deliverFailure(requestType, call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                final String body;
                try {
                    ResponseBody responseBody = response.body();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    body = responseBody == null ? "" : responseBody.string();
                } catch (final IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.deliverResponse(body, requestType);
                    }
                });
            }
        });
    }

    private synchronized void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
