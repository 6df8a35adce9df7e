/*
 * Shows a paged list of zone orders from the server, with pull-to-refresh, load-more and an empty
 * or error view. onResume and pull-to-refresh reset the page to 1 and clear the list, then
 * loadOrders requests that page with the account from the launch intent. The callback either
 * builds a new adapter for a first page or appends a later page to the shared goodsList. The
 * refresh layout's delegate callbacks drive paging through pageNum and totalPages. Tapping a row
 * opens a bidding or loot detail screen, depending on the stored user type and the order's fbmsmc
 * value.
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
import app.common.PrefKeys;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.PreferenceUtil;
import app.util.DictUtils;
import app.ui.contact.ToastHelper;
import app.http.HttpRequests;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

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

public class ZoneActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Read once from the "yhm" intent extra and sent as the "yhm" request parameter on every load.
     */
    private String userAccount;
    /**
     * Reloaded from preferences on each load, passed to the adapter, and used to decide what a row
     * click does.
     */
    private String userType;
    /**
     * Created only when a first page arrives; later pages reuse it through notifyDataSetChanged.
     */
    private SqureAdapter adapter;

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
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.titlebar)
    LinearLayout titlebar;

    /**
     * After the first page, this field points at the list parsed from the response, which the
     * adapter also holds. Calling addAll on it therefore changes what the adapter shows.
     */
    private List<GoodsBean> goodsList = new ArrayList<>();
    /**
     * One-based number of the page requested next.
     */
    private int pageNum = 1;
    /**
     * Set to allPageNum from the last non-empty response; it stays 0 before that, so load-more
     * does nothing until one page has arrived.
     */
    private int totalPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone_list);
        ButterKnife.bind(this);
        initViews();
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen reloads from the first page; the emptied list makes handleData
        // build a fresh adapter.
        pageNum = 1;
        goodsList = new ArrayList<>();
        loadOrders();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        userAccount = getIntent().getStringExtra("yhm");
        tvTitle.setText("专区");
        ivTitleBack.setVisibility(View.VISIBLE);
    }

    private void loadOrders() {
        showLoading();
        // Defaults to an empty string, which matches neither user type the click handler checks,
        // so clicks do nothing in that case.
        userType = PreferenceUtil.get(this, PrefKeys.userTypeKey, "").toString();
        Map<String, Object> map = new HashMap<>();
        // The page number is sent as a string inside JSON; for example, page 2 gives
        // {"curPageNum":"2"} as the "params" value.
        map.put("curPageNum", "" + pageNum);
        String params = new Gson().toJson(map);

        GetRequest<String> request = HttpRequests.getAuthRequest(ApiUrls.ZONE_LIST)
                .params("yhm", userAccount)
                .params("params", params);
        request.execute(new AbstractResponseCallback(this) {

            @Override
            public void handleData(String data) {
                dismissLoading();
                Type type = new TypeToken<CommenResponse<OrderItemBean>>() {
                }.getType();
                CommenResponse response = new Gson().fromJson(data, type);

                if (rlRefresh != null) {
                    // Both indicators are stopped because the same callback serves a
                    // pull-to-refresh and a load-more request.
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    if (((OrderItemBean) response.data).objs != null && ((OrderItemBean) response.data).objs.size() > 0) {
                        totalPages = ((OrderItemBean) response.data).page.allPageNum;
                        llEmpty.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.VISIBLE);
                        // An empty goodsList means this is a first page after a reset, so the
                        // adapter is built; otherwise the page is appended.
                        if (goodsList.size() == 0) {
                            goodsList = ((OrderItemBean) response.data).objs;
                            showGoodsList(goodsList);
                        } else {
                            goodsList.addAll(((OrderItemBean) response.data).objs);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty page on an empty list means there is no data, so the empty
                        // image is shown; an empty page on a non-empty list means the last page
                        // has been passed.
                        if (goodsList.size() == 0) {
                            rlRefresh.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                            ivEmpty.setVisibility(View.VISIBLE);
                        } else {
                            // no more pages: undo the page increment from loading more
                            pageNum--;
                            ToastHelper.showLongText("没有更多了");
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
                    // On failure the list is hidden and the empty view shows the failure text
                    // instead of the image.
                    rlRefresh.setVisibility(View.GONE);
                }
                llEmpty.setVisibility(View.VISIBLE);
                ivEmpty.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("网络连接失败~");
            }
        });
    }

    private void showGoodsList(List<GoodsBean> goodsList) {
        // Runs again for each first page, replacing both the layout manager and the adapter.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SqureAdapter(goodsList, userType, "全部");
        rvList.setAdapter(adapter);
        // The listener reads the goodsList parameter, which is the same list object the adapter
        // displays, so position indexes it directly.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.ll_all:
                        // User type "5" opens the detail screen directly. Type "3" opens it only
                        // when DictUtils.isAuthorized() returns true. Any other type, or an fbmsmc
                        // other than these two values, does nothing. Both screens receive the
                        // order id under "id".
                        if(TextUtils.equals("5", userType)) {
                            if (TextUtils.equals("竞价", goodsList.get(position).fbmsmc)) {
                                intent.setClass(ZoneActivity.this, BiddingOrderDetailActivity.class);
                                intent.putExtra("id", goodsList.get(position).id);
                                startActivity(intent);
                            } else if(TextUtils.equals("抢单", goodsList.get(position).fbmsmc)){
                                intent.setClass(ZoneActivity.this, LootOrderDetailActivity.class);
                                intent.putExtra("id", goodsList.get(position).id);
                                startActivity(intent);
                            }
                        }else if(TextUtils.equals("3", userType)){
                            if(DictUtils.isAuthorized()){
                                if (TextUtils.equals("竞价", goodsList.get(position).fbmsmc)) {
                                    intent.setClass(ZoneActivity.this, BiddingOrderDetailActivity.class);
                                    intent.putExtra("id", goodsList.get(position).id);
                                    startActivity(intent);
                                } else if(TextUtils.equals("抢单", goodsList.get(position).fbmsmc)){
                                    intent.setClass(ZoneActivity.this, LootOrderDetailActivity.class);
                                    intent.putExtra("id", goodsList.get(position).id);
                                    startActivity(intent);
                                }
                            }
                        }
                        break;
                }
            }
        });
    }


    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        // The true argument enables the load-more footer in the holder, which the next line also
        // turns on in the layout.
        rlRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));
        rlRefresh.setIsShowLoadingMoreView(true);
    }


    @OnClick({R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Same reset as onResume, so handleData treats the reply as a first page and rebuilds the
        // adapter.
        pageNum = 1;
        goodsList = new ArrayList<>();
        loadOrders();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with totalPages 3 and pageNum 2, pageNum becomes 3 and that page loads; at
        // pageNum 3 the method returns false, so no request is made. Returning true keeps the
        // load-more view shown until handleData or onError calls endLoadingMore.
        if (totalPages > pageNum) {
            pageNum += 1;
            loadOrders();
            rlRefresh.endRefreshing();
            return true;
        }
        return false;
    }
}
