/*
 * Holds one message id string, readable directly or via accessors.
 */
package com.caldanix.qrpay.entity;

public class VerCodeEntity {
    public String msgId;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
