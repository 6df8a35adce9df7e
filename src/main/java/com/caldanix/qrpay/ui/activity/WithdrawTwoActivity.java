package com.caldanix.qrpay.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import app.bankinfo.BankRegistry;
import app.bankinfo.CardNumberMasker;
import app.base.core.json.JsonUtils;
import app.util.ActivityUtil;
import app.util.input.DecimalInputFilter;
import app.util.toolkit.ToastUtil;
import app.withdraw.WithdrawTwoPresenter;

import com.caldanix.qrpay.databinding.ActivityWithdrawTwoLayoutBinding;
import com.caldanix.qrpay.entity.BankEntity;
import com.caldanix.qrpay.entity.PlayTokenEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.ui.mvp.view.BaseMvpViewBindingActivity;

import java.math.BigDecimal;
import java.util.HashMap;

import okhttp3.FormBody;

/**
 * 提现到卡包中的一张银行卡（由提现银行卡列表选择）。extras：ktxje 可提现余额，cardId、accountNum、
 * bankCode 所选的卡。先取支付令牌，再带令牌、支付密码和金额提交。
 */
public final class WithdrawTwoActivity extends BaseMvpViewBindingActivity<ActivityWithdrawTwoLayoutBinding, WithdrawTwoPresenter, ResponceJsonEntity<?>> implements View.OnClickListener {

    private double balance;
    private String amount;
    private String password;

    @Override
    protected ActivityWithdrawTwoLayoutBinding createViewBinding() {
        return ActivityWithdrawTwoLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public WithdrawTwoPresenter createPresenter() {
        return new WithdrawTwoPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("提现");
        balance = getIntent().getDoubleExtra("ktxje", 0.0d);
        binding.tvMoneyText.setText(ActivityUtil.formatMoney(balance));
        String accountNum = getIntent().getStringExtra("accountNum");
        String text = CardNumberMasker.INSTANCE.maskCardNumber(accountNum);
        BankEntity bank = new BankRegistry().findBank(getIntent().getIntExtra("bankCode", 0));
        if (bank != null) {
            binding.bankImage.setImageResource(bank.getResImage());
            text = text + "   " + bank.getName();
        }
        binding.bankId.setText(text);
        binding.edtInputMoney.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        binding.tvToCash.setOnClickListener(this);
        binding.tvReplace.setOnClickListener(this);
        binding.btnWithdraw.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvToCash) {
            binding.edtInputMoney.setText(ActivityUtil.formatMoney(balance));
        } else if (v == binding.tvReplace) {
            finish();
        } else if (v == binding.btnWithdraw && !isFastClick()) {
            String money = binding.edtInputMoney.getText().toString().trim();
            String pwd = binding.edtInputPassword.getText().toString().trim();
            String error = WithdrawRules.check(money, balance, pwd);
            if (error != null) {
                ToastUtil.showText(error);
                return;
            }
            amount = money;
            password = pwd;
            presenter.requestGenToken();
        }
    }

    @Override
    public void onResponse(ResponceJsonEntity<?> data, int type) {
        if (!TextUtils.equals("Y", data.flag)) {
            ToastUtil.showText(data.msg);
            return;
        }
        if (type == presenter.getGenTokenCode()) {
            PlayTokenEntity token = JsonUtils.fromJson((String) ((ResponceBean) data).data, PlayTokenEntity.class);
            if (token == null || TextUtils.isEmpty(token.getPayToken())) {
                ToastUtil.showText(data.msg);
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("payToken", token.getPayToken());
            map.put("tradePassword", password);
            map.put("withAmount", new BigDecimal(amount).toPlainString());
            map.put("cardId", String.valueOf(getIntent().getIntExtra("cardId", 0)));
            presenter.requestWithdraw(new FormBody.Builder().add("params", JsonUtils.toJson(map)).build());
        } else if (type == presenter.getWithdrawCode()) {
            ToastUtil.showText("提交成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void clear() {
    }
}
