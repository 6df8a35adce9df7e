// Stand-in for OkGo 3 (not served here): the part shared by GET, POST and DELETE requests. The
// builder methods return the request's own type R so calls can be chained.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final Headers.Builder headers = new Headers.Builder();
    protected final int retryCount;

    public Request(String url) {
        this.url = url;
        this.retryCount = OkGo.getInstance().getRetryCount();
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Sets the header, replacing an earlier value of the same name. */
    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    /** The OkHttp request with method, url, params and body of this request. */
    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder);

    private Call newCall() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().headers(headers.build()).tag(tag);
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(builder));
    }

    /** Sends the request on the calling thread; a network failure is retried retryCount times. */
    public okhttp3.Response execute() throws IOException {
        Call call = newCall();
        int retried = 0;
        while (true) {
            try {
                return call.execute();
            } catch (IOException e) {
                if (retried++ >= retryCount) {
                    throw e;
                }
                call = call.clone();
            }
        }
    }

    /**
     * Sends the request on OkHttp's threads. The callback hears onStart, then onSuccess (2xx and the
     * body converted) or onError, then onFinish, all on the main thread.
     */
    public void execute(final Callback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(() -> callback.onStart(this));
        Call call;
        try {
            call = newCall();
        } catch (RuntimeException e) {
            deliver(callback, Response.<T>error(e, null));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            private int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled() && retried++ < retryCount) {
                    call.clone().enqueue(this);
                    return;
                }
                deliver(callback, Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    IOException e = new IOException("HTTP " + response.code() + " " + response.message()
                            + " for " + response.request().url());
                    deliver(callback, Response.<T>error(e, response));
                    return;
                }
                try {
                    T body = callback.convertResponse(response);
                    deliver(callback, Response.success(body, response));
                } catch (Throwable t) {
                    response.close();
                    deliver(callback, Response.<T>error(t, response));
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
