/*
 * Searches carriers by name and lists them page by page; tapping a row opens
 * CreditQueryDetailActivity for that carrier. Three paths start a reload: the search button, the
 * empty-view retry and pull-to-refresh. Each one first sets currentPage to 1 and replaces carriers
 * with an empty list, then calls loadCarriers. handleData uses that empty list to tell a first
 * page from a later one. A first page builds a new CarriersAdapter over the response list, and
 * later pages are appended into that same list. Load-more only moves to the next page while
 * currentPage is below the totalPages value from the last non-empty response.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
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
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralmevan.basics.entity.CommenResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.CarriersAdapter;
import com.norrifen.caldanix.bean.CarriersBean;
import com.norrifen.caldanix.bean.CreditQueryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 承运商评价查询
 */
public class CreditQueryActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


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
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_titlesearch)
    RelativeLayout rlTitlesearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Created only in setupList, so it stays null until the first non-empty page arrives.
     * handleData reaches notifyDataSetChanged only once carriers is already non-empty, and so only
     * after the adapter exists.
     */
    private CarriersAdapter adapter;
    /**
     * 1-based page number sent as curPageNum. It is stepped back when an appended page comes back
     * empty, so the next load-more asks for the same page again.
     */
    private int currentPage = 1;
    /**
     * Set from allPageNum of the last non-empty response and 0 until one arrives. While it is 0,
     * load-more returns false at once.
     */
    private int totalPages;
    /**
     * Rows on screen. After the first page this field and the adapter's data are the same list
     * object, so addAll on it is what makes later pages appear.
     */
    private List<CarriersBean> carriers = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_query);
        // Binding has to happen before initTitle and initRefresh, because both use the bound
        // views.
        ButterKnife.bind(this);
        initTitle();
        initRefresh();
    }

    @OnClick({R.id.iv_title_back, R.id.rl_search, R.id.tv_empty_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_search://查询

                // Search and retry both restart from page 1 and use whatever text is in etSearch
                // at that moment.
                currentPage = 1;
                carriers = new ArrayList<>();
                loadCarriers();
                break;
            case R.id.tv_empty_refresh:
                currentPage = 1;
                carriers = new ArrayList<>();
                loadCarriers();
                break;
        }
    }


    private void initRefresh() {
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));
        rlRefresh.setIsShowLoadingMoreView(true);
    }


    private void initTitle() {
        tvTitle.setText("承运商评价查询");
        ivTitleBack.setVisibility(View.VISIBLE);
    }


    /**
     * 承运商评价查询
     */
    private void loadCarriers() {

        // Dismissed in both handleData and onError, so each request closes its own loading
        // indicator.
        showLoading();
        HashMap<String, String> parms = new HashMap<>();
        // The three fields are serialised by Gson into one JSON string and sent as the single
        // "params" query parameter. For example, page 2 with the text "abc" sends an object
        // holding curPageNum "2", cysName "abc" and rowOfPage "99". The key order follows the
        // HashMap.
        parms.put("curPageNum", currentPage + "");
        parms.put("cysName", etSearch.getText().toString().trim());
        parms.put("rowOfPage", "99");
        String params = new Gson().toJson(parms);

        GetRequest request = (GetRequest) HttpRequests.getAuthRequest(ApiUrls.CARRIER_SEARCH).params("params", params);
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String s) {
                CreditQueryActivity.this.dismissLoading();

                CommenResponse<CreditQueryBean> response = new Gson().fromJson(s, new TypeToken<CommenResponse<CreditQueryBean>>() {
                }.getType());

                // When rlRefresh is null, the whole result handling below is skipped, including
                // the empty-state view.
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    if (response.data.objs != null && response.data.objs.size() > 0) {

                        totalPages = response.data.page.allPageNum;
                        llEmpty.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.VISIBLE);
                        // An empty list here means the request started from page 1, so a new
                        // adapter is built. Otherwise the page is appended and the existing
                        // adapter is notified.
                        if (carriers.size() == 0) {
                            carriers = response.data.objs;
                            setupList(carriers);
                        } else {
                            carriers.addAll(response.data.objs);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty result with rows already shown means a load-more went past the
                        // last page. The counter is undone and only a toast is shown. With no rows
                        // at all, the empty view with its retry text appears instead.
                        if (carriers.size() != 0) {
                            currentPage--;
                            ToastHelper.showLongText("没有更多了");
                        } else {
                            rlRefresh.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                            ivEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("没有找到该用户");

                            CreditQueryActivity.this.showEmptyView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
                        }


                    }
                }


            }

            @Override
            public void onError(Response<String> response) {
                // Every failure, first page or later, hides the list and switches to the error
                // view. Its retry text calls onViewClicked, which reloads from page 1.
                super.onError(response);
                CreditQueryActivity.this.dismissLoading();
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    rlRefresh.setVisibility(View.GONE);
                }
                llEmpty.setVisibility(View.VISIBLE);
                ivEmpty.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("网络连接失败~");

                CreditQueryActivity.this.showErrorView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
            }
        });

    }


    /**
     * The listener reads this captured list, which is the same object that later pages are
     * appended to. A tap on a row from a later page therefore still resolves its position.
     */
    private void setupList(final List<CarriersBean> carriers) {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarriersAdapter(carriers);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CreditQueryActivity.this, CreditQueryDetailActivity.class);
                // Sends the tapped row's id, pjpjfz, xm and url under the keys that
                // CreditQueryDetailActivity.bindIntentData reads.
                intent.putExtra("id", carriers.get(position).id);
                intent.putExtra("rating", carriers.get(position).pjpjfz);
                intent.putExtra("name", carriers.get(position).xm);
                intent.putExtra("head", carriers.get(position).url);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        currentPage = 1;
        carriers = new ArrayList<>();
        loadCarriers();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // For example, with totalPages 3: at currentPage 3 the method returns false and nothing
        // loads; at currentPage 1 it moves to 2 and fetches page 2.
        if (totalPages <= currentPage) {
            return false;
        } else {
            currentPage++;
            loadCarriers();
        }
        // Only reached after a load-more request has started, so that any pull-down refresh
        // animation is closed.
        rlRefresh.endRefreshing();
        return true;
    }

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_refresh)
    TextView tv_empty_refresh;

}
