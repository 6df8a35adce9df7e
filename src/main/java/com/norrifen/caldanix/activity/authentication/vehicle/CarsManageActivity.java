/*
 * Shows the user's vehicles as a paged list with pull-to-refresh and load-more, in a normal mode
 * or an edit mode chosen by the "type" extra. Each reload sets pageNum to 1 and goods to an empty
 * list, then loadCars fetches a page. Its callback either replaces the list and rebuilds the
 * adapter, appends rows, steps the page back when a later page is empty, or shows the empty or
 * error view. The row handlers call back into openCarAuthentication and deleteCar, and a
 * successful delete reloads from page one.
 */
package com.norrifen.caldanix.activity.authentication.vehicle;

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

import app.ocr.OcrHelper;
import app.http.HttpRequests;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.ui.contact.ToastHelper;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.ralmevan.basics.entity.CommenResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.adapter.CarsManageAdapter;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.bean.OrderItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarsManageActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rv_cars_manage_list)
    RecyclerView rv_cars_manage_list;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_refresh)
    TextView tv_empty_refresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.btn_add_cars)
    Button btn_add_cars;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    /**
     * This is the 1-based page number sent as curPageNum. Load-more moves it forward, and it moves
     * back by one when a later page comes back empty.
     */
    private int pageNum = 1;
    /**
     * This is the page count from the last response that had rows; load-more stops once pageNum
     * reaches it. It stays 0 until such a response arrives.
     */
    private int totalPages;
    private CarsManageAdapter adapter;
    /**
     * These are the rows currently shown. An empty list tells the load callback to replace it and
     * build a new adapter instead of appending, which is why every reload sets it to a fresh empty
     * list first.
     */
    private List<GoodsBean> goods = new ArrayList<>();
    /**
     * This is true when the screen was opened with a non-empty "type" extra. It is passed to the
     * adapter and makes plain row taps inert in CarsItemClickListener.
     */
    boolean editMode = false;
    private String pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cars_manage_list);
        ButterKnife.bind(this);
        initView();
        OcrHelper.init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from the first page each time the screen comes back to the foreground,
        // for example after returning from the vehicle editor.
        pageNum = 1;
        goods = new ArrayList<>();
        loadCars();
    }

    public void initView() {
        ivTitleBack.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        pageType = intent.getStringExtra("type");
        tvTitle.setText("车辆管理");
        rlTitleRight.setVisibility(View.GONE);
        // With no type extra the screen is in normal mode and offers the edit entry and the add
        // button. Any non-empty value, such as the "edit" sent by the title button, hides both.
        if (TextUtils.isEmpty(pageType)) {
            editMode = false;
            tvTitleRight.setText("编辑");
            btn_add_cars.setVisibility(View.VISIBLE);
        } else {
            editMode = true;
            tvTitleRight.setText("");
            btn_add_cars.setVisibility(View.GONE);
        }
        initRefresh();
    }

    private void loadCars() {
        showLoading();
        Map params = new HashMap();
        // Page values are sent as strings, and the whole map goes out as one JSON string under
        // "params", ten rows per page.
        params.put("curPageNum", "" + pageNum);
        params.put("rowOfPage", "10");
        GetRequest request = HttpRequests.getAuthRequest(ApiUrls.CAR_LIST).params("params", new Gson().toJson(params));
        request.execute(new AbstractResponseCallback(this) {

            @Override
            public void handleData(String data) {
                CarsManageActivity.this.dismissLoading();
                CommenResponse<OrderItemBean> response = new Gson().fromJson(data, new TypeToken<CommenResponse<OrderItemBean>>() {
                }.getType());
                // The list is updated only while the bound refresh layout is non-null; otherwise
                // the parsed response is dropped.
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    // There are three outcomes: rows arrived; no rows but earlier pages are
                    // already shown, meaning the end of the data; or no rows at all, which shows
                    // the empty view.
                    if (response.data.objs != null && response.data.objs.size() > 0) {
                        if (TextUtils.isEmpty(pageType)) {
                            rlTitleRight.setVisibility(View.VISIBLE);
                        }
                        totalPages = response.data.page.allPageNum;
                        llEmpty.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.VISIBLE);
                        // For example, after a reset goods is empty, so page 1's list becomes
                        // goods and a new adapter is built. Page 2's rows are then appended to
                        // that same list, which the adapter and the item listener also hold.
                        if (goods.size() == 0) {
                            goods = response.data.objs;
                            setupAdapter(goods);
                        } else {
                            goods.addAll(response.data.objs);
                            adapter.notifyDataSetChanged();
                        }
                    } else if (goods.size() != 0) {
                        // This undoes the increment made in loadMoreCars, so pageNum 3 with an
                        // empty answer goes back to 2 and a later load-more retries page 3.
                        pageNum--;
                        ToastHelper.showLongText("没有更多了");
                        if (TextUtils.isEmpty(pageType)) {
                            rlTitleRight.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //数据为空,显示暂无车辆信息
                        rlTitleRight.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.GONE);
                        CarsManageActivity.this.showEmptyView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
                        ivEmpty.setBackgroundResource(R.drawable.zanwucheliang);
                        tvEmpty.setText("暂无车辆信息！");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CarsManageActivity.this.dismissLoading();
                rlTitleRight.setVisibility(View.GONE);
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    rlRefresh.setVisibility(View.GONE);
                }
                // On failure the list area is hidden and the network message is shown; tapping
                // tv_empty_refresh reloads from page one.
                llEmpty.setVisibility(View.VISIBLE);
                ivEmpty.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("网络连接失败~");
                CarsManageActivity.this.showErrorView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
            }
        });
    }

    private void initRefresh() {
        //给下拉刷新控件设置代理
        rlRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder;
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        //设置此下拉刷新控件是否可以上拉加载更多
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //下拉刷新后回调的方法
        pageNum = 1;
        goods = new ArrayList<>();
        loadCars();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return loadMoreCars();
    }

    private boolean loadMoreCars() {
        //上拉加载更多 回调方法
        if (totalPages <= pageNum) {
            //当前页数不小于服务器返回总页数，停止加载更多
            return false;
        } else {
            pageNum++;
        }
        //加载下一页
        loadCars();
        // This stops any pull-down refresh indicator while the next page loads.
        rlRefresh.endRefreshing();
        return true;
    }

    @OnClick({R.id.iv_title_back, R.id.rl_title_right, R.id.btn_add_cars, R.id.tv_empty_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title_right:
                // This opens a second copy of this screen with type "edit", which makes that copy
                // start in edit mode.
                Intent i = new Intent();
                i.setClass(this, CarsManageActivity.class);//目标页面
                i.putExtra("type", "edit");
                startActivity(i);
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_add_cars:
                String trailerPlate = getTrailerPlate();
                // With no id and no type, the editor opens with only the trailer plate extra, and
                // only when a trailer plate was found.
                openCarAuthentication(null, null, trailerPlate);
                break;
            case R.id.tv_empty_refresh:
                pageNum = 1;
                goods = new ArrayList<>();
                loadCars();
                break;
            default:
                break;
        }
    }

    /**
     * 返回车辆列表中第一个挂车车牌号，没有则返回空串
     */
    final String getTrailerPlate() {
        String trailerPlate = "";
        if (goods != null && goods.size() > 0)
            for (GoodsBean goodsBean : goods) {
                // Null rows and empty plates are skipped, and the loop stops at the first plate
                // containing 挂.
                if (goodsBean != null && !TextUtils.isEmpty(goodsBean.cph) && goodsBean.cph.contains("挂")) {
                    trailerPlate = goodsBean.cph;
                    break;
                }
            }
        return trailerPlate;
    }

    /**
     * Only non-empty arguments become extras, so a null or "" argument is left out of the intent
     * entirely.
     */
    final void openCarAuthentication(String carId, String type, String trailerName) {
        Intent intent = new Intent(this, CarAuthenticationActivity.class);
        if (!TextUtils.isEmpty(carId))
            intent.putExtra("id", carId);
        if (!TextUtils.isEmpty(type))
            intent.putExtra("type", type);
        if (!TextUtils.isEmpty(trailerName))
            intent.putExtra("trailerName", trailerName);
        startActivity(intent);
    }

    /**
     * This runs only when a load replaces an empty list. The adapter and the new item listener
     * share this list, so later appends reach both after notifyDataSetChanged.
     */
    private void setupAdapter(final List goods) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_cars_manage_list.setLayoutManager(layoutManager);
        adapter = new CarsManageAdapter(goods, editMode);
        rv_cars_manage_list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new CarsItemClickListener(this, goods));
    }

    /**
     * The id is posted to the server. On success the list is reloaded from page one rather than
     * removing the row locally, and the loading indicator is cleared by loadCars' callback.
     */
    final void deleteCar(String goodsId) {
        //删除车辆
        showLoading();
        PostRequest request = HttpRequests.getRefreshedRequest(ApiUrls.DELETE_CAR);
        request.params("Id", goodsId)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String s) {
                        pageNum = 1;
                        goods = new ArrayList<>();
                        loadCars();
                    }
                });
    }
}
