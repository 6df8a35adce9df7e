/*
 * Holds a boolean result in obj and a long sysdate, each with a getter and setter. obj reads false
 * whenever it is never set, the same as an explicit false.
 */
package com.norrifen.caldanix.bean;

public class FindUserUploadPlatFormStatusEntity {
    /**
     * obj : false
     * sysdate : 1606638007702
     */

    public boolean obj;
    public long sysdate;

    public boolean isObj() {
        return obj;
    }

    public void setObj(boolean obj) {
        this.obj = obj;
    }

    public long getSysdate() {
        return sysdate;
    }

    public void setSysdate(long sysdate) {
        this.sysdate = sysdate;
    }
}
