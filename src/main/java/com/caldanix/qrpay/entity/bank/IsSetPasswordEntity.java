package com.caldanix.qrpay.entity.bank;

/**
 * 是否设置了支付密码：flag 0 未设置，1 已设置
 */
public class IsSetPasswordEntity {
    private int flag;

    public int getFlag() {
        return flag;
    }
}
