/*
 * Shows a paged list of transport orders and opens DispatchActivity for the tapped order. Every
 * refresh path (onResume, pull-to-refresh, the empty-view retry) resets pageNum to 1 and
 * orderItems to a new empty list before calling loadOrders; loading more increments pageNum
 * instead. The request callback decides what to do from whether orderItems is empty. If it is, the
 * page just received is treated as the first one and a new adapter is built around it. Otherwise
 * the page is appended to that same list and the existing adapter is notified.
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

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.ui.contact.ToastHelper;

import app.http.HttpRequests;
import app.base.core.json.JsonUtils;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.driver.TransporOrderAdapter;
import com.norrifen.caldanix.bean.ResponseTransporDetailListEntity;
import com.norrifen.caldanix.bean.goods.TransporDetailItemEntity;
import com.norrifen.caldanix.bean.goods.TransporDetailListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 指派车辆页面
 */
public class AssignCarActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_refresh)
    TextView tv_empty_refresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    /**
     * Holds every order loaded since the last reset; an empty list is what marks the next response
     * as a first page.
     */
    private List<TransporDetailItemEntity> orderItems = new ArrayList<>();
    public TransporOrderAdapter orderAdapter;
    /**
     * One-based page to request next; load-more raises it, and an empty later page lowers it
     * again.
     */
    private int pageNum = 1;
    /**
     * Starts high so load-more is allowed before the first response; it is then replaced by the
     * server's allPageNum.
     */
    private int totalPages = 1000;

    /**
     * Serialises curPageNum and flag into one JSON string and sends it as the single "params"
     * query parameter, e.g. for page 2 the keys are curPageNum "2" and flag "5".
     */
    private void loadOrders() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("curPageNum", pageNum + "");
        map.put("flag", "5");
        Gson gson = new Gson();
        String s = gson.toJson(map);
        GetRequest<String> mLoginRequest = HttpRequests.getAuthRequest(ApiUrls.TRANSPORT_ORDER_LIST).params("params", s);
        mLoginRequest.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String value) {
                dismissLoading();
                ResponseTransporDetailListEntity entity = JsonUtils.fromJson(value, ResponseTransporDetailListEntity.class);
                // All result handling, including stopping both refresh indicators, is skipped when
                // the bound refresh layout is null.
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    if (entity.data.objs != null && entity.data.objs.size() > 0) {
                        // totalPages is updated only from a non-empty page, so an empty response
                        // keeps the last known page count.
                        totalPages = entity.data.page.allPageNum;
                        llEmpty.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.VISIBLE);
                        // Empty here means a reset happened, so this page becomes the list and
                        // initOrderList creates the adapter around it.
                        if (orderItems.size() == 0) {
                            orderItems = entity.data.objs;
                            initOrderList(orderItems);
                        } else {
                            // Appends to the same list object that was handed to initOrderList,
                            // then tells the adapter to redraw.
                            orderItems.addAll(entity.data.objs);
                            orderAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty page after earlier pages means the end was reached, not an
                        // empty result.
                        if (orderItems.size() != 0) {
                            // Undoes the increment made in onBGARefreshLayoutBeginLoadingMore, so
                            // the next load-more asks for the same page number again.
                            pageNum = pageNum - 1;
                            ToastHelper.showLongText("没有更多了");
                        } else {
                            rlRefresh.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                            showEmptyView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
                        }
                    }
                }
            }

            // On a network failure the list is hidden and the empty view shows the failure text,
            // so tv_empty_refresh can start a fresh load.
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
                showErrorView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
            }
        });
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        // Registers this activity as the delegate, so pull-to-refresh and load-more call the two
        // BGA callbacks below.
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("指派车辆");
        initRefreshLayout();
    }

    /**
     * 初始化订单列表
     */
    private void initOrderList(final List<TransporDetailItemEntity> orderEntities) {
        // Builds a new layout manager and adapter on each first-page load, which replaces any
        // adapter from before the reset.
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new TransporOrderAdapter(orderEntities);
        rvOrderList.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AssignCarActivity.this, DispatchActivity.class);
                // Reads the tapped order from the list captured at creation, which is the list
                // that later pages are appended to, and passes five of its fields as extras.
                intent.putExtra("id", orderEntities.get(position).getYsddid());
                intent.putExtra("total", orderEntities.get(position).getFhzl());
                intent.putExtra("type", orderEntities.get(position).getFhzlLxmc());
                intent.putExtra("fhzlLx", orderEntities.get(position).getFhzllx());
                intent.putExtra("bz", orderEntities.get(position).getBz());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_car);
        ButterKnife.bind(this);
        initTitleBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes to the foreground, including on return
        // from DispatchActivity.
        pageNum = 1;
        orderItems = new ArrayList<>();
        loadOrders();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_empty_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                // Reports RESULT_OK to the caller before closing.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_empty_refresh:
                pageNum = 1;
                orderItems = new ArrayList<>();
                loadOrders();
                break;
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNum = 1;
        orderItems = new ArrayList<>();
        loadOrders();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false stops the load-more; e.g. with allPageNum 3 and pageNum 3 no request is
        // made.
        if (totalPages <= pageNum) {
            return false;
        } else {
            pageNum++;
            loadOrders();
            // Only the pull-down indicator is ended here; the load-more indicator is ended in the
            // request callback.
            rlRefresh.endRefreshing();
            return true;
        }
    }
}
