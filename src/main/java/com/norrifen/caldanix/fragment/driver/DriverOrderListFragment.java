/*
 * Shows one tab of a driver's order list. It pages through a GET endpoint and hands the rows to
 * DriverOrderAdapter. The tab title set in newInstance becomes a status flag in loadOrders. Each
 * full reload resets pageNum to 1 and swaps orders for a new empty list before loading; the
 * response callback then either builds the adapter or appends to it. viewCreated, visibleToUser
 * and loading gate automatic reloads, so one starts only once the view exists and the tab is
 * shown. Item taps open a detail screen, and tapping the status of a flag "4" order opens a
 * contract screen or confirms the order directly.
 */
package com.norrifen.caldanix.fragment.driver;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.base.core.json.JsonUtils;
import app.http.HttpRequests;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import app.base.core.ui.loading.LoadingManager;
import app.util.file.ResourceUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import location.voluntary.VoluntarilyLocationManager;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.DictUtils;
import app.ui.contact.ToastHelper;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.driver.CarOrderDetailThreeActivity;
import com.norrifen.caldanix.activity.driver.DetailInfoActivity;
import com.norrifen.caldanix.activity.driver.DriverOrderActivity;
import com.norrifen.caldanix.activity.pdf.ShipperPublishShowPdfActivity;
import com.norrifen.caldanix.adapter.driver.DriverOrderAdapter;
import com.norrifen.caldanix.bean.ResponseDriverDetailItemListEntity;
import com.norrifen.caldanix.bean.driver.DriverListSearchEntity;
import com.norrifen.caldanix.bean.goods.DriverDetailItemEntity;
import com.norrifen.caldanix.fragment.base.DriverListGroupFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverOrderListFragment extends DriverListGroupFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private String       title;
    private String       sourceId;
    /**
     * One-based page index sent as curPageNum. Load-more raises it before requesting, and an empty
     * page after earlier rows lowers it again.
     */
    private int          pageNum      = 1;
    /**
     * Page count from the last non-empty response. It stays 0 until one arrives, so load-more is
     * refused before that.
     */
    private int          totalPages;
    /**
     * Rows shown by the adapter. The response callback reads an empty list as a fresh reload and a
     * non-empty one as an append.
     */
    private List<DriverDetailItemEntity> orders;
    private boolean      viewCreated;
    private boolean      visibleToUser;
    /**
     * Set at the start of loadOrders and cleared by the response callbacks; refreshIfReady skips
     * while it is set.
     */
    private boolean      loading;
    /**
     * Keeps its previous value when the title matches none of the cases in loadOrders.
     */
    private String       statusFlag = "";
    private View              rootView;
    Unbinder unbinder;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_empty_refresh)
    TextView        tv_empty_refresh;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.rv)
    RecyclerView    rv;

    public DriverOrderAdapter adapter;

    /**
     * Posts the id as clydid to the confirm endpoint behind a loading dialog. A handled response
     * shows the success dialog, which also reloads the list.
     */
    private void confirmOrder(String orderId) {
        LoadingManager.getInstance().show(getActivity(), ResourceUtils.getString(R.string.loading_02));
        PostRequest request = HttpRequests.getRefreshedRequest(ApiUrls.CONFIRM_ORDER).params("clydid", orderId);
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                LoadingManager.getInstance().dismiss();
                showOrderSuccessDialog();
            }
        });
    }

    /**
     * Fields are set directly, not through arguments. The title must match one of the cases in
     * loadOrders to get a flag, and must not be null, because switching on a null String throws.
     */
    public static DriverOrderListFragment newInstance(String typeTitle, String typeSourceId) {
        DriverOrderListFragment fragment = new DriverOrderListFragment();
        fragment.title = typeTitle;
        fragment.sourceId = typeSourceId;
        return fragment;
    }

    /**
     * Builds one GET request. curPageNum and flag go into a single JSON string under params, plus
     * keywords from the host activity's search entity when it has one.
     */
    private void loadOrders() {
        loading = true;
        // Example: a tab titled 待装车 sends flag 5, while an unmatched title resends the last flag.
        switch (title) {
            case "已完成":
                statusFlag = "8";
                break;
            case "待卸车":
                statusFlag = "7";
                break;
            case "待接单":
                statusFlag = "4";
                break;
            case "待装车":
                statusFlag = "5";
                break;
        }
        Map<String, String> map = new HashMap<>();
        map.put("curPageNum", pageNum + "");
        LoadingManager.getInstance().show(getActivity(), ResourceUtils.getString(R.string.loading_02));
        String url = ApiUrls.DRIVER_ORDER_LIST;
        HttpParams params = new HttpParams();
        map.put("flag", statusFlag);
        params.put("params", new Gson().toJson(map));
        // If the host is not a DriverOrderActivity, the cast throws; the exception is swallowed
        // and the request goes out without keywords.
        try {
            DriverListSearchEntity searchEntity = ((DriverOrderActivity) getActivity()).searchEntity;
            if (searchEntity != null) {
                params.put("keywords", searchEntity.getInputStr());
            }
        } catch (Exception e) {

        }

        GetRequest request = HttpRequests.getAuthRequest(url).params(params);
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                loading = false;
                ResponseDriverDetailItemListEntity listEntity = JsonUtils.fromJson(result, ResponseDriverDetailItemListEntity.class);
                // rlRefresh is null once the views are unbound, so a response that arrives after
                // onDestroyView changes no views.
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    if (listEntity.data.objs != null && listEntity.data.objs.size() > 0) {
                        totalPages = listEntity.data.page.allPageNum;
                        ll_empty.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.VISIBLE);
                        // An empty list marks a fresh reload. The returned list becomes orders
                        // itself and a new adapter wraps it, so later appends show through
                        // notifyDataSetChanged.
                        if (orders.size() == 0) {
                            orders = listEntity.data.objs;
                            setupAdapter(orders);
                        } else {
                            orders.addAll(listEntity.data.objs);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty page after earlier rows means load-more went past the end.
                        // Stepping pageNum back makes the next load-more ask for the same page
                        // again.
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
                    rlRefresh.setVisibility(View.GONE);
                    // As on the success path, these empty-view updates run only while the views
                    // are still bound.
                    ll_empty.setVisibility(View.VISIBLE);
                    // This shows the refresh icon and the tv_empty_refresh button; clicking that
                    // button calls refreshIfReady.
                    iv_empty.setBackgroundResource(R.drawable.shuaxin);
                    tv_empty.setVisibility(View.VISIBLE);
                    tv_empty.setText("当前网络不佳，刷新试试！");
                    tv_empty_refresh.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The loading dialog is dismissed here for successful responses, because
                // handleData does not dismiss it.
                super.onSuccess(response);
                loading = false;
                LoadingManager.getInstance().dismiss();
            }

        });
    }

    /**
     * Registering this fragment as the delegate routes pull-down and pull-up to the two BGA
     * callbacks below.
     */
    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder viewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getContext(), true);
        rlRefresh.setRefreshViewHolder(viewHolder);
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    /**
     * Reloads from page 1 only if the view exists, the tab is visible and no request is running. A
     * call that fails any of these is dropped, not queued.
     */
    private void refreshIfReady() {
        if (viewCreated && visibleToUser && !loading) {
            pageNum = 1;
            orders = new ArrayList<>();
            loadOrders();
        }
    }

    /**
     * Reloads from page 1 at once, without waiting for the dialog to close, and then stops the
     * voluntary location updates.
     */
    private void showOrderSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("接单成功！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
        //接受成功,获取新的订单数据
        pageNum = 1;
        orders = new ArrayList<>();
        loadOrders();
        VoluntarilyLocationManager.Companion.getInstance().stop();
    }

    /**
     * The listeners capture the list passed in here. A new adapter is built each time a fresh
     * reload returns rows, so positions index the list that adapter shows.
     */
    private void setupAdapter(final List<DriverDetailItemEntity> orders) {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DriverOrderAdapter(orders, title);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                DriverDetailItemEntity order = orders.get(position);
                // Flags 0 and 10 open DetailInfoActivity, with isShowPrice from comparing cys and
                // sj; every other flag opens CarOrderDetailThreeActivity. Both get clydid and
                // ysddid. Request code 1 lets onActivityResult reload after RESULT_OK.
                switch (order.flag) {
                    case "0":
                    case "10":
                        intent.setClass(getActivity(), DetailInfoActivity.class);
                        boolean isShowPrice = DictUtils.isSame(order.cys, order.sj);
                        intent.putExtra("isShowPrice", isShowPrice);
                        break;
                    default:
                        intent.setClass(getActivity(), CarOrderDetailThreeActivity.class);
                        break;
                }
                intent.putExtra("id", order.clydid);
                intent.putExtra("ysddid", order.ysddid);
                startActivityForResult(intent, 1);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_order_status: {
                        DriverDetailItemEntity order = orders.get(position);
                        // Only flag 4 orders react. If cys and sj match, the contract screen opens
                        // with request code 301; otherwise the order is confirmed directly.
                        if (TextUtils.equals("4", order.flag)) {
                            boolean isShowPrice = DictUtils.isSame(order.cys, order.sj);
                            if (isShowPrice) {
                                ShipperPublishShowPdfActivity.startForClyd(getActivity(), DriverOrderListFragment.this, "签署合同",
                                        orders.get(position).ysddid, orders.get(position).clydid, 301);
                            } else {
                                confirmOrder(orders.get(position).clydid);
                            }
                        }
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void selectTab(int type) {
        // A tab switch runs the same full reload as a pull-down. It ignores type and skips the
        // visibility and loading checks of refreshIfReady.
        onBGARefreshLayoutBeginRefreshing(rlRefresh);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNum = 1;
        orders = new ArrayList<>();
        loadOrders();
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with totalPages 3 and pageNum 3 this returns false, meaning nothing more to
        // load. With pageNum 2 it requests page 3.
        if (totalPages <= pageNum) {
            return false;
        }
        pageNum++;
        loadOrders();
        // Ends any pull-down state while the load-more request runs.
        rlRefresh.endRefreshing();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // RESULT_OK for request code 1, which comes from item taps, reloads page 1. Request code
        // 333 with result 666666 is handled as an accepted order, showing the success dialog,
        // which also reloads.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    pageNum = 1;
                    orders = new ArrayList<>();
                    loadOrders();
                    break;
                }
            }
        } else if (requestCode == 333 && resultCode == 666666) {
            showOrderSuccessDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives view destruction, so a recreated view reuses the inflated layout and
        // only rebinds. Setup and the first load run only on the first inflation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initRefreshLayout();
            viewCreated = true;
            orders = new ArrayList<>();
            refreshIfReady();
            return rootView;
        } else {
            unbinder = ButterKnife.bind(this, rootView);
            return rootView;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind sets the bound view fields to null, which the rlRefresh null checks
        // in the callbacks depend on.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_empty_refresh)
    public void onViewClicked() {
        refreshIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible may start the first load if the view already exists. If the view comes
        // later, onCreateView calls refreshIfReady itself, so either order works.
        if (getUserVisibleHint()) {
            this.visibleToUser = true;
            refreshIfReady();
        } else {
            this.visibleToUser = false;
        }
    }
}
