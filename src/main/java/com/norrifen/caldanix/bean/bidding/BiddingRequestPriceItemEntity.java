/*
 * Plain holder for one priced line: a ydid key, a double grossNum, a double jj, and a cargo type
 * id and name. Every field is public and each accessor only reads or writes its field.
 */
package com.norrifen.caldanix.bean.bidding;

public class BiddingRequestPriceItemEntity {

	public String ydid;
	public double grossNum;
	public double jj;
	/**
	 * cargoTypeId is a String here, while ItemBiddingShowCommitPriceEntity keeps it as an int.
	 */
	public String cargoTypeId;
	public String cargoTypeName;

	public String getCargoTypeId() {
		return cargoTypeId;
	}

	public String getCargoTypeName() {
		return cargoTypeName;
	}

	public double getGrossNum() {
		return grossNum;
	}

	public double getJj() {
		return jj;
	}

	public String getYdid() {
		return ydid;
	}

	public void setCargoTypeId(String cargoTypeId) {
		this.cargoTypeId = cargoTypeId;
	}

	public void setCargoTypeName(String cargoTypeName) {
		this.cargoTypeName = cargoTypeName;
	}

	public void setGrossNum(double grossNum) {
		this.grossNum = grossNum;
	}

	public void setJj(double jj) {
		this.jj = jj;
	}

	public void setYdid(String ydid) {
		this.ydid = ydid;
	}
}
