package com.caldanix.qrpay.ui.activity.bank;

import android.text.TextUtils;

/**
 * 支付密码的输入规则：6 位数字，两次输入一致
 */
public final class PayPasswordRules {

    private PayPasswordRules() {
    }

    /**
     * 返回第一条不满足的规则的提示，都满足时返回 null
     */
    public static String check(String password, String repeat) {
        if (TextUtils.isEmpty(password)) {
            return "请输入支付密码";
        }
        if (!password.matches("\\d{6}")) {
            return "支付密码须为6位数字";
        }
        if (TextUtils.isEmpty(repeat)) {
            return "请再次输入支付密码";
        }
        if (!password.equals(repeat)) {
            return "两次输入的支付密码不一致";
        }
        return null;
    }
}
