/*
 * Holds two separate BiddingGoodsEntity references, obj and ysdd, each with a plain getter and
 * setter. Each stays null until it is set.
 */
package com.norrifen.caldanix.bean.bidding;

public class BiddingOrderDetailEntity {

    public BiddingGoodsEntity obj;
    public BiddingGoodsEntity getObj() {
        return obj;
    }

    public void setObj(BiddingGoodsEntity obj) {
        this.obj = obj;
    }

    public BiddingGoodsEntity getYsdd() {
        return ysdd;
    }

    public void setYsdd(BiddingGoodsEntity ysdd) {
        this.ysdd = ysdd;
    }

    public BiddingGoodsEntity ysdd;

}
