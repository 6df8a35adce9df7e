/*
 * Holds one record of bidding goods data as a flat set of public fields, each also reachable
 * through a getter and setter that read or write that same field with no conversion or checks.
 * Instances plug into a multi-type list adapter from the BaseRecyclerViewAdapterHelper library
 * through MultiItemEntity, and getItemType is the only method whose result is derived rather than
 * stored: it maps syr to one of two view-type constants. Nothing is computed, validated or
 * synchronized elsewhere, so the code that fills the object decides every value. Because fields
 * and accessors share storage, direct assignment and setter calls can be mixed in any order with
 * the same effect.
 */
package com.norrifen.caldanix.bean.bidding;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field at its Java
 * default, and a fresh instance reports DEFAULT from getItemType until syr is set.
 */
public class BiddingGoodsEntity implements MultiItemEntity {

    /**
     * View-type value returned for every item the syr check does not match, which also covers a
     * null or empty syr.
     */
    public static final int DEFAULT = 0;

    /**
     * View-type value for the matched case; an adapter that registers layouts per type must use
     * these same two ints, and they must stay distinct or both kinds of row would share one
     * layout.
     */
    public static final int CHECK = 1;
    /**
     * None of these fields has an initializer, so Strings and the List start as null, ints and
     * longs as 0 and doubles as 0.0; readers cannot tell an unset number from a real zero.
     */
    public String jjlxdh;
    public String shdz;
    public double trqje;
    public String zdrmc;
    /**
     * shsj is a separate field from shSj declared further down; they differ only in letter case,
     * getShsj/setShsj touch only this one and getShSj/setShSj only the other, so setting one never
     * changes the other.
     */
    public long shsj;
    public long qdkssj;
    public String ccyq;
    public double lqfje;
    public String fbms;
    public String fbmsmc;
    public String jjcys;
    public String lxrdh;
    public String zhdz;
    public String qyd;
    public String shgs;
    public String jj;
    public long zhkssj;
    public String qdzt;
    public String yfjsmc;
    public String dczl;
    public String yqdyssl;
    public String ysdj;
    public String yfjs;
    public String mddbm;
    public String mdd;
    public String jtfhdz;
    public String fkfsmc;
    public String fkfs;
    public String qdsysj;
    public String mrlxr;
    public String ccyqmc;
    public String hwbz;
    public String shr;
    public String shrmc;
    public String fkzq;
    public String mddjd;
    public String ysddid;
    public String hyid;
    public String ysdhId;
    public String qdjzsj;
    public String hzdj;
    public String syr;
    public int xqclsl;
    public String yxyssl;
    public String flag;
    public String qydbm;
    public String cxyq;
    public String cxyqmc;
    public String ywlx;
    public String yslx;
    public String jsdd;
    public String zhfs;
    public String fhdjd;
    public String zhjssj;
    public String yslxmc;
    public String shrdh;
    public String dddsllxmc;
    public String contractNo;
    public String hwmc;
    public String xhyq;
    public String id;
    public String fhzlLx;
    public String fhzlLxmc;
    public String fhdwd;
    public String tempImpLnfor;
    public String fhzl;
    public String tempName;
    public String sfjssh;
    public String ssjssh;
    public String sfjj;
    public String hwlxmc;
    public double ysjl;
    public String hlshLxmc;
    public String hlsh;
    public String pch;
    public double dcddsl;
    public String isTemp;
    public String hwlx;
    public String ydh;
    public String trqlxStr;
    public String finalPDF;
    /**
     * rowId, beginVagueAddr and endVagueAddr are plain ints with no range check, so negative
     * values are stored as given.
     */
    public int rowId;
    public int beginVagueAddr;
    public int endVagueAddr;
    public String cjsj;
    public String hzdjLx;
    public String hzdjLxmc;
    public String ysdjLx;
    public String ysdjLxmc;
    public String mddjtdz;
    public String hlshLx;
    public int showGrossType;
    public String mddwd;
    /**
     * Stays null until assigned, since no empty list is created here, so code that iterates it
     * must check for null first.
     */
    public List<ItemCargoDetailsEntity> cargoDetails;
    public String information;
    public double fyze;
    public double oilje;
    public String goodsPic1;
    public String goodsPic2;
    public String goodsPic3;
    public int goodsid;

    // Items whose syr is "cpxyhbjc" use the CHECK view type
    @Override
    public int getItemType() {
        // TextUtils.equals is true when both arguments are equal or both are null; with the
        // non-null literal first, a null syr compares false and returns DEFAULT (0), a match
        // returns CHECK (1). The comparison is exact and case-sensitive, so a value with different
        // case or extra spaces also falls to DEFAULT.
        return TextUtils.equals("cpxyhbjc", syr) ? CHECK : DEFAULT;
    }

    /**
     * Returns the stored value unchanged, null if never set; the field sits below its getter,
     * which Java allows because declaration order does not affect member access.
     */
    public String getAgreeCFCA() {
        return agreeCFCA;
    }

    public String agreeCFCA;

    public String extPro0;
    public String jJZT;
    public String extPro1;
    public String extPro2;

    /**
     * Returns 0 when fbsj was never set, since a long field cannot hold null.
     */
    public long getFbsj() {
        return fbsj;
    }

    public void setFbsj(long fbsj) {
        this.fbsj = fbsj;
    }

    public long getShSj() {
        return shSj;
    }

    public void setShSj(long shSj) {
        this.shSj = shSj;
    }

    /**
     * fbsj and shSj are declared after the accessors that use them; their position in the class
     * has no effect on behaviour.
     */
    public long fbsj;
    public long shSj;

    public String getShYj() {
        return shYj;
    }

    public void setShYj(String shYj) {
        this.shYj = shYj;
    }

    public String shYj;

    /**
     * jyklxStr is kept only as a String; no parsing or formatting happens on the way in or out.
     */
    public String getJyklxStr() {
        return jyklxStr;
    }

    public void setJyklxStr(String jyklxStr) {
        this.jyklxStr = jyklxStr;
    }

    public String jyklxStr;

    public int getBeginVagueAddr() {
        return beginVagueAddr;
    }

    public void setBeginVagueAddr(int beginVagueAddr) {
        this.beginVagueAddr = beginVagueAddr;
    }

    public int getEndVagueAddr() {
        return endVagueAddr;
    }

    public void setEndVagueAddr(int endVagueAddr) {
        this.endVagueAddr = endVagueAddr;
    }

    /**
     * organizationId is an int, so an id that was never set and an id of 0 both read back as 0.
     */
    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public int organizationId;

    public String getExtPro0() {
        return extPro0;
    }

    public void setExtPro0(String extPro0) {
        this.extPro0 = extPro0;
    }

    /**
     * The accessor name keeps the lowercase j after get so that it mirrors the field name jJZT
     * exactly.
     */
    public String getjJZT() {
        return jJZT;
    }

    public void setjJZT(String jJZT) {
        this.jJZT = jJZT;
    }

    public String getExtPro1() {
        return extPro1;
    }

    public void setExtPro1(String extPro1) {
        this.extPro1 = extPro1;
    }

    public String getExtPro2() {
        return extPro2;
    }

    public void setExtPro2(String extPro2) {
        this.extPro2 = extPro2;
    }

    public void setAgreeCFCA(String agreeCFCA) {
        this.agreeCFCA = agreeCFCA;
    }


    /**
     * Returns the same list reference that is stored, not a copy, so adding or removing elements
     * through the result changes this entity's cargo details too.
     */
    public List<ItemCargoDetailsEntity> getCargoDetails() {
        return cargoDetails;
    }

    /**
     * Stores the given reference as is, null included; later changes the caller makes to that list
     * are visible through this entity.
     */
    public void setCargoDetails(List<ItemCargoDetailsEntity> cargoDetails) {
        this.cargoDetails = cargoDetails;
    }

    public String getHlshLx() {
        return hlshLx;
    }

    public void setHlshLx(String hlshLx) {
        this.hlshLx = hlshLx;
    }

    public String getMddjtdz() {
        return mddjtdz;
    }

    public void setMddjtdz(String mddjtdz) {
        this.mddjtdz = mddjtdz;
    }

    public String getYsdjLx() {
        return ysdjLx;
    }

    public void setYsdjLx(String ysdjLx) {
        this.ysdjLx = ysdjLx;
    }

    public String getHzdjLx() {
        return hzdjLx;
    }

    public void setHzdjLx(String hzdjLx) {
        this.hzdjLx = hzdjLx;
    }

    /**
     * id is a String and is separate from the int goodsid and the int rowId; setting one leaves
     * the others unchanged.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    /**
     * The setter for flag sits further down, after the finalPDF accessors; both write and read the
     * same public field.
     */
    public String getFlag() {
        return flag;
    }

    public String getFinalPDF() {
        return finalPDF;
    }

    public void setFinalPDF(String finalPDF) {
        this.finalPDF = finalPDF;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getJjlxdh() {
        return jjlxdh;
    }

    public void setJjlxdh(String jjlxdh) {
        this.jjlxdh = jjlxdh;
    }

    public String getShdz() {
        return shdz;
    }

    public void setShdz(String shdz) {
        this.shdz = shdz;
    }

    /**
     * Amounts in double fields such as this one are binary floating point, so a value like 0.1 is
     * held approximately and 0.1 + 0.2 reads back as 0.30000000000000004.
     */
    public double getTrqje() {
        return trqje;
    }

    public void setTrqje(double trqje) {
        this.trqje = trqje;
    }

    public String getZdrmc() {
        return zdrmc;
    }

    public void setZdrmc(String zdrmc) {
        this.zdrmc = zdrmc;
    }

    /**
     * Reads the lowercase-s field shsj, not shSj, which is served by getShSj.
     */
    public long getShsj() {
        return shsj;
    }

    public void setShsj(long shsj) {
        this.shsj = shsj;
    }

    /**
     * qdkssj is a long while qdsysj and qdjzsj are Strings, so values of the three cannot be
     * compared without parsing one side.
     */
    public long getQdkssj() {
        return qdkssj;
    }

    public void setQdkssj(long qdkssj) {
        this.qdkssj = qdkssj;
    }

    public String getCcyq() {
        return ccyq;
    }

    public void setCcyq(String ccyq) {
        this.ccyq = ccyq;
    }

    public double getLqfje() {
        return lqfje;
    }

    public void setLqfje(double lqfje) {
        this.lqfje = lqfje;
    }

    public String getFbmsmc() {
        return fbmsmc;
    }

    public void setFbmsmc(String fbmsmc) {
        this.fbmsmc = fbmsmc;
    }

    public String getJjcys() {
        return jjcys;
    }

    public void setJjcys(String jjcys) {
        this.jjcys = jjcys;
    }

    public String getLxrdh() {
        return lxrdh;
    }

    public void setLxrdh(String lxrdh) {
        this.lxrdh = lxrdh;
    }

    public String getZhdz() {
        return zhdz;
    }

    public void setZhdz(String zhdz) {
        this.zhdz = zhdz;
    }

    public String getQyd() {
        return qyd;
    }

    public void setQyd(String qyd) {
        this.qyd = qyd;
    }

    public String getShgs() {
        return shgs;
    }

    public void setShgs(String shgs) {
        this.shgs = shgs;
    }

    public String getJj() {
        return jj;
    }

    public void setJj(String jj) {
        this.jj = jj;
    }

    /**
     * zhkssj is a long while zhjssj is a String; the two types differ even though the names are
     * alike.
     */
    public long getZhkssj() {
        return zhkssj;
    }

    public void setZhkssj(long zhkssj) {
        this.zhkssj = zhkssj;
    }

    public String getQdzt() {
        return qdzt;
    }

    public void setQdzt(String qdzt) {
        this.qdzt = qdzt;
    }

    public String getYfjsmc() {
        return yfjsmc;
    }

    public void setYfjsmc(String yfjsmc) {
        this.yfjsmc = yfjsmc;
    }

    public String getYqdyssl() {
        return yqdyssl;
    }

    public void setYqdyssl(String yqdyssl) {
        this.yqdyssl = yqdyssl;
    }

    public String getYsdj() {
        return ysdj;
    }

    public void setYsdj(String ysdj) {
        this.ysdj = ysdj;
    }

    public String getYfjs() {
        return yfjs;
    }

    public void setYfjs(String yfjs) {
        this.yfjs = yfjs;
    }

    public String getMddbm() {
        return mddbm;
    }

    public void setMddbm(String mddbm) {
        this.mddbm = mddbm;
    }

    public String getMdd() {
        return mdd;
    }

    public void setMdd(String mdd) {
        this.mdd = mdd;
    }

    public String getJtfhdz() {
        return jtfhdz;
    }

    public void setJtfhdz(String jtfhdz) {
        this.jtfhdz = jtfhdz;
    }

    public String getFkfsmc() {
        return fkfsmc;
    }

    public void setFkfsmc(String fkfsmc) {
        this.fkfsmc = fkfsmc;
    }

    public String getFkfs() {
        return fkfs;
    }

    public void setFkfs(String fkfs) {
        this.fkfs = fkfs;
    }

    public String getQdsysj() {
        return qdsysj;
    }

    public void setQdsysj(String qdsysj) {
        this.qdsysj = qdsysj;
    }

    public String getMrlxr() {
        return mrlxr;
    }

    public void setMrlxr(String mrlxr) {
        this.mrlxr = mrlxr;
    }

    public String getCcyqmc() {
        return ccyqmc;
    }

    public void setCcyqmc(String ccyqmc) {
        this.ccyqmc = ccyqmc;
    }

    public String getHwbz() {
        return hwbz;
    }

    public void setHwbz(String hwbz) {
        this.hwbz = hwbz;
    }

    public String getShrmc() {
        return shrmc;
    }

    public void setShrmc(String shrmc) {
        this.shrmc = shrmc;
    }

    public String getFkzq() {
        return fkzq;
    }

    public void setFkzq(String fkzq) {
        this.fkzq = fkzq;
    }

    public String getMddjd() {
        return mddjd;
    }

    public void setMddjd(String mddjd) {
        this.mddjd = mddjd;
    }

    public String getYsddid() {
        return ysddid;
    }

    public void setYsddid(String ysddid) {
        this.ysddid = ysddid;
    }

    public String getHyid() {
        return hyid;
    }

    public void setHyid(String hyid) {
        this.hyid = hyid;
    }

    public String getYsdhId() {
        return ysdhId;
    }

    public void setYsdhId(String ysdhId) {
        this.ysdhId = ysdhId;
    }

    public String getQdjzsj() {
        return qdjzsj;
    }

    public void setQdjzsj(String qdjzsj) {
        this.qdjzsj = qdjzsj;
    }

    public String getHzdj() {
        return hzdj;
    }

    public void setHzdj(String hzdj) {
        this.hzdj = hzdj;
    }

    public String getSyr() {
        return syr;
    }

    public void setSyr(String syr) {
        this.syr = syr;
    }

    /**
     * xqclsl is an int, whereas yqdyssl and yxyssl are Strings, so only this one defaults to 0
     * instead of null.
     */
    public int getXqclsl() {
        return xqclsl;
    }

    public void setXqclsl(int xqclsl) {
        this.xqclsl = xqclsl;
    }

    public String getYxyssl() {
        return yxyssl;
    }

    public void setYxyssl(String yxyssl) {
        this.yxyssl = yxyssl;
    }

    public String getQydbm() {
        return qydbm;
    }

    public void setQydbm(String qydbm) {
        this.qydbm = qydbm;
    }

    public String getCxyqmc() {
        return cxyqmc;
    }

    public void setCxyqmc(String cxyqmc) {
        this.cxyqmc = cxyqmc;
    }

    public String getYwlx() {
        return ywlx;
    }

    public void setYwlx(String ywlx) {
        this.ywlx = ywlx;
    }

    public String getYslx() {
        return yslx;
    }

    public void setYslx(String yslx) {
        this.yslx = yslx;
    }

    public String getJsdd() {
        return jsdd;
    }

    public void setJsdd(String jsdd) {
        this.jsdd = jsdd;
    }

    public String getZhfs() {
        return zhfs;
    }

    public void setZhfs(String zhfs) {
        this.zhfs = zhfs;
    }

    public String getFhdjd() {
        return fhdjd;
    }

    public void setFhdjd(String fhdjd) {
        this.fhdjd = fhdjd;
    }

    public String getZhjssj() {
        return zhjssj;
    }

    public void setZhjssj(String zhjssj) {
        this.zhjssj = zhjssj;
    }

    public String getYslxmc() {
        return yslxmc;
    }

    public void setYslxmc(String yslxmc) {
        this.yslxmc = yslxmc;
    }

    public String getShrdh() {
        return shrdh;
    }

    public void setShrdh(String shrdh) {
        this.shrdh = shrdh;
    }

    public String getDddsllxmc() {
        return dddsllxmc;
    }

    public void setDddsllxmc(String dddsllxmc) {
        this.dddsllxmc = dddsllxmc;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getHwmc() {
        return hwmc;
    }

    public void setHwmc(String hwmc) {
        this.hwmc = hwmc;
    }

    public String getXhyq() {
        return xhyq;
    }

    public void setXhyq(String xhyq) {
        this.xhyq = xhyq;
    }

    public String getFhdwd() {
        return fhdwd;
    }

    public void setFhdwd(String fhdwd) {
        this.fhdwd = fhdwd;
    }

    public String getTempImpLnfor() {
        return tempImpLnfor;
    }

    public void setTempImpLnfor(String tempImpLnfor) {
        this.tempImpLnfor = tempImpLnfor;
    }

    public String getFhzl() {
        return fhzl;
    }

    public void setFhzl(String fhzl) {
        this.fhzl = fhzl;
    }

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public String getSfjssh() {
        return sfjssh;
    }

    public void setSfjssh(String sfjssh) {
        this.sfjssh = sfjssh;
    }

    public String getHwlxmc() {
        return hwlxmc;
    }

    public void setHwlxmc(String hwlxmc) {
        this.hwlxmc = hwlxmc;
    }

    public double getYsjl() {
        return ysjl;
    }

    public void setYsjl(double ysjl) {
        this.ysjl = ysjl;
    }

    public String getHlshLxmc() {
        return hlshLxmc;
    }

    public void setHlshLxmc(String hlshLxmc) {
        this.hlshLxmc = hlshLxmc;
    }

    public String getHlsh() {
        return hlsh;
    }

    public void setHlsh(String hlsh) {
        this.hlsh = hlsh;
    }

    /**
     * dcddsl is a double, so it can hold fractional values and starts at 0.0 when unset.
     */
    public double getDcddsl() {
        return dcddsl;
    }

    public void setDcddsl(double dcddsl) {
        this.dcddsl = dcddsl;
    }

    public String getIsTemp() {
        return isTemp;
    }

    public void setIsTemp(String isTemp) {
        this.isTemp = isTemp;
    }

    public String getHwlx() {
        return hwlx;
    }

    public void setHwlx(String hwlx) {
        this.hwlx = hwlx;
    }

    public String getYdh() {
        return ydh;
    }

    public void setYdh(String ydh) {
        this.ydh = ydh;
    }

    public String getTrqlxStr() {
        return trqlxStr;
    }

    public void setTrqlxStr(String trqlxStr) {
        this.trqlxStr = trqlxStr;
    }

    /**
     * showGrossType is an int with no limit on its values, so any number set here is returned
     * unchanged.
     */
    public int getShowGrossType() {
        return showGrossType;
    }

    public void setShowGrossType(int showGrossType) {
        this.showGrossType = showGrossType;
    }

    public String getMddwd() {
        return mddwd;
    }

    public void setMddwd(String mddwd) {
        this.mddwd = mddwd;
    }

    public String getHzdjLxmc() {
        return hzdjLxmc;
    }

    public void setHzdjLxmc(String hzdjLxmc) {
        this.hzdjLxmc = hzdjLxmc;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public String getCxyq() {
        return cxyq;
    }

    public void setCxyq(String cxyq) {
        this.cxyq = cxyq;
    }

    public String getFbms() {
        return fbms;
    }

    public void setFbms(String fbms) {
        this.fbms = fbms;
    }

    public String getFhzlLx() {
        return fhzlLx;
    }

    public void setFhzlLx(String fhzlLx) {
        this.fhzlLx = fhzlLx;
    }

    public String getFhzlLxmc() {
        return fhzlLxmc;
    }

    public void setFhzlLxmc(String fhzlLxmc) {
        this.fhzlLxmc = fhzlLxmc;
    }

    public double getFyze() {
        return fyze;
    }

    public void setFyze(double fyze) {
        this.fyze = fyze;
    }

    public String getGoodsPic1() {
        return goodsPic1;
    }

    public void setGoodsPic1(String goodsPic1) {
        this.goodsPic1 = goodsPic1;
    }

    public String getGoodsPic2() {
        return goodsPic2;
    }

    public void setGoodsPic2(String goodsPic2) {
        this.goodsPic2 = goodsPic2;
    }

    public String getGoodsPic3() {
        return goodsPic3;
    }

    public void setGoodsPic3(String goodsPic3) {
        this.goodsPic3 = goodsPic3;
    }

    /**
     * goodsid is an int and starts at 0, unlike the String id, which starts as null.
     */
    public int getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    /**
     * oilje is a double like trqje, lqfje, ysjl and fyze, each starting at 0.0 until set.
     */
    public double getOilje() {
        return oilje;
    }

    public void setOilje(double oilje) {
        this.oilje = oilje;
    }

    public String getPch() {
        return pch;
    }

    public void setPch(String pch) {
        this.pch = pch;
    }

    public String getSfjj() {
        return sfjj;
    }

    public void setSfjj(String sfjj) {
        this.sfjj = sfjj;
    }

    public String getShr() {
        return shr;
    }

    public void setShr(String shr) {
        this.shr = shr;
    }

    public String getSsjssh() {
        return ssjssh;
    }

    public void setSsjssh(String ssjssh) {
        this.ssjssh = ssjssh;
    }

    public String getYsdjLxmc() {
        return ysdjLxmc;
    }

    public void setYsdjLxmc(String ysdjLxmc) {
        this.ysdjLxmc = ysdjLxmc;
    }

    /**
     * Static and returns the compile-time constant 0, so it gives the same result for every
     * instance and needs no object.
     */
    public static int getDEFAULT() {
        return DEFAULT;
    }

    /**
     * checked is a String, not a boolean, and is separate from the CHECK constant; setting it does
     * not change what getItemType returns.
     */
    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String checked;
    /**
     * Static and returns the compile-time constant 1, the same value getItemType yields for a
     * matching syr.
     */
    public static int getCHECK() {
        return CHECK;
    }

}
