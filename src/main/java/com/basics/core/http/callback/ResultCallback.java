package com.basics.core.http.callback;

import app.base.core.json.JsonUtils;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * A callback that hands the screen the raw answer text, then the answer parsed into its result
 * class; an answer that doesn't parse, or a failed request, goes to onFailure.
 */
public abstract class ResultCallback<T> extends StringCallback {

    public abstract Class<T> getResultClass();

    public abstract void onResult(T result);

    public abstract void onMessage(String result);

    public abstract void onFailure(Throwable throwable);

    @Override
    public void onSuccess(Response<String> response) {
        onMessage(response.body());
        T result = JsonUtils.fromJson(response.body(), getResultClass());
        if (result == null) {
            onFailure(new IllegalStateException("unparsable answer"));
            return;
        }
        onResult(result);
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        onFailure(response.getException());
    }
}
