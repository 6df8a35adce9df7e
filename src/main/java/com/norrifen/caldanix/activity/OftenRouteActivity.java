/*
 * Shows the user's frequent routes in a paged, pull-to-refresh list requested fifteen rows at a
 * time. Each row can open an edit screen or confirm deletion through RouteChildClickListener.
 * Every full reload sets currentPage to 1 and empties routes before loadRoutes runs, because the
 * response handler builds a new adapter whenever routes is empty and appends otherwise. Load-more
 * advances the page and steps it back when nothing arrives, and onResume reloads so routes changed
 * on other screens appear.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.http.HttpRequests;
import app.ui.contact.ToastHelper;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.ralmevan.basics.entity.CommenResponse;
import com.google.gson.Gson;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.OftenRouteAdapter;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.bean.OrderItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OftenRouteActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rv_often_route_list)
    RecyclerView rvOftenRouteList;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.tv_empty_refresh)
    TextView tv_empty_refresh;
    private OftenRouteAdapter adapter;
    /**
     * 列表数据
     */
    private List<GoodsBean> routes = new ArrayList<>();
    /**
     * Page count from the last non-empty response; it stays 0 until then, which blocks load-more.
     */
    private int totalPages;

    private int currentPage = 1;  //默认第一页

    /**
     * Builds a new adapter over the given list. The click listener shares that list so row
     * positions index it, and later pages are appended to it in place.
     */
    private void setupRecyclerView(final List<GoodsBean> list) {
        rvOftenRouteList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OftenRouteAdapter(list);
        rvOftenRouteList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new RouteChildClickListener(this,list));
    }

    /**
     * 删除常跑路线
     */
    final void deleteRoute(String routeId) {
        // Called from the delete dialog. It sends the id as the Id form parameter and, on success,
        // reloads from page one without a toast.
        showLoading();
        PostRequest httpRequest = HttpRequests.getRefreshedRequest(ApiUrls.deleteOftenRoute);
        httpRequest.params("Id", routeId)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String result) {
                        currentPage = 1;
                        routes = new ArrayList<>();
                        loadRoutes();
                    }
                });
    }

    /**
     * 加载常跑路线列表的数据
     */
    private void loadRoutes() {
        // Fetches page currentPage, then shows the empty state, appends to routes, or builds a
        // fresh adapter, depending on whether items came back and whether routes is still empty.
        showLoading();  // loading
        Map<String, String> map = new HashMap<String, String>();
        map.put("curPageNum",currentPage + "");
        // Page number and page size go as strings in one JSON object under the params query value,
        // e.g. page 2 sends curPageNum "2" and rowOfPage "15".
        map.put("rowOfPage","15");
        Gson gson = new Gson();
        GetRequest order_list = HttpRequests.getAuthRequest(ApiUrls.oftenRouteList);
        order_list.params("params",gson.toJson(map)).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(final String result) {
                dismissLoading();
                CommenResponse<OrderItemBean> response = gson.fromJson(result, new com.google.gson.reflect.TypeToken<CommenResponse<OrderItemBean>>() {
                }.getType());
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    // No items: with an empty list this is the empty state; otherwise load-more
                    // ran past the last page.
                    if (response.data.objs == null || response.data.objs.size() <= 0) {
                        if (routes.size() == 0) {
                            rlRefresh.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                            ivEmpty.setVisibility(View.VISIBLE);
                            showEmptyView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh,tvEmpty);
                        } else {
                            // Rolls back the load-more increment, e.g. an empty page 4 leaves
                            // currentPage at 3 so the next attempt retries it.
                            currentPage--;
                            ToastHelper.showLongText("没有更多了");
                        }
                    } else {
                        totalPages = response.data.page.allPageNum;
                        llEmpty.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.VISIBLE);
                        // An empty list means a first page after a reset, so the response list
                        // becomes the backing list with a new adapter. Otherwise items are
                        // appended and the adapter is redrawn.
                        if (routes.size() == 0) {
                            routes = response.data.objs;
                            setupRecyclerView(routes);
                        } else {
                            routes.addAll(response.data.objs);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    rlRefresh.setVisibility(View.GONE);
                }
                llEmpty.setVisibility(View.VISIBLE);
                ivEmpty.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("网络连接失败~");
                showErrorView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh,tvEmpty);
            }
        });
    }

    /**
     * 初始化RefreshLayout
     */
    private void initRefresh() {
        //绑定刷新监听
        rlRefresh.setDelegate(this);
        //设置刷新样式
        rlRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    /**
     * Also configures the refresh layout, so onCreate needs only this call after binding views.
     */
    private void initTitle() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("常跑路线");
        tvTitleRight.setText("添加");
        initRefresh();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        routes = new ArrayList<>();
        loadRoutes();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_often_route_list);
        ButterKnife.bind(this);
        initTitle();
    }

    /**
     * Reloads from page one each time the screen returns to the front, picking up routes added or
     * edited in AddOftenRouteActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentPage = 1;
        routes = new ArrayList<>();
        loadRoutes();
    }

    @OnClick({R.id.iv_title_back, R.id.rl_title_right, R.id.tv_empty_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:  //返回按钮
                finish();
                break;
            case R.id.rl_title_right:  //添加路线
                // The title-bar right action, labelled by initTitle, opens the route form without
                // the start, end and id extras that the edit path passes.
                startActivity(new Intent(this, AddOftenRouteActivity.class));
                break;
            case R.id.tv_empty_refresh:
                currentPage = 1;
                routes = new ArrayList<>();
                loadRoutes();
                break;
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false once currentPage reaches totalPages, e.g. page 2 of 2, telling the layout
        // there is nothing more. Otherwise it advances the page and starts the request.
        if (totalPages <= currentPage) {
            return false;
        }

        currentPage++;
        loadRoutes();
        // Ends only the pull-down indicator; the footer is ended when the response arrives.
        rlRefresh.endRefreshing();
        return true;
    }
}
