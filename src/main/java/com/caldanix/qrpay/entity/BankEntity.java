package com.caldanix.qrpay.entity;

/**
 * 银行：名称、银行代码、图标
 */
public class BankEntity {
    private String name;
    private int code;
    private int resImage;

    public BankEntity(String name, int code, int resImage) {
        this.name = name;
        this.code = code;
        this.resImage = resImage;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public int getResImage() {
        return resImage;
    }
}
