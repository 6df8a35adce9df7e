package com.norrifen.caldanix.bean.bidding;

/**
 * data of a bidding detail answer: the record in obj.
 */
public class BiddingBuildingBlocksDetailGroupEntity {
    public BiddingBuildingBlocksDetailEntity obj;

    public BiddingBuildingBlocksDetailEntity getObj() {
        return obj;
    }
}
