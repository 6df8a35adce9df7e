/*
 * Searches registered drivers and adds a chosen one. A search, an empty-view refresh or a
 * pull-to-refresh each reset to page 1 with an empty list, then call `loadDrivers`. That method
 * sends the search text and page settings and shows either the results or an empty view. Tapping a
 * result goes through `AddDriverItemClickListener` and `ConfirmAddDriverListener` to `addDriver`,
 * which posts the driver id and closes the screen on success.
 */
package com.norrifen.caldanix.activity;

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
import app.ui.contact.ToastHelper;
import app.http.HttpRequests;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.ralmevan.basics.entity.CommenResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.DriversManageAdapter;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.bean.OrderItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：搜索并添加已注册司机的界面
 */
public class AddRegisteredDriversActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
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
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rv_cars_manage_list)
    RecyclerView rv_cars_manage_list;
    private DriversManageAdapter adapter;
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
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;

    /**
     * Page index sent as `curPageNum`; every shown caller sets it to 1 before loading.
     */
    private int pageNum = 1;
    /**
     * Replaced by a new empty list on each reload. That list is later replaced by the server's
     * list, then handed to the adapter and the click listener.
     */
    private List<GoodsBean> driverList = new ArrayList<>();
    private boolean selectable = false;

    /**
     * Requests up to 99 rows of `pageNum`, filtered by the trimmed search text sent as "gltj".
     */
    private void loadDrivers() {
        showLoading();
        Map<String, Object> submiteMap = new HashMap<>();
        submiteMap.put("curPageNum", pageNum + "");
        submiteMap.put("rowOfPage", "99");
        GetRequest postRequest = (GetRequest) (HttpRequests.getAuthRequest(ApiUrls.QUERY_DRIVERS)
                .params("params", new Gson().toJson(submiteMap)));
        postRequest.params("gltj", et_search.getText().toString().trim());
        postRequest.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                AddRegisteredDriversActivity.this.dismissLoading();
                CommenResponse<OrderItemBean> response = new Gson()
                        .fromJson(result, new TypeToken<CommenResponse<OrderItemBean>>() {
                        }.getType());
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    if (response.data.obj != null && response.data.obj.size() > 0) {
                        llEmpty.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.VISIBLE);
                        // An empty `driverList` means a fresh load: the server list becomes
                        // `driverList` and a new adapter is built around it. Otherwise results are
                        // appended to that same object, so adapter positions and click positions
                        // stay aligned.
                        if (driverList.size() == 0) {
                            driverList = response.data.obj;
                            initRecyclerView(driverList);
                        } else {
                            driverList.addAll(response.data.obj);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // No results on a fresh load shows the empty view with the driver image.
                        // No results when entries already exist decrements `pageNum` and shows "no
                        // more".
                        if (driverList.size() == 0) {
                            rlRefresh.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                            ivEmpty.setVisibility(View.VISIBLE);
                            AddRegisteredDriversActivity.this.showEmptyView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
                            ivEmpty.setBackgroundResource(R.drawable.siji);
                            tvEmpty.setText("没有找到相关司机！");
                        } else {
                            pageNum--;
                            ToastHelper.showLongText("没有更多了");
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                AddRegisteredDriversActivity.this.dismissLoading();
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    rlRefresh.setVisibility(View.GONE);
                }
                llEmpty.setVisibility(View.VISIBLE);
                ivEmpty.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("网络连接失败~");
                AddRegisteredDriversActivity.this.showErrorView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
            }
        });
    }

    /**
     * Posts only the driver id as the "jsyId" parameter. On success it shows a toast and finishes,
     * returning to the previous screen.
     */
    final void addDriver(String jsyId) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("jsyId", jsyId);
        PostRequest postRequest = HttpRequests.getRefreshedRequest(ApiUrls.ADD_REGISTERED_DRIVER);
        postRequest.params("jsyId", jsyId);
        postRequest.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                AddRegisteredDriversActivity.this.dismissLoading();
                ToastHelper.showLongText("操作成功");
                finish();
            }
        });
    }

    private void initRefreshLayout() {
        // Sets this activity as delegate, so a pull gesture calls
        // `onBGARefreshLayoutBeginRefreshing`.
        rlRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    private void initTitleBar() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("添加司机");
        rlTitleRight.setVisibility(View.GONE);
        initRefreshLayout();
    }

    /**
     * Builds a new adapter each time, with `selectable` always false here. The click listener
     * receives the same list object so it can look up the tapped driver.
     */
    private void initRecyclerView(final List<GoodsBean> list) {
        rv_cars_manage_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DriversManageAdapter(list, selectable);
        rv_cars_manage_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new AddDriverItemClickListener(this, list));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drivers_add_list);
        ButterKnife.bind(this);
        // Nothing is loaded on creation; the list first appears after a search, an empty-view
        // refresh or a pull-to-refresh.
        initTitleBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_empty_refresh, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_empty_refresh:
                pageNum = 1;
                driverList = new ArrayList<>();
                loadDrivers();
                break;
            case R.id.rl_search:
                pageNum = 1;
                driverList = new ArrayList<>();
                loadDrivers();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNum = 1;
        driverList = new ArrayList<>();
        loadDrivers();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Loads nothing; `pageNum` is never advanced to request another page.
        return false;
    }
}
