/*
 * Shows the user's drivers as a paged list with pull-to-refresh and load-more. Each load fetches
 * the page in pageNum, ten rows at a time. The first page after a reset builds a new adapter over
 * driverList, later pages are appended, and empty or failed responses switch to the empty or error
 * view. Opened with a non-empty type extra, the screen hides its bottom bar and builds its adapter
 * with isEditMode true. A tap on a row's delete view goes through DeleteItemClickListener and
 * ConfirmDeleteClickListener to deleteDriver, which reloads from page 1.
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

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import app.http.HttpRequests;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.ui.contact.ToastHelper;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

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

public class DriversManageActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.rv_cars_manage_list)
    RecyclerView rv_cars_manage_list;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.btn_add_driver)
    Button btn_add_driver;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.btn_add_cars)
    Button btn_add_cars;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_refresh)
    TextView tv_empty_refresh;


    private DriversManageAdapter adapter;
    /**
     * 1-based number of the page last requested; it is reset to 1 before every full reload.
     */
    private int pageNum = 1;
    /**
     * Page count from the last non-empty response. While it is still 0, load-more is refused
     * because 0 <= pageNum.
     */
    private int totalPages;
    /**
     * Rows shown so far; an empty list marks the next response as a first page. The delete
     * listener holds this same object, so rows appended from later pages are found by position.
     */
    private List<GoodsBean> driverList = new ArrayList<>();
    /**
     * Given to the adapter when it is built; it is true when the screen was opened with a type
     * extra.
     */
    private boolean isEditMode = false;
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drivers_manage_list);
        ButterKnife.bind(this);
        initView();
    }


    public void initView() {
        ivTitleBack.setVisibility(View.VISIBLE);
        //如果type传的不为空，则为编辑模式，否则不是编辑模式
        type = getIntent().getStringExtra("type");
        tvTitle.setText("我的司机");
        // Hidden until a load finds rows; loadDrivers shows it again only in normal mode.
        rlTitleRight.setVisibility(View.GONE);
        // With no type extra the screen is in normal mode, with the edit label and the bottom add
        // bar. Any non-empty type, such as the "edit" sent by the title-right click, gives edit
        // mode without the bottom bar.
        if (TextUtils.isEmpty(type)) {
            isEditMode = false;
            tvTitleRight.setText("编辑");
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            isEditMode = true;
            ll_bottom.setVisibility(View.GONE);
        }
        initRefresh();

    }


    /**
     * 设置适配器
     */
    private void setupAdapter(final List<GoodsBean> list) {
        rv_cars_manage_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DriversManageAdapter(list, isEditMode);
        rv_cars_manage_list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new DeleteItemClickListener(this, list));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, for example from an add screen, so the list is
        // always refetched from page 1.
        pageNum = 1;
        driverList = new ArrayList<>();
        loadDrivers();
    }


    /**
     * Posts the driver id as parameter Id. On success it resets paging and reloads, and that
     * reload's callbacks dismiss the loading indicator.
     */
    final void deleteDriver(String id) {
        showLoading();
        PostRequest request= (PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.DELETE_DRIVER).params("Id",id);

        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String response) {
                pageNum = 1;
                driverList = new ArrayList<>();
                loadDrivers();
            }

        });
    }


    private void loadDrivers() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        // Both values go into one JSON string sent as the query parameter params; for example, the
        // second page of ten sends curPageNum "2" and rowOfPage "10".
        params.put("curPageNum", pageNum + "");
        params.put("rowOfPage", "10");

        GetRequest request= (GetRequest) HttpRequests.getAuthRequest(ApiUrls.QUERY_DRIVERS).params("params",new Gson().toJson(params));

        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String response) {
                dismissLoading();
                CommenResponse<OrderItemBean> bean = new Gson().fromJson(response, new TypeToken<CommenResponse<OrderItemBean>>() {
                }.getType());
                // View updates run only while the refresh layout reference is non-null; otherwise
                // the parsed response is dropped.
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    if (bean.data.objs != null && bean.data.objs.size() > 0) {
                        totalPages = bean.data.page.allPageNum;
                        llEmpty.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(type)) {
                            rlTitleRight.setVisibility(View.VISIBLE);
                        }
                        // Example: after a reset driverList is empty, so page 1 replaces it and
                        // builds the adapter. Page 2 then finds 10 rows already present and is
                        // appended with addAll and a data refresh.
                        if (driverList.size() == 0) {
                            driverList = bean.data.objs;
                            setupAdapter(driverList);
                        } else {
                            driverList.addAll(bean.data.objs);
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        // The edit entry is shown here first, then hidden again below when there
                        // are no rows at all.
                        if (TextUtils.isEmpty(type)) {
                            rlTitleRight.setVisibility(View.VISIBLE);
                        }
                        if (driverList.size() != 0) {
                            // An empty page after earlier rows means load-more went one page too
                            // far. Stepping back keeps pageNum on the last page that had rows, for
                            // example from 3 back to 2.
                            pageNum--;
                            ToastHelper.showLongText("没有更多了");
                        } else {
                            rlTitleRight.setVisibility(View.GONE);
                            rlRefresh.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                            ivEmpty.setVisibility(View.VISIBLE);
                            showEmptyView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
                            ivEmpty.setBackgroundResource(R.drawable.siji);
                            tvEmpty.setText("您还没有添加任何司机！");
                        }

                    }

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                // Hidden in either mode on failure. The empty area shows the network-failure text
                // without the icon, and tv_empty_refresh retries from page 1.
                rlTitleRight.setVisibility(View.GONE);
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


    private void initRefresh() {
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));
        rlRefresh.setIsShowLoadingMoreView(true);
    }


    @OnClick({R.id.iv_title_back, R.id.tv_empty_refresh, R.id.rl_title_right, R.id.btn_add_cars, R.id.btn_add_driver})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // Opens another instance of this screen with type "edit", which initView turns into
            // edit mode.
            case R.id.rl_title_right:
                intent.setClass(DriversManageActivity.this, DriversManageActivity.class);
                intent.putExtra("type", "edit");
                startActivity(intent);
                break;
            case R.id.btn_add_cars:
                intent.setClass(DriversManageActivity.this, AddMyDriverActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_add_driver:
                intent.setClass(DriversManageActivity.this, AddRegisteredDriversActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_empty_refresh:
                pageNum = 1;
                driverList = new ArrayList<>();
                loadDrivers();
                break;
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Starts over from page 1 with an empty list, so the response is handled as a first page.
        pageNum = 1;
        driverList = new ArrayList<>();
        loadDrivers();
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with totalPages 3 and pageNum 3 this returns false and no request is made. With
        // pageNum 1 it moves to 2 and fetches page 2 to append.
        if (totalPages <= pageNum) {
            return false;
        }
        pageNum++;
        loadDrivers();
        rlRefresh.endRefreshing();
        return true;
    }
}
