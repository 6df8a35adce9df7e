package com.ralmevan.basics.entity;

import java.io.Serializable;

/**
 * The server's answer envelope: flag Y (done), N (failed, msg says why), L (login expired) or
 * A (certification needed), with the payload in data.
 */
public class CommenResponse<T> implements Serializable {
    public String flag;
    public String msg;
    public T data;
    public long sysdate;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public long getSysdate() {
        return sysdate;
    }
}
