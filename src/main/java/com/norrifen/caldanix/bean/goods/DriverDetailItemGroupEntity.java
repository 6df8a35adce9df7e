/*
 * Groups the parts of a driver detail response: a DriverDetailItemEntity, a
 * TransporDetailItemEntity, two lists of ReturnBean, and a WlClydSdkInfor from an outside package.
 * Every field is public, and the accessors hand back the stored references unchanged, so callers
 * share these objects rather than copy them.
 */
package com.norrifen.caldanix.bean.goods;

import com.obrovio.voluntarily.loacation.entity.WlClydSdkInfor;
import com.norrifen.caldanix.bean.ReturnBean;

import java.util.List;

public class DriverDetailItemGroupEntity {

	public DriverDetailItemEntity obj;
	public TransporDetailItemEntity ysdd;
	/**
	 * xchds and zchds are separate lists of the same type, and each is null until set.
	 */
	public List<ReturnBean> xchds;
	public List<ReturnBean> zchds;
	public WlClydSdkInfor clydSdkInfo;

	public WlClydSdkInfor getClydSdkInfo() {
		return clydSdkInfo;
	}

	public DriverDetailItemEntity getObj() {
		return obj;
	}

	public List<ReturnBean> getXchds() {
		return xchds;
	}

	public TransporDetailItemEntity getYsdd() {
		return ysdd;
	}

	public List<ReturnBean> getZchds() {
		return zchds;
	}

	public void setClydSdkInfo(WlClydSdkInfor clydSdkInfo) {
		this.clydSdkInfo = clydSdkInfo;
	}

	public void setObj(DriverDetailItemEntity obj) {
		this.obj = obj;
	}

	public void setXchds(List<ReturnBean> xchds) {
		this.xchds = xchds;
	}

	public void setYsdd(TransporDetailItemEntity ysdd) {
		this.ysdd = ysdd;
	}

	public void setZchds(List<ReturnBean> zchds) {
		this.zchds = zchds;
	}
}
