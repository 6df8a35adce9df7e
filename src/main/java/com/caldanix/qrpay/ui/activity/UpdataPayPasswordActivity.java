package com.caldanix.qrpay.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.util.toolkit.ToastUtil;
import app.withdraw.UpdatePayPasswordPresenter;

import com.caldanix.qrpay.databinding.ActivityPayPasswordBinding;
import com.caldanix.qrpay.ui.activity.bank.PayPasswordRules;
import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.ui.mvp.view.BaseMvpViewBindingActivity;

/**
 * 修改支付密码：原密码 + 两次新密码
 */
public final class UpdataPayPasswordActivity extends BaseMvpViewBindingActivity<ActivityPayPasswordBinding, UpdatePayPasswordPresenter, ResponceBean> implements View.OnClickListener {

    @Override
    protected ActivityPayPasswordBinding createViewBinding() {
        return ActivityPayPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public UpdatePayPasswordPresenter createPresenter() {
        return new UpdatePayPasswordPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("修改支付密码");
        binding.confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (isFastClick()) {
            return;
        }
        String oldPassword = binding.oldPasswordInput.getText().toString().trim();
        String password = binding.newPasswordInput.getText().toString().trim();
        String repeat = binding.repeatPasswordInput.getText().toString().trim();
        String error = TextUtils.isEmpty(oldPassword) ? "请输入原支付密码" : PayPasswordRules.check(password, repeat);
        if (error != null) {
            ToastUtil.showText(error);
            return;
        }
        presenter.updatePayPassword(oldPassword, password);
    }

    @Override
    public void onResponse(ResponceBean data, int type) {
        if (type != presenter.getRequestCode()) {
            return;
        }
        if (TextUtils.equals("Y", data.flag)) {
            ToastUtil.showText("支付密码修改成功");
            finish();
        } else {
            ToastUtil.showText(data.msg);
        }
    }

    @Override
    public void clear() {
    }
}
