/*
 * Shows a paged list of reconciliation statements with pull-to-refresh and load-more, and lets the
 * user confirm a statement or submit an appeal for it. Each load requests one page and either
 * starts a new list and adapter on page 1 or appends to the existing list; an empty result shows
 * the empty view, and a failed request shows the network-error view. Confirming or appealing posts
 * to the server and then reloads from page 1. The list, page number and total page count are
 * shared across the load, refresh, load-more and action callbacks.
 */
package com.norrifen.caldanix.activity;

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

import app.http.HttpRequests;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.common.PrefKeys;
import app.util.PreferenceUtil;
import app.ui.contact.ToastHelper;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.ralmevan.basics.entity.CommenResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.ReconAdapter;
import com.norrifen.caldanix.bean.ReconciliationBean;
import com.norrifen.caldanix.bean.ReconciliationItemBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 对账单列表
 */
public class ReconciliationListActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    @BindView(R.id.rv_temp_list)
    RecyclerView rvTempList;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_refresh)
    TextView tvEmptyRefresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Holds all pages loaded so far; every reload from page 1 replaces it with a new empty list,
     * and its size tells the response handler whether the page is the first one.
     */
    private List<ReconciliationBean> reconciliations = new ArrayList<>();

    /**
     * One-based page to request next; it starts at 1 and goes up by one for each load-more.
     */
    private int pageNum = 1;
    /**
     * Taken from the last non-empty response; until one arrives it is 0, so load-more does
     * nothing.
     */
    private int totalPages;
    /**
     * Created with the first page and reused for later pages, which only need
     * notifyDataSetChanged.
     */
    private ReconAdapter adapter;

    private void initTitle() {
        tvTitle.setText("对账单列表");
        ivTitleBack.setVisibility(View.VISIBLE);
    }

    private void initRefresh() {
        rlRefresh.setDelegate(this);
        // The true argument turns on the load-more footer view in this refresh header holder.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reconciliationlist);
        // Binding must come before initTitle and initRefresh, which use the bound views.
        ButterKnife.bind(this);
        initTitle();
        initRefresh();
    }

    /**
     * The empty-view refresh text resets to page 1 in the same way pull-to-refresh does.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_empty_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_empty_refresh:
                pageNum = 1;
                reconciliations = new ArrayList<>();
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * Data is loaded here rather than in onCreate, so the list is reloaded from page 1 each time
     * the screen comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        reconciliations = new ArrayList<>();
        loadData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNum = 1;
        reconciliations = new ArrayList<>();
        loadData();
    }

    /**
     * Loads only while pages remain, e.g. totalPages 3 and pageNum 2 loads page 3, but with
     * pageNum 3 it returns false and the footer does not stay in loading.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (totalPages > pageNum) {
            pageNum++;
            loadData();
            rlRefresh.endRefreshing();
            return true;
        }
        return false;
    }

    /**
     * Sends the page as a JSON string in a single "params" query value, e.g. {"curPageNum":"2"},
     * and shows the loading indicator until the callback dismisses it.
     */
    private void loadData() {
        showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("curPageNum", pageNum + "");
        String json = new Gson().toJson(hashMap);
        GetRequest request = (GetRequest) HttpRequests.getAuthRequest(ApiUrls.reconListUrl)
                .params("params", json);
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String str) {
                dismissLoading();
                Type jsonType = new TypeToken<CommenResponse<ReconciliationItemBean>>() {
                }.getType();
                CommenResponse<ReconciliationItemBean> response = new Gson().fromJson(str, jsonType);
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    // An empty page with nothing loaded yet means there are no statements, so the
                    // empty view replaces the list.
                    if (response.data.objs == null || response.data.objs.size() <= 0) {
                        if (reconciliations.size() == 0) {
                            rlTitleRight.setVisibility(View.GONE);
                            rlRefresh.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                            ivEmpty.setVisibility(View.VISIBLE);
                            showEmptyView(rlRefresh, llEmpty, ivEmpty, tvEmptyRefresh, tvEmpty);
                        } else {
                            // An empty later page undoes the increment, so the next load-more asks
                            // for the same page again.
                            pageNum--;
                            ToastHelper.showLongText("没有更多了");
                        }
                    } else {
                        totalPages = response.data.page.allPageNum;
                        llEmpty.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.VISIBLE);
                        // The first page's list becomes the list the adapter and item listener
                        // hold; later pages are added to that same object, so row positions still
                        // match entries.
                        if (reconciliations.size() == 0) {
                            reconciliations = response.data.objs;
                            setupAdapter(reconciliations);
                        } else {
                            reconciliations.addAll(response.data.objs);
                            adapter.notifyDataSetChanged();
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
                    rlRefresh.setVisibility(View.GONE);
                }
                rlTitleRight.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
                ivEmpty.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("网络连接失败~");
                showErrorView(rlRefresh, llEmpty, ivEmpty, tvEmptyRefresh, tvEmpty);
            }
        });
    }

    private void setupAdapter(final List<ReconciliationBean> list) {
        // The stored user type, or an empty string when none is saved, is passed to the adapter
        // along with the list.
        String userType = PreferenceUtil.get(this, PrefKeys.userTypeKey, "").toString();
        rvTempList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReconAdapter(list, userType);
        rvTempList.setAdapter(adapter);
        // The item listener gets this activity and the same list, which lets the dialog handlers
        // call submitAppeal and confirmReconciliation with an entry's id.
        adapter.setOnItemChildClickListener(new ReconciliationItemChildClickListener(this, list));
    }

    /**
     * Posts the appeal text as "fynr" with the statement id; on success it shows a toast and
     * reloads from page 1 to show the updated status.
     */
    final void submitAppeal(String mes, String id) {
        showLoading();
        PostRequest postRequest = (PostRequest) HttpRequests
                .getRefreshedRequest(ApiUrls.reconAppealUrl)
                .params("Id", id)
                .params("fynr", mes);
        postRequest.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String responseJson) {
                dismissLoading();
                ToastHelper.showLongText("操作成功");
                pageNum = 1;
                reconciliations = new ArrayList<>();
                loadData();
            }
        });
    }

    /**
     * Posts only the statement id; success resets to page 1 and reloads, replacing the adapter
     * with a fresh one.
     */
    final void confirmReconciliation(String id) {
        showLoading();
        PostRequest postRequest = (PostRequest) HttpRequests
                .getRefreshedRequest(ApiUrls.reconConfirmUrl)
                .params("Id", id);
        postRequest.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String responseJson) {
                dismissLoading();
                ToastHelper.showLongText("操作成功");
                pageNum = 1;
                reconciliations = new ArrayList<>();
                loadData();
            }
        });
    }
}
