/*
 * A serializable record holding a large set of goods and transport attributes, mostly strings plus
 * a few int, long and double values, and passed around as one object. Every field is public and
 * also has a plain getter and setter, so callers can reach the same storage either way. No
 * accessor validates, converts or copies anything; reads and writes go straight to the field, and
 * the last write wins. The class keeps no invariants between fields, so consistency between
 * related values is up to whoever fills the object.
 */
package com.norrifen.caldanix.bean;

import java.io.Serializable;

/**
 * Implements Serializable but declares no serialVersionUID, so the JVM computes one from the class
 * shape. Adding, removing or retyping a field changes that computed id, and streams written by the
 * earlier shape then fail to deserialize. No field is transient or static, so default
 * serialization writes every instance field listed below. The class declares no constructor, so
 * the implicit no-argument one leaves every field at its default.
 */
public class GoodsBean implements Serializable {

    /**
     * String fields start as null, not as an empty string. Code that reads them, through the field
     * or a getter, must handle null whenever the matching setter was never called.
     */
    public String area;
    /**
     * Primitive int fields default to 0 and cannot hold null. A value that was never set therefore
     * reads exactly like an explicit 0, and the object gives no way to tell the two apart.
     */
    public int beginVagueAddr;
    public String bz;
    public String ccyq;
    public String ccyqmc;
    public String chang;
    public String changMc;
    public String city;
    public String cjsj;
    public String cllx;
    public String cllxmc;
    public String clsyr;
    public String clydh;
    public String clydid;
    public String column19;
    public String cph;
    public String cphmc;
    public String cxyq;
    public String cxyqmc;
    /**
     * The long fields (cys, fbsj, qdkssj, shsj, sj, zhkssj) default to 0L. As with the int fields,
     * an unset value cannot be told apart from a stored 0.
     */
    public long cys;
    public String cysmc;
    public String dabh;
    /**
     * The double fields (dcddsl, fyze, grossMass, lqfje, oilje, trqje, ysjl) use binary floating
     * point. Values such as 0.1 are stored only approximately, so adding 0.1 three times gives
     * 0.30000000000000004 rather than 0.3. Exact comparisons and sums built from these fields can
     * be off in the last digits.
     */
    public double dcddsl;
    public String dddsllxmc;
    public String dlysz;
    public String dlyszyxqs;
    public String dlyszyxqz;
    public int endVagueAddr;
    public String examineType;
    public String fbms;
    public String fbmsmc;
    public long fbsj;
    public String fcsj;
    public String fcsjz;
    public String fhdjd;
    public String fhdwd;
    public String fhzl;
    public String fhzlLx;
    public String fhzlLxmc;
    public String finalPDF;
    public String fkfs;
    public String fkfsmc;
    public String fkzq;
    public String flag;
    public double fyze;
    public String glgc;
    public int goodsid;
    public double grossMass;
    /**
     * hlsh, hlshLx, hlshLxmc and hlsh_lx are four separate fields. Writing one never changes the
     * others.
     */
    public String hlsh;
    public String hlshLx;
    public String hlshLxmc;
    /**
     * hlsh_lx and hlshLx are distinct fields with distinct accessors, getHlsh_lx and getHlshLx.
     * Setting either one leaves the other at its previous value, null by default.
     */
    public String hlsh_lx;
    public String hwbz;
    public String hwlx;
    public String hwlxmc;
    public String hwmc;
    public String hyid;
    public String hzdj;
    public String hzdjLx;
    public String hzdjLxmc;
    public String id;
    /**
     * is_temp is a String rather than a boolean, so it can hold any text or null. Its meaning
     * depends entirely on the values callers store.
     */
    public String is_temp;
    public String jj;
    public String jjcys;
    public String jjlxdh;
    public String jsdd;
    public String jsyXm;
    public String jszbh;
    public String jszyxqs;
    public String jszyxqz;
    public String jtfhdz;
    public String jyklxStr;
    public String jyxkzh;
    /**
     * Unlike its neighbours, this field begins with a lowercase letter followed by an uppercase
     * one. Its accessors are named getjJZT and setjJZT, keeping the field's exact spelling after
     * the get or set prefix.
     */
    public String jJZT;
    public double lqfje;
    public String lxdh;
    public String lxrdh;
    public String mblx;
    public String mdd;
    public String mddbm;
    public String mddjd;
    public String mddjtdz;
    public String mddwd;
    public String mrlxr;
    public String natureOfUsage;
    public double oilje;
    public String pch;
    public String province;
    public String pzlx;
    public String pzlxMc;
    public String qdjzsj;
    public long qdkssj;
    public String qdly;
    public String qdsysj;
    public String qdzt;
    public String qyd;
    public String qydbm;
    public String rlsx;
    public String rlsxMc;
    public String sfjj;
    public String sfjssh;
    public String sfpj;
    public String sh_sj;
    public String sh_yj;
    public String shgs;
    public int showGrossType;
    public String shr;
    public String shrdh;
    public String shrmc;
    public long shsj;
    public String shzt;
    public long sj;
    public String sjxm;
    public String ssjssh;
    public String syr;
    public String tel;
    /**
     * tempName and temp_name are separate fields, each with its own accessor pair. A value stored
     * through setTempName is not visible through getTemp_name, and the reverse also holds.
     */
    public String tempName;
    public String temp_imp_info;
    public String temp_name;
    public double trqje;
    public String trqlxStr;
    public String url;
    public int vehicleColor;
    public String vehicleIdentificationNumber;
    public String xhyq;
    public String xm;
    public int xqclsl;
    public String xxdz;
    public String ydh;
    public String yfjs;
    public String yfjsmc;
    public String yhm;
    public String yqdyssl;
    public String ysddid;
    public String ysdh;
    public String ysdj;
    /**
     * ysdjLx, ysdjLxmc and ysdjlxmc are three independent fields. The last two differ only in the
     * case of one letter, so they are easy to confuse when editing.
     */
    public String ysdjLx;
    public String ysdjLxmc;
    /**
     * ysdjlxmc is not linked to ysdjLxmc above it. Each keeps whatever was last assigned to it,
     * and a caller that writes one and reads the other gets a different value.
     */
    public String ysdjlxmc;
    public double ysjl;
    public String yslx;
    public String yslxmc;
    public String ywlx;
    public String yxyssl;
    public String zhjssj;
    public long zhkssj;
    public String zz;
    /** Car records: the driver's user id and the curb weight (整备质量). */
    public String jsy;
    public String zbzl;

    /**
     * Each getter returns the field as it stands, with no copying and no defaulting. An unset
     * String comes back as null and an unset number comes back as zero.
     */
    public String getArea() {
        return area;
    }

    public int getBeginVagueAddr() {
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

    public String getChang() {
        return chang;
    }

    public String getChangMc() {
        return changMc;
    }

    public String getCity() {
        return city;
    }

    public String getCjsj() {
        return cjsj;
    }

    public String getCllx() {
        return cllx;
    }

    public String getCllxmc() {
        return cllxmc;
    }

    public String getClsyr() {
        return clsyr;
    }

    public String getClydh() {
        return clydh;
    }

    public String getClydid() {
        return clydid;
    }

    public String getColumn19() {
        return column19;
    }

    public String getCph() {
        return cph;
    }

    public String getCphmc() {
        return cphmc;
    }

    public String getCxyq() {
        return cxyq;
    }

    public String getCxyqmc() {
        return cxyqmc;
    }

    /**
     * Returns the long value directly, 0L when it was never set.
     */
    public long getCys() {
        return cys;
    }

    public String getCysmc() {
        return cysmc;
    }

    public String getDabh() {
        return dabh;
    }

    public double getDcddsl() {
        return dcddsl;
    }

    public String getDddsllxmc() {
        return dddsllxmc;
    }

    public String getDlysz() {
        return dlysz;
    }

    public String getDlyszyxqs() {
        return dlyszyxqs;
    }

    public String getDlyszyxqz() {
        return dlyszyxqz;
    }

    public int getEndVagueAddr() {
        return endVagueAddr;
    }

    public String getExamineType() {
        return examineType;
    }

    public String getFbms() {
        return fbms;
    }

    public String getFbmsmc() {
        return fbmsmc;
    }

    public long getFbsj() {
        return fbsj;
    }

    public String getFcsj() {
        return fcsj;
    }

    public String getFcsjz() {
        return fcsjz;
    }

    public String getFhdjd() {
        return fhdjd;
    }

    public String getFhdwd() {
        return fhdwd;
    }

    public String getFhzl() {
        return fhzl;
    }

    public String getFhzlLx() {
        return fhzlLx;
    }

    public String getFhzlLxmc() {
        return fhzlLxmc;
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

    public double getFyze() {
        return fyze;
    }

    public String getGlgc() {
        return glgc;
    }

    /**
     * Returns the int exactly as stored. For example, a fresh object returns 0, and after
     * setGoodsid(42) this returns 42, the same value a reader gets from the public goodsid field.
     */
    public int getGoodsid() {
        return goodsid;
    }

    /**
     * Returns the stored double unchanged, so any rounding error already in the value is passed on
     * to the caller. A fresh object returns 0.0.
     */
    public double getGrossMass() {
        return grossMass;
    }

    public String getHlsh() {
        return hlsh;
    }

    public String getHlshLx() {
        return hlshLx;
    }

    public String getHlshLxmc() {
        return hlshLxmc;
    }

    /**
     * Returns hlsh_lx only; it never falls back to hlshLx when hlsh_lx is null.
     */
    public String getHlsh_lx() {
        return hlsh_lx;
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

    public String getHyid() {
        return hyid;
    }

    public String getHzdj() {
        return hzdj;
    }

    public String getHzdjLx() {
        return hzdjLx;
    }

    public String getHzdjLxmc() {
        return hzdjLxmc;
    }

    public String getId() {
        return id;
    }

    public String getIs_temp() {
        return is_temp;
    }

    public String getJj() {
        return jj;
    }

    public String getJjcys() {
        return jjcys;
    }

    public String getJjlxdh() {
        return jjlxdh;
    }

    public String getJsdd() {
        return jsdd;
    }

    public String getJsyXm() {
        return jsyXm;
    }

    public String getJszbh() {
        return jszbh;
    }

    public String getJszyxqs() {
        return jszyxqs;
    }

    public String getJszyxqz() {
        return jszyxqz;
    }

    public String getJtfhdz() {
        return jtfhdz;
    }

    public String getJyklxStr() {
        return jyklxStr;
    }

    public String getJyxkzh() {
        return jyxkzh;
    }

    public double getLqfje() {
        return lqfje;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getLxrdh() {
        return lxrdh;
    }

    public String getMblx() {
        return mblx;
    }

    public String getMdd() {
        return mdd;
    }

    public String getMddbm() {
        return mddbm;
    }

    public String getMddjd() {
        return mddjd;
    }

    public String getMddjtdz() {
        return mddjtdz;
    }

    public String getMddwd() {
        return mddwd;
    }

    public String getMrlxr() {
        return mrlxr;
    }

    public String getNatureOfUsage() {
        return natureOfUsage;
    }

    public double getOilje() {
        return oilje;
    }

    public String getPch() {
        return pch;
    }

    public String getProvince() {
        return province;
    }

    public String getPzlx() {
        return pzlx;
    }

    public String getPzlxMc() {
        return pzlxMc;
    }

    public String getQdjzsj() {
        return qdjzsj;
    }

    public long getQdkssj() {
        return qdkssj;
    }

    public String getQdly() {
        return qdly;
    }

    public String getQdsysj() {
        return qdsysj;
    }

    public String getQdzt() {
        return qdzt;
    }

    public String getQyd() {
        return qyd;
    }

    public String getQydbm() {
        return qydbm;
    }

    public String getRlsx() {
        return rlsx;
    }

    public String getRlsxMc() {
        return rlsxMc;
    }

    public String getSfjj() {
        return sfjj;
    }

    public String getSfjssh() {
        return sfjssh;
    }

    public String getSfpj() {
        return sfpj;
    }

    public String getSh_sj() {
        return sh_sj;
    }

    public String getSh_yj() {
        return sh_yj;
    }

    public String getShgs() {
        return shgs;
    }

    /**
     * Returns the int as stored, 0 by default. The object sets no range on this value, so any int
     * can come back.
     */
    public int getShowGrossType() {
        return showGrossType;
    }

    public String getShr() {
        return shr;
    }

    public String getShrdh() {
        return shrdh;
    }

    public String getShrmc() {
        return shrmc;
    }

    public long getShsj() {
        return shsj;
    }

    public String getShzt() {
        return shzt;
    }

    public long getSj() {
        return sj;
    }

    public String getSjxm() {
        return sjxm;
    }

    public String getSsjssh() {
        return ssjssh;
    }

    public String getSyr() {
        return syr;
    }

    public String getTel() {
        return tel;
    }

    public String getTempName() {
        return tempName;
    }

    public String getTemp_imp_info() {
        return temp_imp_info;
    }

    /**
     * Reads temp_name only, independent of getTempName above.
     */
    public String getTemp_name() {
        return temp_name;
    }

    public double getTrqje() {
        return trqje;
    }

    public String getTrqlxStr() {
        return trqlxStr;
    }

    public String getUrl() {
        return url;
    }

    public int getVehicleColor() {
        return vehicleColor;
    }

    public String getVehicleIdentificationNumber() {
        return vehicleIdentificationNumber;
    }

    public String getXhyq() {
        return xhyq;
    }

    public String getXm() {
        return xm;
    }

    public int getXqclsl() {
        return xqclsl;
    }

    public String getXxdz() {
        return xxdz;
    }

    public String getYdh() {
        return ydh;
    }

    public String getYfjs() {
        return yfjs;
    }

    public String getYfjsmc() {
        return yfjsmc;
    }

    public String getYhm() {
        return yhm;
    }

    public String getYqdyssl() {
        return yqdyssl;
    }

    public String getYsddid() {
        return ysddid;
    }

    public String getYsdh() {
        return ysdh;
    }

    public String getYsdj() {
        return ysdj;
    }

    public String getYsdjLx() {
        return ysdjLx;
    }

    public String getYsdjLxmc() {
        return ysdjLxmc;
    }

    /**
     * Reads the lowercase-spelled ysdjlxmc field, not ysdjLxmc returned by getYsdjLxmc just above.
     */
    public String getYsdjlxmc() {
        return ysdjlxmc;
    }

    public double getYsjl() {
        return ysjl;
    }

    public String getYslx() {
        return yslx;
    }

    public String getYslxmc() {
        return yslxmc;
    }

    public String getYwlx() {
        return ywlx;
    }

    public String getYxyssl() {
        return yxyssl;
    }

    public String getZhjssj() {
        return zhjssj;
    }

    public long getZhkssj() {
        return zhkssj;
    }

    public String getZz() {
        return zz;
    }

    /**
     * This accessor sits after getZz, out of the alphabetical order of the other getters. It
     * returns the jJZT field unchanged.
     */
    public String getjJZT() {
        return jJZT;
    }

    /**
     * Each setter stores its argument as given, with no null check, trimming or range check.
     * Passing null clears a String field, and calling a setter twice keeps only the second value.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public void setBeginVagueAddr(int beginVagueAddr) {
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

    public void setChang(String chang) {
        this.chang = chang;
    }

    public void setChangMc(String changMc) {
        this.changMc = changMc;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setCllx(String cllx) {
        this.cllx = cllx;
    }

    public void setCllxmc(String cllxmc) {
        this.cllxmc = cllxmc;
    }

    public void setClsyr(String clsyr) {
        this.clsyr = clsyr;
    }

    public void setClydh(String clydh) {
        this.clydh = clydh;
    }

    public void setClydid(String clydid) {
        this.clydid = clydid;
    }

    public void setColumn19(String column19) {
        this.column19 = column19;
    }

    public void setCph(String cph) {
        this.cph = cph;
    }

    public void setCphmc(String cphmc) {
        this.cphmc = cphmc;
    }

    public void setCxyq(String cxyq) {
        this.cxyq = cxyq;
    }

    public void setCxyqmc(String cxyqmc) {
        this.cxyqmc = cxyqmc;
    }

    /**
     * Any long is accepted, including negatives and 0L. A stored 0L cannot later be told apart
     * from a field that was never set.
     */
    public void setCys(long cys) {
        this.cys = cys;
    }

    public void setCysmc(String cysmc) {
        this.cysmc = cysmc;
    }

    public void setDabh(String dabh) {
        this.dabh = dabh;
    }

    public void setDcddsl(double dcddsl) {
        this.dcddsl = dcddsl;
    }

    public void setDddsllxmc(String dddsllxmc) {
        this.dddsllxmc = dddsllxmc;
    }

    public void setDlysz(String dlysz) {
        this.dlysz = dlysz;
    }

    public void setDlyszyxqs(String dlyszyxqs) {
        this.dlyszyxqs = dlyszyxqs;
    }

    public void setDlyszyxqz(String dlyszyxqz) {
        this.dlyszyxqz = dlyszyxqz;
    }

    public void setEndVagueAddr(int endVagueAddr) {
        this.endVagueAddr = endVagueAddr;
    }

    public void setExamineType(String examineType) {
        this.examineType = examineType;
    }

    public void setFbms(String fbms) {
        this.fbms = fbms;
    }

    public void setFbmsmc(String fbmsmc) {
        this.fbmsmc = fbmsmc;
    }

    public void setFbsj(long fbsj) {
        this.fbsj = fbsj;
    }

    public void setFcsj(String fcsj) {
        this.fcsj = fcsj;
    }

    public void setFcsjz(String fcsjz) {
        this.fcsjz = fcsjz;
    }

    public void setFhdjd(String fhdjd) {
        this.fhdjd = fhdjd;
    }

    public void setFhdwd(String fhdwd) {
        this.fhdwd = fhdwd;
    }

    public void setFhzl(String fhzl) {
        this.fhzl = fhzl;
    }

    public void setFhzlLx(String fhzlLx) {
        this.fhzlLx = fhzlLx;
    }

    public void setFhzlLxmc(String fhzlLxmc) {
        this.fhzlLxmc = fhzlLxmc;
    }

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

    public void setFyze(double fyze) {
        this.fyze = fyze;
    }

    public void setGlgc(String glgc) {
        this.glgc = glgc;
    }

    /**
     * Takes an int, so a caller holding a long must narrow it first. A value outside the int range
     * wraps around: for example, (int) 3000000000L becomes -1294967296, and that negative number
     * is what gets stored.
     */
    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    /**
     * Stores the double as given. NaN and the infinities are accepted too, since nothing here
     * checks them.
     */
    public void setGrossMass(double grossMass) {
        this.grossMass = grossMass;
    }

    public void setHlsh(String hlsh) {
        this.hlsh = hlsh;
    }

    public void setHlshLx(String hlshLx) {
        this.hlshLx = hlshLx;
    }

    public void setHlshLxmc(String hlshLxmc) {
        this.hlshLxmc = hlshLxmc;
    }

    /**
     * Writes only hlsh_lx. A later getHlshLx still returns whatever setHlshLx last stored.
     */
    public void setHlsh_lx(String hlsh_lx) {
        this.hlsh_lx = hlsh_lx;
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

    public void setHyid(String hyid) {
        this.hyid = hyid;
    }

    public void setHzdj(String hzdj) {
        this.hzdj = hzdj;
    }

    public void setHzdjLx(String hzdjLx) {
        this.hzdjLx = hzdjLx;
    }

    public void setHzdjLxmc(String hzdjLxmc) {
        this.hzdjLxmc = hzdjLxmc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_temp(String is_temp) {
        this.is_temp = is_temp;
    }

    public void setJj(String jj) {
        this.jj = jj;
    }

    public void setJjcys(String jjcys) {
        this.jjcys = jjcys;
    }

    public void setJjlxdh(String jjlxdh) {
        this.jjlxdh = jjlxdh;
    }

    public void setJsdd(String jsdd) {
        this.jsdd = jsdd;
    }

    public void setJsyXm(String jsyXm) {
        this.jsyXm = jsyXm;
    }

    public void setJszbh(String jszbh) {
        this.jszbh = jszbh;
    }

    public void setJszyxqs(String jszyxqs) {
        this.jszyxqs = jszyxqs;
    }

    public void setJszyxqz(String jszyxqz) {
        this.jszyxqz = jszyxqz;
    }

    public void setJtfhdz(String jtfhdz) {
        this.jtfhdz = jtfhdz;
    }

    public void setJyklxStr(String jyklxStr) {
        this.jyklxStr = jyklxStr;
    }

    public void setJyxkzh(String jyxkzh) {
        this.jyxkzh = jyxkzh;
    }

    public void setLqfje(double lqfje) {
        this.lqfje = lqfje;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setLxrdh(String lxrdh) {
        this.lxrdh = lxrdh;
    }

    public void setMblx(String mblx) {
        this.mblx = mblx;
    }

    public void setMdd(String mdd) {
        this.mdd = mdd;
    }

    public void setMddbm(String mddbm) {
        this.mddbm = mddbm;
    }

    public void setMddjd(String mddjd) {
        this.mddjd = mddjd;
    }

    public void setMddjtdz(String mddjtdz) {
        this.mddjtdz = mddjtdz;
    }

    public void setMddwd(String mddwd) {
        this.mddwd = mddwd;
    }

    public void setMrlxr(String mrlxr) {
        this.mrlxr = mrlxr;
    }

    public void setNatureOfUsage(String natureOfUsage) {
        this.natureOfUsage = natureOfUsage;
    }

    public void setOilje(double oilje) {
        this.oilje = oilje;
    }

    public void setPch(String pch) {
        this.pch = pch;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setPzlx(String pzlx) {
        this.pzlx = pzlx;
    }

    public void setPzlxMc(String pzlxMc) {
        this.pzlxMc = pzlxMc;
    }

    public void setQdjzsj(String qdjzsj) {
        this.qdjzsj = qdjzsj;
    }

    public void setQdkssj(long qdkssj) {
        this.qdkssj = qdkssj;
    }

    public void setQdly(String qdly) {
        this.qdly = qdly;
    }

    public void setQdsysj(String qdsysj) {
        this.qdsysj = qdsysj;
    }

    public void setQdzt(String qdzt) {
        this.qdzt = qdzt;
    }

    public void setQyd(String qyd) {
        this.qyd = qyd;
    }

    public void setQydbm(String qydbm) {
        this.qydbm = qydbm;
    }

    public void setRlsx(String rlsx) {
        this.rlsx = rlsx;
    }

    public void setRlsxMc(String rlsxMc) {
        this.rlsxMc = rlsxMc;
    }

    public void setSfjj(String sfjj) {
        this.sfjj = sfjj;
    }

    public void setSfjssh(String sfjssh) {
        this.sfjssh = sfjssh;
    }

    public void setSfpj(String sfpj) {
        this.sfpj = sfpj;
    }

    public void setSh_sj(String sh_sj) {
        this.sh_sj = sh_sj;
    }

    public void setSh_yj(String sh_yj) {
        this.sh_yj = sh_yj;
    }

    public void setShgs(String shgs) {
        this.shgs = shgs;
    }

    /**
     * Stores any int without checking that it falls in any set of allowed values.
     */
    public void setShowGrossType(int showGrossType) {
        this.showGrossType = showGrossType;
    }

    public void setShr(String shr) {
        this.shr = shr;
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

    public void setShzt(String shzt) {
        this.shzt = shzt;
    }

    public void setSj(long sj) {
        this.sj = sj;
    }

    public void setSjxm(String sjxm) {
        this.sjxm = sjxm;
    }

    public void setSsjssh(String ssjssh) {
        this.ssjssh = ssjssh;
    }

    public void setSyr(String syr) {
        this.syr = syr;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public void setTemp_imp_info(String temp_imp_info) {
        this.temp_imp_info = temp_imp_info;
    }

    /**
     * Writes temp_name only; tempName keeps its own value, so callers using both names must set
     * each one themselves.
     */
    public void setTemp_name(String temp_name) {
        this.temp_name = temp_name;
    }

    public void setTrqje(double trqje) {
        this.trqje = trqje;
    }

    public void setTrqlxStr(String trqlxStr) {
        this.trqlxStr = trqlxStr;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * vehicleColor is a primitive int, so it cannot be cleared to null; the closest reset is
     * storing 0, which is also its default.
     */
    public void setVehicleColor(int vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public void setVehicleIdentificationNumber(String vehicleIdentificationNumber) {
        this.vehicleIdentificationNumber = vehicleIdentificationNumber;
    }

    public void setXhyq(String xhyq) {
        this.xhyq = xhyq;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    /**
     * Accepts any int, including negatives and zero, with no bound checked here.
     */
    public void setXqclsl(int xqclsl) {
        this.xqclsl = xqclsl;
    }

    public void setXxdz(String xxdz) {
        this.xxdz = xxdz;
    }

    public void setYdh(String ydh) {
        this.ydh = ydh;
    }

    public void setYfjs(String yfjs) {
        this.yfjs = yfjs;
    }

    public void setYfjsmc(String yfjsmc) {
        this.yfjsmc = yfjsmc;
    }

    public void setYhm(String yhm) {
        this.yhm = yhm;
    }

    public void setYqdyssl(String yqdyssl) {
        this.yqdyssl = yqdyssl;
    }

    public void setYsddid(String ysddid) {
        this.ysddid = ysddid;
    }

    public void setYsdh(String ysdh) {
        this.ysdh = ysdh;
    }

    public void setYsdj(String ysdj) {
        this.ysdj = ysdj;
    }

    public void setYsdjLx(String ysdjLx) {
        this.ysdjLx = ysdjLx;
    }

    public void setYsdjLxmc(String ysdjLxmc) {
        this.ysdjLxmc = ysdjLxmc;
    }

    /**
     * Writes ysdjlxmc only. ysdjLxmc, set through setYsdjLxmc, is unaffected.
     */
    public void setYsdjlxmc(String ysdjlxmc) {
        this.ysdjlxmc = ysdjlxmc;
    }

    public void setYsjl(double ysjl) {
        this.ysjl = ysjl;
    }

    public void setYslx(String yslx) {
        this.yslx = yslx;
    }

    public void setYslxmc(String yslxmc) {
        this.yslxmc = yslxmc;
    }

    public void setYwlx(String ywlx) {
        this.ywlx = ywlx;
    }

    public void setYxyssl(String yxyssl) {
        this.yxyssl = yxyssl;
    }

    public void setZhjssj(String zhjssj) {
        this.zhjssj = zhjssj;
    }

    /**
     * Stores the long unchanged; like the other long fields, 0L doubles as the value of a
     * never-set field.
     */
    public void setZhkssj(long zhkssj) {
        this.zhkssj = zhkssj;
    }

    public void setZz(String zz) {
        this.zz = zz;
    }

    /**
     * Writes the jJZT field, matching getjJZT; like the other setters, it accepts null and keeps
     * only the last value stored.
     */
    public void setjJZT(String jJZT) {
        this.jJZT = jJZT;
    }
}
