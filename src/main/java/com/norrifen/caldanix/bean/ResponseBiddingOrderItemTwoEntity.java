package com.norrifen.caldanix.bean;

import com.norrifen.caldanix.bean.bidding.BiddingGoodsTwoEntity;
import com.ralmevan.basics.entity.CommenResponse;

import java.util.List;

/**
 * One page of the bidding hall: data.objs and data.page.
 */
public class ResponseBiddingOrderItemTwoEntity extends CommenResponse<ResponseBiddingOrderItemTwoEntity.Data> {

    public static class Data {
        public List<BiddingGoodsTwoEntity> objs;
        public Page page;
    }
}
