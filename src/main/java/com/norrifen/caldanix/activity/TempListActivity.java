package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.AbstractResponseCallback;
import app.http.HttpRequests;
import app.ui.contact.ToastHelper;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.TempAdapter;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.bean.OrderItemBean;
import com.norrifen.caldanix.commen.Urls;
import com.ralmevan.basics.entity.CommenResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模板列表 (草稿箱). Type 0 (from the publish forms' "选择模板") returns the tapped template as
 * "data" (a GoodsBean); type 1 (its own "管理模板") edits or deletes templates, where edit also
 * returns the template to the form that opened the list.
 */
public class TempListActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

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
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.tv_empty_refresh)
    TextView tv_empty_refresh;

    private static final int MANAGE_CODE = 1;
    private int listType;
    private int totalPages;
    private int currentPage = 1;
    private List<GoodsBean> temps = new ArrayList<>();
    private TempAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_list);
        ButterKnife.bind(this);
        listType = getIntent().getIntExtra("type", 0);
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText(listType == 1 ? "模板管理" : "选择模板");
        tvTitleRight.setText("管理模板");
        rlTitleRight.setVisibility(listType == 1 ? View.GONE : View.VISIBLE);
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        rlRefresh.setIsShowLoadingMoreView(true);
        reload();
    }

    private void reload() {
        currentPage = 1;
        temps = new ArrayList<>();
        loadTemps();
    }

    private void loadTemps() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("curPageNum", currentPage + "");
        map.put("rowOfPage", "15");
        HttpRequests.getAuthRequest(Urls.TEMPOFGOODS_QUERYLIST)
                .params("params", new Gson().toJson(map))
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String result) {
                        dismissLoading();
                        CommenResponse<OrderItemBean> response = new Gson().fromJson(result,
                                new TypeToken<CommenResponse<OrderItemBean>>() {
                                }.getType());
                        if (rlRefresh == null) {
                            return;
                        }
                        rlRefresh.endRefreshing();
                        rlRefresh.endLoadingMore();
                        if (response.data.objs == null || response.data.objs.isEmpty()) {
                            if (temps.isEmpty()) {
                                showEmptyView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
                                tvEmpty.setText("您还没有保存任何模板");
                            } else {
                                currentPage--;
                                ToastHelper.showLongText("没有更多了");
                            }
                            return;
                        }
                        totalPages = response.data.page.allPageNum;
                        llEmpty.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.VISIBLE);
                        if (temps.isEmpty()) {
                            temps = response.data.objs;
                            setupList(temps);
                        } else {
                            temps.addAll(response.data.objs);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        if (rlRefresh != null) {
                            rlRefresh.endRefreshing();
                            rlRefresh.endLoadingMore();
                            showErrorView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
                        }
                    }
                });
    }

    private void setupList(final List<GoodsBean> list) {
        rvTempList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TempAdapter(list, listType);
        rvTempList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, final int position) {
                int id = view.getId();
                if (id == R.id.ll_item || id == R.id.tv_edit) {
                    returnTemplate(list.get(position));
                } else if (id == R.id.tv_delete) {
                    new AlertDialog.Builder(TempListActivity.this)
                            .setMessage("确定删除该模板吗？")
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                deleteTemp(list.get(position).id);
                            })
                            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                            .show();
                }
            }
        });
    }

    private void returnTemplate(GoodsBean temp) {
        Intent intent = new Intent();
        intent.putExtra("data", temp);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void deleteTemp(String tempId) {
        showLoading();
        HttpRequests.getRefreshedRequest(Urls.TEMPOFGOODS_DELETE)
                .params("Id", tempId)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String result) {
                        ToastHelper.showLongText("删除成功");
                        reload();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MANAGE_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                setResult(RESULT_OK, data);   // a template chosen for editing goes on to the form
                finish();
            } else {
                reload();
            }
        }
    }

    @OnClick({R.id.iv_title_back, R.id.rl_title_right, R.id.tv_empty_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_title_right:
                Intent intent = new Intent(this, TempListActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, MANAGE_CODE);
                break;
            case R.id.tv_empty_refresh:
                reload();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        reload();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (totalPages <= currentPage) {
            return false;
        }
        currentPage++;
        loadTemps();
        return true;
    }
}
