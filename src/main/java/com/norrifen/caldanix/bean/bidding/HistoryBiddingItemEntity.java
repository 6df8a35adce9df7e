package com.norrifen.caldanix.bean.bidding;

/**
 * One row of the bidding history: the goods order id, goods name and unloading address.
 */
public class HistoryBiddingItemEntity {
    public String id;
    public String hwmc;
    public String xhdz;

    public String getId() {
        return id;
    }

    public String getHwmc() {
        return hwmc;
    }

    public String getXhdz() {
        return xhdz;
    }
}
