package com.caldanix.qrpay.ui.activity.bank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.bank.presenter.AddBankPresenter;
import app.base.core.json.JsonUtils;
import app.util.toolkit.ToastUtil;

import com.caldanix.qrpay.databinding.ActivityUserAddBankTwoBinding;
import com.caldanix.qrpay.entity.AccountDataEntity;
import com.caldanix.qrpay.entity.BankEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceInternalEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceTwoBean;
import com.ralmevan.basics.ui.mvp.view.BaseMvpViewBindingActivity;

import java.util.HashMap;

import okhttp3.FormBody;

/**
 * 钱包绑定银行卡：户名取钱包账户，选择银行、填写卡号后提交，成功后返回 RESULT_OK
 */
public final class AddBankActivity extends BaseMvpViewBindingActivity<ActivityUserAddBankTwoBinding, AddBankPresenter, ResponceJsonEntity<?>> implements View.OnClickListener {

    private BankEntity bank;

    @Override
    protected ActivityUserAddBankTwoBinding createViewBinding() {
        return ActivityUserAddBankTwoBinding.inflate(getLayoutInflater());
    }

    @Override
    public AddBankPresenter createPresenter() {
        return new AddBankPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("添加银行卡");
        binding.bankUserName.setEnabled(false);
        binding.bankUserIdcard.setEnabled(false);
        binding.bankName.setOnClickListener(this);
        binding.btnWithdraw.setOnClickListener(this);
        presenter.requestBankList();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.bankName) {
            BankChooser.show(this, new BankChooser.OnBankChosenListener() {
                @Override
                public void onBankChosen(BankEntity chosen) {
                    bank = chosen;
                    binding.bankName.setText(chosen.getName());
                    binding.ivBank.setImageResource(chosen.getResImage());
                }
            });
        } else if (v == binding.btnWithdraw && !isFastClick()) {
            submit();
        }
    }

    private void submit() {
        String accountNum = binding.bankId.getText().toString().replace(" ", "").trim();
        if (bank == null) {
            ToastUtil.showText("请选择开户银行");
            return;
        }
        if (TextUtils.isEmpty(accountNum)) {
            ToastUtil.showText("请输入银行卡号");
            return;
        }
        if (!accountNum.matches("\\d{12,19}")) {
            ToastUtil.showText("请输入正确的银行卡号");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("accountNum", accountNum);
        map.put("bankCode", String.valueOf(bank.getCode()));
        map.put("bankName", bank.getName());
        map.put("bankBranch", binding.bankNameAll.getText().toString().trim());
        presenter.submitBankForm(new FormBody.Builder().add("params", JsonUtils.toJson(map)).build());
    }

    @Override
    public void onResponse(ResponceJsonEntity<?> data, int type) {
        if (!TextUtils.equals("Y", data.flag)) {
            ToastUtil.showText(data.msg);
            return;
        }
        if (type == presenter.getBankDataCode()) {
            ResponceInternalEntity inner = ((ResponceTwoBean) data).data;
            AccountDataEntity account = inner == null || TextUtils.isEmpty(inner.obj) ? null
                    : JsonUtils.fromJson(inner.obj, AccountDataEntity.class);
            if (account == null) {
                ToastUtil.showText("请先开通钱包账户");
                finish();
                return;
            }
            binding.bankUserName.setText(account.getAccountName());
            binding.bankUserIdcard.setText(account.getIdCard());
            binding.userMoble.setText(account.getMobile());
        } else if (type == presenter.getAddBankCode()) {
            ToastUtil.showText("绑定成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void clear() {
    }
}
