package core.base.common.http.callback;

import app.base.core.json.JsonUtils;
import app.util.toolkit.ToastUtil;

import com.lzy.okgo.model.Response;

import com.lzy.okgo.callback.StringCallback;

/**
 * A string callback that hands the screen the answer parsed into its entity class. An answer that
 * doesn't parse goes to onFailed with the raw body, and is toasted unless autoToast is off.
 */
public abstract class EntityCallback<T> extends StringCallback {
    private boolean autoToast = true;

    public abstract Class<T> getEntityClass();

    public abstract void onEntity(T entity);

    public abstract void onFailed(String responseBody);

    public EntityCallback<T> setAutoToast(boolean autoToast) {
        this.autoToast = autoToast;
        return this;
    }

    @Override
    public void onSuccess(Response<String> response) {
        T entity = JsonUtils.fromJson(response.body(), getEntityClass());
        if (entity == null) {
            if (autoToast) {
                ToastUtil.showText("数据解析失败");
            }
            onFailed(response.body());
            return;
        }
        onEntity(entity);
    }
}
