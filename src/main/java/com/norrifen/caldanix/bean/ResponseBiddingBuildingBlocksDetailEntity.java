package com.norrifen.caldanix.bean;

import com.norrifen.caldanix.bean.bidding.BiddingBuildingBlocksDetailGroupEntity;
import com.ralmevan.basics.entity.CommenResponse;

/**
 * Answer of a bidding detail: data.obj, and sysdate (the server clock) at the top level.
 */
public class ResponseBiddingBuildingBlocksDetailEntity extends CommenResponse<BiddingBuildingBlocksDetailGroupEntity> {
}
