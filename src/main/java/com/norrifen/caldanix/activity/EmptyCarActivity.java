/*
 * Lists the user's empty-vehicle entries page by page, with pull-to-refresh and load-more. It
 * opens AddEmptyCarActivity either blank from the title-right button or for a tapped row. loadData
 * fetches the page in pageNum. The first page after a reset builds a new adapter over goodsList,
 * later pages are appended, and empty or failed responses switch to the empty or error view. Each
 * return to the screen, each pull-down and the empty-view retry all restart from page 1.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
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
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.ui.contact.ToastHelper;
import app.http.HttpRequests;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralmevan.basics.entity.CommenResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.EmptyCarAdapter;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.bean.OrderItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmptyCarActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.rv_cars_manage_list)
    RecyclerView rvCarsManageList;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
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


    private EmptyCarAdapter adapter;
    /**
     * 1-based number of the page last requested; it is reset to 1 before each full reload.
     */
    private int pageNum = 1;
    /**
     * Page count from the last non-empty response. It is 0 before that, so load-more is refused
     * because 0 <= 1.
     */
    private int totalPages;
    /**
     * Rows shown so far; an empty list means the next response is a first page. The row-click
     * listener reads this same object, so appended rows resolve by position.
     */
    private List<GoodsBean> goodsList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_car);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("空车列表");
        ivTitleRight.setImageResource(R.mipmap.tianjiakongche_add);
        ivTitleRight.setVisibility(View.VISIBLE);
        // The empty area is shown from the start and hidden once a page with rows arrives.
        llEmpty.setVisibility(View.VISIBLE);
        initRefresh();
    }


    private void initRefresh() {
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    /**
     * 设置适配器
     */
    private void setupAdapter(final List<GoodsBean> list) {
        rvCarsManageList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EmptyCarAdapter(list);
        rvCarsManageList.setAdapter(adapter);
        // A row tap opens the add screen in its other mode, passing int extra type 1 plus the
        // row's id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(EmptyCarActivity.this, AddEmptyCarActivity.class);
                intent.putExtra("type", 1);
                // list is the goodsList object passed in, and later pages are appended to it, so a
                // position on page 2 or beyond still finds its row.
                intent.putExtra("id", list.get(position).id);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, such as from the add screen, so the list is
        // refetched from page 1.
        pageNum = 1;
        goodsList = new ArrayList<>();
        loadData();
    }

    /**
     * 空车管理
     */
    private void loadData() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        // No page size is sent here, only curPageNum inside the JSON params string.
        params.put("curPageNum", pageNum + "");
        GetRequest request=(GetRequest) HttpRequests.getAuthRequest(ApiUrls.QUERY_EMPTY_CARS).params("params",new Gson().toJson(params));
        // A second query parameter, type with value 1, is added to the same request before it is
        // sent.
        GetRequest request2= (GetRequest) request.params("type", "1" );
        request2.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String response) {
                dismissLoading();
                CommenResponse<OrderItemBean> bean = new Gson().fromJson(response, new TypeToken<CommenResponse<OrderItemBean>>() {
                }.getType());
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    // A page with rows stores the page count and shows the list.
                    if (bean.data.objs != null && bean.data.objs.size() > 0) {
                        totalPages = bean.data.page.allPageNum;
                        llEmpty.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.VISIBLE);
                        // Example: after a reset goodsList is empty, so page 1 becomes the list
                        // and builds the adapter. Page 2 is then added with addAll and a data
                        // refresh.
                        if (goodsList.size() == 0) {
                            goodsList = bean.data.objs;
                            setupAdapter(goodsList);
                        } else {
                            goodsList.addAll(bean.data.objs);
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        if (goodsList.size() != 0) {
                            // An empty page after earlier rows steps pageNum back, for example
                            // from 3 to 2, so the next load-more asks for page 3 again.
                            pageNum--;
                            ToastHelper.showLongText("没有更多了");
                        } else {
                            // With no rows at all the empty view is shown; this screen sets no
                            // icon or text of its own.
                            rlRefresh.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                            ivEmpty.setVisibility(View.VISIBLE);
                            showEmptyView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
                        }

                    }

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                // On failure the list is hidden, and the empty area shows the network-failure text
                // without the icon.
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


    @OnClick({R.id.iv_title_back, R.id.rl_title_right,R.id.tv_empty_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_title_right:
                startActivity(new Intent(this, AddEmptyCarActivity.class));
                break;
            case R.id.tv_empty_refresh:
                // Retry from the empty or error view performs the same reset as a pull-down.
                pageNum = 1;
                goodsList = new ArrayList<>();
                loadData();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNum = 1;
        goodsList = new ArrayList<>();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with totalPages 4 and pageNum 4 this returns false and no request is made. With
        // pageNum 2 it requests page 3 to append.
        if (totalPages <= pageNum) {
            return false;
        }
        pageNum++;
        loadData();
        rlRefresh.endRefreshing();
        return true;
    }
}
