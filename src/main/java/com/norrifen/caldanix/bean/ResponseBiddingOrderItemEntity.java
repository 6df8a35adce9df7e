package com.norrifen.caldanix.bean;

import com.norrifen.caldanix.bean.bidding.BiddingGoodsEntity;
import com.ralmevan.basics.entity.CommenResponse;

import java.util.List;

/**
 * One page of goods orders: data.objs and data.page.
 */
public class ResponseBiddingOrderItemEntity extends CommenResponse<ResponseBiddingOrderItemEntity.Data> {

    public static class Data {
        public List<BiddingGoodsEntity> objs;
        public Page page;
    }
}
