/*
 * Shows three money totals for the current user, fetched again each time the screen resumes.
 * initTitle runs once from onCreate and relabels the captions according to the stored user type;
 * types other than "2" and "5" keep the layout's labels. loadFinanceData parses the response and
 * writes each total, formatted, into its value field. Title-bar clicks either close the screen or
 * open FinanceListGroupActivity.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.http.HttpRequests;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.common.PrefKeys;
import app.util.PreferenceUtil;
import app.util.ActivityUtil;

import com.ralmevan.basics.entity.CommenResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.finance.FinanceListGroupActivity;
import com.norrifen.caldanix.bean.FinanceBean;

/**
 * 财务金额汇总页
 */
@Deprecated
public class FinanceActivity extends APPBaseActivity {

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
    @BindView(R.id.tv_to_cash)
    TextView tvToCash;
    @BindView(R.id.tv_to_cash_value)
    TextView tvToCashValue;
    @BindView(R.id.iv_order_manage)
    ImageView ivOrderManage;
    @BindView(R.id.tv_to_pay_value)
    TextView tvToPayValue;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    @BindView(R.id.iv_order_manage1)
    ImageView ivOrderManage1;
    @BindView(R.id.tv_payed_value)
    TextView tvPayedValue;
    @BindView(R.id.tv_payed)
    TextView tvPayed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance);
        ButterKnife.bind(this);
        // Captions are set once because the user type is read only here, while the amounts are
        // loaded in onResume.
        initTitle();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the totals after returning from any other
        // screen, such as the grouped list.
        loadFinanceData();
    }

    @OnClick({R.id.iv_title_back, R.id.rl_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_title_right:
                // The right side of the title bar opens the grouped finance list.
                startActivity(new Intent(this, FinanceListGroupActivity.class));
                break;
        }
    }

    // 加载数据
    private void loadFinanceData() {
        showLoading();
        // An authenticated request with no parameters, since the server works out the user from
        // the request.
        HttpRequests.getAuthRequest(ApiUrls.financeUrl).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                dismissLoading();
                CommenResponse<FinanceBean> response = new Gson().fromJson(result, new TypeToken<CommenResponse<FinanceBean>>() {
                }.getType());
                // Three response fields map to three labels: dfje fills the to-cash value, yfze
                // the to-pay value and yfje the paid value, each passed through formatMoney.
                tvToCashValue.setText(ActivityUtil.formatMoney(response.data.dfje));
                tvToPayValue.setText(ActivityUtil.formatMoney(response.data.yfze));
                tvPayedValue.setText(ActivityUtil.formatMoney(response.data.yfje));
            }
        });
    }

    //初始化Title
    private void initTitle() {
        tvTitle.setText("");
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitleRight.setText("");
        // PreferenceUtil.get returns an Object, hence toString. When no user type is stored, the
        // default matches neither case and the captions keep their layout text.
        String userType = PreferenceUtil.get(this, PrefKeys.userTypeKey, "").toString();
        switch (userType) {
            case "2":
                tvToCash.setText("");
                tvToPay.setText("");
                tvPayed.setText("已付金额（元）");
                break;
            case "5":
                tvToCash.setText("");
                tvToPay.setText("");
                tvPayed.setText("已收金额（元）");
                break;
        }
    }

}
