package com.caldanix.qrpay.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.base.core.cache.UserCache;
import app.base.core.json.JsonUtils;
import app.util.toolkit.ToastUtil;
import app.withdraw.AddBankPresenter;

import com.caldanix.qrpay.databinding.ActivityUserAddBankBinding;
import com.caldanix.qrpay.entity.AccountDataEntity;
import com.caldanix.qrpay.entity.BankEntity;
import com.caldanix.qrpay.ui.activity.bank.BankChooser;
import com.caldanix.qrpay.ui.activity.bank.PayPasswordRules;
import com.caldanix.qrpay.ui.dialog.SendSmsCodeImgDialog;
import com.ralmevan.basics.entity.UserEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceInternalEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceTwoBean;
import com.ralmevan.basics.ui.mvp.view.BaseMvpViewBindingActivity;

import java.util.HashMap;

import okhttp3.FormBody;

/**
 * 开通钱包（账户信息认证）：户名、银行卡、预留手机号与短信验证码、支付密码；
 * 已开通时显示现有信息。extra "accountExamineStatus" 为账户状态（0 未开通，2 认证失败）。
 */
public final class UserAddBankActivity extends BaseMvpViewBindingActivity<ActivityUserAddBankBinding, AddBankPresenter, ResponceJsonEntity<?>> implements View.OnClickListener {

    private BankEntity bank;

    @Override
    protected ActivityUserAddBankBinding createViewBinding() {
        return ActivityUserAddBankBinding.inflate(getLayoutInflater());
    }

    @Override
    public AddBankPresenter createPresenter() {
        return new AddBankPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("开通钱包");
        UserEntity user = UserCache.getInstance().getUser(null);
        if (user != null) {
            binding.bankUserNameInput.setText(user.getXm());
            binding.userMobileInput.setText(user.getLxdh());
        }
        binding.bankNameView.setOnClickListener(this);
        binding.modelCodeText.setOnClickListener(this);
        binding.withdrawButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.bankNameView) {
            BankChooser.show(this, new BankChooser.OnBankChosenListener() {
                @Override
                public void onBankChosen(BankEntity chosen) {
                    bank = chosen;
                    binding.bankNameView.setText(chosen.getName());
                    binding.bankIcon.setImageResource(chosen.getResImage());
                }
            });
        } else if (v == binding.modelCodeText) {
            String mobile = binding.userMobileInput.getText().toString().trim();
            if (!mobile.matches("1\\d{10}")) {
                ToastUtil.showText("请输入正确的手机号");
                return;
            }
            new SendSmsCodeImgDialog(this).setListener(new SendSmsCodeImgDialog.SendSmsCodeImgListener() {
                @Override
                public void callback(boolean flag) {
                    ToastUtil.showText("验证码已发送");
                }
            }).initOpenMethod("1", mobile).show();
        } else if (v == binding.withdrawButton && !isFastClick()) {
            submit();
        }
    }

    private void submit() {
        String accountName = binding.bankUserNameInput.getText().toString().trim();
        String accountNum = binding.bankIdInput.getText().toString().replace(" ", "").trim();
        String mobile = binding.userMobileInput.getText().toString().trim();
        String code = binding.mobileCodeInput.getText().toString().trim();
        String password = binding.payPasswordInput.getText().toString().trim();
        String passwordTwo = binding.payPasswordTwoInput.getText().toString().trim();
        String error = TextUtils.isEmpty(accountName) ? "请输入户名"
                : bank == null ? "请选择开户银行"
                : !accountNum.matches("\\d{12,19}") ? "请输入正确的银行卡号"
                : !mobile.matches("1\\d{10}") ? "请输入正确的手机号"
                : TextUtils.isEmpty(code) ? "请输入短信验证码"
                : PayPasswordRules.check(password, passwordTwo);
        if (error != null) {
            ToastUtil.showText(error);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("accountName", accountName);
        map.put("accountNum", accountNum);
        map.put("bankCode", String.valueOf(bank.getCode()));
        map.put("bankName", bank.getName());
        map.put("bankBranch", binding.bankNameAllInput.getText().toString().trim());
        map.put("accountType", binding.radioRight.isChecked() ? "2" : "1");
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("password", password);
        presenter.addBank(new FormBody.Builder().add("params", JsonUtils.toJson(map)).build());
    }

    @Override
    public void onResponse(ResponceJsonEntity<?> data, int type) {
        if (!TextUtils.equals("Y", data.flag)) {
            ToastUtil.showText(data.msg);
            return;
        }
        ResponceInternalEntity inner = ((ResponceTwoBean) data).data;
        AccountDataEntity account = inner == null || TextUtils.isEmpty(inner.obj) ? null
                : JsonUtils.fromJson(inner.obj, AccountDataEntity.class);
        if (type == presenter.getBankDataRequestCode()) {
            if (account != null) {
                binding.userNameText.setText(account.getAccountName());
                binding.userIdcardText.setText(account.getIdCard());
                binding.bankIdInput.setText(account.getAccountNum());
                binding.bankNameView.setText(account.getBankName());
            }
        } else if (type == presenter.getAddBankRequestCode()) {
            ToastUtil.showText("钱包开通成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void clear() {
    }
}
