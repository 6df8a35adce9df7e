package com.norrifen.caldanix.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.CompanyAdapter;
import com.norrifen.caldanix.bean.ChooseCompantBean;
import com.norrifen.caldanix.bean.CompanyBean;
import com.norrifen.caldanix.bean.CompanyCommitBean;
import com.norrifen.caldanix.commen.Urls;
import com.ralmevan.basics.entity.CommenResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 竞价筛选: the bids on one goods order (extra "id"); the shipper ticks the carriers that win and
 * gives each its share of the goods and of the vehicles (the totals come as extras "fhzl" and
 * "xqclsl"), then commits the choice.
 */
public class ChooseCompanyActivity extends APPBaseActivity {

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
    @BindView(R.id.rv_company)
    RecyclerView rvCompany;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_goods_total_weight)
    TextView tv_goods_total_weight;
    @BindView(R.id.tv_car_total_nums)
    TextView tv_car_total_nums;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.btn_bottom)
    Button btn_bottom;
    @BindView(R.id.ll_tips)
    LinearLayout ll_tips;

    private String goodsId;
    private String totalGoods;
    private String totalCars;
    private final List<CompanyBean> companies = new ArrayList<>();
    private CompanyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_company);
        ButterKnife.bind(this);
        goodsId = getIntent().getStringExtra("id");
        totalGoods = getIntent().getStringExtra("fhzl");
        totalCars = getIntent().getStringExtra("xqclsl");
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("竞价筛选");
        rlRefresh.setPullDownRefreshEnable(false);
        loadCompanies();
    }

    private void loadCompanies() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("curPageNum", "1");
        map.put("rowOfPage", "99");
        HttpRequests.getAuthRequest(Urls.SOURCEOFGOODS_QUERYBIDPRICEWONLIST)
                .params("params", new Gson().toJson(map))
                .params("Id", goodsId)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String result) {
                        dismissLoading();
                        CommenResponse<ChooseCompantBean> response = new Gson().fromJson(result,
                                new TypeToken<CommenResponse<ChooseCompantBean>>() {
                                }.getType());
                        showCompanies(response.data);
                    }
                });
    }

    private void showCompanies(ChooseCompantBean data) {
        companies.clear();
        if (data.objs != null) {
            companies.addAll(data.objs);
        }
        if (companies.isEmpty()) {
            showEmptyView(rlRefresh, llEmpty, ivEmpty, tvEmpty, tvEmpty);
            tvEmpty.setText("暂无承运商报价");
            btn_bottom.setVisibility(View.GONE);
            return;
        }
        adapter = new CompanyAdapter(companies, null, data.serviceFee);
        if (data.fhzllx > 0) {
            adapter.setUnitType(data.fhzllx);
        }
        tv_goods_total_weight.setText(totalGoods + adapter.getUnit());
        tv_car_total_nums.setText(totalCars + "辆");
        rvCompany.setLayoutManager(new LinearLayoutManager(this));
        rvCompany.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                CompanyBean item = companies.get(position);
                if (view.getId() == R.id.cb_item) {
                    item.checked = !item.checked;
                    adapter.notifyItemChanged(position);
                } else if (view.getId() == R.id.tv_edit) {
                    editShare(item, position);
                }
            }
        });
    }

    /** Asks for the goods quantity and vehicle count this carrier is given. */
    private void editShare(final CompanyBean item, final int position) {
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        final EditText goods = new EditText(this);
        goods.setHint("分配货物数量（" + adapter.getUnit() + "）");
        goods.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        final EditText cars = new EditText(this);
        cars.setHint("分配车辆数");
        cars.setInputType(InputType.TYPE_CLASS_NUMBER);
        form.addView(goods);
        form.addView(cars);
        new AlertDialog.Builder(this).setTitle(item.jjrmc).setView(form)
                .setPositiveButton("确定", (dialog, which) -> {
                    try {
                        item.ownerGoodsNums = Double.parseDouble(goods.getText().toString().trim());
                        item.ownerCarNums = Integer.parseInt(cars.getText().toString().trim());
                        item.checked = true;
                        adapter.notifyItemChanged(position);
                    } catch (NumberFormatException e) {
                        ToastHelper.showLongText("请输入正确的数量");
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    private void commit() {
        List<CompanyCommitBean> chosen = new ArrayList<>();
        BigDecimal goods = BigDecimal.ZERO;
        for (CompanyBean c : companies) {
            if (!c.checked) {
                continue;
            }
            if (c.ownerGoodsNums <= 0 || c.ownerCarNums <= 0) {
                ToastHelper.showLongText("请为" + c.jjrmc + "分配货物数量和车辆数");
                return;
            }
            goods = goods.add(BigDecimal.valueOf(c.ownerGoodsNums));
            CompanyCommitBean bean = new CompanyCommitBean();
            bean.setId(c.id);
            bean.setJj(c.jj);
            bean.setJjr(c.jjr);
            bean.setJjsj(c.jjsj);
            bean.setGrossNum(c.grossNum);
            bean.setExtPro0(String.valueOf(c.ownerCarNums));
            bean.setExtPro1(String.valueOf(c.ownerGoodsNums));
            chosen.add(bean);
        }
        if (chosen.isEmpty()) {
            ToastHelper.showLongText("请至少选择一个承运商");
            return;
        }
        if (!TextUtils.isEmpty(totalGoods)) {
            try {
                if (goods.compareTo(new BigDecimal(totalGoods)) > 0) {
                    ToastHelper.showLongText("分配的货物数量超过了发货数量");
                    return;
                }
            } catch (NumberFormatException ignored) {
                // no total to compare with
            }
        }
        showLoading();
        HttpRequests.getRefreshedRequest(Urls.SOURCEOFGOODS_ADDBIDPRICELISTNEW)
                .params("params", new Gson().toJson(chosen))
                .params("hyid", goodsId)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String result) {
                        dismissLoading();
                        ToastHelper.showLongText("筛选成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @OnClick({R.id.iv_title_back, R.id.btn_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_bottom:
                commit();
                break;
        }
    }
}
