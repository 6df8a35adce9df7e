package com.norrifen.caldanix.bean;

/**
 * data of a bid or price submission: result is true when the server took the price.
 */
public class ResponseResultEntity {
    public boolean result;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
