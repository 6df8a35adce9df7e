/*
 * Generic wrapper pairing a long sysdate with a payload of type T; the public fields default to 0
 * and null.
 */
package com.ralmevan.basics.entity;

public class ProjectObjResponseEntity<T> {
    public long sysdate;
    public T obj;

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
