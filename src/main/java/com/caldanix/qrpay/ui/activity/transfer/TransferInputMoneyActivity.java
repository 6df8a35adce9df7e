package com.caldanix.qrpay.ui.activity.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import app.base.core.json.JsonUtils;
import app.presenter.transfer.TransferInputMoneyPresenter;
import app.util.ActivityUtil;
import app.util.input.DecimalInputFilter;
import app.util.toolkit.ToastUtil;

import com.caldanix.qrpay.databinding.ActivityTransferInputMoneyBinding;
import com.caldanix.qrpay.entity.PlayTokenEntity;
import com.caldanix.qrpay.entity.bank.TransferUserInfoEntity;
import com.caldanix.qrpay.ui.activity.WithdrawRules;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.ui.mvp.view.BaseMvpViewBindingActivity;

import java.math.BigDecimal;

/**
 * 转账：显示收款人，输入金额和支付密码；先取转账令牌，再带令牌提交转账
 */
public final class TransferInputMoneyActivity extends BaseMvpViewBindingActivity<ActivityTransferInputMoneyBinding, TransferInputMoneyPresenter, ResponceJsonEntity<?>> implements View.OnClickListener {

    private String userId;
    private double balance;
    private String total;
    private String password;

    public static Intent intent(Context context, TransferUserInfoEntity user, double balance) {
        Intent intent = new Intent(context, TransferInputMoneyActivity.class);
        intent.putExtra("userId", String.valueOf(user.getUserId()));
        intent.putExtra("xm", user.getXm());
        intent.putExtra("tel", user.getTel());
        intent.putExtra("cph", user.getCph());
        intent.putExtra("ktxje", balance);
        return intent;
    }

    @Override
    protected ActivityTransferInputMoneyBinding createViewBinding() {
        return ActivityTransferInputMoneyBinding.inflate(getLayoutInflater());
    }

    @Override
    public TransferInputMoneyPresenter createPresenter() {
        return new TransferInputMoneyPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("转账");
        userId = getIntent().getStringExtra("userId");
        balance = getIntent().getDoubleExtra("ktxje", 0.0d);
        binding.zhText.setText(getIntent().getStringExtra("tel"));
        binding.xmText.setText(getIntent().getStringExtra("xm"));
        String cph = getIntent().getStringExtra("cph");
        binding.cphGroup.setVisibility(TextUtils.isEmpty(cph) ? View.GONE : View.VISIBLE);
        binding.cphText.setText(cph);
        binding.maxMoneyText.setText(ActivityUtil.formatMoney(balance));
        binding.moneyInput.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        binding.nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (isFastClick()) {
            return;
        }
        String money = binding.moneyInput.getText().toString().trim();
        String pwd = binding.passwordInput.getText().toString().trim();
        String error = WithdrawRules.check(money, balance, pwd);
        if (error != null) {
            ToastUtil.showText(error);
            return;
        }
        total = new BigDecimal(money).toPlainString();
        password = pwd;
        presenter.queryUserInfo(userId);
    }

    /**
     * P 层的结果（经 {@link TransferInputMoneyPresenter#onSuccess}）
     */
    public void handleResponse(ResponceJsonEntity<?> data, int type) {
        if (!TextUtils.equals("Y", data.flag)) {
            ToastUtil.showText(data.msg);
            return;
        }
        if (type == presenter.getQURUOPAY_GENTOKEN()) {
            PlayTokenEntity token = JsonUtils.fromJson((String) data.data, PlayTokenEntity.class);
            if (token == null || TextUtils.isEmpty(token.getPayToken())) {
                ToastUtil.showText(data.msg);
                return;
            }
            presenter.submitTransfer(userId, total, password, token.getPayToken());
        } else if (type == presenter.getRequestCode()) {
            ToastUtil.showText("转账成功");
            finish();
        }
    }

    @Override
    public void onResponse(ResponceJsonEntity<?> data, int type) {
        handleResponse(data, type);
    }

    @Override
    public void clear() {
    }
}
