package com.caldanix.qrpay.ui.activity;

import android.text.TextUtils;

/**
 * 提现/转账金额与密码的输入规则
 */
public final class WithdrawRules {

    private WithdrawRules() {
    }

    /**
     * 依次检查：金额为空、不大于 0 或不是数字、超过余额、多于两位小数、密码为空；返回第一条提示，都满足时返回 null
     */
    public static String check(String money, double balance, String password) {
        if (TextUtils.isEmpty(money)) {
            return "请输入金额";
        }
        double value;
        try {
            value = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            return "金额必须大于0";
        }
        if (value > balance) {
            return "金额不得大于账户余额";
        }
        int dot = money.indexOf('.');
        if (dot >= 0 && money.length() - dot - 1 > 2) {
            return "金额中小数不得超过2位";
        }
        if (TextUtils.isEmpty(password)) {
            return "请输入支付密码";
        }
        return null;
    }
}
