package business.assembly.callback;

import org.jetbrains.annotations.NotNull;

/**
 * 业务模块的请求结果回调：宿主 app 的 ServiceDialogFactory.createCallback 把它包装成 OkGo 的
 * Callback，请求成功时把响应体交给 onResponse。
 */
public interface ResponseCallback {

    void onResponse(@NotNull String response);
}
