package com.norrifen.caldanix.bean;

import com.norrifen.caldanix.bean.bidding.HistoryBiddingItemEntity;
import com.ralmevan.basics.okhttp3.entity.InfomationResponceListEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

/**
 * One page of the bidding history: data.objs and data.page.
 */
public class ResponseHistoryBiddingEntity extends ResponceJsonEntity<InfomationResponceListEntity<HistoryBiddingItemEntity>> {
}
