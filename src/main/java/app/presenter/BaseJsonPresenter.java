/*
 * Shared response handling for presenters whose view is an MvpView of the JSON entity type D. Each
 * callback first clears the running request through cancelTask, then dismisses the view's loading
 * for the request code. It then shows the data, forwards an intercepted entity to the app-wide
 * GlobalResponseCallback, or shows an error toast. A null entity passed to onSuccess is handled as
 * a parse error.
 */
package app.presenter;

import app.App;
import app.lib.core.callback.GlobalResponseCallback;
import app.lib.core.http.callback.ResponseCallback;
import app.common.core.net.request.task.RequestTask;
import app.ui.mvp.presenter.BasePresenter;
import app.util.toolkit.ToastUtil;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.ui.mvp.view.MvpView;

import okhttp3.Call;

import org.jetbrains.annotations.Nullable;

/**
 * P层业务基类
 */
public abstract class BaseJsonPresenter<D extends ResponceJsonEntity<?>, T extends MvpView<D>> extends BasePresenter<T> implements ResponseCallback<D> {
    @Override
    public void onFailure(int requestType, @Nullable Call call, @Nullable Exception e) {
        // Every callback cancels the task first so isRequesting turns false and the next request is
        // not rejected as busy.
        cancelTask();
        // The view may be null, so each UI step in these callbacks is guarded and simply skipped
        // without one.
        T view = this.view;
        if (view != null) {
            view.dismissLoading(requestType, false);
        }
        ToastUtil.showText("请检查网络");
    }

    @Override
    public void onTimeout(int requestType) {
        cancelTask();
        T view = this.view;
        if (view != null) {
            view.dismissLoading(requestType, false);
        }
        ToastUtil.showText("连接超时请稍后重试");
    }

    @Override
    public void onIntercept(@Nullable D entity, int interceptor, int type) {
        cancelTask();
        T view = this.view;
        if (view != null) {
            view.dismissLoading(type, false);
        }
        // isInterceptEnabled returns true, so intercepted entities go to the App's
        // GlobalResponseCallback with the interceptor and type codes unchanged. If the App holds
        // no such callback, only the loading is closed.
        if (isInterceptEnabled()) {
            App instance = App.getInstance();
            GlobalResponseCallback responseCallback = instance.getResponseCallback();
            if (responseCallback != null) {
                responseCallback.onResponse(entity, interceptor, type);
            }
        } else {
            ToastUtil.showText("数据解析异常");
        }
    }

    @Override
    public void onParseError(int requestType) {
        cancelTask();
        T view = this.view;
        if (view != null) {
            view.dismissLoading(requestType, false);
        }
        ToastUtil.showText("数据解析异常");
    }

    @Override
    public void onSuccess(@Nullable D entity, int finalRequestType) {
        cancelTask();
        T view = this.view;
        if (view != null) {
            view.dismissLoading(finalRequestType, false);
        }
        // A null entity falls through to onParseError, which clears the task and dismisses loading
        // a second time before showing the parse-error toast.
        if (entity != null) {
            T dataView = this.view;
            if (dataView != null) {
                dataView.showData(entity, finalRequestType);
                return;
            }
            return;
        }
        onParseError(finalRequestType);
    }

    /**
     * Null-safe: with no task set there is nothing to clear. It is public, so code outside the
     * presenter can also drop the current request.
     */
    public final void cancelTask() {
        RequestTask<? extends ResponceJsonEntity<?>> requestTask = this.task;
        if (requestTask != null) {
            requestTask.clearRequest();
        }
    }

    protected final boolean isInterceptEnabled() {
        return true;
    }
}
