/*
 * Shows the car orders of one dispatch, identified by the "id" extra, and lets the user add cars
 * or open a QR screen while the dispatch still has a positive remaining amount. onCreate binds the
 * views, reads the extras, sets up pull-to-refresh and loads the first page of orders. Every
 * onResume reloads the dispatch info, so the remaining amount and the two buttons are refreshed
 * after returning from the add-car or QR screen. Paging state lives in pageNum, totalPages and
 * orders, which the refresh callbacks reset or advance before each load.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import app.util.file.ResourceUtils;
import app.base.core.ui.loading.LoadingManager;
import com.lzy.okgo.model.Response;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.zxing.DispatchQRCodeActivity;
import com.norrifen.caldanix.adapter.CarOrderAdapter;
import com.norrifen.caldanix.bean.CarOrderBean;
import com.norrifen.caldanix.bean.ResponseCarOrderItemBean;
import com.norrifen.caldanix.bean.ResponseDispatchEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DispatchActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @BindView(R.id.btn_add_cars)
    Button btnAddCars;
    @BindView(R.id.btn_ewm)
    Button btnEwm;
    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_refresh)
    TextView tvEmptyRefresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.rv_cars_order_lsit)
    RecyclerView rvCarsOrderLsit;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_dispatch_nums)
    TextView tvDispatchNums;
    @BindView(R.id.tv_nums_type)
    TextView tvNumsType;

    /**
     * Filled from the intent extras and from loadDispatchInfo, then forwarded as extras when the
     * add-car screen is opened.
     */
    private String numsType,dispatchNums,dispatchId,fhzlLx,remark;
    /**
     * Parsed from the dispatch info response and sent as a double extra; stays 0 until a numeric
     * value arrives.
     */
    private double dispatchWeight;

    /**
     * Page requested next; starts at 1 and is moved by refresh, load-more and empty responses.
     */
    private int pageNum = 1;
    /**
     * Total pages last reported by the server; 0 until the first page with a page block arrives,
     * so load-more is refused until then.
     */
    private int totalPages;
    /**
     * Orders shown so far; an empty list means the next non-empty response rebuilds the adapter
     * instead of appending.
     */
    private List<CarOrderBean> orders = new ArrayList<>();
    private CarOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch);
        // Must run before initIntentData and initRefresh, which use the bound views.
        ButterKnife.bind(this);
        initIntentData();
        initRefresh();
        // Only the order list is loaded here; the dispatch info load happens in onResume, which
        // follows onCreate.
        loadCarOrders();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a loading dialog that a pending request may have left showing for this
        // activity.
        LoadingManager.getInstance().dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a remaining amount changed by the add-car or QR
        // screen is shown again.
        loadDispatchInfo();
    }

    private void initIntentData(){
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("指派车辆");
        Intent intent = getIntent();
        dispatchId = intent.getStringExtra("id");
        numsType = intent.getStringExtra("type");
        fhzlLx = intent.getStringExtra("fhzlLx");
        remark = intent.getStringExtra("bz");
        tvNumsType.setText(numsType);
        // Both action buttons stay hidden until loadDispatchInfo reports a remaining amount above
        // 0.
        btnAddCars.setVisibility(View.GONE);
        btnEwm.setVisibility(View.GONE);
    }

    private void finishDispatch(){
        HttpRequests.getRefreshedRequest(ApiUrls.FINISH_DISPATCH)
                .params("ysddId", dispatchId)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String msg) {
                        ToastHelper.showLongText("调度完成");
                    }
                });
    }

    /**
     * Requests the dispatch info and updates the remaining amount, the weight and the visibility
     * of the two action buttons.
     */
    private void loadDispatchInfo(){
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        HashMap map = new HashMap();
        map.put("ysddid",dispatchId);
        // The server expects the filters as one JSON string in the single "params" field.
        String params = new Gson().toJson(map);
        HttpRequests.getAuthRequest(ApiUrls.DISPATCH_INFO)
                .params("params", params)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String msg) {
                        LoadingManager.getInstance().dismiss();
                        ResponseDispatchEntity responseDispatchEntity = JsonUtils.fromJson(msg, ResponseDispatchEntity.class);
                        if (null != responseDispatchEntity && null != responseDispatchEntity.data){
                            dispatchNums = responseDispatchEntity.data.getDddsl();
                            // a missing or non-numeric weight counts as 0
                            try {
                                String dczlNums = responseDispatchEntity.data.getDczl();
                                if (!TextUtils.isEmpty(dczlNums)){
                                    // For example, "12.5" gives 12.5; an empty string is set to 0
                                    // by the branch below, and a value like "abc" throws and is
                                    // set to 0 by the catch.
                                    dispatchWeight = Double.valueOf(dczlNums);
                                }else {
                                    dispatchWeight = 0;
                                }
                            }catch (Exception e){
                                dispatchWeight = 0;
                            }
                            tvDispatchNums.setText(dispatchNums);
                            // A null or non-numeric remaining amount throws here and is swallowed,
                            // so the buttons keep their current visibility. A value of 0 or less
                            // hides them.
                            try {
                                // For example, "3" shows both buttons and "0" hides them.
                                if (Double.valueOf(dispatchNums) > 0){
                                    btnAddCars.setVisibility(View.VISIBLE);
                                    btnEwm.setVisibility(View.VISIBLE);
                                } else {
                                    btnAddCars.setVisibility(View.GONE);
                                    btnEwm.setVisibility(View.GONE);
                                }
                            }catch (Exception e){

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingManager.getInstance().dismiss();
                        // A failed request hides both buttons, so nothing can be added without a
                        // confirmed remaining amount.
                        btnAddCars.setVisibility(View.GONE);
                        btnEwm.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Loads one page of ten orders for this dispatch and either builds the list, appends to it, or
     * shows an empty or error view.
     */
    private void loadCarOrders(){
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        HashMap map = new HashMap();
        map.put("ysddid", dispatchId);
        // The page number is sent as a string, as is the page size.
        map.put("curPageNum", "" + pageNum);
        map.put("rowOfPage", "10");
        String params = new Gson().toJson(map);
        HttpRequests.getAuthRequest(ApiUrls.CAR_ORDER_LIST)
                .params("params", params)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String msg) {
                        ResponseCarOrderItemBean carOrders = JsonUtils.fromJson(msg,ResponseCarOrderItemBean.class);
                        LoadingManager.getInstance().dismiss();
                        // Stops once the activity is no longer alive, so the views of a closed
                        // screen are not touched.
                        if (!DispatchActivity.this.alive){
                            return;
                        }

                        if (null == rlRefresh){
                            return;
                        }

                        // Both indicators are ended on every response, since it may answer either
                        // a pull-down refresh or a load-more.
                        rlRefresh.endRefreshing();
                        rlRefresh.endLoadingMore();
                        // A missing response or data block is handled like an empty page.
                        if (null != carOrders && null != carOrders.data
                                && null != carOrders.data.obj && carOrders.data.obj.size() > 0) {
                            if (null != carOrders.data.page) {
                                // totalPages is updated only when the page block is present;
                                // otherwise the previous value is kept.
                                totalPages = carOrders.data.page.allPageNum;
                            }

                            llEmpty.setVisibility(View.GONE);
                            rlRefresh.setVisibility(View.VISIBLE);

                            // An empty list means this is the first page or the first page after a
                            // refresh, so the adapter is created anew.
                            if (orders.size() == 0) {
                                orders = carOrders.data.obj;
                                showCarOrders(orders);
                            } else {
                                orders.addAll(carOrders.data.obj);
                                adapter.notifyDataSetChanged();
                            }
                        } else if (orders.size() != 0) {
                            // A load-more that returned nothing moves back to the last page that
                            // had data. For example, pageNum 3 with no rows goes back to 2, and
                            // the next load-more asks for page 3 again.
                            pageNum = pageNum - 1;
                            adapter.notifyDataSetChanged();
                            ToastHelper.showLongText("没有更多了");
                        } else {
                            // No orders at all: the list is replaced by the empty view, with its
                            // refresh link hidden.
                            rlRefresh.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                            ivEmpty.setBackgroundResource(R.drawable.xiaoxi);
                            tvEmptyRefresh.setVisibility(View.GONE);
                            tvEmpty.setText("没有任何运单信息");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingManager.getInstance().dismiss();
                        if (null != rlRefresh){
                            rlRefresh.endRefreshing();
                            rlRefresh.endLoadingMore();
                            // On failure the list is hidden and the empty view shows the network
                            // message with the refresh link.
                            rlRefresh.setVisibility(View.GONE);
                        }

                        llEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setBackgroundResource(R.drawable.shuaxin);
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("当前网络不佳，刷新试试！");
                        tvEmptyRefresh.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Creates a new layout manager and adapter each time it is called, which is once per first
     * page.
     */
    private void showCarOrders(final List<CarOrderBean> orders){
        rvCarsOrderLsit.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarOrderAdapter(orders);
        rvCarsOrderLsit.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void initRefresh(){
        rlRefresh.setDelegate(this);
        // The true argument turns on the load-more footer of the refresh layout.
        rlRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this,true));
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    @OnClick({R.id.iv_title_back, R.id.btn_ewm, R.id.btn_add_cars})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_ewm:
                Intent intent = new Intent(this, DispatchQRCodeActivity.class);
                intent.putExtra("id",dispatchId);
                // The QR screen receives type as the int 0.
                intent.putExtra("type",0);
                startActivity(intent);
                break;
            case R.id.btn_add_cars:
                Intent broadIntent = new Intent(this, AddCarActivity.class);
                broadIntent.putExtra("fhzlLx",fhzlLx);
                broadIntent.putExtra("fhzlLxmc",numsType);
                broadIntent.putExtra("id",dispatchId);
                // The remaining amount is passed as the string from the server, the weight as the
                // parsed double.
                broadIntent.putExtra("dddsl",dispatchNums);
                broadIntent.putExtra("dczl",dispatchWeight);
                broadIntent.putExtra("bz",remark);
                startActivity(broadIntent);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down refresh restarts at page 1 with an empty list, so the response rebuilds the
        // adapter.
        pageNum = 1;
        orders = new ArrayList<>();
        loadCarOrders();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load. For example, with
        // totalPages 3, pageNum 3 stops here, while pageNum 2 becomes 3 and loads.
        if (totalPages <= pageNum){
            return false;
        }
        pageNum += 1;
        loadCarOrders();
        rlRefresh.endRefreshing();
        return true;
    }
}
