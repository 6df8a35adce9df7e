package com.norrifen.caldanix.bean;

import com.norrifen.caldanix.bean.bidding.BiddingCompetitiveGoodsTypeByUserAccountEntity;
import com.ralmevan.basics.entity.CommenResponse;

/**
 * Answer of the goods-type lookup: data.obj is the list.
 */
public class ResponseCompetitiveGoodsTypeByUserAccountEntity extends CommenResponse<BiddingCompetitiveGoodsTypeByUserAccountEntity> {
}
