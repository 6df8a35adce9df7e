package com.norrifen.caldanix.bean.bidding;

/**
 * One bidding record of a material (qkId): goods, route, the current and own prices (bulk jj,
 * pallet/tank TP, bag DB), the bidding window (biddingStart / biddingEnd, epoch ms) and state
 * ("0" open or waiting for the choice, "1" won, "2" lost, "3" ended).
 */
public class BiddingBuildingBlocksDetailEntity {
    public String id;
    public String mlevel;
    public String state;
    public String hwlx;
    public String goodsinfo;
    public String khm;
    public String qyd;
    public String mdd;
    public String mddjtdz;
    public String bz;
    public String fhzlLxMc;
    public long biddingStart;
    public long biddingEnd;
    public double ownPrice;
    public double ownPriceTP;
    public double ownPriceDB;
    public double priceNow;
    public double priceNowTP;
    public double priceNowDb;

    public String getId() {
        return id;
    }

    public String getMlevel() {
        return mlevel;
    }

    public String getState() {
        return state;
    }

    public String getHwlx() {
        return hwlx;
    }

    public String getGoodsinfo() {
        return goodsinfo;
    }

    public String getKhm() {
        return khm;
    }

    public String getQyd() {
        return qyd;
    }

    public void setQyd(String qyd) {
        this.qyd = qyd;
    }

    public String getMdd() {
        return mdd;
    }

    public void setMdd(String mdd) {
        this.mdd = mdd;
    }

    public String getMddjtdz() {
        return mddjtdz;
    }

    public String getBz() {
        return bz;
    }

    public String getFhzlLxMc() {
        return fhzlLxMc;
    }

    public long getBiddingStart() {
        return biddingStart;
    }

    public long getBiddingEnd() {
        return biddingEnd;
    }

    public double getOwnPrice() {
        return ownPrice;
    }

    public double getOwnPriceTP() {
        return ownPriceTP;
    }

    public double getOwnPriceDB() {
        return ownPriceDB;
    }

    public double getPriceNow() {
        return priceNow;
    }

    public double getPriceNowTP() {
        return priceNowTP;
    }

    public double getPriceNowDb() {
        return priceNowDb;
    }
}
