package com.norrifen.caldanix.bean.bidding;

import com.norrifen.caldanix.bean.Page;
import com.ralmevan.basics.entity.CommenResponse;

import java.util.List;

/**
 * Answer of the bid history of one goods order: data.objs are this account's bids, newest first.
 */
public class HistoryBiddingInfoEntity extends CommenResponse<HistoryBiddingInfoEntity.Data> {

    public static class Data {
        public List<Bid> objs;
        public Page page;
    }

    public static class Bid {
        /** Bulk, pallet/tank and bag prices; 0 when not quoted. */
        public double jj;
        public double jjTP;
        public double jjDB;
        /** Time of the bid, epoch ms. */
        public long jjsj;
        /** 待筛选, 已中标 or 未中标. */
        public String jjztMc;
    }
}
