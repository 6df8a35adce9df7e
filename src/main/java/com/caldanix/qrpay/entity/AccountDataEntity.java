package com.caldanix.qrpay.entity;

/**
 * 钱包账户信息（findPayInfo 返回的 obj）：绑定的银行卡号、银行代码、户名、余额
 */
public class AccountDataEntity {
    private String accountNum;
    private int bankCode;
    private String bankName;
    private String accountName;
    private String idCard;
    private String mobile;
    private double balance;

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

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public double getBalance() {
        return balance;
    }
}
