/*
 * Shows the user's saved addresses in a paged, pull-to-refresh list; tapping a row returns that
 * address to the caller, and the "type" extra set to 1 selects a management layout without the add
 * button or manage action. Every full reload sets currentPage to 1 and empties addresses before
 * calling loadAddresses, since the response handler treats an empty list as a first page and
 * builds a new adapter. Load-more advances the page and the handler appends results, stepping the
 * page back when nothing arrives. Row listeners call deleteAddress, which reloads from page one on
 * success.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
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

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.http.HttpRequests;
import app.ui.contact.ToastHelper;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.ralmevan.basics.entity.CommenResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.AddressAdapter;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.bean.OrderItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 常用地址列表
 */
public class OftenAddressListActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "TempListActivity";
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
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rv_temp_list)
    RecyclerView rvTempList;
    @BindView(R.id.btn_add_address)
    Button btn_add_address;
    /**
     * Screen mode from the "type" extra: 1 is management, and anything else (0 by default) is
     * picking. It is also passed to the adapter and checked before the manage action is shown.
     */
    private int listType;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Page count from the last non-empty response. It stays 0 until one arrives, which makes
     * load-more refuse to run.
     */
    private int totalPages;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.tv_empty_refresh)
    TextView tv_empty_refresh;
    /**
     * 列表数据
     */
    private List<GoodsBean> addresses = new ArrayList<>();

    /**
     * One-based page sent as curPageNum; every full reload resets it to 1.
     */
    private int currentPage = 1;  //默认第一页
    private AddressAdapter adapter;

    /**
     * A missing extra yields 0, so the screen defaults to picking mode with the add button shown.
     * The manage action starts hidden and is only revealed by loadAddresses once addresses exist.
     */
    private void initTitle() {
        listType = getIntent().getIntExtra("type", 0);
        rlTitleRight.setVisibility(View.GONE);
        if (listType == 1) {
            tvTitle.setText("常用地址管理");
            btn_add_address.setVisibility(View.GONE);
        } else {
            tvTitle.setText("常用地址");
            btn_add_address.setVisibility(View.VISIBLE);
        }
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitleRight.setText("管理地址");
    }


    /**
     * Builds a new adapter over the given list and hands the same list to the click listener. A
     * row position therefore indexes the list that later pages are appended to in place.
     */
    private void setupRecyclerView(final List<GoodsBean> list) {
        rvTempList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter(list, listType);
        rvTempList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new AddressChildClickListener(this, list));
    }

    /**
     * Called from the delete dialog. It sends the id as the Id form parameter and, on success,
     * shows a toast and reloads the list from page one so the removed row disappears.
     */
    final void deleteAddress(String addressId) {
        showLoading();  //loading
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("Id",addressId);
        Gson gson = new Gson();
        String jsonString = gson.toJson(stringStringHashMap);
        PostRequest httpRequest = HttpRequests.getRefreshedRequest(ApiUrls.deleteOftenAddress);
        httpRequest.params("Id",addressId).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                ToastHelper.showLongText("删除成功");
                currentPage = 1;
                addresses = new ArrayList<>();
                loadAddresses();
            }

        });
    }

    /**
     * Fetches page currentPage, then fills the empty state, appends to addresses, or starts a
     * fresh adapter, depending on whether the response has items and whether addresses is still
     * empty.
     */
    private void loadAddresses() {
        showLoading(); //loading

        Map<String, String> map = new HashMap<>();
        // The page number travels as a string inside a JSON object sent as the single params query
        // value, e.g. page 2 becomes {"curPageNum":"2"}.
        map.put("curPageNum",currentPage + "");
        Gson gson = new Gson();
        String jsonStringParams = gson.toJson(map);
        GetRequest httpRequest = HttpRequests.getAuthRequest(ApiUrls.oftenAddressList);

        httpRequest.params("params", jsonStringParams)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String result) {
                        dismissLoading();
                        CommenResponse<OrderItemBean> response = gson.fromJson(result, new TypeToken<CommenResponse<OrderItemBean>>() {
                        }.getType());

                        // All view updates below are skipped when rlRefresh is null.
                        if (rlRefresh != null) {
                            rlRefresh.endRefreshing();
                            rlRefresh.endLoadingMore();

                            // No items: with an empty list this is the true empty state; otherwise
                            // a load-more went past the last page.
                            if (response.data.objs == null || response.data.objs.size() <= 0) {
                                if (addresses.size() == 0) {
                                    rlTitleRight.setVisibility(View.GONE);
                                    rlRefresh.setVisibility(View.GONE);
                                    llEmpty.setVisibility(View.VISIBLE);
                                    ivEmpty.setVisibility(View.VISIBLE);
                                    showEmptyView(rlRefresh,llEmpty,ivEmpty,tv_empty_refresh,tvEmpty);
                                    ivEmpty.setBackgroundResource(R.drawable.dizhi);
                                    tvEmpty.setText("您还没有添加任何地址");
                                } else {
                                    // Undoes the increment made by load-more so the next attempt
                                    // asks for the same page, e.g. an empty page 3 leaves
                                    // currentPage at 2.
                                    currentPage--;
                                    if (listType == 0) {
                                        rlTitleRight.setVisibility(View.VISIBLE);
                                    }
                                    ToastHelper.showLongText("没有更多了");
                                }
                            } else {
                                totalPages = response.data.page.allPageNum;
                                llEmpty.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);
                                if (listType == 0) {
                                    rlTitleRight.setVisibility(View.VISIBLE);
                                }
                                // An empty list marks a first page after a reset, so the response
                                // list becomes the backing list and a new adapter is built.
                                // Otherwise items are appended and the existing adapter is
                                // redrawn.
                                if (addresses.size() == 0) {
                                    addresses = response.data.objs;
                                    setupRecyclerView(addresses);
                                } else {
                                    addresses.addAll(response.data.objs);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                         rlTitleRight.setVisibility(View.GONE);
                        if (rlRefresh != null) {
                            rlRefresh.endRefreshing();
                            rlRefresh.endLoadingMore();
                            rlRefresh.setVisibility(View.GONE);
                        }
                        llEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        showErrorView(rlRefresh,llEmpty,ivEmpty,tv_empty_refresh,tvEmpty);
                        tvEmpty.setText("网络连接失败~");
                    }
                });
    }

    /**
     * 初始化RefreshLayout
     */
    private void initRefresh() {
        //绑定刷新监听
        rlRefresh.setDelegate(this);
        //设置刷新样式
        rlRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        addresses = new ArrayList<>();
        loadAddresses();
    }

    /**
     * No data is requested here; onResume, which follows onCreate, does the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_list);
        ButterKnife.bind(this);
        initTitle();
        initRefresh();
    }

    /**
     * Reloads from page one whenever the screen returns to the front, so addresses added or
     * deleted on other screens show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentPage = 1;
        addresses = new ArrayList<>();
        loadAddresses();
    }

    @OnClick({R.id.iv_title_back, R.id.rl_title_right, R.id.btn_add_address, R.id.tv_empty_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_address:  //添加地址 只有点击常用地址才有的按钮
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
            case R.id.iv_title_back:
                // 0 is Activity.RESULT_CANCELED, so a caller waiting for a picked address gets no
                // data.
                setResult(0);
                finish();
                break;
            case R.id.rl_title_right:  //管理地址
                // Opens another instance of this screen in management mode; when it closes, this
                // one reloads through onResume.
                Intent intent = new Intent(this, OftenAddressListActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_empty_refresh:  //刷新
                currentPage = 1;
                addresses = new ArrayList<>();
                loadAddresses();
                break;
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false once currentPage reaches totalPages, e.g. page 3 of 3, telling the layout
        // there is nothing more to load. Otherwise it moves to the next page and starts the
        // request.
        if (totalPages <= currentPage) {
            return false;
        }

        currentPage++;
        loadAddresses();
        // Only the pull-down indicator is ended here; the load-more footer is ended by the
        // response callback.
        rlRefresh.endRefreshing();
        return true;
    }

}
