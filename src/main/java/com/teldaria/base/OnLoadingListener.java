package com.teldaria.base;

/**
 * Listener of an {@link AbsRefreshLayout}: onRefresh is called when a pull from the top is released
 * past the header, onLoadMore when the list is pulled up at its end.
 */
public interface OnLoadingListener {

    void onRefresh(AbsRefreshLayout layout);

    void onLoadMore(AbsRefreshLayout layout);
}
