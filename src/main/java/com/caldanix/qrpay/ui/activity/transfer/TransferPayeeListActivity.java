package com.caldanix.qrpay.ui.activity.transfer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.presenter.transfer.TransferPayeeListPresenter;
import app.util.toolkit.ToastUtil;

import com.caldanix.qrpay.databinding.ActivityTransferPayeeListBinding;
import com.caldanix.qrpay.entity.bank.TransferUserInfoEntity;
import com.caldanix.qrpay.entity.bank.TransferUserInfoListResponceEntity;
import com.cretin.tools.cityselect.callback.OnCitySelectListener;
import com.cretin.tools.cityselect.model.CityModel;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.ui.mvp.view.BaseMvpViewBindingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用收款人：列表可搜索；选中后转账或删除，右上角添加
 */
public final class TransferPayeeListActivity extends BaseMvpViewBindingActivity<ActivityTransferPayeeListBinding, TransferPayeeListPresenter, ResponceJsonEntity<?>> {

    private static final int REQUEST_ADD = 1;

    @Override
    protected ActivityTransferPayeeListBinding createViewBinding() {
        return ActivityTransferPayeeListBinding.inflate(getLayoutInflater());
    }

    @Override
    public TransferPayeeListPresenter createPresenter() {
        return new TransferPayeeListPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("常用收款人");
        binding.userSelectView.setSearchTips("输入姓名或手机号");
        binding.userSelectView.setOnCitySelectListener(new OnCitySelectListener() {
            @Override
            public void onCitySelect(CityModel city) {
                choose((TransferUserInfoEntity) city.getExtra());
            }

            @Override
            public void onSelectCancel() {
                finish();
            }
        });
        binding.addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(TransferPayeeListActivity.this, TransferAddSelectActivity.class), REQUEST_ADD);
            }
        });
    }

    private void choose(final TransferUserInfoEntity user) {
        new AlertDialog.Builder(this)
                .setTitle(user.getXm() + "  " + user.getTel())
                .setItems(new String[]{"转账", "删除"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            startActivity(TransferInputMoneyActivity.intent(TransferPayeeListActivity.this, user,
                                    getIntent().getDoubleExtra("ktxje", 0.0d)));
                        } else {
                            presenter.searchPayee(user.getTel());
                        }
                    }
                })
                .show();
    }

    /**
     * P 层的结果（经 {@link TransferPayeeListPresenter#onSuccess}）
     */
    public void handleResponse(ResponceJsonEntity<?> data, int type) {
        if (!TextUtils.equals("Y", data.flag)) {
            ToastUtil.showText(data.msg);
            return;
        }
        if (type == presenter.getRequestCode()) {
            TransferUserInfoListResponceEntity list = (TransferUserInfoListResponceEntity) data;
            List<CityModel> models = new ArrayList<>();
            if (list.data != null && list.data.obj != null) {
                for (TransferUserInfoEntity user : list.data.obj) {
                    CityModel model = new CityModel();
                    model.setCityName(user.getXm() + "  " + user.getTel());
                    model.setExtra(user);
                    models.add(model);
                }
            }
            binding.userSelectView.bindData(models, null, null);
        } else if (type == presenter.getRequestRemoveCode()) {
            ToastUtil.showText("删除成功");
            presenter.loadPayeeList();
        }
    }

    @Override
    public void onResponse(ResponceJsonEntity<?> data, int type) {
        handleResponse(data, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) {
            presenter.loadPayeeList();
        }
    }

    @Override
    public void clear() {
    }
}
