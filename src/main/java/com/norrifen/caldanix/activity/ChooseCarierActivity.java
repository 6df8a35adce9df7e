/*
 * Shows a paged, searchable list of carriers fetched from the server and lets the user tick
 * several, returning the choice to the calling screen. Selections passed in through the "list"
 * extra seed selectedObjs, and each loaded page is matched against it by id so ticks survive
 * reloads and searches. Pull-down refresh, the search box and the empty-view retry reset pageNum
 * to 1 and clear objs before loadData, while pull-up loading increments pageNum and appends.
 * Confirm returns semicolon-joined names and ids plus the selected list, and the all button
 * returns the fixed code "all".
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.ActivityUtil;
import app.ui.contact.ToastHelper;
import app.http.HttpRequests;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.ralmevan.basics.entity.CommenResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.SendGodosMutiDialogAdapter;
import com.norrifen.caldanix.bean.SendGoodsDropBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ChooseCarierActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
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
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.rl_titlesearch)
    RelativeLayout rlTitlesearch;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * Rebuilt by setupAdapter whenever a page arrives while objs is empty, which is the first page
     * after each reset; later pages only notify it.
     */
    private SendGodosMutiDialogAdapter adapter;
    /**
     * 1-based page to request; decremented back when a later page comes back empty.
     */
    private int pageNum = 1;
    /**
     * Rows currently listed; replaced by a fresh list on each reset, then by the first response's
     * own list.
     */
    private List<SendGoodsDropBean.Objs> objs = new ArrayList<>();
    /**
     * Chosen rows, kept across pages and searches; compared with listed rows by id, not by object
     * identity.
     */
    private List<SendGoodsDropBean.Objs> selectedObjs = new ArrayList<>();
    /**
     * allPageNum of the last non-empty response; stays 0 until one arrives, so load-more is
     * refused before that.
     */
    private int totalPageNum;


    /**
     * Only sets isChecked, never clears it, for every row whose id matches any selected id.
     */
    private void markChecked(List<SendGoodsDropBean.Objs> objList){
        for (SendGoodsDropBean.Objs obj : objList) {
            for (SendGoodsDropBean.Objs selected : selectedObjs) {
                if (TextUtils.equals(obj.id,selected.id)) {
                    obj.isChecked = true;
                }
            }
        }
    }

    /**
     * The click listener below reads the list passed in here, which is the same list later pages
     * are appended to, so positions stay valid.
     */
    private void setupAdapter(List<SendGoodsDropBean.Objs> objs) {
        markChecked(objs);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SendGodosMutiDialogAdapter(objs);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped row; ticking appends it to selectedObjs without a duplicate
                // check.
                objs.get(position).isChecked = !objs.get(position).isChecked;
                if(objs.get(position).isChecked){
                    selectedObjs.add(objs.get(position));
                }else{
                    // Removes every selected entry with that id, so two entries with id "7" are
                    // both dropped.
                    Iterator<SendGoodsDropBean.Objs> iterator = selectedObjs.iterator();
                    while (iterator.hasNext()) {
                        SendGoodsDropBean.Objs tmp = iterator.next();
                        if(TextUtils.equals(tmp.id,objs.get(position).id)){
                            iterator.remove();
                        }
                    }
                }
                updateSelectedText();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the page number and a fixed page size of 20 as JSON under "params", plus the trimmed
     * search text as "xm".
     */
    private void loadData() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("curPageNum", pageNum + "");
        map.put("rowOfPage", 20 + "");
        String params = new Gson().toJson(map);
        GetRequest request = (GetRequest) HttpRequests.getAuthRequest(ApiUrls.CARRIER_SEARCH).params("params", params);
        ((GetRequest) request.params("xm", etSearch.getText().toString().trim())).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                dismissLoading();
                CommenResponse<SendGoodsDropBean> response = new Gson().fromJson(data, new TypeToken<CommenResponse<SendGoodsDropBean>>() {
                }.getType());
                // When the refresh layout is null the whole response is ignored, including the
                // empty and append branches.
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    if (response.data.objs != null && response.data.objs.size() > 0) {
                        totalPageNum = response.data.page.allPageNum;
                        llEmpty.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.VISIBLE);
                        // An empty objs means a reset just happened, so this page becomes the list
                        // and gets a new adapter; otherwise rows are appended and re-marked.
                        if (objs.size() == 0) {
                            objs = response.data.objs;
                            setupAdapter(objs);
                        } else {
                            objs.addAll(response.data.objs);
                            markChecked(objs);
                            adapter.notifyDataSetChanged();
                        }
                    } else if (objs.size() != 0) {
                        pageNum--;
                        ToastHelper.showLongText("没有更多了");
                    } else {
                        // No rows at all for this query: hide the list and show the empty view.
                        rlRefresh.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("没有找到该用户");
                        showEmptyView(rlRefresh, llEmpty, ivEmpty, tvEmptyRefresh, tvEmpty);
                    }
                }
            }

            // Any request failure hides the list and shows the error view, whose refresh text
            // triggers a reload from page 1.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                if (rlRefresh != null) {
                    rlRefresh.endRefreshing();
                    rlRefresh.endLoadingMore();
                    rlRefresh.setVisibility(View.GONE);
                }
                llEmpty.setVisibility(View.VISIBLE);
                ivEmpty.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("网络连接失败~");
                showErrorView(rlRefresh, llEmpty, ivEmpty, tvEmptyRefresh, tvEmpty);
            }
        });
    }

    private void initRefresh() {
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    /**
     * The passed-in list instance itself becomes selectedObjs, so later toggles change that list.
     */
    public void initData() {
        tvTitle.setText("选择竞价承运商/司机");
        ivTitleBack.setVisibility(View.VISIBLE);
        tv_tips.setVisibility(View.GONE);
        List<SendGoodsDropBean.Objs> list = (List<SendGoodsDropBean.Objs>) getIntent().getSerializableExtra("list");
        if(list != null && list.size()>0){
            selectedObjs = list;
            updateSelectedText();
        }
    }

    /**
     * Joins xm values with ";", e.g. names A and B show as "A;B" after the prefix; an empty
     * selection hides the tips.
     */
    private void updateSelectedText() {
        if(selectedObjs != null && selectedObjs.size()>0){
            tv_tips.setVisibility(View.VISIBLE);
            String temp = "";
            for (int i = 0; i < selectedObjs.size(); i++) {
                if(i==0){
                    temp = selectedObjs.get(i).xm;
                }else{
                    temp = temp +";" + selectedObjs.get(i).xm;
                }
            }
            tv_tips.setText("已选："+temp);
        }else{
            tv_tips.setVisibility(View.GONE);
        }
    }

    //下拉刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restart from page 1 with a new list so the response rebuilds the adapter instead of
        // appending.
        pageNum = 1;
        objs = new ArrayList<>();
        loadData();
    }

    //上拉加载更多
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //判断是否还有更多
        if (totalPageNum <= pageNum) {
            // Returning false tells the layout there is nothing to load, e.g. totalPageNum 3 and
            // pageNum 3.
            return false;
        }
        pageNum++;//下一页
        loadData();
        // Closes any pull-down indicator still showing while the next page loads.
        rlRefresh.endRefreshing();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cys_query);
        // Views must be bound before initData and initRefresh, which both use bound views.
        ButterKnife.bind(this);
        initData();
        initRefresh();
        // Start with an empty list so the first response goes through setupAdapter.
        pageNum = 1;
        objs = new ArrayList<>();
        loadData();
    }


    @OnClick({R.id.iv_title_back, R.id.rl_search,R.id.tv_empty_refresh,R.id.btn_add_confirm,R.id.btn_add_all})
    public void onViewClicked(View view) {
        // Runs for every handled click, including back and confirm.
        ActivityUtil.hideKeyboard(this);
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // Search restarts at page 1 using the text currently in the box.
            case R.id.rl_search:
                pageNum = 1;
                objs = new ArrayList<>();
                loadData();
                break;
            case R.id.tv_empty_refresh:
                pageNum = 1;
                objs = new ArrayList<>();
                loadData();
                break;
            case R.id.btn_add_confirm:
                String name = "";
                String code = "";
                // Names and ids are joined with ";" in selection order, e.g. ids 4 and 9 give code
                // "4;9"; only when the first selected id is "all" are the rest skipped.
                for (SendGoodsDropBean.Objs objs : selectedObjs) {
                    if (TextUtils.isEmpty(name)){
                        name = objs.xm;
                        code = objs.id;
                    }else {
                        if (!TextUtils.equals(code,"all")){
                            name = name + ";" + objs.xm;
                            code = code + ";" + objs.id;
                        }else {
                            break;
                        }
                    }
                }
                // An empty joined name means nothing usable was selected, so the screen stays
                // open.
                if (TextUtils.isEmpty(name)){
                    ToastHelper.showLongText("您还未选择承运商");
                    return;
                }
                intent.putExtra("name", name);
                intent.putExtra("code", code);
                intent.putExtra("list", (Serializable) selectedObjs);
                setResult(RESULT_OK, intent);
                finish();

                break;
            case R.id.btn_add_all:
                // The all choice returns no "list" extra, only the fixed name and code.
                intent.putExtra("name", "全部");
                intent.putExtra("code", "all");
                setResult(RESULT_OK, intent);
                finish();
                break;
        }

    }
}
