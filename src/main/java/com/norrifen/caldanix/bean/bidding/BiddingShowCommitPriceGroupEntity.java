/*
 * Wraps a list of ItemBiddingShowCommitPriceEntity rows together with a sysdate long. The getter
 * returns the stored list itself, so changes made to that list are seen here.
 */
package com.norrifen.caldanix.bean.bidding;

import java.util.List;

public class BiddingShowCommitPriceGroupEntity {

	public List<ItemBiddingShowCommitPriceEntity> objList;
	public long                                   sysdate;

	public List<ItemBiddingShowCommitPriceEntity> getObjList() {
		return objList;
	}

	public long getSysdate() {
		return sysdate;
	}

	public void setObjList(List<ItemBiddingShowCommitPriceEntity> objList) {
		this.objList = objList;
	}

	public void setSysdate(long sysdate) {
		this.sysdate = sysdate;
	}
}
