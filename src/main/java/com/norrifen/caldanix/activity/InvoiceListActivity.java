/*
 * Shows a paged invoice list from INVOICE_LIST with pull-to-refresh and load-more, and lets the
 * user confirm an invoice or file an objection against one. Every full reload sets pageNum to 1,
 * swaps in an empty reconciliationList, then calls loadReconciliationList. The response handler
 * treats an empty list as a first page and builds a fresh adapter through showList; a non-empty
 * list means the new page is appended. Load-more raises pageNum until it reaches the totalPageNum
 * reported by the last non-empty response. The confirm and objection actions come in through
 * ItemChildClickListener and its dialog listeners, and each success starts a full reload.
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
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.common.PrefKeys;
import app.util.PreferenceUtil;
import app.ui.contact.ToastHelper;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralmevan.basics.entity.CommenResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.InvoiceAdapter;
import com.norrifen.caldanix.bean.ReconciliationBean;
import com.norrifen.caldanix.bean.ReconciliationItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.lzy.okgo.model.Response;

public class InvoiceListActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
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
     * Replaced by showList on every first page; later pages only notify this instance.
     */
    private InvoiceAdapter adapter;

    /**
     * Its size tells the response handler what to do: empty means rebuild the list view, non-empty
     * means append.
     */
    private List<ReconciliationBean> reconciliationList = new ArrayList<>();

    private int pageNum = 1;//当前页
    /**
     * Stays 0 until a page with rows arrives, so load-more is refused before then because 0 <= 1.
     */
    private int totalPageNum; //总页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoicelist);
        ButterKnife.bind(this);
        initTitle();

        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to this screen, so the list is always reloaded
        // from page 1, for example after coming back from the detail page.
        pageNum = 1;
        reconciliationList = new ArrayList<>();
        loadReconciliationList();//发票列表
    }

    private void showList(final List<ReconciliationBean> list) {

        final String userType = PreferenceUtil.get(this, PrefKeys.userTypeKey, "").toString();

        // A new layout manager and adapter are set on each call, so the RecyclerView is rebuilt
        // rather than updated.
        rvTempList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoiceAdapter(list, userType);
        rvTempList.setAdapter(adapter);
        // The click listener keeps this same list object, so it also sees rows that addAll appends
        // later.
        adapter.setOnItemChildClickListener(new ItemChildClickListener(this, list));
    }

    private void loadReconciliationList() {

        showLoading();

        Map<String, String> map = new HashMap<>();
        // Only the page number is sent, wrapped as JSON in the single "params" parameter, e.g.
        // {"curPageNum":"2"}.
        map.put("curPageNum", pageNum + "");

        String json = new Gson().toJson(map);
        HttpRequests.getRequest(ApiUrls.INVOICE_LIST)
                .params("params", json)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String string) {

                        InvoiceListActivity.this.dismissLoading();

                        CommenResponse<ReconciliationItemBean> response = new Gson().fromJson(string, new TypeToken<CommenResponse<ReconciliationItemBean>>() {
                        }.getType());

                        // When the refresh layout is null no view is updated; the loading
                        // indicator has already been dismissed.
                        if (rlRefresh != null) {
                            // Both spinners are stopped, whether this request came from a refresh
                            // or from load-more.
                            rlRefresh.endRefreshing();
                            rlRefresh.endLoadingMore();
                            // A page with rows updates totalPageNum; a null or empty objs list
                            // leads to the end-of-data or empty-screen branch.
                            if ((response.data.objs != null && response.data.objs.size() > 0)) {

                                totalPageNum = response.data.page.allPageNum;//获取总页码

                                llEmpty.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);
                                // For a first page, the response list itself becomes
                                // reconciliationList and a new adapter is built around it. For
                                // later pages, rows are appended to that same list and the
                                // existing adapter is refreshed.
                                if (reconciliationList.size() == 0) {
                                    reconciliationList = response.data.objs;
                                    showList(reconciliationList);
                                } else {
                                    reconciliationList.addAll(response.data.objs);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty page after earlier rows means load-more went past the
                                // end, so pageNum steps back to the last page that returned rows,
                                // e.g. from 3 to 2.
                                if (reconciliationList.size() != 0) {
                                    pageNum--;
                                    ToastHelper.showLongText("没有更多了");
                                } else {
                                    // No rows at all: the title-right area and the list are hidden
                                    // and the empty view is shown.
                                    rlTitleRight.setVisibility(View.GONE);
                                    rlRefresh.setVisibility(View.GONE);
                                    llEmpty.setVisibility(View.VISIBLE);
                                    ivEmpty.setVisibility(View.VISIBLE);
                                    InvoiceListActivity.this.showEmptyView(rlRefresh, llEmpty, ivEmpty, tvEmptyRefresh, tvEmpty);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the error view replaces the list even if earlier pages were
                        // already shown; the views after the null check are changed in every case.
                        super.onError(response);
                        InvoiceListActivity.this.dismissLoading();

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
                        InvoiceListActivity.this.showErrorView(rlRefresh, llEmpty, ivEmpty, tvEmptyRefresh, tvEmpty);
                    }
                });
    }

    /**
     * 提交填写的内容
     */
    final void submitFuyi(String mes, String id) {

        showLoading();

        // Sends the row id as "Id" and the text as "fynr". There is no onError override here, so
        // failures are handled only by AbstractResponseCallback.
        HttpRequests.getRefreshedRequest(ApiUrls.INVOICE_OBJECTION)
                .params("Id", id)
                .params("fynr", mes)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String string) {

                        InvoiceListActivity.this.dismissLoading();
                        ToastHelper.showLongText("操作成功");

                        // On success the whole list is fetched again from page 1 to pick up the
                        // invoice's new state, instead of editing the row locally.
                        pageNum = 1;
                        reconciliationList = new ArrayList<>();
                        loadReconciliationList();
                    }
                });
    }

    /**
     * 确认发票
     */
    final void confirmReconciliation(String id) {

        showLoading();

        // Same flow as submitFuyi, but with only the "Id" parameter; success also ends in a full
        // reload from page 1.
        HttpRequests.getRefreshedRequest(ApiUrls.INVOICE_CONFIRM)
                .params("Id", id)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String string) {

                        InvoiceListActivity.this.dismissLoading();
                        ToastHelper.showLongText("操作成功");

                        pageNum = 1;
                        reconciliationList = new ArrayList<>();
                        loadReconciliationList();
                    }
                });

    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        // Makes this activity the delegate, so pull-down and pull-up gestures call the two
        // onBGARefreshLayout methods below.
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    private void initTitle() {
        tvTitle.setText("发票确认列表");
        ivTitleBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        pageNum = 1;
        reconciliationList = new ArrayList<>();
        loadReconciliationList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Returning false tells the layout there is nothing more to load. With totalPageNum 3 and
        // pageNum 3, no request is made; with pageNum 2, it moves to 3 and fetches that page.
        if (totalPageNum <= pageNum) {
            return false;
        }
        pageNum++;
        loadReconciliationList();
        // Stops the pull-down spinner here; the load-more indicator is ended when the response or
        // the error arrives.
        rlRefresh.endRefreshing();
        return true;
    }

    @OnClick({R.id.iv_title_back, R.id.tv_empty_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_empty_refresh:

                // The retry text on the empty or error view does the same full reload as a
                // pull-down refresh.
                pageNum = 1;
                reconciliationList = new ArrayList<>();
                loadReconciliationList();
                break;
        }

    }
}
