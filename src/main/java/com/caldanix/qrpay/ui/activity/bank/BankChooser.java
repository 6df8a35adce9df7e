package com.caldanix.qrpay.ui.activity.bank;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.bankinfo.BankRegistry;

import com.caldanix.qrpay.entity.BankEntity;

import java.util.List;

/**
 * 选择开户银行的列表对话框
 */
public final class BankChooser {

    public interface OnBankChosenListener {
        void onBankChosen(BankEntity bank);
    }

    private BankChooser() {
    }

    public static void show(Context context, final OnBankChosenListener listener) {
        final List<BankEntity> banks = new BankRegistry().getAllBanks();
        String[] names = new String[banks.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = banks.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setTitle("选择银行")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onBankChosen(banks.get(which));
                    }
                })
                .show();
    }
}
