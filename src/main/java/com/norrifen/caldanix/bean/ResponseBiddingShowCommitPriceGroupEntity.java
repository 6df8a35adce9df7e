package com.norrifen.caldanix.bean;

import com.norrifen.caldanix.bean.bidding.BiddingShowCommitPriceGroupEntity;
import com.ralmevan.basics.entity.CommenResponse;

/**
 * Answer of the own-bids query of a goods order: data.objList and data.sysdate.
 */
public class ResponseBiddingShowCommitPriceGroupEntity extends CommenResponse<BiddingShowCommitPriceGroupEntity> {
}
