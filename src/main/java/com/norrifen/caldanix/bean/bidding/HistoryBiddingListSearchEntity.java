package com.norrifen.caldanix.bean.bidding;

/**
 * Filter of a bidding list: goods name (hwmc) and unloading area (xhqy).
 */
public class HistoryBiddingListSearchEntity {
    public String hwmc;
    public String xhqy;

    public String getHwmc() {
        return hwmc;
    }

    public void setHwmc(String hwmc) {
        this.hwmc = hwmc;
    }

    public String getXhqy() {
        return xhqy;
    }

    public void setXhqy(String xhqy) {
        this.xhqy = xhqy;
    }
}
