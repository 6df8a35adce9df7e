package com.caldanix.qrpay.entity.bank;

/**
 * 卡包中的一张银行卡
 */
public class BankcardEntity {
    private int id;
    private String accountNum;
    private int bankCode;
    private String bankName;
    private String accountName;

    public int getId() {
        return id;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public int getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountName() {
        return accountName;
    }
}
