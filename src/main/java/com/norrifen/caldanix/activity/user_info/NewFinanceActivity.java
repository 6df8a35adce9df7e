/*
 * Finance summary screen showing pending, payable and paid totals plus the withdrawable balance.
 * onCreate binds views through Butter Knife, relabels them by the user type stored in preferences
 * and registers click handlers. onResume reloads the figures from the finance URL each time the
 * screen comes to the foreground. Each load saves the withdrawable balance in a field, which the
 * withdraw and transfer taps pass on. The transfer button is shown only for user type "5" from
 * UserCache, and it is clickable only while the balance is above zero.
 */
package com.norrifen.caldanix.activity.user_info;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.base.core.cache.UserCache;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import com.lzy.okgo.model.Response;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.common.PrefKeys;
import app.util.ActivityUtil;
import app.util.PreferenceUtil;

import app.http.HttpRequests;

import com.ralmevan.basics.entity.UserEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.caldanix.qrpay.ui.activity.UserAddBankActivity;
import com.caldanix.qrpay.ui.activity.group.ArrayFragmentActivity;
import com.caldanix.qrpay.ui.activity.transfer.TransferSelectActivity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.activity.finance.FinanceListGroupActivity;
import com.norrifen.caldanix.bean.FinanceBean;

/**
 * 财务管理界面
 */
public class NewFinanceActivity extends APPBaseActivity implements View.OnClickListener {

    @BindView(R.id.my_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_centre_title_right_button_title)
    TextView tvTitle;

    @BindView(R.id.tvToCash)
    TextView tvToCash;
    @BindView(R.id.tvWithdraw)
    TextView tvWithdraw;
    @BindView(R.id.tvMoneyText)
    TextView tvMoneyText; //可提现余额
    @BindView(R.id.tvToCashValue)
    TextView tvToCashValue;

    @BindView(R.id.tvToPayValue)
    TextView tvToPayValue;

    @BindView(R.id.tvToPay)
    TextView tvToPay;

    @BindView(R.id.tvToPayedValue)
    TextView tvToPayedValue;

    @BindView(R.id.tvToPayed)
    TextView tvToPayed;

    @BindView(R.id.tvTransfer)
    TextView tvTransfer; //转款

    /**
     * Stays 0.0 until a load succeeds, so a withdraw tap before the first response passes 0.0.
     */
    private double withdrawableBalance = 0.0d; // 可提现余额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_finance);
        ButterKnife.bind(this);
        // setupTitleByStatus writes to bound views, so it must run after ButterKnife.bind.
        setupTitleByStatus();
        bindClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the totals after returning from the
        // withdraw or transfer screens.
        loadFinanceData();
    }

    private void loadFinanceData() {

        LoadingManager.getInstance().show(this, "");
        // The loading overlay is dismissed in handleData and in onError, so both outcomes close
        // it.
        HttpRequests.getAuthRequest(ApiUrls.financeUrl).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                LoadingManager.getInstance().dismiss();
                ResponceBean baseEntity = JsonUtils.fromJson(data, ResponceBean.class);
                // If data is empty or fails to parse, nothing is updated and the previously shown
                // values remain.
                if (baseEntity != null && !TextUtils.isEmpty(baseEntity.data)) {
                    FinanceBean bean = JsonUtils.fromJson(baseEntity.data, FinanceBean.class);
                    if (bean != null) {
                        // Fields map as dfje to the pending value, yfze to the payable total, yfje
                        // to the paid total and ktxye to the withdrawable balance.
                        tvToCashValue.setText(ActivityUtil.formatMoney(bean.dfje));
                        tvToPayValue.setText(ActivityUtil.formatMoney(bean.yfze));
                        // 已付合计
                        tvToPayedValue.setText(ActivityUtil.formatMoney(bean.yfje));
                        // 当前可提现余额
                        withdrawableBalance = bean.ktxye;
                        tvMoneyText.setText(ActivityUtil.formatMoney(withdrawableBalance));

                        // 用户类型为 "5" 时显示转款，可提现余额 > 0 才可点击
                        UserEntity userEntity = UserCache.getInstance().getUser(null);
                        // The type here comes from the cached UserEntity, while setupTitleByStatus
                        // reads it from preferences, so the two checks can disagree if those
                        // stores differ.
                        if (userEntity != null && TextUtils.equals("5", userEntity.uesrType)) {
                            tvTransfer.setVisibility(View.VISIBLE);
                            // With ktxye 0 or below, the listener is removed and the other
                            // background is set, so taps do nothing. With 12.5, taps open the
                            // transfer screen. The state is reapplied on every load.
                            if (bean.ktxye > 0) {
                                tvTransfer.setOnClickListener(NewFinanceActivity.this);
                                tvTransfer.setBackgroundResource(R.drawable.bg_b_feb43b_bj_5dp);
                            } else {
                                tvTransfer.setOnClickListener(null);
                                tvTransfer.setBackgroundResource(R.drawable.bg_b_666666_bj_5dp);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoadingManager.getInstance().dismiss();
            }
        });
    }

    /**
     * tvTransfer is not registered here; its listener is set or cleared per load in
     * loadFinanceData.
     */
    private void bindClickListeners() {
        findViewById(R.id.tvMoneyInfo).setOnClickListener(this);
        findViewById(R.id.tvFinaceInfo).setOnClickListener(this);
        findViewById(R.id.tvWithdraw).setOnClickListener(this);
    }

    /**
     * 根据用户角色设置按钮状态
     */
    private void setupTitleByStatus() {
        initToolbar();

        // The stored value is read as Object and converted with toString. The default empty
        // string, or any type other than 2, 3 or 5, matches no case, so the layout's own labels
        // remain.
        Object userTypeObj = PreferenceUtil.get(this, PrefKeys.userTypeKey, "");
        String userType = userTypeObj.toString();
        switch (userType) {
            case "2":
                tvToCash.setText("");
                tvToPay.setText("");
                tvToPayed.setText("已付金额（元）");
                // INVISIBLE keeps the withdraw button's space in the layout, and an invisible view
                // receives no taps even though its listener stays registered.
                tvWithdraw.setVisibility(View.INVISIBLE);
                break;
            case "3":
                tvToCash.setText("");
                tvToPay.setText("");
                tvToPayed.setText("已收金额（元）");
                break;
            case "5":
                tvToCash.setText("");
                tvToPay.setText("");
                tvToPayed.setText("已收金额（元）");
                break;
        }
    }


    /**
     * 检查账户状态
     */
    private boolean checkAccountStatus() {
        // Starts as true, so a null user or any status other than 0, 2 or 3 allows the action with
        // no dialog.
        boolean enable = true;
        UserEntity userEntity = UserCache.getInstance().getUser(null);
        if (userEntity != null) {
            int accountExamineStatus = userEntity.accountExamineStatus;
            if (accountExamineStatus == 0) {
                showAccountStatusDialog("您尚未绑定银行卡，请绑定后操作！", accountExamineStatus);
                enable = false;
            } else if (accountExamineStatus == 2) {
                showAccountStatusDialog("您尚未绑定银行卡，请绑定后操作！", accountExamineStatus);
                enable = false;
            } else if (accountExamineStatus == 3) {
                showAccountStatusDialog("您的信息正在等待审核，请审核通过后进行操作！", accountExamineStatus);
                enable = false;
            }
        }
        return enable;
    }

    private void initToolbar() {

        tvTitle.setText("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void showAccountStatusDialog(String tip, final int status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Status 0 or 2 gives a positive button that opens UserAddBankActivity with the status as
        // an extra. Status 3 gives a positive button that only dismisses. Any other status gets no
        // positive button.
        if (status == 0 || status == 2) {
            builder.setMessage(tip)
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            Intent intent = new Intent(NewFinanceActivity.this, UserAddBankActivity.class);
                            intent.putExtra("accountExamineStatus", status);
                            NewFinanceActivity.this.startActivity(intent);
                        }
                    });
        } else if (status == 3) {
            builder.setMessage(tip)
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
        }
        // The negative button is added for every status and only closes the dialog.
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        // The dialog cannot be closed by back press or outside touch; the user must press a
        // button.
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvMoneyInfo: // 查看付款记录
                Intent moneyIntent = new Intent(this, ArrayFragmentActivity.class);
                // ArrayFragmentActivity receives the fragment's name in the "fragment" extra; the
                // same screen is reused for withdrawal below.
                moneyIntent.putExtra("fragment", "PayRecordFragment");
                startActivity(moneyIntent);
                break;
            case R.id.tvFinaceInfo:
                Intent financeIntent = new Intent(this, FinanceListGroupActivity.class);
                startActivity(financeIntent);
                break;
            case R.id.tvWithdraw: // 提现
                Intent withdrawIntent = new Intent(this, ArrayFragmentActivity.class);
                Bundle bundle = new Bundle();
                // For withdrawal, openType and the balance travel inside a Bundle under "bundle",
                // whereas the transfer screen gets ktxje directly as an extra.
                bundle.putInt("openType", 0);
                bundle.putDouble("ktxje", withdrawableBalance); // 可提现余额
                withdrawIntent.putExtra("bundle", bundle);
                withdrawIntent.putExtra("fragment", "WithdrawBankListFragment");
                // Request code 1 is used; the totals are refreshed anyway by onResume when this
                // screen returns.
                startActivityForResult(withdrawIntent, 1);
                break;
            case R.id.tvTransfer: // 转账
                Intent transferIntent = new Intent(this, TransferSelectActivity.class);
                transferIntent.putExtra("ktxje", withdrawableBalance);
                startActivity(transferIntent);
                break;
        }
    }

}
