/*
 * Holds one vehicle order's data as public fields: receiver and buyer contacts, origin and
 * destination coordinates and addresses, carrier, driver, plate, goods, unit price, waybill,
 * return-slip states and three amount fields. Most values are Strings, including quantities,
 * prices and most ids, so callers must parse them. Coordinates and the three amounts are doubles,
 * and cys and sj are longs. Every accessor is a bare get or set with no checks, so using the
 * public fields directly is equivalent. Unset Strings are null and numbers are 0, except
 * platformType, which starts at 4.
 */
package com.norrifen.caldanix.bean;

public class CarOrderBean {
    /**
     * The quantity is a String; dddslLx and dddsllxmc hold its type code and type name separately.
     */
    public String dddsl;// 订单数量
    public String dddslLx;//订单数量类型
    public String tid;//主键ID
    public String shrmc;//收货人名称
    public String shrdh;//收货人电话
    /**
     * The destination pair mddjd/mddwd and the origin pair fhdjd/fhdwd read 0.0 when never set,
     * which cannot be told apart from a real zero coordinate.
     */
    public double mddjd;//目的地经度
    public double mddwd;//目的地纬度
    public String mrlxr;//买入联系人
    public String lxrdh;//买家联系人电话
    public double fhdjd;//发货地经度
    public double fhdwd;//发货地纬度
    public String jtfhdz;//详细发货地址
    public String mddjtdz;//详细目的地址
    public String cysmc;//承运商名称
    public String sjxm;//司机姓名
    public String cph;//车牌号码
    public String bz;//订单备注
    public String desjmc;
    public String cysxm;//承运商经理
    public String hwmc;//货物名称
    public String hwlxmc;
    public String ysdjLxmc;//费用单价类型名称
    /**
     * The price is a String, not a number, so any arithmetic on it needs parsing first; ysdjLxmc
     * carries its type name separately.
     */
    public String ysdj;//应收不含税单价  单位 元
    public String dddsllxmc;//订单数量类型名称
    public String clydh;//车辆运单号
    public String zchdzt;//在途回单状态
    public String xchdzt;//结款回单状态  1	有回单   2 不需回单
    public String clydid;//车辆运单ID 回单时使用
    public String cllxmc;//车辆类型名称
    public String dcddsl;
    public String ddclid;
    public String jyklxStr;//借油卡类型名称
    public String trqlxStr;//天然气类型名称
    /**
     * Each of the three amounts defaults to 0.0 when absent; lqfje has no label in this class but
     * has the same double type.
     */
    public double oilje;//油卡金额
    public double trqje;//天然气金额
    public double lqfje;
    /**
     * Defaults to 4 instead of 0, so an instance whose value was never set reports 4 from
     * getPlatformType.
     */
    public int platformType = 4;//接入平台类型
    /**
     * The start and end address flags and upload statuses are ints that default to 0; this class
     * does not interpret their values.
     */
    public int beginVagueAddr;
    public int beginUploadStatus;
    public int endVagueAddr;
    public int endUploadStatus;
    /**
     * A second set of start and end coordinates, separate from fhdjd/fhdwd and mddjd/mddwd;
     * nothing in this class keeps the two sets in agreement.
     */
    public double beginLat;
    public double beginLon;
    public double endLat;
    public double endLon;
    /**
     * This carrier id is a long, while trid and ysddid are Strings, so ids of different parties
     * need different handling.
     */
    public long cys;//承运商id
    public String trid;//托运人ID
    public String ysddid;//应收订单ID
    public String ysdh;//应收订单号
    /**
     * A long that stays 0 when never set.
     */
    public long sj;
    /**
     * The count is a String and must be parsed before any arithmetic.
     */
    public String yscs;//收货次数
    /**
     * The status is a String code, so it must be compared with equals rather than ==, and it is
     * null when never set.
     */
    public String flag;//执行状态

    /**
     * The accessors below read and write the public fields directly. Setters store whatever they
     * are given, including null Strings and any numeric value.
     */
    public int getBeginVagueAddr() {
        return beginVagueAddr;
    }

    public void setBeginVagueAddr(int beginVagueAddr) {
        this.beginVagueAddr = beginVagueAddr;
    }

    public int getBeginUploadStatus() {
        return beginUploadStatus;
    }

    public void setBeginUploadStatus(int beginUploadStatus) {
        this.beginUploadStatus = beginUploadStatus;
    }

    public int getEndVagueAddr() {
        return endVagueAddr;
    }

    public void setEndVagueAddr(int endVagueAddr) {
        this.endVagueAddr = endVagueAddr;
    }

    public int getEndUploadStatus() {
        return endUploadStatus;
    }

    public void setEndUploadStatus(int endUploadStatus) {
        this.endUploadStatus = endUploadStatus;
    }

    public double getBeginLat() {
        return beginLat;
    }

    public void setBeginLat(double beginLat) {
        this.beginLat = beginLat;
    }

    public double getBeginLon() {
        return beginLon;
    }

    public void setBeginLon(double beginLon) {
        this.beginLon = beginLon;
    }

    public double getEndLat() {
        return endLat;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public double getEndLon() {
        return endLon;
    }

    public void setEndLon(double endLon) {
        this.endLon = endLon;
    }

    /**
     * The two return-slip states are String codes; the setters accept any value, including ones
     * outside the codes noted on xchdzt.
     */
    public String getZchdzt() {
        return zchdzt;
    }

    public void setZchdzt(String zchdzt) {
        this.zchdzt = zchdzt;
    }

    public String getXchdzt() {
        return xchdzt;
    }

    public void setXchdzt(String xchdzt) {
        this.xchdzt = xchdzt;
    }

    /**
     * Each amount getter returns the raw double, 0.0 when unset; setters do not reject negative
     * values.
     */
    public double getOilje() {
        return oilje;
    }

    public void setOilje(double oilje) {
        this.oilje = oilje;
    }

    public double getTrqje() {
        return trqje;
    }

    public void setTrqje(double trqje) {
        this.trqje = trqje;
    }

    public double getLqfje() {
        return lqfje;
    }

    public void setLqfje(double lqfje) {
        this.lqfje = lqfje;
    }

    public String getDcddsl() {
        return dcddsl;
    }

    public void setDcddsl(String dcddsl) {
        this.dcddsl = dcddsl;
    }

    public String getDdclid() {
        return ddclid;
    }

    public void setDdclid(String ddclid) {
        this.ddclid = ddclid;
    }

    /**
     * The type code and the quantity are separate fields; setting one does not update the other or
     * dddsllxmc.
     */
    public String getDddslLx() {
        return dddslLx;
    }

    public void setDddslLx(String dddslLx) {
        this.dddslLx = dddslLx;
    }

    public String getDddsl() {
        return dddsl;
    }

    public void setDddsl(String dddsl) {
        this.dddsl = dddsl;
    }

    public String getJyklxStr() {
        return jyklxStr;
    }

    public void setJyklxStr(String jyklxStr) {
        this.jyklxStr = jyklxStr;
    }

    public String getTrqlxStr() {
        return trqlxStr;
    }

    public void setTrqlxStr(String trqlxStr) {
        this.trqlxStr = trqlxStr;
    }

    public String getClydh() {
        return clydh;
    }

    public void setClydh(String clydh) {
        this.clydh = clydh;
    }

    public String getClydid() {
        return clydid;
    }

    public void setClydid(String clydid) {
        this.clydid = clydid;
    }

    public String getCllxmc() {
        return cllxmc;
    }

    public void setCllxmc(String cllxmc) {
        this.cllxmc = cllxmc;
    }

    public String getCysxm() {
        return cysxm;
    }

    public void setCysxm(String cysxm) {
        this.cysxm = cysxm;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getShrmc() {
        return shrmc;
    }

    public void setShrmc(String shrmc) {
        this.shrmc = shrmc;
    }

    public String getShrdh() {
        return shrdh;
    }

    public void setShrdh(String shrdh) {
        this.shrdh = shrdh;
    }

    public String getMrlxr() {
        return mrlxr;
    }

    public void setMrlxr(String mrlxr) {
        this.mrlxr = mrlxr;
    }

    public String getLxrdh() {
        return lxrdh;
    }

    public void setLxrdh(String lxrdh) {
        this.lxrdh = lxrdh;
    }

    public String getHwmc() {
        return hwmc;
    }

    public void setHwmc(String hwmc) {
        this.hwmc = hwmc;
    }

    public String getHwlxmc() {
        return hwlxmc;
    }

    public void setHwlxmc(String hwlxmc) {
        this.hwlxmc = hwlxmc;
    }

    public String getYsdjLxmc() {
        return ysdjLxmc;
    }

    public void setYsdjLxmc(String ysdjLxmc) {
        this.ysdjLxmc = ysdjLxmc;
    }

    public String getYsdj() {
        return ysdj;
    }

    public void setYsdj(String ysdj) {
        this.ysdj = ysdj;
    }

    public String getDddsllxmc() {
        return dddsllxmc;
    }

    public void setDddsllxmc(String dddsllxmc) {
        this.dddsllxmc = dddsllxmc;
    }

    /**
     * The primary key is a String, so an id that was never set comes back as null rather than 0.
     */
    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * The coordinate getters return 0.0 when unset; callers that need to know whether a coordinate
     * is present have no separate flag here.
     */
    public double getMddjd() {
        return mddjd;
    }

    public void setMddjd(double mddjd) {
        this.mddjd = mddjd;
    }

    public double getMddwd() {
        return mddwd;
    }

    public void setMddwd(double mddwd) {
        this.mddwd = mddwd;
    }

    public double getFhdjd() {
        return fhdjd;
    }

    public void setFhdjd(double fhdjd) {
        this.fhdjd = fhdjd;
    }

    public double getFhdwd() {
        return fhdwd;
    }

    public void setFhdwd(double fhdwd) {
        this.fhdwd = fhdwd;
    }

    public String getJtfhdz() {
        return jtfhdz;
    }

    public void setJtfhdz(String jtfhdz) {
        this.jtfhdz = jtfhdz;
    }

    public String getMddjtdz() {
        return mddjtdz;
    }

    public void setMddjtdz(String mddjtdz) {
        this.mddjtdz = mddjtdz;
    }

    public String getCysmc() {
        return cysmc;
    }

    public void setCysmc(String cysmc) {
        this.cysmc = cysmc;
    }

    public String getSjxm() {
        return sjxm;
    }

    public void setSjxm(String sjxm) {
        this.sjxm = sjxm;
    }

    public String getDesjmc() {
        return desjmc;
    }

    public void setDesjmc(String desjmc) {
        this.desjmc = desjmc;
    }

    /**
     * Returns the long carrier id, 0 when unset.
     */
    public long getCys() {
        return cys;
    }

    public void setCys(long cys) {
        this.cys = cys;
    }

    public String getTrid() {
        return trid;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }

    public String getYsddid() {
        return ysddid;
    }

    public void setYsddid(String ysddid) {
        this.ysddid = ysddid;
    }

    public String getYsdh() {
        return ysdh;
    }

    public void setYsdh(String ysdh) {
        this.ysdh = ysdh;
    }

    public String getCph() {
        return cph;
    }

    public void setCph(String cph) {
        this.cph = cph;
    }

    public long getSj() {
        return sj;
    }

    public void setSj(long sj) {
        this.sj = sj;
    }

    public String getYscs() {
        return yscs;
    }

    public void setYscs(String yscs) {
        this.yscs = yscs;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }


    /**
     * Returns 4 unless setPlatformType was called or the field was assigned directly.
     */
    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }
}
