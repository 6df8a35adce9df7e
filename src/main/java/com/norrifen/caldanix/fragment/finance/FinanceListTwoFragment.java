package com.norrifen.caldanix.fragment.finance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.common.AbstractResponseCallback;
import app.common.PrefKeys;
import app.config.ApiUrls;
import app.http.HttpRequests;
import app.util.PreferenceUtil;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.LogisticsDetailActivity;
import com.norrifen.caldanix.adapter.FinanceAdapter;
import com.norrifen.caldanix.bean.FiBean;
import com.norrifen.caldanix.bean.FinanceItemBean;
import com.norrifen.caldanix.bean.finance.FinanceListSearchEntity;
import com.norrifen.caldanix.fragment.BaseFragment;
import com.norrifen.caldanix.views.filter.FinanceFilterPopup;
import com.ralmevan.basics.entity.CommenResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 财务明细 page of one flag (argument "flag": "3" to pay / to settle, "8" settled, "9" paid), paged,
 * with pull to refresh and a keyword filter. A row opens the transport detail.
 */
public class FinanceListTwoFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_refresh)
    TextView tvEmptyRefresh;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_filter_text)
    TextView tvFilterText;

    private Unbinder unbinder;
    private String flag;
    private String userType;
    private int pageNum = 1;
    private int totalPages;
    private final List<FiBean> items = new ArrayList<>();
    private final FinanceListSearchEntity searchEntity = new FinanceListSearchEntity();
    private FinanceAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list_two, container, false);
        unbinder = ButterKnife.bind(this, view);
        flag = getArguments() == null ? "3" : getArguments().getString("flag", "3");
        userType = PreferenceUtil.get(getActivity(), PrefKeys.userTypeKey, "").toString();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FinanceAdapter(items, userType, title());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                Intent intent = new Intent(getActivity(), LogisticsDetailActivity.class);
                intent.putExtra("id", items.get(position).ysdid);
                startActivity(intent);
            }
        });
        tvFilterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FinanceFilterPopup().setup(getActivity(), searchEntity, new FinanceFilterPopup.FinanceFilterCallback() {
                    @Override
                    public void onConfirm(@NonNull FinanceListSearchEntity entity) {
                        refreshFilterText();
                        loadData(1);
                    }
                }).showDropDown(getActivity(), v, 0, 0);
            }
        });
        refreshFilterText();
        loadData(1);
        return view;
    }

    /** The adapter's column titles follow the page: unpaid is 待支付 for shippers, 待结算 otherwise. */
    private String title() {
        switch (flag) {
            case "8":
                return "已结算";
            case "9":
                return "已支付";
            default:
                return TextUtils.equals("2", userType) ? "待支付" : "待结算";
        }
    }

    private void refreshFilterText() {
        tvFilterText.setText(TextUtils.isEmpty(searchEntity.getInputStr()) ? "筛选" : searchEntity.getInputStr());
    }

    private void loadData(final int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("curPageNum", "" + page);
        HttpParams params = new HttpParams();
        params.put("params", new Gson().toJson(map));
        params.put("flag", flag);
        if (!TextUtils.isEmpty(searchEntity.getInputStr())) {
            params.put("keywords", searchEntity.getInputStr());
        }
        ((GetRequest) HttpRequests.getAuthRequest(ApiUrls.financeListUrl).params(params))
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String data) {
                        if (rlRefresh == null) {
                            return;
                        }
                        rlRefresh.endRefreshing();
                        rlRefresh.endLoadingMore();
                        CommenResponse<FinanceItemBean> response = new Gson().fromJson(data, new TypeToken<CommenResponse<FinanceItemBean>>() {
                        }.getType());
                        pageNum = page;
                        if (page == 1) {
                            items.clear();
                        }
                        if (response.data != null && response.data.objs != null) {
                            items.addAll(response.data.objs);
                            totalPages = response.data.page == null ? page : response.data.page.allPageNum;
                        }
                        adapter.notifyDataSetChanged();
                        if (items.isEmpty()) {
                            showNoDataView(null, llEmpty, ivEmpty, tvEmptyRefresh, tvEmpty);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (rlRefresh != null) {
                            rlRefresh.endRefreshing();
                            rlRefresh.endLoadingMore();
                            showNetworkErrorView(null, llEmpty, ivEmpty, tvEmptyRefresh, tvEmpty);
                        }
                    }
                });
    }

    @OnClick(R.id.tv_empty_refresh)
    public void onViewClicked() {
        loadData(1);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadData(1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (pageNum >= totalPages) {
            return false;
        }
        loadData(pageNum + 1);
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
