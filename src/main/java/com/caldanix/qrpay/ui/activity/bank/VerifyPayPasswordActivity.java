package com.caldanix.qrpay.ui.activity.bank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.bank.presenter.VerifyPayPasswordPresenter;
import app.util.toolkit.ToastUtil;

import com.caldanix.qrpay.databinding.ActivityVerfyPayPasswordBinding;
import com.caldanix.qrpay.ui.view.editview.CustomPasswordInputView;
import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.ui.mvp.view.BaseMvpViewBindingActivity;

/**
 * 验证支付密码：输满 6 位即提交，正确时返回 RESULT_OK，错误时清空重输
 */
public final class VerifyPayPasswordActivity extends BaseMvpViewBindingActivity<ActivityVerfyPayPasswordBinding, VerifyPayPasswordPresenter, ResponceBean> {

    @Override
    protected ActivityVerfyPayPasswordBinding createViewBinding() {
        return ActivityVerfyPayPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public VerifyPayPasswordPresenter createPresenter() {
        return new VerifyPayPasswordPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.tvTitle.setText("请输入支付密码");
        binding.ivExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.etPassword.setOnInputFinishListener(new CustomPasswordInputView.OnInputFinishListener() {
            @Override
            public void onInputFinish(String password) {
                presenter.verifyPassword(password);
            }
        });
    }

    @Override
    public void onResponse(ResponceBean data, int type) {
        if (type != presenter.getVerifyRequestCode()) {
            return;
        }
        if (TextUtils.equals("Y", data.flag)) {
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtil.showText(data.msg);
            binding.etPassword.setText("");
        }
    }

    @Override
    public void clear() {
    }
}
