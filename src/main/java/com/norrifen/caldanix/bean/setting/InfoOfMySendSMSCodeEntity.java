/*
 * Holder for the message id and a sysdate from an SMS code request; both fields are public and
 * also reachable through plain getters and setters that do no checking.
 */
package com.norrifen.caldanix.bean.setting;

/**
 * 获取短信验证码     : 返回 msgid
 */
public class InfoOfMySendSMSCodeEntity {

    public String msgId;

    /**
     * 系统时间
     */
    public long   sysdate;

    public String getMsgId() {
        return msgId;
    }

    public long getSysdate() {
        return sysdate;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setSysdate(long sysdate) {
        this.sysdate = sysdate;
    }
}
