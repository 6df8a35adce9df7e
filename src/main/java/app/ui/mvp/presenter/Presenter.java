package app.ui.mvp.presenter;

/**
 * P层：视图创建后绑定，视图销毁时解除。
 *
 * @param <V> 视图
 */
public interface Presenter<V> {

    /**
     * 绑定视图并开始工作
     */
    void attachView(V view);

    /**
     * 解除视图，取消未完成的请求
     */
    void detachView();
}
