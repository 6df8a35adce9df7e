package com.caldanix.qrpay.ui.activity.bank;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import app.bank.presenter.MyBankManagerPresenter;
import app.bankinfo.BankRegistry;
import app.util.toolkit.ToastUtil;

import com.caldanix.qrpay.databinding.ActivityMyBankManagerBinding;
import com.caldanix.qrpay.entity.BankEntity;
import com.caldanix.qrpay.entity.bank.BankcardEntity;
import com.caldanix.qrpay.entity.bank.IsSetPasswordEntity;
import com.caldanix.qrpay.entity.bank.IsSetPasswordResponceEntity;
import com.caldanix.qrpay.entity.bank.MyBankcardResponceEntity;
import app.bankinfo.CardNumberMasker;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.ui.mvp.view.BaseMvpViewBindingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡：卡包列表、点击解绑；添加银行卡前先确认已设置支付密码（未设置时去设置），
 * 再验证支付密码，验证通过后进入添加银行卡
 */
public final class MyBankManagerActivity extends BaseMvpViewBindingActivity<ActivityMyBankManagerBinding, MyBankManagerPresenter, ResponceJsonEntity<?>> {

    private static final int REQUEST_INIT_PASSWORD = 1;
    private static final int REQUEST_VERIFY_PASSWORD = 2;
    private static final int REQUEST_ADD_BANK = 3;

    private final List<BankcardEntity> cards = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected ActivityMyBankManagerBinding createViewBinding() {
        return ActivityMyBankManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyBankManagerPresenter createPresenter() {
        return new MyBankManagerPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("我的银行卡");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        binding.bankList.setAdapter(adapter);
        binding.bankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                confirmRemove(cards.get(position));
            }
        });
        binding.button.setText("添加银行卡");
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFastClick()) {
                    presenter.requestIsSetPassword();
                }
            }
        });
    }

    private void confirmRemove(final BankcardEntity card) {
        new AlertDialog.Builder(this)
                .setMessage("确定解除绑定" + cardText(card) + "？")
                .setPositiveButton("解除绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.removeBank(card.getId());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static String cardText(BankcardEntity card) {
        BankEntity bank = new BankRegistry().findBank(card.getBankCode());
        String name = bank != null ? bank.getName() : card.getBankName();
        return (name == null ? "" : name + "  ") + CardNumberMasker.INSTANCE.maskCardNumber(card.getAccountNum());
    }

    /**
     * P 层的结果（经 {@link MyBankManagerPresenter#onSuccess}）
     */
    public void handleResult(ResponceJsonEntity<?> data, int requestCode) {
        if (!TextUtils.equals("Y", data.flag)) {
            ToastUtil.showText(data.msg);
            return;
        }
        if (requestCode == presenter.getRequestCode()) {
            MyBankcardResponceEntity list = (MyBankcardResponceEntity) data;
            cards.clear();
            if (list.data != null && list.data.obj != null) {
                cards.addAll(list.data.obj);
            }
            adapter.clear();
            for (BankcardEntity card : cards) {
                adapter.add(cardText(card));
            }
            adapter.notifyDataSetChanged();
        } else if (requestCode == presenter.getRequestInitPassCode()) {
            IsSetPasswordEntity state = ((IsSetPasswordResponceEntity) data).data;
            if (state != null && state.getFlag() == 1) {
                startActivityForResult(new Intent(this, VerifyPayPasswordActivity.class), REQUEST_VERIFY_PASSWORD);
            } else {
                ToastUtil.showText("请先设置支付密码");
                startActivityForResult(new Intent(this, InitPayPasswordActivity.class), REQUEST_INIT_PASSWORD);
            }
        } else if (requestCode == presenter.getRequestRemoveCode()) {
            ToastUtil.showText("解绑成功");
            presenter.requestBankList();
        }
    }

    @Override
    public void onResponse(ResponceJsonEntity<?> data, int type) {
        handleResult(data, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_INIT_PASSWORD || requestCode == REQUEST_VERIFY_PASSWORD) {
            startActivityForResult(new Intent(this, AddBankActivity.class), REQUEST_ADD_BANK);
        } else if (requestCode == REQUEST_ADD_BANK) {
            presenter.requestBankList();
        }
    }

    @Override
    public void clear() {
    }
}
