/*
 * Shows one tab of a paged list of goods, where the tab title chosen in newInstance decides which
 * endpoint is called and which query fields are sent. A load starts only once the view is inflated
 * and the tab is visible to the user. Pull-to-refresh starts again from page 1, and load-more asks
 * for the next page. Each GET response either builds a new adapter for the first page or is
 * appended to the shared goodsList. Tapping a row opens a detail screen chosen by user role and
 * publish mode, and tapping a zone item opens the zone screen.
 */
package com.norrifen.caldanix.fragment;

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

import app.util.toolkit.LogUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.model.Response;
import app.config.ApiUrls;
import app.util.PreferenceUtil;
import app.util.DictUtils;
import app.ui.contact.ToastHelper;
import app.http.HttpRequests;
import app.common.PrefKeys;
import app.common.AbstractResponseCallback;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralmevan.basics.entity.CommenResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.ZoneActivity;
import com.norrifen.caldanix.activity.bidding.BiddingOrderDetailActivity;
import com.norrifen.caldanix.activity.loot.LootOrderDetailActivity;
import com.norrifen.caldanix.adapter.SqureAdapter;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.bean.OrderItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 广场 二级 列表
 */

public class SquareListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created only in initRecyclerView when a first non-empty page arrives, so it stays null until
     * then.
     */
    public SqureAdapter adapter;

    Unbinder unbinder;

    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    //当前页码
    private int pageNum = 1;

    private String title;//当前标签名称

    private String typeId;//当前标识id

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_empty_refresh)
    TextView tv_empty_refresh;

    /**
     * Set to a fresh list before each first-page load; after the first page it is the same list
     * object the adapter holds, so addAll plus notifyDataSetChanged shows appended rows.
     */
    private List<GoodsBean> goodsList;

    /**
     * Kept after onDestroyView so a recreated view reuses the inflated layout and its list instead
     * of loading again.
     */
    private View rootView;

    /**
     * These three flags together decide in loadDataIfReady whether a load may start.
     */
    private boolean isVisibleToUser;
    private boolean isViewReady;
    private boolean isLoading;
    /**
     * Taken from the server's allPageNum; stays 0 until the first non-empty response, so load-more
     * is refused before that.
     */
    private int totalPages;
    private String userRole;//用户身份标识


    /**
     * The title picks the branch in loadData's switch; an empty title makes loadData only log.
     */
    public static SquareListFragment newInstance(String title, String mTypeId) {
        SquareListFragment fragment = new SquareListFragment();
        fragment.title = title;
        fragment.typeId = mTypeId;
        return fragment;
    }

    //数据请求
    private void loadData() {
        // Cleared again in handleData, onError and onSuccess, so it blocks overlapping loads only
        // while a request is in flight.
        isLoading = true;
        HttpParams param = new HttpParams();
        HashMap<String, String> map = new HashMap<>();
        // A title matching no case leaves the url empty and the map without a page number.
        String url = "";
        if (!TextUtils.isEmpty(title)) {


            switch (title) {
                case "空车":

                    url = ApiUrls.QUERY_EMPTY_CARS;
                    map.put("curPageNum",pageNum + "");
                    param.put("type","");
                    break;

                case "全部":

                    url = ApiUrls.ALL_LIST;
                    map.put("curPageNum",pageNum + "");

                    break;

                case "常跑":

                    url = ApiUrls.FREQUENT_LIST;
                    map.put("curPageNum",pageNum + "");
                    // Only the frequent and zone tabs send a page size of 15; the other tabs leave
                    // the page size to the server.
                    map.put("rowOfPage", "15");
                    break;

                case "专区":

                    url = ApiUrls.ZONE_LIST;
                    map.put("curPageNum",pageNum + "");
                    map.put("rowOfPage", "15");
                    param.put("yhm","");
                    break;


                case "附近":

                    url = ApiUrls.NEARBY_LIST;
                    map.put("curPageNum",pageNum + "");
                    // Sends longitude then latitude from preferences joined by a comma, e.g.
                    // "120.1,30.2".
                    map.put("jwd",PreferenceUtil.get(getActivity(), PrefKeys.longitudeKey, "").toString() + ","
                            + PreferenceUtil.get(getActivity(), PrefKeys.latitudeKey, "").toString());
                    break;

                default:
                    break;

            }


            showLoading();
            userRole = PreferenceUtil.get(getActivity(), PrefKeys.userTypeKey, "").toString();
            // The whole map becomes one JSON string under the "params" key, next to top-level
            // fields such as "type" or "yhm".
            param.put("params", new Gson().toJson(map));
            GetRequest requestTest = (GetRequest) HttpRequests.getAuthRequest(url).params(param);

            requestTest.execute(new AbstractResponseCallback(this) {


                @Override
                public void handleData(String data) {
                    isLoading = false;

                    // The response body carries the rows in data.objs and the page count in
                    // data.page.allPageNum.
                    CommenResponse<OrderItemBean> orderResponse = new Gson().fromJson(data, new TypeToken<CommenResponse<OrderItemBean>>() {
                    }.getType());

                    // The response can arrive after onDestroyView has unbound the views, so UI
                    // work is skipped then; isLoading has already been cleared above.
                    if(rlRefresh != null){

                        rlRefresh.endRefreshing();
                        rlRefresh.endLoadingMore();

                        // An empty page while rows are already shown means load-more went past the
                        // end: e.g. page 3 comes back empty, pageNum returns to 2, and the next
                        // load-more asks for page 3 again.
                        if (orderResponse.data.objs == null || orderResponse.data.objs.size() <= 0) {
                            if (goodsList.size() != 0) {
                                pageNum--;
                                ToastHelper.showLongText("没有更多了");
                            } else {
                                rlRefresh.setVisibility(View.GONE);
                                ll_empty.setVisibility(View.VISIBLE);
                                showNoDataView(rlRefresh, ll_empty, iv_empty,tv_empty_refresh,tv_empty);
                            }
                        } else {
                            totalPages = orderResponse.data.page.allPageNum;
                            ll_empty.setVisibility(View.GONE);
                            rlRefresh.setVisibility(View.VISIBLE);


                            // An empty list means this is the first page after a reset, so the
                            // server list is adopted and a new adapter is built; otherwise the
                            // rows are appended.
                            if (goodsList.size() == 0) {

                                goodsList = orderResponse.data.objs;
                                initRecyclerView(goodsList);
                            } else {
                                goodsList.addAll(orderResponse.data.objs);
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }
                }


                @Override
                public void onError(Response<String> response) {

                    super.onError(response);
                    dismissLoading();
                    isLoading = false;

                    // Any failure hides the list and shows the network-error state, even when
                    // earlier pages were already on screen.
                    if (rlRefresh != null) {
                        rlRefresh.endRefreshing();
                        rlRefresh.endLoadingMore();
                        rlRefresh.setVisibility(View.GONE);
                        // Only while the views are still bound.
                        ll_empty.setVisibility(View.VISIBLE);
                        iv_empty.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText("网络连接失败~");
                        showNetworkErrorView(rlRefresh, ll_empty, iv_empty,tv_empty_refresh,tv_empty);
                    }
                }

                @Override
                public void onSuccess(Response<String> response) {
                    super.onSuccess(response);
                    isLoading = false;
                    // The loading dialog is dismissed here and in onError, never in handleData.
                    dismissLoading();
                }
            });
        } else {
            LogUtil.log("SquareListFragment", "mTitle为空");
        }
    }

    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        // The second argument enables the load-more footer, which together with the delegate
        // drives onBGARefreshLayoutBeginLoadingMore.
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder cRefreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getContext(), true);
        rlRefresh.setRefreshViewHolder(cRefreshViewHolder);
        rlRefresh.setIsShowLoadingMoreView(true);
    }


    //下拉刷新的回调
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

        //初始化当前也是1
        pageNum = 1;
        // A fresh empty list makes handleData treat the reply as a first page and rebuild the
        // adapter.
        this.goodsList = new ArrayList<>();
        loadData();

    }

    //上拉加载的回调，返回true表示开始加载，返回false表示没有更多数据
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Loads only while the known page count is above the current page: with totalPages 3 and
        // pageNum 3 it returns false and no footer shows.
        if (totalPages > pageNum) {
            pageNum++;
            loadData();
            // Stops a pull-down header that may still be showing while the next page loads.
            rlRefresh.endRefreshing();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only the first call inflates, sets up refresh and starts a load; later calls rebind the
        // kept rootView.
        if(rootView == null){

            //加载布局
            rootView = inflater.inflate(R.layout.fragment_square_list, container, false);
            //绑定控件
            unbinder = ButterKnife.bind(this, rootView);

            initRefreshLayout();

            //初始化数据
            isViewReady = true;
            goodsList = new ArrayList<>();
            // Loads now only if the tab is already visible; otherwise setUserVisibleHint starts
            // the load later.
            loadDataIfReady();
        }else{

            unbinder = ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, which is what the rlRefresh null checks in the
        // request callbacks rely on.
        unbinder.unbind();
    }



    //加载数据
    private void loadDataIfReady() {
        // Every load through here restarts at page 1 with an empty list, and it is skipped while a
        // request is pending, so showing the tab again does not start a second load.
        if (isViewReady && isVisibleToUser && !isLoading) {
            pageNum = 1;
            goodsList = new ArrayList<>();
            loadData();
        }
    }


    //初始化列表
    private void initRecyclerView(final List<GoodsBean> goodsList) {
        // Runs on every first page, replacing the layout manager, the adapter and the click
        // listener.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SqureAdapter(goodsList,userRole,title);
        rv.setAdapter(adapter);
        //点击事件设置
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.ll_all:
                        // Role "5" opens the detail screen for the row's publish mode directly,
                        // and role "3" does so only when DictUtils.isAuthorized() is true. Other
                        // roles and other fbmsmc values do nothing.
                        if (TextUtils.equals("5",userRole)) {
                            if (TextUtils.equals("竞价", goodsList.get(position).fbmsmc)) {
                                intent.setClass(getActivity(), BiddingOrderDetailActivity.class);
                                intent.putExtra("id", goodsList.get(position).id);
                                startActivity(intent);
                            } else if (TextUtils.equals("抢单", goodsList.get(position).fbmsmc)) {
                                intent.setClass(getActivity(), LootOrderDetailActivity.class);
                                intent.putExtra("id", goodsList.get(position).id);
                                startActivity(intent);
                            }
                        } else if (TextUtils.equals("3",userRole)) {
                            if(DictUtils.isAuthorized()){
                                if (TextUtils.equals("竞价", goodsList.get(position).fbmsmc)) {
                                    intent.setClass(getActivity(), BiddingOrderDetailActivity.class);
                                    intent.putExtra("id", goodsList.get(position).id);
                                    startActivity(intent);
                                } else if (TextUtils.equals("抢单", goodsList.get(position).fbmsmc)) {
                                    intent.setClass(getActivity(), LootOrderDetailActivity.class);
                                    intent.putExtra("id", goodsList.get(position).id);
                                    startActivity(intent);
                                }
                            }
                        }
                        break;
                    case R.id.ll_zone:
                        // Passes the row's yhm so the zone screen knows which zone to show.
                        intent.setClass(getActivity(), ZoneActivity.class);
                        intent.putExtra("yhm",goodsList.get(position).yhm);
                        startActivity(intent);
                        break;
                }
            }
        });
    }


    /**
     * Retry from the empty or error view; it follows the same gate, so it does nothing while a
     * load is pending.
     */
    @OnClick(R.id.tv_empty_refresh)
    public void onViewClicked() {
        //点击加载数据
        loadDataIfReady();

    }


    /**
     * The pager may call this before onCreateView; isViewReady is then false and the load waits
     * until the view is created.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (this.getUserVisibleHint()) {
            this.isVisibleToUser = true;

            //对用户可见时加载
            loadDataIfReady();
        } else {

            this.isVisibleToUser = false;
        }
    }
}
