// Stand-in for SmartRefreshLayout 1.x (not served here): told when the user has pulled the
// content down far enough to refresh.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
