/*
 * Shows a paged list of orders fetched from the loot-list endpoint in a pull-to-refresh
 * RecyclerView, with a panel for empty or failed results. onCreateView inflates the view once and
 * sets viewCreated, and setUserVisibleHint sets userVisible; loadIfVisible starts the page-1 load
 * only when both are true and no load is running. loadOrders sends the page number and any search
 * keywords from the host activity. handleData then either builds a new adapter or appends to the
 * current one. Pull-to-refresh, tab selection and some activity results reset to page 1 with a
 * fresh list, and load-more steps pageNum up until totalPages.
 */
package com.norrifen.caldanix.fragment.loot;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.base.core.ui.loading.LoadingManager;
import app.util.file.ResourceUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import app.http.HttpRequests;
import app.common.PrefKeys;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.PreferenceUtil;
import app.ui.contact.ToastHelper;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralmevan.basics.entity.CommenResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.AssignCarActivity;
import com.norrifen.caldanix.activity.driver.DriverOrderActivity;
import com.norrifen.caldanix.activity.driver.TransportOrderActivity;
import com.norrifen.caldanix.activity.loot.LootOrderDetailActivity;
import com.norrifen.caldanix.adapter.loot.LootOrderAdapter;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.bean.OrderItemBean;
import com.norrifen.caldanix.bean.driver.DriverListSearchEntity;
import com.norrifen.caldanix.fragment.base.DriverListGroupFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 抢单订单列表
 */
public class LootListFragment extends DriverListGroupFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_empty_refresh)
    TextView tv_empty_refresh;

    /**
     * Loaded orders; replaced by a new empty list before every page-1 load, and handleData treats
     * an empty list as the sign to build a new adapter rather than append.
     */
    private List<GoodsBean> goodsList;
    /**
     * 当前页
     */
    private int pageNum = 1;
    /**
     * 总页数
     */
    private int totalPages;
    /**
     * 是否正在加载
     */
    private boolean loading;
    /**
     * 页面是否可见
     */
    private boolean userVisible;
    /**
     * 视图是否创建完成
     */
    private boolean viewCreated;
    /**
     * Kept after onDestroyView so a later onCreateView reuses the inflated layout and only rebinds
     * views to it.
     */
    private View rootView;
    /**
     * Read from the userTypeKey preference on each load and passed to the adapter when it is
     * created.
     */
    private String token;
    private String title;
    private String listId;
    /**
     * Stays null until the first non-empty page arrives, which is why the countdown calls check it
     * first.
     */
    public LootOrderAdapter orderAdapter;

    Unbinder unbinder;

    /**
     * Stores title and listId straight on the new instance; title is later passed to each adapter
     * this fragment creates.
     */
    public static LootListFragment newInstance(String title, String id) {
        LootListFragment lootListFragment = new LootListFragment();
        lootListFragment.title = title;
        lootListFragment.listId = id;
        return lootListFragment;
    }

    private void loadOrders() {
        // A page-1 load rebuilds the list, so the running adapter's countdown is stopped first.
        if (pageNum <= 1) {
            if (orderAdapter != null)
                orderAdapter.stopCountdown();
        }
        // While true, loadIfVisible will not start another load; each of the three callbacks below
        // sets it back to false.
        loading = true;
        final Map<String, String> params = new HashMap<>();
        // The page number is sent as a JSON string under the "params" key, e.g. pageNum 3 gives
        // params={"curPageNum":"3"}.
        params.put("curPageNum", pageNum + "");
        LoadingManager.getInstance().show(getActivity(), ResourceUtils.getString(R.string.loading_02));
                token = PreferenceUtil.get(getActivity(), PrefKeys.userTypeKey, "").toString();
                HttpParams param = new HttpParams();
                param.put("params", new Gson().toJson(params));
        // Keywords are added only when the host is one of the two order activities and has a
        // searchEntity; any exception here is swallowed, so the request still goes out without
        // keywords.
        try {
                FragmentActivity mActivity = getActivity();
                DriverListSearchEntity searchEntity = null;
                if (mActivity instanceof TransportOrderActivity) {
                    searchEntity = ((TransportOrderActivity)mActivity).searchEntity;
                } else if (mActivity instanceof DriverOrderActivity) {
                    searchEntity = ((DriverOrderActivity)mActivity).searchEntity;
                }
                if (searchEntity != null)
                    param.put("keywords", searchEntity.getInputStr());
        } catch (Exception e){}
        ((GetRequest) HttpRequests.getAuthRequest(ApiUrls.LOOT_LIST_URL).params(param))
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        // Ends both refresh animations, hides the list, and shows the
                        // network-error panel with a retry button that calls loadIfVisible.
                        super.onError(response);
                        LoadingManager.getInstance().dismiss();
                        loading = false;
                        if (rlRefresh != null) {
                            rlRefresh.endRefreshing();
                            rlRefresh.endLoadingMore();
                            rlRefresh.setVisibility(View.GONE);
                        }
                        if (ll_empty != null) {
                            ll_empty.setVisibility(View.VISIBLE);
                            iv_empty.setBackgroundResource(R.drawable.shuaxin);
                            tv_empty.setVisibility(View.VISIBLE);
                            tv_empty.setText("当前网络不佳，刷新试试！");
                            tv_empty_refresh.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void handleData(String json) {
                        loading = false;
                        CommenResponse<OrderItemBean> data = new Gson().fromJson(json,
                                new TypeToken<CommenResponse<OrderItemBean>>() {
                                }.getType());
                        // All view updates are skipped when the views are no longer bound.
                        if (rlRefresh != null) {
                            rlRefresh.endRefreshing();
                            rlRefresh.endLoadingMore();

                            if (data.data.objs != null && data.data.objs.size() > 0) {
                                // The total page count is refreshed only from non-empty pages;
                                // load-more compares pageNum against it.
                                totalPages = data.data.page.allPageNum;

                                ll_empty.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);

                                // An empty goodsList means a page-1 reset, so the received list
                                // itself becomes goodsList and backs a new adapter. Later pages
                                // are appended to that same list, so notifyDataSetChanged is
                                // enough to show them.
                                if (goodsList.size() == 0) {
                                    goodsList = data.data.objs;
                                    setupAdapter(goodsList, data.sysdate);
                                } else {
                                    goodsList.addAll(data.data.objs);
                                    orderAdapter.calibrateTime(data.sysdate);
                                    orderAdapter.notifyDataSetChanged();
                                }
                            } else if (goodsList.size() != 0) {
                                // An empty page after earlier ones rolls pageNum back, so the next
                                // load-more asks for the same page again, e.g. an empty page 4
                                // leaves pageNum at 3.
                                pageNum--;
                                orderAdapter.calibrateTime(data.sysdate);
                                orderAdapter.notifyDataSetChanged();
                                ToastHelper.showLongText("没有更多了");
                            } else {
                                // Empty first page: shows the no-orders panel without the retry
                                // button.
                                rlRefresh.setVisibility(View.GONE);
                                ll_empty.setVisibility(View.VISIBLE);
                                iv_empty.setBackgroundResource(R.drawable.xiaoxi);
                                tv_empty_refresh.setVisibility(View.GONE);
                                tv_empty.setText("没有任何运单信息");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // Clears the loading flag and closes the loading dialog.
                        loading = false;
                        LoadingManager.getInstance().dismiss();
                    }
                });
    }

    private void initRefreshLayout() {
        // Pull-down then calls onBGARefreshLayoutBeginRefreshing, and scrolling to the end calls
        // onBGARefreshLayoutBeginLoadingMore.
        rlRefresh.setDelegate(this);//设置代理
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getContext(), true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        rlRefresh.setIsShowLoadingMoreView(true);//开启加载更多功能
    }

    private void loadIfVisible() {
        // Gate shared by first display, visibility changes and the retry button. It resets to page
        // 1 with an empty list so handleData builds a fresh adapter.
        if (viewCreated && userVisible && !loading) {
            pageNum = 1;
            goodsList = new ArrayList<>();
            loadOrders();
        }
    }

    private void setupAdapter(final List<GoodsBean> list, long sysdate) {
        // Runs on every page-1 result, replacing both layout manager and adapter; calibrateTime
        // receives the server's sysdate from the response.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        orderAdapter = new LootOrderAdapter(list, token, title);
        orderAdapter.calibrateTime(sysdate);
        rv.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Uses the captured list, which is the same instance goodsList appends to, so
                // positions of appended items resolve too.
                GoodsBean goodsBean = list.get(position);
                intent.setClass(getActivity(), LootOrderDetailActivity.class);
                intent.putExtra("id", list.get(position).id);
                intent.putExtra("type", "抢单");
                // Request code 1: a RESULT_OK from the detail screen triggers a page-1 reload in
                // onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
            }
        });
    }

    @OnClick(R.id.tv_empty_refresh)
    public void onViewClicked() {
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            userVisible = true;
            loadIfVisible();
        } else {
            userVisible = false;
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout rl_refresh) {
        // Returns false once the last page is loaded, e.g. totalPages 3 with pageNum 3. It also
        // returns false while totalPages is still 0 before any data. Otherwise it asks for the
        // next page and returns true.
        if (totalPages <= pageNum) {
            return false;
        } else {
            pageNum++;
            loadOrders();
            rlRefresh.endRefreshing();
            return true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The layout is inflated, the refresh layout set up and the list created only on the first
        // call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initRefreshLayout();
            // Set before loadIfVisible so the first load can start at once if the page is already
            // visible.
            viewCreated = true;
            goodsList = new ArrayList<>();
            loadIfVisible();
        } else {
            // A reused rootView still has to be rebound, because onDestroyView unbinds it.
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter's countdown is stopped and views unbound, but rootView and goodsList are
        // kept for the next onCreateView.
        if(orderAdapter!=null)
            orderAdapter.stopCountdown();
        unbinder.unbind();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout rl_refresh) {
        // Unlike loadIfVisible, this does not check the loading flag, so a pull can start a load
        // while another is still running.
        pageNum = 1;
        goodsList = new ArrayList<>();
        loadOrders();
    }

    @Override
    public void selectTab(int pos) {
        // Every tab selection reloads from page 1 through the same path as pull-to-refresh; pos is
        // not used.
        onBGARefreshLayoutBeginRefreshing(rlRefresh);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentActivity activity = getActivity();
        // RESULT_OK for request code 1 comes from the detail screen or from AssignCarActivity, and
        // both reload page 1.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                pageNum = 1;
                goodsList = new ArrayList<>();
                loadOrders();
            }
        } else if (requestCode == 333 && resultCode == 666666) {
            pageNum = 1;
            goodsList = new ArrayList<>();
            loadOrders();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("接单成功,请指派车辆！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    startActivityForResult(new Intent(getActivity(), AssignCarActivity.class), 1);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
    }
}
