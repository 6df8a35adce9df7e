/*
 * Generic holder that pairs a payload of any type with a long sysdate value, both reachable
 * directly or through plain accessors.
 */
package com.caldanix.qrpay.entity.base;

public class QrpayResponceInfoEntity<T> {

    public T obj;
    public long sysdate;

    public T getObj() {
        return obj;
    }

    public long getSysdate() {
        return sysdate;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    public void setSysdate(long sysdate) {
        this.sysdate = sysdate;
    }
}
