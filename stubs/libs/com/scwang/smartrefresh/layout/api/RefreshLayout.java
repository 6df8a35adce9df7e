// Stand-in for SmartRefreshLayout 1.x (not served here): the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh after delayed milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the load-more after delayed milliseconds. */
    RefreshLayout finishLoadMore(int delayed);
}
