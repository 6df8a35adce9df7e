/*
 * Holds one row of committed bid data. It has int ids (ydid, cargoTypeId, jjr, id, rowId), double
 * grossNum and jj, a long jjsj, and String fields for the rest, including three spare extPro
 * slots. All fields are public, and each accessor only reads or writes its field, with no checks
 * or conversion.
 */
package com.norrifen.caldanix.bean.bidding;

public class ItemBiddingShowCommitPriceEntity {

	/**
	 * ydid is an int here but a String in BiddingRequestPriceItemEntity, so moving a value between
	 * the two needs a conversion.
	 */
	public int    ydid;
	public double grossNum;
	/**
	 * showJJ and jj are separate fields, a String and a double; setting one leaves the other
	 * unchanged.
	 */
	public String showJJ;
	public double jj;
    /**
     * checked is a String, not a boolean, and is null until set.
     */
    public String checked;
	public String cargoTypeName;
	public int    cargoTypeId;
	public int    jjr;
	public String jjrmc;
	/**
	 * jjsj is a long while sxsj and fxsj are Strings; unset numeric fields read as 0, not null.
	 */
	public long   jjsj;
	public String jjzt;
	public String sxr;
	public String sxsj;
	public String fxr;
	public String fxsj;
	public String remark;
	public int    id;
	public int    rowId;
	/**
	 * extPro0 to extPro2 carry no logic here; each is only stored and returned.
	 */
	public String extPro0;
	public String extPro1;
    public String extPro2;

	public int getCargoTypeId() {
		return cargoTypeId;
	}

	public String getCargoTypeName() {
		return cargoTypeName;
	}

	public String getChecked() {
		return checked;
	}

	public String getExtPro0() {
		return extPro0;
	}

    public String getExtPro1() {
        return extPro1;
    }

    public String getExtPro2() {
        return extPro2;
    }

    public String getFxr() {
		return fxr;
	}

	public String getFxsj() {
		return fxsj;
	}

	public double getGrossNum() {
		return grossNum;
	}

	public int getId() {
		return id;
	}

	public double getJj() {
		return jj;
	}

	public int getJjr() {
		return jjr;
	}

	public String getJjrmc() {
		return jjrmc;
	}

	public long getJjsj() {
		return jjsj;
	}

	public String getJjzt() {
		return jjzt;
	}

	public String getRemark() {
		return remark;
	}

	public int getRowId() {
		return rowId;
	}

	public String getShowJJ() {
		return showJJ;
	}

	public String getSxr() {
		return sxr;
	}

	public String getSxsj() {
		return sxsj;
	}

	public int getYdid() {
		return ydid;
	}

	public void setCargoTypeId(int cargoTypeId) {
		this.cargoTypeId = cargoTypeId;
	}

	public void setCargoTypeName(String cargoTypeName) {
		this.cargoTypeName = cargoTypeName;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}

	public void setExtPro0(String extPro0) {
		this.extPro0 = extPro0;
	}

	public void setExtPro1(String extPro1) {
		this.extPro1 = extPro1;
	}

    public void setExtPro2(String extPro2) {
        this.extPro2 = extPro2;
    }

    public void setFxr(String fxr) {
		this.fxr = fxr;
	}

	public void setFxsj(String fxsj) {
		this.fxsj = fxsj;
	}

	public void setGrossNum(double grossNum) {
		this.grossNum = grossNum;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setJj(double jj) {
		this.jj = jj;
	}

	public void setJjr(int jjr) {
		this.jjr = jjr;
	}

	public void setJjrmc(String jjrmc) {
		this.jjrmc = jjrmc;
	}

	public void setJjsj(long jjsj) {
		this.jjsj = jjsj;
	}

	public void setJjzt(String jjzt) {
		this.jjzt = jjzt;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRowId(int rowId) {
		this.rowId = rowId;
	}

	public void setShowJJ(String showJJ) {
		this.showJJ = showJJ;
	}

	public void setSxr(String sxr) {
		this.sxr = sxr;
	}

	public void setSxsj(String sxsj) {
		this.sxsj = sxsj;
	}

	public void setYdid(int ydid) {
		this.ydid = ydid;
	}
}
