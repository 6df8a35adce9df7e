/*
 * Holder for a progress count num and a sysdate, which here is a String, unlike the long sysdate
 * in the SMS code and dispatch holders.
 */
package com.norrifen.caldanix.bean.vehicle;

public class QueryVehiclesProgressEntity {

    public int    num;
    public String sysdate;

    public int getNum() {
        return num;
    }

    public String getSysdate() {
        return sysdate;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSysdate(String sysdate) {
        this.sysdate = sysdate;
    }
}
