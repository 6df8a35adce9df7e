package com.norrifen.caldanix.bean;

import com.norrifen.caldanix.bean.bidding.BiddingOrderDetailEntity;
import com.ralmevan.basics.entity.CommenResponse;

/**
 * Answer of the goods order detail: data.obj (and data.ysdd), sysdate at the top level.
 */
public class ResponseBiddingOrderDetailEntity extends CommenResponse<BiddingOrderDetailEntity> {
}
