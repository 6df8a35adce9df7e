/*
 * Shows a paged list of orders from the loot-list endpoint, with pull-to-refresh and load-more
 * through BGARefreshLayout. The pageNum, orders and totalPages fields are shared by every entry
 * point. onResume, pull-to-refresh and the empty-view retry all reset to page 1 with a new list
 * before calling loadOrders, while load-more increments pageNum first. loadOrders builds the
 * adapter on the first non-empty page and appends later pages to the same list. It shows an empty
 * view or a network-error view when there is nothing to list.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.common.PrefKeys;
import app.util.PreferenceUtil;
import app.ui.contact.ToastHelper;
import app.http.HttpRequests;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.ralmevan.basics.entity.CommenResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.bidding.BiddingOrderDetailActivity;
import com.norrifen.caldanix.activity.loot.LootOrderDetailActivity;
import com.norrifen.caldanix.adapter.SqureAdapter;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.bean.OrderItemBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReturnCityActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_refresh)
    TextView tv_empty_refresh;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;

    private SqureAdapter adapter;
    /**
     * User type read from preferences on each load. It is passed to the adapter and compared with
     * "5" and "3" before a row tap opens a detail screen.
     */
    private String orderType;
    /**
     * Backing list for the adapter. It is replaced by the first page's list, then extended with
     * addAll, so the adapter and this field share one list until the next reset.
     */
    private List<GoodsBean> orders = new ArrayList<>();
    /**
     * 1-based page to request, sent as curPageNum.
     */
    private int pageNum = 1;
    /**
     * allPageNum from the last non-empty response; load-more proceeds only while it exceeds
     * pageNum.
     */
    private int totalPages;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_city);
        ButterKnife.bind(this);
        initTitleBar();
        initRefresh();

    }

    /**
     * Reloads from page 1 on every resume, including the first one after onCreate, so returning
     * from a detail screen shows fresh data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        orders = new ArrayList<>();
        loadOrders();
    }

    /**
     * Requests page pageNum by sending curPageNum inside a JSON string under the "params" field,
     * then parses the body as CommenResponse<OrderItemBean>.
     */
    private void loadOrders() {
        showLoading();
        orderType = PreferenceUtil.get(this, PrefKeys.userTypeKey, "").toString();

        Map<String, String> params = new HashMap<>();
        params.put("curPageNum", "" + pageNum);

        String paramsJson = new Gson().toJson(params);
        GetRequest request = (GetRequest) HttpRequests.getAuthRequest(ApiUrls.LOOT_LIST_URL)
                .params("params", paramsJson);
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String response) {
                dismissLoading();
                Type responseType = new TypeToken<CommenResponse<OrderItemBean>>() {
                }.getType();
                CommenResponse<OrderItemBean> orderItemBeanCommenResponse = new Gson().fromJson(response, responseType);
                // UI updates are skipped when the refresh layout is not bound.
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    if (orderItemBeanCommenResponse.data.objs != null && orderItemBeanCommenResponse.data.objs.size() > 0) {
                        totalPages = orderItemBeanCommenResponse.data.page.allPageNum;
                        llEmpty.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.VISIBLE);
                        // An empty orders list means this is the first page after a reset, so a
                        // new adapter is built around the returned list. Otherwise the page is
                        // appended and the existing adapter is notified.
                        if (orders.size() == 0) {
                            orders = orderItemBeanCommenResponse.data.objs;
                            initList(orders);
                        } else {
                            orders.addAll(orderItemBeanCommenResponse.data.objs);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // No items returned. On the first page this shows the empty view. On a
                        // later page pageNum steps back so it again names the last page with data;
                        // for example, if page 4 comes back empty, pageNum returns to 3.
                        if (orders.size() == 0) {
                            rlRefresh.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                            ivEmpty.setVisibility(View.VISIBLE);
                            showEmptyView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
                        } else {
                            pageNum--;
                            ToastHelper.showLongText("没有更多了");
                        }
                    }
                }

            }

            // Replaces the list with the network-error view. Refresh animations stop, the list is
            // hidden, and the retry text appears; the retry text leads back through onViewClicked.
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
                ivEmpty.setVisibility(View.VISIBLE);
                ivEmpty.setBackgroundResource(R.drawable.shuaxin);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("当前网络不佳，刷新试试！");
                tv_empty_refresh.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNum = 1;
        orders = new ArrayList<>();
        loadOrders();
    }

    /**
     * Returning true tells the layout a load has started; false means nothing is requested. With
     * totalPages 3, pageNum 2 moves to 3 and loads, while pageNum 3 returns false. The load-more
     * animation itself is ended in loadOrders' callbacks.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (totalPages > pageNum) {
            pageNum++;
            loadOrders();
            rlRefresh.endRefreshing();
            return true;
        } else {
            return false;
        }
    }

    private void initRefresh() {
        rlRefresh.setDelegate(this);
        // The second argument enables the load-more footer in this view holder.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    private void initTitleBar() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("回程货");

    }

    /**
     * Builds a new adapter around the given list each time a first page arrives. Taps on ll_all
     * open a screen only when orderType is "5" or "3". fbmsmc "竞价" opens
     * BiddingOrderDetailActivity and "抢单" opens LootOrderDetailActivity, each with the order id;
     * any other value does nothing.
     */
    private void initList(List<GoodsBean> infos) {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SqureAdapter(infos, orderType, "全部");
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.ll_all:
                        if (TextUtils.equals("5", orderType) || TextUtils.equals("3", orderType)) {
                            // infos is the same list that later pages are added to with addAll, so
                            // positions in appended pages resolve to the right order.
                            if (TextUtils.equals("竞价", infos.get(position).fbmsmc)) {
                                intent.setClass(ReturnCityActivity.this, BiddingOrderDetailActivity.class);
                                intent.putExtra("id", infos.get(position).id);
                                startActivity(intent);
                            } else if (TextUtils.equals("抢单", infos.get(position).fbmsmc)) {
                                intent.setClass(ReturnCityActivity.this, LootOrderDetailActivity.class);
                                intent.putExtra("id", infos.get(position).id);
                                startActivity(intent);
                            }
                        }

                        break;
                }
            }
        });
    }

    /**
     * The retry text uses the same reset-and-load sequence as onResume and pull-to-refresh.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_empty_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_empty_refresh:
                pageNum = 1;
                orders = new ArrayList<>();
                loadOrders();
                break;

        }
    }

}
