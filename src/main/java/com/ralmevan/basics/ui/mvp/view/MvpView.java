package com.ralmevan.basics.ui.mvp.view;

/**
 * 由 P 层驱动的视图：请求开始显示加载，结束关闭加载，成功时展示数据。
 *
 * @param <D> 响应实体
 */
public interface MvpView<D> {

    void showLoading(int requestType, String message);

    /**
     * cancel 表示加载是否因取消而结束
     */
    void dismissLoading(int requestType, boolean cancel);

    void showData(D data, int requestType);
}
