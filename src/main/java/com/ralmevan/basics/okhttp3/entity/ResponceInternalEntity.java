/*
 * Plain data holder for a string obj and a long sysdate, reachable both as public fields and
 * through getters and setters.
 */
package com.ralmevan.basics.okhttp3.entity;

public class ResponceInternalEntity {
    public String obj;
    public long sysdate;

    public String getObj() {
        return obj;
    }

    public long getSysdate() {
        return sysdate;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public void setSysdate(long sysdate) {
        this.sysdate = sysdate;
    }
}
