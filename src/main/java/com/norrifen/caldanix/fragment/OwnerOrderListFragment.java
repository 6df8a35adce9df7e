/*
 * Shows one tab of the owner's order list: the tab title is mapped to a status flag, pages are
 * fetched from the owner order list endpoint, and the results are rendered in a RecyclerView with
 * pull-to-refresh and load-more. A load from page one starts when the view is created while
 * visible, when the view becomes visible, on selectTab, on pull-to-refresh, from the empty-state
 * refresh button, or when a screen opened with request code 1 returns RESULT_OK. The fields
 * pageNum, orders, totalPages and loading tie each response to its request: the first non-empty
 * page builds the adapter and later pages are appended to the same list. Item clicks choose a
 * detail screen from the order's flag and fbmsmc.
 */
package com.norrifen.caldanix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.http.HttpRequests;
import app.ui.contact.ToastHelper;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.file.ResourceUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.ChooseCompanyActivity;
import com.norrifen.caldanix.activity.LogisticsDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingOrderDetailActivity;
import com.norrifen.caldanix.activity.driver.DetailInfoActivity;
import com.norrifen.caldanix.activity.driver.OwnerOrderActivity;
import com.norrifen.caldanix.activity.loot.LootOrderDetailActivity;
import com.norrifen.caldanix.activity.zxing.DispatchQRCodeActivity;
import com.norrifen.caldanix.adapter.driver.OwnerOrderAdapter;
import com.norrifen.caldanix.bean.ResponseBiddingOrderItemEntity;
import com.norrifen.caldanix.bean.bidding.BiddingGoodsEntity;
import com.norrifen.caldanix.bean.driver.DriverListSearchEntity;
import com.norrifen.caldanix.fragment.base.DriverListGroupFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OwnerOrderListFragment extends DriverListGroupFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private View rootView;
    /**
     * visibleToUser and viewReady must both be true before loadIfReady will start a load.
     */
    private boolean visibleToUser;
    private boolean viewReady;
    private int pageNum = 1; //分页第几页
    private List<BiddingGoodsEntity> orders;
    private String title;
    private String groupId;
    /**
     * Status filter sent as the "flag" parameter; an empty string requests every status.
     */
    private String flag = "";
    /**
     * Set at the start of each request and cleared in handleData, onError and onSuccess. Only
     * loadIfReady checks it, so pull-to-refresh and load-more can start a request while another is
     * in flight.
     */
    private boolean loading;
    /**
     * Taken from allPageNum of the last non-empty response and compared with pageNum before
     * loading more.
     */
    private int totalPages;
    /**
     * Stays null until the first non-empty page arrives, and is rebuilt by initRecyclerView
     * whenever a fresh first page is non-empty.
     */
    public OwnerOrderAdapter adapter;
    Unbinder binder;
    @BindView(R.id.tv_empty_refresh)
    TextView tv_empty_refresh;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * The title must be one of the six labels matched in loadData. With any other title the flag
     * keeps its previous value, which starts as an empty string.
     */
    public static OwnerOrderListFragment newInstance(String title, String id) {
        OwnerOrderListFragment f = new OwnerOrderListFragment();
        f.title = title;
        f.groupId = id;
        return f;
    }
    @Override
    public void selectTab(int type) {
        // The type argument is ignored; every call restarts from page one through the refresh
        // callback.
        onBGARefreshLayoutBeginRefreshing(rlRefresh);
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Swapping in an empty list makes handleData treat the next response as a first page, so
        // it either rebuilds the adapter or shows the empty view.
        pageNum = 1;
        orders = new ArrayList<>();
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Request code 1 is used for every detail screen and for ChooseCompanyActivity, so a
            // RESULT_OK from any of them reloads from page one.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    pageNum = 1;
                    orders = new ArrayList<>();
                    loadData();

                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached across view destruction. Only the first creation sets things
        // up; later creations just rebind, because onDestroyView unbinds the ButterKnife fields.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
            binder = ButterKnife.bind(this, rootView);
            initRefreshLayout();
            // viewReady is set before loadIfReady so the first load runs at once if the fragment
            // is already visible; otherwise setUserVisibleHint starts it later.
            viewReady = true;
            orders = new ArrayList<>();
            loadIfReady();
        } else {
            binder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // Goes through loadIfReady, so a tap does nothing while the fragment is hidden or a
        // request is in flight.
        loadIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView. In that case viewReady is still false and the load
        // waits for the view to be created.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            loadIfReady();
        } else {
            visibleToUser = false;
        }
    }

    // 视图已创建且可见、当前未在加载时，从第一页重新加载
    private void loadIfReady() {
        if (viewReady && visibleToUser && !loading) {
            pageNum = 1;
            orders = new ArrayList<>();
            loadData();
        }
    }
    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getContext(), true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    /**
     * The same list object is handed to the adapter and captured by both click listeners, so
     * orders.addAll in handleData changes what is shown and clicked without rebuilding.
     */
    private void initRecyclerView(List<BiddingGoodsEntity> order) {
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager2);
        adapter = new OwnerOrderAdapter(order);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Routing by flag and fbmsmc. For example, flag "1" with fbmsmc "竞价" opens
                // BiddingOrderDetailActivity, and flag "1" with "抢单" opens
                // LootOrderDetailActivity. Any flag other than 0, 1, 2, 3 or 10 opens
                // LogisticsDetailActivity.
                switch (order.get(position).flag) {
                    case "0":
                    case "1":
                    case "2":
                    case "10":

                        if (!TextUtils.isEmpty(order.get(position).fbmsmc) && TextUtils.equals("竞价", order.get(position).fbmsmc)) {
                            intent.setClass(getActivity(), BiddingOrderDetailActivity.class);
                        } else {
                            if (!TextUtils.isEmpty(order.get(position).fbmsmc) && TextUtils.equals("抢单", order.get(position).fbmsmc)) {
                                intent.setClass(getActivity(), LootOrderDetailActivity.class);
                            } else {
                                intent.setClass(getActivity(), DetailInfoActivity.class);
                            }
                        }
                        break;
                    // For flag "3", a loot order opens the logistics detail screen instead of the
                    // loot detail screen, and carries the status text shown on the list item.
                    case "3":
                        if (!TextUtils.isEmpty(order.get(position).fbmsmc) && TextUtils.equals("竞价", order.get(position).fbmsmc)) {
                            intent.setClass(getActivity(), BiddingOrderDetailActivity.class);
                        } else {
                            if (!TextUtils.isEmpty(order.get(position).fbmsmc) && TextUtils.equals("抢单", order.get(position).fbmsmc)) {
                                intent.setClass(getActivity(), LogisticsDetailActivity.class);
                                // 把列表项上显示的状态文字带到详情页
                                if (view != null) {
                                    TextView viewById = view.findViewById(R.id.tv_order_status);
                                    if (viewById != null) {
                                        if (!TextUtils.isEmpty(viewById.getText().toString())) {
                                            intent.putExtra("typeName", viewById.getText().toString());
                                        }
                                    }
                                }
                            } else {
                                intent.setClass(getActivity(), DetailInfoActivity.class);
                            }
                        }
                        break;
                    default:
                        intent.setClass(getActivity(), LogisticsDetailActivity.class);
                        break;
                }
                // Every route passes the order id and uses request code 1, so a RESULT_OK result
                // reloads the list.
                intent.putExtra("id", order.get(position).id);
                startActivityForResult(intent, 1);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                    // The QR screen is started without a result, so returning from it does not
                    // reload the list.
                    case R.id.tv_qr:

                        //跳转二维码
                        Intent intent = new Intent(getActivity(), DispatchQRCodeActivity.class);
                        intent.putExtra("id", order.get(position).id);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        break;
                    case R.id.tv_order_status:
                        // The status label acts as a button only for a bidding order whose jJZT is
                        // "待筛选". It opens company selection, passing xqclsl as a string.
                        if (TextUtils.equals("竞价", order.get(position).fbmsmc) && TextUtils.equals("待筛选", order.get(position).jJZT)) {

                            Intent intent2 = new Intent();
                            intent2.setClass(getActivity(), ChooseCompanyActivity.class);
                            intent2.putExtra("id", order.get(position).id);
                            intent2.putExtra("fhzl", order.get(position).fhzl);
                            intent2.putExtra("xqclsl", String.valueOf(order.get(position).xqclsl));
                            startActivityForResult(intent2, 1);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Maps the title to a flag in two steps. For example, "待发货" gives data 2 and then flag "5",
     * and "全部" gives 5 and then an empty flag. It then requests page pageNum with the loading
     * dialog shown.
     */
    private void loadData() {
        loading = true;
        int data = -1;
        // title must be non-null, because a switch on a null String throws NullPointerException.
        switch (title) {
            case "全部":
                data = 5;
                break;
            case "待接单":
                data = 1;
                break;
            case "待发货":
                data = 2;
                break;
            case "待收货":
                data = 3;
                break;
            case "已完成":
                data = 4;
                break;
            case "已发布":
                data = 0;
                break;
        }
//        状态 flag：3:已发布，4:待接单，5:待发货，7:待收货，8:已完成
        switch (data) {
            case 0:
                flag = "3";

                break;
            case 1:
                flag = "4";
                break;
            case 2:
                flag = "5";

                break;
            case 3:
                flag = "7";

                break;
            case 4:
                flag = "8";
                break;
            case 5:
                flag = "";
                break;

        }

        // The page number is sent inside a JSON string under "params", while flag and keywords are
        // sent as separate parameters.
        Map<String, String> driverParams = new HashMap<>();
        driverParams.put("curPageNum", "" + pageNum);
        LoadingManager.getInstance().show(getActivity(), ResourceUtils.getString(R.string.loading_02));

        String url = ApiUrls.ownerOrderList;
        HttpParams params = new HttpParams();
        params.put("params", new Gson().toJson(driverParams));
        params.put("flag", flag);
        try {

            // Keywords are added only when the host is an OwnerOrderActivity with a non-null
            // searchEntity. A failed cast or a missing activity is caught, and the request goes
            // ahead without keywords.
            DriverListSearchEntity searchEntity = ((OwnerOrderActivity) getActivity()).searchEntity;
            if (searchEntity != null) {
                params.put("keywords", searchEntity.getInputStr());
            }
        } catch (Exception e) {

        }

        GetRequest request = HttpRequests.getAuthRequest(url).params(params);
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String s) {
                loading = false;
                ResponseBiddingOrderItemEntity driverResult = JsonUtils.fromJson(s, ResponseBiddingOrderItemEntity.class);
                // ButterKnife's unbind nulls the bound views, so a response that arrives after
                // onDestroyView only clears loading.
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    if (driverResult.data.objs != null && driverResult.data.objs.size() > 0) {
                        totalPages = driverResult.data.page.allPageNum;
                        ll_empty.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.VISIBLE);
                        // An empty orders list means a fresh first page, and the response list
                        // itself becomes orders. For example, with 10 items already loaded, a
                        // second page of 10 is appended and orders holds 20.
                        if (orders.size() == 0) {
                            orders = driverResult.data.objs;
                            initRecyclerView(orders);
                        } else {
                            orders.addAll(driverResult.data.objs);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty page after earlier items undoes the pageNum++ from load-more,
                        // so the next load-more asks for the same page again. An empty first page
                        // shows the empty view instead.
                        if (orders.size() != 0) {
                            pageNum--;
                            adapter.notifyDataSetChanged();
                            ToastHelper.showLongText("没有更多了");
                        } else {
                            rlRefresh.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                            iv_empty.setBackgroundResource(R.drawable.xiaoxi);
                            tv_empty_refresh.setVisibility(View.GONE);
                            tv_empty.setText("没有任何运单信息");
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoadingManager.getInstance().dismiss();
                loading = false;
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    // On error the list is hidden, and the empty view switches to the retry image,
                    // the network message and tv_empty_refresh.
                    rlRefresh.setVisibility(View.GONE);
                    // This runs only while the views are still bound.
                    ll_empty.setVisibility(View.VISIBLE);
                    iv_empty.setBackgroundResource(R.drawable.shuaxin);
                    tv_empty.setVisibility(View.VISIBLE);
                    tv_empty.setText("当前网络不佳，刷新试试！");
                    tv_empty_refresh.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // The loading dialog is dismissed here and in onError, not in handleData.
                loading = false;
                LoadingManager.getInstance().dismiss();
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Loads more only while pages remain. For example, with totalPages 3 and pageNum 2,
        // pageNum becomes 3 and a request starts; at pageNum 3 it returns false. It does not check
        // loading.
        if (totalPages > pageNum) {
            pageNum++;
            loadData();
            // The load-more footer itself is ended in handleData or onError once the response
            // arrives.
            rlRefresh.endRefreshing();
            return true;
        }

        return false;
    }


}
