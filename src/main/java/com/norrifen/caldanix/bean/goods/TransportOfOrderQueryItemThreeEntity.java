/*
 * Holds the values of one record in private fields that can be reached only through getters and
 * setters. No accessor checks or converts its value: String fields stay null and int or long
 * fields stay 0 until set. Several values, such as jj, ysjl, fyze, oilje and trqje, are kept as
 * Strings, while fbsj, shsj and zhkssj are longs. The jJZT field is reached through two getter and
 * setter pairs.
 */
package com.norrifen.caldanix.bean.goods;

public class TransportOfOrderQueryItemThreeEntity {
	private String finalPDF;
	private String shrmc;  // 收货人名称
	private String shdz;   // 收货地址
	private String shrdh;  // 收货人电话
	private String ysdh;   // 运输单号
	/**
	 * clydStates holds a VehicleWaybillStatisticsItemEntity by reference, and getClydStates
	 * returns that same object, so edits made through it change this row's state.
	 */
	private VehicleWaybillStatisticsItemEntity clydStates;
	/**
	 * checked is a String rather than a boolean and is null until set.
	 */
	private String checked;
	private String mrlxr;
	private String flag;
	private String mdd;     // 目的地
	/**
	 * shsj, fbsj and zhkssj are longs, so an unset value reads as 0 and cannot be told apart from
	 * a real 0.
	 */
	private long   shsj;    // 收货时间
	/**
	 * ysjl is text, not a number, so any sum or comparison has to parse it first and allow for
	 * null.
	 */
	private String ysjl;   // 运输距离
	private long   fbsj;    // 时间戳
	/**
	 * ysdj is an int, unlike ysdjlx and ysdjlxmc, which are Strings set by their own setters.
	 */
	private int    ysdj;
	private String contractNo; // 合同编号
	private String jsdd; // 交收地点
	private long   zhkssj; // 装货开始时间
	private String fhzllxmc;
	private String syr;
	private String jjrq; // 竞价日期
	/**
	 * fbms and fbmsmc are set independently, so nothing here keeps the name in step with fbms.
	 */
	private String fbms; // 发布方式
	/**
	 * hyid, rowId, organizationId, ysddid, ydlx and cys are ints, so they default to 0 rather than
	 * null.
	 */
	private int    hyid; // 货源id
	private String jtfhdz; // 具体发货地址
	private String mddbm; // 目的地编码
	private String fkfs; // 付款方式
	private String fkfsmc; // 付款方式名称
	private String qyd; // 起运地
	private int    rowId; // 行id
	/**
	 * jj is a String here, whereas the bidding entities keep jj as a double.
	 */
	private String jj;
	private int    ydlx; // 运单类型
	private String zhfs; // 装货方式
	private String ccyqmc;
	private String bz; // 备注
	private String cysmc; // 承运商名称
	private String fbmsmc; // 发布方式名称
	private String sfjssh;
	private String url;
	private int    organizationId; // 机构id
	private String zhdz; // 装货地址
	private String hwlx;
	private String hwmc;
	private String cysxm;
	/**
	 * columnName and tableName are plain Strings with no link to any schema in this class.
	 */
	private String columnName;
	private String hwlxmc; // 货物类型名称
	private String hzdj; // 货主等级
	private String yfjsmc; // 运费结算方式名称
	private String lqfje;
	private String ysdjlxmc;
	private String ccyq;
	/**
	 * zhjssj is a String while zhkssj is a long, so the two cannot be compared without converting
	 * one of them.
	 */
	private String zhjssj; // 装货结束时间
	private String fkzq; // 付款周期
	private String hzdjLx;
	private String sfpj;
	private int    cys;
	private String xqclsl;
	/**
	 * trqlxStr and jyklxStr hold text only, and nothing here maps them to other values.
	 */
	private String trqlxStr;
	private String hlshLx;
	private String ysdjlx;
	private String lxrdh; // 联系人电话
	private String fhzllx;
	/**
	 * hlsh and hlshLx are separate fields, so setting one leaves the other unchanged.
	 */
	private String hlsh;
	private String beginVagueAddr; // 模糊装货地址
	private String hyddh;
	private String jyklxStr; // 油卡类型
	private int    ysddid; // 运输单id
	private String endVagueAddr; // 模糊收货地址
	private String mddjtdz; // 目的地具体地址
	private String khm;
	/**
	 * fhzlLxmc and fhzllxmc are two distinct fields whose names differ only in case, each with its
	 * own accessors, so writing one does not update the other.
	 */
	private String fhzlLxmc;
	private String hwbz; // 货物包装
	private String fhzl;
	private String fyze;
	private String cxyqmc;
	private String cxyq;
	/**
	 * trqje, oilje, fyze and lqfje are Strings, so arithmetic on them needs parsing and a null
	 * check.
	 */
	private String trqje;
	private String oilje;
	private String yfjs; //  运费结算
	private String pch;
	private String qydbm;
	private String tableName;
	/**
	 * jJZT is read by both getJJZT and getjJZT and written by both setJJZT and setjJZT, so a value
	 * set through either pair is seen by both getters.
	 */
	private String jJZT;

	public String getBeginVagueAddr() {
		return beginVagueAddr;
	}

	public String getBz() {
		return bz;
	}

	public String getCcyq() {
		return ccyq;
	}

	public String getCcyqmc() {
		return ccyqmc;
	}

	public String getChecked() {
		return checked;
	}

	/**
	 * Returns the stored reference, or null if setClydStates was never called.
	 */
	public VehicleWaybillStatisticsItemEntity getClydStates() {
		return clydStates;
	}

	public String getColumnName() {
		return columnName;
	}

	public String getContractNo() {
		return contractNo;
	}

	public String getCxyq() {
		return cxyq;
	}

	public String getCxyqmc() {
		return cxyqmc;
	}

	public int getCys() {
		return cys;
	}

	public String getCysmc() {
		return cysmc;
	}

	public String getCysxm() {
		return cysxm;
	}

	public String getEndVagueAddr() {
		return endVagueAddr;
	}

	public String getFbms() {
		return fbms;
	}

	public String getFbmsmc() {
		return fbmsmc;
	}

	/**
	 * Returns 0 when fbsj was never set.
	 */
	public long getFbsj() {
		return fbsj;
	}

	public String getFhzl() {
		return fhzl;
	}

	/**
	 * Reads fhzlLxmc, not fhzllxmc; the two getters differ only in the case of one letter.
	 */
	public String getFhzlLxmc() {
		return fhzlLxmc;
	}

	public String getFhzllx() {
		return fhzllx;
	}

	/**
	 * Reads fhzllxmc only, never fhzlLxmc.
	 */
	public String getFhzllxmc() {
		return fhzllxmc;
	}

	public String getFinalPDF() {
		return finalPDF;
	}

	public String getFkfs() {
		return fkfs;
	}

	public String getFkfsmc() {
		return fkfsmc;
	}

	public String getFkzq() {
		return fkzq;
	}

	public String getFlag() {
		return flag;
	}

	public String getFyze() {
		return fyze;
	}

	public String getHlsh() {
		return hlsh;
	}

	public String getHlshLx() {
		return hlshLx;
	}

	public String getHwbz() {
		return hwbz;
	}

	public String getHwlx() {
		return hwlx;
	}

	public String getHwlxmc() {
		return hwlxmc;
	}

	public String getHwmc() {
		return hwmc;
	}

	public String getHyddh() {
		return hyddh;
	}

	public int getHyid() {
		return hyid;
	}

	public String getHzdj() {
		return hzdj;
	}

	public String getHzdjLx() {
		return hzdjLx;
	}

	/**
	 * Returns the same jJZT field as getjJZT below.
	 */
	public String getJJZT() {
		return jJZT;
	}

	/**
	 * Returns the stored text as is, with no number formatting applied.
	 */
	public String getJj() {
		return jj;
	}

	public String getJjrq() {
		return jjrq;
	}

	public String getJsdd() {
		return jsdd;
	}

	public String getJtfhdz() {
		return jtfhdz;
	}

	public String getJyklxStr() {
		return jyklxStr;
	}

	public String getKhm() {
		return khm;
	}

	public String getLqfje() {
		return lqfje;
	}

	public String getLxrdh() {
		return lxrdh;
	}

	public String getMdd() {
		return mdd;
	}

	public String getMddbm() {
		return mddbm;
	}

	public String getMddjtdz() {
		return mddjtdz;
	}

	public String getMrlxr() {
		return mrlxr;
	}

	public String getOilje() {
		return oilje;
	}

	public int getOrganizationId() {
		return organizationId;
	}

	public String getPch() {
		return pch;
	}

	public String getQyd() {
		return qyd;
	}

	public String getQydbm() {
		return qydbm;
	}

	public int getRowId() {
		return rowId;
	}

	public String getSfjssh() {
		return sfjssh;
	}

	public String getSfpj() {
		return sfpj;
	}

	public String getShdz() {
		return shdz;
	}

	public String getShrdh() {
		return shrdh;
	}

	public String getShrmc() {
		return shrmc;
	}

	/**
	 * Returns 0 when shsj was never set.
	 */
	public long getShsj() {
		return shsj;
	}

	public String getSyr() {
		return syr;
	}

	public String getTableName() {
		return tableName;
	}

	public String getTrqje() {
		return trqje;
	}

	public String getTrqlxStr() {
		return trqlxStr;
	}

	public String getUrl() {
		return url;
	}

	public String getXqclsl() {
		return xqclsl;
	}

	public int getYdlx() {
		return ydlx;
	}

	public String getYfjs() {
		return yfjs;
	}

	public String getYfjsmc() {
		return yfjsmc;
	}

	public int getYsddid() {
		return ysddid;
	}

	public String getYsdh() {
		return ysdh;
	}

	public int getYsdj() {
		return ysdj;
	}

	public String getYsdjlx() {
		return ysdjlx;
	}

	public String getYsdjlxmc() {
		return ysdjlxmc;
	}

	public String getYsjl() {
		return ysjl;
	}

	public String getZhdz() {
		return zhdz;
	}

	public String getZhfs() {
		return zhfs;
	}

	public String getZhjssj() {
		return zhjssj;
	}

	/**
	 * Returns a long, while getZhjssj returns a String.
	 */
	public long getZhkssj() {
		return zhkssj;
	}

	/**
	 * Both this and getJJZT return jJZT unchanged.
	 */
	public String getjJZT() {
		return jJZT;
	}

	public void setBeginVagueAddr(String beginVagueAddr) {
		this.beginVagueAddr = beginVagueAddr;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	public void setCcyq(String ccyq) {
		this.ccyq = ccyq;
	}

	public void setCcyqmc(String ccyqmc) {
		this.ccyqmc = ccyqmc;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}

	/**
	 * Stores the given object itself, not a copy, so later changes the caller makes to it show
	 * through getClydStates.
	 */
	public void setClydStates(VehicleWaybillStatisticsItemEntity clydStates) {
		this.clydStates = clydStates;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public void setCxyq(String cxyq) {
		this.cxyq = cxyq;
	}

	public void setCxyqmc(String cxyqmc) {
		this.cxyqmc = cxyqmc;
	}

	public void setCys(int cys) {
		this.cys = cys;
	}

	public void setCysmc(String cysmc) {
		this.cysmc = cysmc;
	}

	public void setCysxm(String cysxm) {
		this.cysxm = cysxm;
	}

	public void setEndVagueAddr(String endVagueAddr) {
		this.endVagueAddr = endVagueAddr;
	}

	public void setFbms(String fbms) {
		this.fbms = fbms;
	}

	public void setFbmsmc(String fbmsmc) {
		this.fbmsmc = fbmsmc;
	}

	/**
	 * Accepts any long, including negative values, and nothing validates it.
	 */
	public void setFbsj(long fbsj) {
		this.fbsj = fbsj;
	}

	public void setFhzl(String fhzl) {
		this.fhzl = fhzl;
	}

	/**
	 * Updates only fhzlLxmc; fhzllxmc keeps its own value.
	 */
	public void setFhzlLxmc(String fhzlLxmc) {
		this.fhzlLxmc = fhzlLxmc;
	}

	public void setFhzllx(String fhzllx) {
		this.fhzllx = fhzllx;
	}

	/**
	 * Updates only fhzllxmc, leaving fhzlLxmc as it was.
	 */
	public void setFhzllxmc(String fhzllxmc) {
		this.fhzllxmc = fhzllxmc;
	}

	/**
	 * Stored as plain text with no check on its content.
	 */
	public void setFinalPDF(String finalPDF) {
		this.finalPDF = finalPDF;
	}

	public void setFkfs(String fkfs) {
		this.fkfs = fkfs;
	}

	public void setFkfsmc(String fkfsmc) {
		this.fkfsmc = fkfsmc;
	}

	public void setFkzq(String fkzq) {
		this.fkzq = fkzq;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setFyze(String fyze) {
		this.fyze = fyze;
	}

	public void setHlsh(String hlsh) {
		this.hlsh = hlsh;
	}

	/**
	 * Sets hlshLx only, leaving hlsh untouched.
	 */
	public void setHlshLx(String hlshLx) {
		this.hlshLx = hlshLx;
	}

	public void setHwbz(String hwbz) {
		this.hwbz = hwbz;
	}

	public void setHwlx(String hwlx) {
		this.hwlx = hwlx;
	}

	public void setHwlxmc(String hwlxmc) {
		this.hwlxmc = hwlxmc;
	}

	public void setHwmc(String hwmc) {
		this.hwmc = hwmc;
	}

	public void setHyddh(String hyddh) {
		this.hyddh = hyddh;
	}

	public void setHyid(int hyid) {
		this.hyid = hyid;
	}

	public void setHzdj(String hzdj) {
		this.hzdj = hzdj;
	}

	/**
	 * Sets hzdjLx only, leaving hzdj untouched.
	 */
	public void setHzdjLx(String hzdjLx) {
		this.hzdjLx = hzdjLx;
	}

	/**
	 * Writes jJZT; a later setjJZT call overwrites this value, and the reverse holds too.
	 */
	public void setJJZT(String jJZT) {
		this.jJZT = jJZT;
	}

	public void setJj(String jj) {
		this.jj = jj;
	}

	public void setJjrq(String jjrq) {
		this.jjrq = jjrq;
	}

	public void setJsdd(String jsdd) {
		this.jsdd = jsdd;
	}

	public void setJtfhdz(String jtfhdz) {
		this.jtfhdz = jtfhdz;
	}

	public void setJyklxStr(String jyklxStr) {
		this.jyklxStr = jyklxStr;
	}

	public void setKhm(String khm) {
		this.khm = khm;
	}

	public void setLqfje(String lqfje) {
		this.lqfje = lqfje;
	}

	public void setLxrdh(String lxrdh) {
		this.lxrdh = lxrdh;
	}

	public void setMdd(String mdd) {
		this.mdd = mdd;
	}

	public void setMddbm(String mddbm) {
		this.mddbm = mddbm;
	}

	public void setMddjtdz(String mddjtdz) {
		this.mddjtdz = mddjtdz;
	}

	public void setMrlxr(String mrlxr) {
		this.mrlxr = mrlxr;
	}

	public void setOilje(String oilje) {
		this.oilje = oilje;
	}

	public void setOrganizationId(int organizationId) {
		this.organizationId = organizationId;
	}

	public void setPch(String pch) {
		this.pch = pch;
	}

	public void setQyd(String qyd) {
		this.qyd = qyd;
	}

	public void setQydbm(String qydbm) {
		this.qydbm = qydbm;
	}

	/**
	 * Stores rowId without checks, so duplicates across rows are not detected here.
	 */
	public void setRowId(int rowId) {
		this.rowId = rowId;
	}

	public void setSfjssh(String sfjssh) {
		this.sfjssh = sfjssh;
	}

	public void setSfpj(String sfpj) {
		this.sfpj = sfpj;
	}

	public void setShdz(String shdz) {
		this.shdz = shdz;
	}

	public void setShrdh(String shrdh) {
		this.shrdh = shrdh;
	}

	public void setShrmc(String shrmc) {
		this.shrmc = shrmc;
	}

	public void setShsj(long shsj) {
		this.shsj = shsj;
	}

	public void setSyr(String syr) {
		this.syr = syr;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void setTrqje(String trqje) {
		this.trqje = trqje;
	}

	public void setTrqlxStr(String trqlxStr) {
		this.trqlxStr = trqlxStr;
	}

	/**
	 * Stored as given; the value is not parsed or checked as a URL.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	public void setXqclsl(String xqclsl) {
		this.xqclsl = xqclsl;
	}

	/**
	 * Any int is accepted, and no range is checked.
	 */
	public void setYdlx(int ydlx) {
		this.ydlx = ydlx;
	}

	public void setYfjs(String yfjs) {
		this.yfjs = yfjs;
	}

	public void setYfjsmc(String yfjsmc) {
		this.yfjsmc = yfjsmc;
	}

	public void setYsddid(int ysddid) {
		this.ysddid = ysddid;
	}

	public void setYsdh(String ysdh) {
		this.ysdh = ysdh;
	}

	/**
	 * Takes an int, while setYsdjlx takes a String.
	 */
	public void setYsdj(int ysdj) {
		this.ysdj = ysdj;
	}

	public void setYsdjlx(String ysdjlx) {
		this.ysdjlx = ysdjlx;
	}

	public void setYsdjlxmc(String ysdjlxmc) {
		this.ysdjlxmc = ysdjlxmc;
	}

	public void setYsjl(String ysjl) {
		this.ysjl = ysjl;
	}

	public void setZhdz(String zhdz) {
		this.zhdz = zhdz;
	}

	public void setZhfs(String zhfs) {
		this.zhfs = zhfs;
	}

	/**
	 * Takes text, unlike setZhkssj, which takes a long.
	 */
	public void setZhjssj(String zhjssj) {
		this.zhjssj = zhjssj;
	}

	public void setZhkssj(long zhkssj) {
		this.zhkssj = zhkssj;
	}

	/**
	 * Writes the same field as setJJZT, so the last call of either one wins.
	 */
	public void setjJZT(String jJZT) {
		this.jJZT = jJZT;
	}
}
