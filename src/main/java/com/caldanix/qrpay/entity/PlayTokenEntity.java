package com.caldanix.qrpay.entity;

/**
 * 支付令牌（genToken / genTransToken 返回的 data）
 */
public class PlayTokenEntity {
    private String payToken;

    public String getPayToken() {
        return payToken;
    }
}
