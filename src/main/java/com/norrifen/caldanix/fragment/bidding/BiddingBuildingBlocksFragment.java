package com.norrifen.caldanix.fragment.bidding;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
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

import app.base.core.json.JsonUtils;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.http.HttpRequests;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.bidding.BiddingAutoclavedBrickDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingBuildingBlocksDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingCarbideSlagDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingCoalAshDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingDesulfurizationGypsumDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingDrySlagDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingFlyashDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingGypsumMortarDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingHydratedLimeDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingLandPlasterDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingLightgageSteelJoistDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingOrderDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingPlasterboardDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingZYJQHNTBDetailActivity;
import com.norrifen.caldanix.adapter.bidding.BiddingOrderTwoAdapter;
import com.norrifen.caldanix.bean.ResponseBiddingOrderItemTwoEntity;
import com.norrifen.caldanix.bean.bidding.BiddingGoodsTwoEntity;
import com.norrifen.caldanix.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 竞价大厅 won / lost tab: the bidding list of the state given in the argument "type" ("4" won,
 * "5" lost), paged, pull to refresh. A row opens the detail screen of its material.
 */
public class BiddingBuildingBlocksFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final SparseArray<Class<?>> DETAIL_SCREENS = new SparseArray<>();

    static {
        DETAIL_SCREENS.put(2, BiddingBuildingBlocksDetailActivity.class);
        DETAIL_SCREENS.put(3, BiddingPlasterboardDetailActivity.class);
        DETAIL_SCREENS.put(4, BiddingLandPlasterDetailActivity.class);
        DETAIL_SCREENS.put(5, BiddingAutoclavedBrickDetailActivity.class);
        DETAIL_SCREENS.put(6, BiddingFlyashDetailActivity.class);
        DETAIL_SCREENS.put(7, BiddingZYJQHNTBDetailActivity.class);
        DETAIL_SCREENS.put(8, BiddingGypsumMortarDetailActivity.class);
        DETAIL_SCREENS.put(9, BiddingHydratedLimeDetailActivity.class);
        DETAIL_SCREENS.put(10, BiddingCoalAshDetailActivity.class);
        DETAIL_SCREENS.put(11, BiddingCarbideSlagDetailActivity.class);
        DETAIL_SCREENS.put(12, BiddingLightgageSteelJoistDetailActivity.class);
        DETAIL_SCREENS.put(13, BiddingDesulfurizationGypsumDetailActivity.class);
        DETAIL_SCREENS.put(14, BiddingDrySlagDetailActivity.class);
    }

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_refresh)
    TextView tvEmptyRefresh;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_filter_text)
    TextView tvFilterText;

    private Unbinder unbinder;
    private String state;
    private int pageNum = 1;
    private int totalPages;
    private final List<BiddingGoodsTwoEntity> orderList = new ArrayList<>();
    private BiddingOrderTwoAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list_two, container, false);
        unbinder = ButterKnife.bind(this, view);
        state = getArguments() == null ? "4" : getArguments().getString("type", "4");
        tvFilterText.setVisibility(View.GONE);
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BiddingOrderTwoAdapter(orderList);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                openDetail(orderList.get(position));
            }
        });
        loadData(1);
        return view;
    }

    private void openDetail(BiddingGoodsTwoEntity entity) {
        Class<?> screen = DETAIL_SCREENS.get(entity.getItemType(), BiddingOrderDetailActivity.class);
        Intent intent = new Intent(getActivity(), screen);
        intent.putExtra("id", String.valueOf(entity.id));
        startActivity(intent);
    }

    private void loadData(final int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("curPageNum", "" + page);
        params.put("state", state);
        HttpParams httpParams = new HttpParams();
        httpParams.put("params", JsonUtils.toJson(params));
        ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.BIDDING_ORDER_LIST).params(httpParams))
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String s) {
                        if (rlRefresh == null) {
                            return;
                        }
                        rlRefresh.endRefreshing();
                        rlRefresh.endLoadingMore();
                        ResponseBiddingOrderItemTwoEntity bean = JsonUtils.fromJson(s, ResponseBiddingOrderItemTwoEntity.class);
                        pageNum = page;
                        if (page == 1) {
                            orderList.clear();
                        }
                        if (bean.data != null && bean.data.objs != null) {
                            orderList.addAll(bean.data.objs);
                            totalPages = bean.data.page == null ? page : bean.data.page.getAllPageNum();
                        }
                        adapter.notifyDataSetChanged();
                        if (orderList.isEmpty()) {
                            showNoDataView(null, llEmpty, ivEmpty, tvEmptyRefresh, tvEmpty);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (rlRefresh != null) {
                            rlRefresh.endRefreshing();
                            rlRefresh.endLoadingMore();
                            showNetworkErrorView(null, llEmpty, ivEmpty, tvEmptyRefresh, tvEmpty);
                        }
                    }
                });
    }

    @OnClick(R.id.tv_empty_refresh)
    public void onViewClicked() {
        loadData(1);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadData(1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (pageNum >= totalPages) {
            return false;
        }
        loadData(pageNum + 1);
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
