package app.base.lib.http.callback;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 将响应解析为实体的回调：响应体按 getEntityClass() 解析后交给 onSuccess(T)；
 * 解析失败时回调 onFailure(String)，网络错误走 onError(Response)。
 */
public abstract class JsonCallback<T> extends StringCallback {

    /**
     * 响应实体的类型
     */
    public abstract Class<T> getEntityClass();

    /**
     * 解析成功
     */
    public abstract void onSuccess(T entity);

    /**
     * 解析失败
     */
    public void onFailure(String error) {
    }

    /**
     * 解析前的原始响应体
     */
    protected void onRawResponse(String data) {
    }

    @Override
    public void onSuccess(Response<String> response) {
        String body = response.body();
        onRawResponse(body);
        T entity;
        try {
            entity = new Gson().fromJson(body, getEntityClass());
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
}
