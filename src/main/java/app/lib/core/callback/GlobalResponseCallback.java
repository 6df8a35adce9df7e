package app.lib.core.callback;

/**
 * 全局响应回调：请求被服务端拦截（登录失效、需要认证等）时由 presenter 交给它统一处理。
 * 通过 {@code App.getInstance().setEventHandler(..)} 注册，{@code App.getInstance().getResponseCallback()} 取得。
 */
public interface GlobalResponseCallback {

    /**
     * @param entity      解析出的响应实体，可能为 null
     * @param interceptor 拦截码：1 登录失效，2 需要认证
     * @param type        请求类型
     */
    void onResponse(Object entity, int interceptor, int type);
}
