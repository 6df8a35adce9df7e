/*
 * Searches orders by the text in the search box and lists them with pull-to-refresh and load-more
 * paging. Nothing loads on create. A search tap, an empty-view refresh tap or a pull resets
 * pageNum to 1 and orders to a new empty list, then calls loadOrders. Its callback then replaces
 * the list with a new adapter, appends to it, steps pageNum back, or shows the empty or error
 * view. Tapping a row opens the detail screen with that row's clydid.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.ActivityUtil;
import app.http.HttpRequests;
import app.ui.contact.ToastHelper;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.ralmevan.basics.entity.CommenResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.OrderAdapter;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.bean.OrderItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 其他车辆订单查询
 */

public class OrderQueryActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.rl_titlesearch)
    RelativeLayout rlTitlesearch;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.tv_empty_refresh)
    TextView tv_empty_refresh;
    /**
     * Page to request next, starting at 1; raised before each load-more request and lowered again
     * when that page comes back empty.
     */
    private int pageNum = 1;
    /**
     * Page count from the last non-empty response; it stays zero until one arrives, so load-more
     * is refused before the first result.
     */
    private int totalPages;
    /**
     * Rows behind the adapter. An empty list marks a fresh load that handleData replaces with a
     * new adapter; a non-empty one is appended to in place.
     */
    private  List<GoodsBean> orders=new ArrayList<>();

    private  OrderAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_query);
        ButterKnife.bind(this);
        initTitle();
        initRefresh();
    }

    /**
     * 加载订单信息
     */
    private void loadOrders() {
        showLoading();
        Map<String, String> maps = new HashMap<>();
        maps.put("curPageNum", pageNum + "");
        // Up to 99 rows per page; with allPageNum 3, load-more runs for pages 2 and 3 and then
        // stops.
        maps.put("rowOfPage", "99");
        String orderJson = new Gson().toJson(maps);
        // Paging travels as a JSON string in the "params" value, and the trimmed search text goes
        // separately as "hydh".
        GetRequest request = (GetRequest) HttpRequests.getAuthRequest(ApiUrls.ORDER_QUERY_URL).params("params",orderJson);
        ((GetRequest) request.params("hydh",etSearch.getText().toString().trim())).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                dismissLoading();
                CommenResponse<OrderItemBean> response = new Gson().fromJson(data, new TypeToken<CommenResponse<OrderItemBean>>() {
                }.getType());
                // UI updates are skipped when the refresh layout field is null; otherwise both the
                // refresh and load-more indicators are ended whatever the result.
                if(rlRefresh!=null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    if (response.data.objs != null && response.data.objs.size() > 0) {
                        totalPages = response.data.page.allPageNum;
                        llEmpty.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.VISIBLE);
                        // showOrders gives this same list object to the adapter, so a later addAll
                        // changes what it shows and notifyDataSetChanged redraws it.
                        if (orders.size() == 0 ) {
                            orders = response.data.objs;
                            showOrders(orders);
                        } else {
                            orders.addAll(response.data.objs);
                            adapter.notifyDataSetChanged();
                        }
                    } else if (orders.size() != 0) {
                        pageNum--;
                        ToastHelper.showLongText("没有更多了");
                    } else {
                        rlRefresh.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("没有找到相关信息");
                        showEmptyView(rlRefresh,llEmpty,ivEmpty,tv_empty_refresh,tvEmpty);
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
                // Runs even when rlRefresh is null; the icon is hidden and only the network
                // failure text is shown.
                llEmpty.setVisibility(View.VISIBLE);
                ivEmpty.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("网络连接失败~");
                showErrorView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
            }
        });
    }

    private void initRefresh() {
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    private void initTitle() {
        tvTitle.setText("订单查询");
        ivTitleBack.setVisibility(View.VISIBLE);
    }

    /**
     * The keyboard is hidden first for all three buttons; search and empty-view refresh both
     * restart from page 1 with a new empty list, so the next response takes the replace branch.
     */
    @OnClick({R.id.iv_title_back, R.id.rl_search,R.id.tv_empty_refresh})
    public void onViewClicked(View view) {
        ActivityUtil.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_search:
                pageNum = 1;
                orders = new ArrayList<>();
                loadOrders();
                break;
            case R.id.tv_empty_refresh:
                pageNum = 1;
                orders = new ArrayList<>();
                loadOrders();
                break;
        }
    }
    /**
     * Builds a new layout manager and adapter for each fresh first page; the click listener reads
     * from the list passed here, the same list later pages are appended to.
     */
    private void showOrders(final List<GoodsBean> list) {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAdapter(list,"3","order_query");
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(OrderQueryActivity.this, OtherCarsOrderDetailActivity.class);
                intent.putExtra("id",list.get(position).clydid);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNum=1;
        orders=new ArrayList<>();
        loadOrders();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing more to load once the last
        // known page is reached, e.g. totalPages 3 with pageNum 3.
        if (totalPages <= pageNum) {
            return false;
        }
        pageNum+=1;
        loadOrders();
        // Ends any pull-to-refresh indicator while the next page request is in flight.
        rlRefresh.endRefreshing();
        return true;
    }
}
