package com.caldanix.qrpay.ui.activity.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.presenter.transfer.TransferSelectPresenter;
import app.util.toolkit.ToastUtil;

import com.caldanix.qrpay.databinding.ActivityTransferSelectBinding;
import com.caldanix.qrpay.entity.bank.TransferQueryByTelResponceEntity;
import com.caldanix.qrpay.entity.bank.TransferUserInfoEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.ui.mvp.view.BaseMvpViewBindingActivity;

/**
 * 转账：输入收款人手机号查询，或从常用收款人中选择；extra "ktxje" 为可用余额
 */
public final class TransferSelectActivity extends BaseMvpViewBindingActivity<ActivityTransferSelectBinding, TransferSelectPresenter, ResponceJsonEntity<?>> implements View.OnClickListener {

    @Override
    protected ActivityTransferSelectBinding createViewBinding() {
        return ActivityTransferSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public TransferSelectPresenter createPresenter() {
        return new TransferSelectPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("转账");
        binding.nextButton.setOnClickListener(this);
        binding.cySkrButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (isFastClick()) {
            return;
        }
        if (v == binding.cySkrButton) {
            Intent intent = new Intent(this, TransferPayeeListActivity.class);
            intent.putExtra("ktxje", getIntent().getDoubleExtra("ktxje", 0.0d));
            startActivity(intent);
            return;
        }
        String mobile = binding.mobileInput.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showText("请输入收款人手机号");
            return;
        }
        if (!mobile.matches("1\\d{10}")) {
            ToastUtil.showText("请输入正确的手机号");
            return;
        }
        presenter.queryByTel(mobile);
    }

    /**
     * P 层的结果（经 {@link TransferSelectPresenter#onSuccess}）
     */
    public void handleResponse(ResponceJsonEntity<?> data, int type) {
        if (type != presenter.getRequestType()) {
            return;
        }
        TransferUserInfoEntity user = ((TransferQueryByTelResponceEntity) data).data == null ? null
                : ((TransferQueryByTelResponceEntity) data).data.obj;
        if (!TextUtils.equals("Y", data.flag) || user == null) {
            ToastUtil.showText(data.msg);
            return;
        }
        startActivity(TransferInputMoneyActivity.intent(this, user, getIntent().getDoubleExtra("ktxje", 0.0d)));
    }

    @Override
    public void onResponse(ResponceJsonEntity<?> data, int type) {
        handleResponse(data, type);
    }

    @Override
    public void clear() {
    }
}
