package app.base.core.http.callback;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 网络请求回调：响应体先交给 onSuccess(String)；默认按 getType() 解析为实体后交给 onSuccess(T)，
 * 解析失败时回调 onFailure(String)。
 * Created with an Activity, the callback drops the response once that Activity is finishing.
 */
public abstract class HttpCallback<T> extends StringCallback {

    private Activity activity;

    public HttpCallback() {
    }

    public HttpCallback(Activity activity) {
        this.activity = activity;
    }

    /**
     * 响应实体的类型
     */
    public Class<T> getType() {
        return null;
    }

    /**
     * 解析后的实体
     */
    public void onSuccess(T entity) {
    }

    /**
     * 解析失败
     */
    public void onFailure(String message) {
    }

    /**
     * 响应体；默认按 getType() 解析
     */
    public void onSuccess(String json) {
        Class<T> type = getType();
        if (type == null) {
            return;
        }
        T entity;
        try {
            entity = new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            onFailure("数据解析失败");
            return;
        }
        if (entity == null) {
            onFailure("数据解析失败");
            return;
        }
        onSuccess(entity);
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (activity != null && activity.isFinishing()) {
            return;
        }
        onSuccess(response.body());
    }
}
