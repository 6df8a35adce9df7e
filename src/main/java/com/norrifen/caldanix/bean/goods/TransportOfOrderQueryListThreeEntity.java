/*
 * Carries one page of TransportOfOrderQueryItemThreeEntity rows together with a Page and a sysdate
 * long.
 */
package com.norrifen.caldanix.bean.goods;

import com.norrifen.caldanix.bean.Page;

import java.util.List;

public class TransportOfOrderQueryListThreeEntity {

	public List<TransportOfOrderQueryItemThreeEntity> objs;
	public Page  page;
	public long  sysdate;

	/**
	 * Reads the objs field under the name orders; objs is also public, so both paths reach the
	 * same list.
	 */
	public List<TransportOfOrderQueryItemThreeEntity> getOrders() {
		return objs;
	}

	public Page getPage() {
		return page;
	}

	public long getSysdate() {
		return sysdate;
	}

	public void setOrders(List<TransportOfOrderQueryItemThreeEntity> orders) {
		this.objs = orders;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public void setSysdate(long sysdate) {
		this.sysdate = sysdate;
	}
}
