package com.caldanix.qrpay.ui.activity.bank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.bank.presenter.InitPayPasswordPresenter;
import app.util.toolkit.ToastUtil;

import com.caldanix.qrpay.databinding.ActivityInitPlayPasswordBinding;
import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.ui.mvp.view.BaseMvpViewBindingActivity;

/**
 * 设置支付密码：两次输入一致的 6 位数字后提交，成功后返回 RESULT_OK
 */
public final class InitPayPasswordActivity extends BaseMvpViewBindingActivity<ActivityInitPlayPasswordBinding, InitPayPasswordPresenter, ResponceBean> implements View.OnClickListener {

    @Override
    protected ActivityInitPlayPasswordBinding createViewBinding() {
        return ActivityInitPlayPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public InitPayPasswordPresenter createPresenter() {
        return new InitPayPasswordPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("设置支付密码");
        binding.tvButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (isFastClick()) {
            return;
        }
        String password = binding.edtNewPassworde.getText().toString().trim();
        String passwordTwo = binding.edtNewPasswordTwo.getText().toString().trim();
        String error = PayPasswordRules.check(password, passwordTwo);
        if (error != null) {
            ToastUtil.showText(error);
            return;
        }
        presenter.verifyPayPassword(password);
    }

    @Override
    public void onResponse(ResponceBean data, int type) {
        if (type != presenter.getVERIFYPAYPASSWORD()) {
            return;
        }
        if (TextUtils.equals("Y", data.flag)) {
            ToastUtil.showText("支付密码设置成功");
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtil.showText(data.msg);
        }
    }

    @Override
    public void clear() {
    }
}
