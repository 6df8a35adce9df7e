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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.MesListAdapter;
import com.norrifen.caldanix.bean.MesItemBean;
import com.norrifen.caldanix.bean.MessageBean;
import com.norrifen.caldanix.commen.Urls;
import com.ralmevan.basics.entity.CommenResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.AbstractResponseCallback;
import app.http.HttpRequests;
import app.ui.contact.ToastHelper;
import butterknife.ButterKnife;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * 消息列表：分页加载，下拉刷新，上拉加载更多；点击进入 MesDetailActivity，返回时刷新已读状态。
 */
public class MesListActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    ImageView ivBack;
    RelativeLayout ivTitleBack;
    TextView tvTitle;
    TextView tvTitleRight;
    ImageView ivTitleRight;
    RelativeLayout rlTitleRight;
    LinearLayout titlebar;
    RecyclerView rvList;
    BGARefreshLayout rlRefresh;
    ImageView ivEmpty;
    TextView tvEmpty;
    TextView tv_empty_refresh;
    LinearLayout llEmpty;

    private static final int ROWS = 10;
    private int currentPage = 1;
    private int totalPages;
    private List<MessageBean> messages = new ArrayList<>();
    private MesListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mes_list);
        ButterKnife.bind(this);
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("消息中心");
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MesListAdapter(messages);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                MessageBean bean = messages.get(position);
                Intent intent = new Intent(MesListActivity.this, MesDetailActivity.class);
                intent.putExtra("id", bean.id);
                intent.putExtra("title", bean.title);
                intent.putExtra("date", MesListAdapter.formatTime(bean.fssj));
                intent.putExtra("content", bean.content);
                intent.putExtra("isread", bean.isread);
                startActivity(intent);
            }
        });
        refresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refresh();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_empty_refresh:
                refresh();
                break;
        }
    }

    private void refresh() {
        currentPage = 1;
        loadMessages();
    }

    private void loadMessages() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("curPageNum", currentPage + "");
        map.put("rowOfPage", ROWS + "");
        GetRequest request = (GetRequest) HttpRequests.getAuthRequest(Urls.MSGINFO_QUERYMSG).params("params", new Gson().toJson(map));
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                dismissLoading();
                rlRefresh.endRefreshing();
                rlRefresh.endLoadingMore();
                CommenResponse<MesItemBean> response = new Gson().fromJson(data, new TypeToken<CommenResponse<MesItemBean>>() {
                }.getType());
                List<MessageBean> page = response.data == null || response.data.objs == null
                        ? new ArrayList<MessageBean>() : response.data.objs;
                totalPages = response.data == null || response.data.page == null ? 0 : response.data.page.allPageNum;
                if (currentPage == 1) {
                    messages.clear();
                }
                messages.addAll(page);
                adapter.notifyDataSetChanged();
                if (messages.isEmpty()) {
                    showEmptyView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
                } else {
                    llEmpty.setVisibility(View.GONE);
                    rlRefresh.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                showErrorView(rlRefresh, llEmpty, ivEmpty, tv_empty_refresh, tvEmpty);
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (currentPage >= totalPages) {
            ToastHelper.showLongText("没有更多了");
            return false;
        }
        currentPage++;
        loadMessages();
        return true;
    }
}
