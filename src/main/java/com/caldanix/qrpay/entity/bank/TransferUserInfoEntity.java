package com.caldanix.qrpay.entity.bank;

/**
 * 转账收款人：用户id、姓名、手机号、车牌号
 */
public class TransferUserInfoEntity {
    private long userId;
    private String xm;
    private String tel;
    private String cph;

    public long getUserId() {
        return userId;
    }

    public String getXm() {
        return xm;
    }

    public String getTel() {
        return tel;
    }

    public String getCph() {
        return cph;
    }
}
