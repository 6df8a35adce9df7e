package com.caldanix.qrpay.ui.activity.transfer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.presenter.transfer.TransferAddSelectPresenter;
import app.util.toolkit.ToastUtil;

import com.caldanix.qrpay.databinding.ActivityTransferAddSelectBinding;
import com.caldanix.qrpay.entity.bank.TransferQueryByTelResponceEntity;
import com.caldanix.qrpay.entity.bank.TransferUserInfoEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.ui.mvp.view.BaseMvpViewBindingActivity;

/**
 * 添加常用收款人：按手机号查到用户后保存，成功后返回 RESULT_OK
 */
public final class TransferAddSelectActivity extends BaseMvpViewBindingActivity<ActivityTransferAddSelectBinding, TransferAddSelectPresenter, ResponceJsonEntity<?>> implements View.OnClickListener {

    @Override
    protected ActivityTransferAddSelectBinding createViewBinding() {
        return ActivityTransferAddSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public TransferAddSelectPresenter createPresenter() {
        return new TransferAddSelectPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("添加收款人");
        binding.nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (isFastClick()) {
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
        presenter.queryByMobile(mobile);
    }

    @Override
    public void onResponse(ResponceJsonEntity<?> data, int type) {
        if (!TextUtils.equals("Y", data.flag)) {
            ToastUtil.showText(data.msg);
            return;
        }
        if (type == presenter.getMobileRequestCode()) {
            TransferQueryByTelResponceEntity found = (TransferQueryByTelResponceEntity) data;
            TransferUserInfoEntity user = found.data == null ? null : found.data.obj;
            if (user == null) {
                ToastUtil.showText(data.msg);
                return;
            }
            presenter.queryById(user.getUserId());
        } else if (type == presenter.getIdRequestCode()) {
            ToastUtil.showText("添加成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void clear() {
    }
}
