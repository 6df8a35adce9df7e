package com.caldanix.qrpay.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.base.core.cache.UserCache;
import app.util.toolkit.ToastUtil;
import app.withdraw.ForgetPayPasswordPresenter;

import com.caldanix.qrpay.databinding.ActivityForgetPayBinding;
import com.caldanix.qrpay.ui.activity.bank.PayPasswordRules;
import com.caldanix.qrpay.ui.dialog.SendSmsCodeImgDialog;
import com.ralmevan.basics.entity.UserEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.ui.mvp.view.BaseMvpViewBindingActivity;

/**
 * 找回支付密码：向登录手机号发送短信验证码（先过图形验证码），凭验证码设置新的支付密码
 */
public final class ForgetPayPasswordActivity extends BaseMvpViewBindingActivity<ActivityForgetPayBinding, ForgetPayPasswordPresenter, ResponceBean> implements View.OnClickListener {

    @Override
    protected ActivityForgetPayBinding createViewBinding() {
        return ActivityForgetPayBinding.inflate(getLayoutInflater());
    }

    @Override
    public ForgetPayPasswordPresenter createPresenter() {
        return new ForgetPayPasswordPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("找回支付密码");
        UserEntity user = UserCache.getInstance().getUser(null);
        if (user != null) {
            binding.mobileInput.setText(user.getLxdh());
        }
        binding.mobileInput.setEnabled(false);
        binding.getNewCheckCodeText.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (isFastClick()) {
            return;
        }
        String mobile = binding.mobileInput.getText().toString().trim();
        if (v == binding.getNewCheckCodeText) {
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.showText("手机号为空");
                return;
            }
            new SendSmsCodeImgDialog(this).setListener(new SendSmsCodeImgDialog.SendSmsCodeImgListener() {
                @Override
                public void callback(boolean flag) {
                    ToastUtil.showText("验证码已发送");
                }
            }).initOpenMethod("2", mobile).show();
            return;
        }
        String captcha = binding.newMobileSmsInput.getText().toString().trim();
        String password = binding.newPasswordInput.getText().toString().trim();
        String repeat = binding.repeatPasswordInput.getText().toString().trim();
        String error = TextUtils.isEmpty(captcha) ? "请输入短信验证码" : PayPasswordRules.check(password, repeat);
        if (error != null) {
            ToastUtil.showText(error);
            return;
        }
        presenter.resetPayPassword(captcha, password);
    }

    @Override
    public void onResponse(ResponceBean data, int type) {
        if (type != presenter.getRequestCode()) {
            return;
        }
        if (TextUtils.equals("Y", data.flag)) {
            ToastUtil.showText("支付密码已重置");
            finish();
        } else {
            ToastUtil.showText(data.msg);
        }
    }

    @Override
    public void clear() {
    }
}
