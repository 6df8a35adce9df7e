/*
 * Holds one record as a flat set of public fields, each with a plain getter and setter, so callers
 * can read or write a value either way with the same effect. The only logic is getItemType, which
 * the MultiItemEntity contract of the BaseRecyclerViewAdapterHelper library uses to choose a row
 * layout. It maps the businessType string onto one of the int constants declared at the top of the
 * class. Only when no businessType branch matches does it look at syr, which decides between CHECK
 * and DEFAULT. Nothing is cached, so changing businessType or syr after a list is shown changes
 * the type reported on the next call.
 */
package com.norrifen.caldanix.bean.bidding;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BiddingGoodsTwoEntity implements MultiItemEntity {
    /**
     * View-type codes returned by getItemType. The names do not match the values: FIVE is 4, SIX
     * is 5, SEVEN is 6 and SEVEN_NEW is 7, while EIGHT through FOURTEEN equal their own number.
     * Together with CHECK, THREE and FOUR below, the fifteen codes take every value from 0 to 14
     * exactly once, so each code can key its own layout.
     */
    public static  final  int  DEFAULT = 0;
    public static  final  int  FIVE = 4;
    public static  final  int  SIX = 5;
    public static  final  int  SEVEN = 6;
    public static  final  int  SEVEN_NEW = 7;
    public static  final  int  EIGHT = 8;
    public static  final  int  NINE = 9;
    public static  final  int  TEN = 10;
    public static  final  int  ELEVEN = 11;
    public static  final  int  TWELVE = 12;
    public static  final  int  THIRTEEN = 13;
    public static  final  int  FOURTEEN = 14;

    /**
     * These fill values 1 to 3, under FIVE. THREE and FOUR come from businessType "1" and "2".
     * CHECK is reached only through the syr test, after every businessType branch has failed.
     */
    public static  final  int  CHECK = 1;
    public static  final  int  THREE = 2;
    public static  final  int  FOUR  = 3;


    /**
     * Kept as a String, not a boolean, so callers must compare it as text.
     */
    public String isTemp;//是否为零担
    /**
     * The start value is a long, but the matching end value zhjssj below is a String, so the two
     * need different handling when they are compared or formatted.
     */
    public long zhkssj;//装货日期始
    public String zhjssj;//装货日期止
    public String yqdyssl;
    public String yfjs;//运费结算
    public String yfjsmc;//运费结算中文
    public String hwmc;//货物名称
    public String hwbz;//货物备注
    public String fhzlLx;//发货重量
    public String fhzlLxmc;//发货重量
    public String fkfs;//付款方式 支付方式
    public String fkfsmc;//付款方式 支付方式
    /**
     * The amount fields come as a plain, DB and TP triple, and so do the status fields and the
     * priceNow fields. Each is a separate field with its own accessor, and nothing in this class
     * keeps the three in step. As doubles they default to 0.0, so an amount that was never set
     * reads as zero.
     */
    public double jj; // 报价金额
    public double jjDB; // 标段报价金额
    public double jjTP; // 拖盘报价金额
    public String jjcys; // 竞价承运商
    public long jjsj; // 竞价时间
    public int organizationId;
    /**
     * As an int this defaults to 0, the first state in the comment, so a record with no value set
     * reads the same as one in that state. The DB and TP variants behave the same way.
     */
    public int jjzt; //   竞价状态： 0:已出价未中标，1:出价中标
    public int jjztDB; // 标段竞价状态： 0:已出价未中标，1:出价中标
    public int jjztTP; // 拖盘竞价状态： 0:已出价未中标，1:出价中标
    /**
     * Also an int that defaults to 0, so an unset value reads as the "0" state in its comment.
     */
    public int showGrossType; //   已中标未中标  0是未中标 1是中标；
    public String jjlxdh; //   联系电话
    /**
     * This selects the view type in getItemType by exact string match. For example, "3" gives FIVE
     * (4), but " 3", "03" or null match no branch and fall through to the syr check.
     */
    public String businessType;//类型
    public String jsdd;//卸货城市 到达地
    /**
     * shSj and shsj are two separate long fields whose names differ only in case. Each has its own
     * accessor, and setting one leaves the other unchanged.
     */
    public long shSj;//收货时间
    public long shsj;
    public String hzdj;//汇总单据 汇单号
    public String finalPDF;
    public String cjsj;// 成交时间
    public String shgs;// 收货公司
    public String shrmc;// 收货人名称
    public String shdz;// 收货地址
    public String jtfhdz;// 集团发货单据
    public String hyid;//货运id
    public String ysdhId;//运输单号
    public String zdrmc;//制单人名称
    public String pch;//批次号
    public String bz;//备注
    public String hlsh;//回郎单号
    public String sfjssh;//是否接收回单
    public String ssjssh;
    public String yxyssl;//有效运输
    public String qdzt;//签单状态
    public String yslx;//运输类型
    public String yslxmc;
    /**
     * getItemType reads this only when businessType matched none of its thirteen strings. A
     * matching value then turns a DEFAULT row into a CHECK row.
     */
    public String syr;//使用人
    public String hwlx;//货物类型
    public String hwlxmc;//货物类型
    public String ysddid;
    public String extPro2;
    public String extPro1;
    public String ywlx;

    public String mdd;
    public String cxyq;// 车型要求
    public String cxyqmc;// 车型要求名称
    public String ccyq;// 车长要求
    public String ccyqmc;// 车长要求名称
    public String dddsllxmc;// 送达时效类型名称
    public String fbms;// 费用备注 发布描述
    public String fbmsmc;// 费用备注 发布描述名称
    public String contractNo;//合同号
    public String information;//集团的备注命名

    public String getAgreeCFCA() {
        return agreeCFCA;
    }

    public void setAgreeCFCA(String agreeCFCA) {
        this.agreeCFCA = agreeCFCA;
    }

    /**
     * The accessors above refer to this field before its declaration, which Java allows for
     * fields. It is null until set.
     */
    public String agreeCFCA;

    /**
     * The getter returns the stored reference itself, and the setter stores the given list
     * directly. Changes the caller makes to that list later are therefore seen through this
     * entity. The field is null until set.
     */
    public List<ItemCargoDetailsEntity> getCargoDetails() {
        return cargoDetails;
    }

    public void setCargoDetails(List<ItemCargoDetailsEntity> cargoDetails) {
        this.cargoDetails = cargoDetails;
    }

    public List<ItemCargoDetailsEntity> cargoDetails ;

    /**
     * Like the other double fields, these default to 0.0. Nothing here checks priceNow against the
     * DB and TP variants.
     */
    public double syl; // 税率
    public double priceNow; // 竞标价格
    public double priceNowDB; // 竞标价格
    public double priceNowTP; // 竞标价格
    public String shYj; //收货意见
    public String jyklxStr; //借用空类型String我的货运
    public String lxrdh; //地图联系电话
    public String fhdjd; //发货地经度
    public String fhdwd; //发货地维度
    public String qyd; //起运地、发货地
    public String fkzq; //付款周期
    public String ydh;
    public String qdsysj;
    public String qdjzsj;
    public String khm;
    public String zhfs;
    public String fhzl;
    public String hzdjLx;
    public String hzdjLxmc;
    public String hlshLx;
    public String hlshLxmc;

    public String zhdz;
    public String mrlxr;
    public String shr;
    public String shrdh;
    public long fbsj;
    public long qdkssj;
    public String id;
    public String goodsinfo;
    public String mddjtdz;// 目的地集团地址
    public String sfjj;
    public String xhyq; // 卸货要求

    public String goodsPic1;
    public String goodsPic2;
    public String goodsPic3;
    public String ysdj; //运输单价
    public String ysdjLx; //运输单价类型
    public String ysdjLxmc; //运输单价类型
    public String mddbm; //目的地编码 地址栏位自动生成，增加标属是否为自动
    public String qydbm; //出发地编码  地址栏位自动生成，增加标属是否为自动
    /**
     * This int is separate from the String field hyid, and nothing in this class keeps the two in
     * step.
     */
    public int goodsid;//货运id
    /**
     * Stored as text, so a check for the "false" case is a string comparison, and null means the
     * value was never set.
     */
    public String flag;// 是否为重货 false则是重货
    /**
     * Defaults to 0 when no value is set.
     */
    public int xqclsl;// 需求车辆数量
    public String mddwd;// 纬度
    public String mddjd;// 经度
    public double dcddsl;// 吨车订单数量
    public double oilje;// 立减优惠油
    public double trqje;// 燃气优惠金额 trqje
    public double lqfje;// 力气优惠金额 lqfje
    /**
     * This total is stored as its own field. Nothing here computes it from oilje, trqje and lqfje,
     * so whoever sets those must set it as well.
     */
    public double fyze;// 优惠费用总额
    public String trqlxStr;
    public int rowId;
    public long biddingStart;
    public long biddingEnd;
    /**
     * Defaults to 0.0. No bounds are checked against priceNow or against the bidding window.
     */
    public double priceLow;
    public String extPro0;//联系人手机号
    /**
     * This is a String field and separate from the int jjzt, even though the names differ only in
     * case.
     */
    public String jJZT;//拼标标识
    public String tempName;//临时单id
    public String tempImpLnfor;//临时单备注
    public double ysjl;//运输距离
    /**
     * Both are ints that default to 0 when no value is set.
     */
    public int beginVagueAddr;
    public int endVagueAddr;

    public String getIsTemp() {
        return isTemp;
    }

    public void setIsTemp(String isTemp) {
        this.isTemp = isTemp;
    }

    public String getZhjssj() {
        return zhjssj;
    }

    public void setZhjssj(String zhjssj) {
        this.zhjssj = zhjssj;
    }

    public String getYqdyssl() {
        return yqdyssl;
    }

    public void setYqdyssl(String yqdyssl) {
        this.yqdyssl = yqdyssl;
    }

    public String getYfjs() {
        return yfjs;
    }

    public void setYfjs(String yfjs) {
        this.yfjs = yfjs;
    }

    public String getYfjsmc() {
        return yfjsmc;
    }

    public void setYfjsmc(String yfjsmc) {
        this.yfjsmc = yfjsmc;
    }

    public String getHwmc() {
        return hwmc;
    }

    public void setHwmc(String hwmc) {
        this.hwmc = hwmc;
    }

    public String getHwbz() {
        return hwbz;
    }

    public void setHwbz(String hwbz) {
        this.hwbz = hwbz;
    }

    public String getFkfs() {
        return fkfs;
    }

    public void setFkfs(String fkfs) {
        this.fkfs = fkfs;
    }

    public String getFkfsmc() {
        return fkfsmc;
    }

    public void setFkfsmc(String fkfsmc) {
        this.fkfsmc = fkfsmc;
    }

    public double getJj() {
        return jj;
    }

    public void setJj(double jj) {
        this.jj = jj;
    }

    public double getJjDB() {
        return jjDB;
    }

    public void setJjDB(double jjDB) {
        this.jjDB = jjDB;
    }

    public double getJjTP() {
        return jjTP;
    }

    public void setJjTP(double jjTP) {
        this.jjTP = jjTP;
    }

    public String getJjcys() {
        return jjcys;
    }

    public void setJjcys(String jjcys) {
        this.jjcys = jjcys;
    }

    public long getJjsj() {
        return jjsj;
    }

    public void setJjsj(long jjsj) {
        this.jjsj = jjsj;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public int getJjzt() {
        return jjzt;
    }

    public void setJjzt(int jjzt) {
        this.jjzt = jjzt;
    }

    public int getJjztDB() {
        return jjztDB;
    }

    public void setJjztDB(int jjztDB) {
        this.jjztDB = jjztDB;
    }

    public int getJjztTP() {
        return jjztTP;
    }

    public void setJjztTP(int jjztTP) {
        this.jjztTP = jjztTP;
    }

    public int getShowGrossType() {
        return showGrossType;
    }

    public void setShowGrossType(int showGrossType) {
        this.showGrossType = showGrossType;
    }

    public String getJjlxdh() {
        return jjlxdh;
    }

    public void setJjlxdh(String jjlxdh) {
        this.jjlxdh = jjlxdh;
    }

    public String getJsdd() {
        return jsdd;
    }

    public void setJsdd(String jsdd) {
        this.jsdd = jsdd;
    }

    public long getShSj() {
        return shSj;
    }

    public void setShSj(long shSj) {
        this.shSj = shSj;
    }

    public long getShsj() {
        return shsj;
    }

    public void setShsj(long shsj) {
        this.shsj = shsj;
    }

    public String getHzdj() {
        return hzdj;
    }

    public void setHzdj(String hzdj) {
        this.hzdj = hzdj;
    }

    public String getFinalPDF() {
        return finalPDF;
    }

    public void setFinalPDF(String finalPDF) {
        this.finalPDF = finalPDF;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public String getShgs() {
        return shgs;
    }

    public void setShgs(String shgs) {
        this.shgs = shgs;
    }

    public String getShrmc() {
        return shrmc;
    }

    public void setShrmc(String shrmc) {
        this.shrmc = shrmc;
    }

    public String getShdz() {
        return shdz;
    }

    public void setShdz(String shdz) {
        this.shdz = shdz;
    }

    public String getJtfhdz() {
        return jtfhdz;
    }

    public void setJtfhdz(String jtfhdz) {
        this.jtfhdz = jtfhdz;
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

    public String getZdrmc() {
        return zdrmc;
    }

    public void setZdrmc(String zdrmc) {
        this.zdrmc = zdrmc;
    }

    public String getPch() {
        return pch;
    }

    public void setPch(String pch) {
        this.pch = pch;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getHlsh() {
        return hlsh;
    }

    public void setHlsh(String hlsh) {
        this.hlsh = hlsh;
    }

    public String getSfjssh() {
        return sfjssh;
    }

    public void setSfjssh(String sfjssh) {
        this.sfjssh = sfjssh;
    }

    public String getSsjssh() {
        return ssjssh;
    }

    public void setSsjssh(String ssjssh) {
        this.ssjssh = ssjssh;
    }

    public String getYxyssl() {
        return yxyssl;
    }

    public void setYxyssl(String yxyssl) {
        this.yxyssl = yxyssl;
    }

    public String getQdzt() {
        return qdzt;
    }

    public void setQdzt(String qdzt) {
        this.qdzt = qdzt;
    }

    public String getYslx() {
        return yslx;
    }

    public void setYslx(String yslx) {
        this.yslx = yslx;
    }

    public String getYslxmc() {
        return yslxmc;
    }

    public void setYslxmc(String yslxmc) {
        this.yslxmc = yslxmc;
    }

    public String getSyr() {
        return syr;
    }

    public void setSyr(String syr) {
        this.syr = syr;
    }

    public String getHwlx() {
        return hwlx;
    }

    public void setHwlx(String hwlx) {
        this.hwlx = hwlx;
    }

    public String getHwlxmc() {
        return hwlxmc;
    }

    public void setHwlxmc(String hwlxmc) {
        this.hwlxmc = hwlxmc;
    }

    public String getYsddid() {
        return ysddid;
    }

    public void setYsddid(String ysddid) {
        this.ysddid = ysddid;
    }

    public String getExtPro2() {
        return extPro2;
    }

    public void setExtPro2(String extPro2) {
        this.extPro2 = extPro2;
    }

    public String getExtPro1() {
        return extPro1;
    }

    public void setExtPro1(String extPro1) {
        this.extPro1 = extPro1;
    }

    public String getYwlx() {
        return ywlx;
    }

    public void setYwlx(String ywlx) {
        this.ywlx = ywlx;
    }

    public String getQyd() {
        return qyd;
    }

    public void setQyd(String qyd) {
        this.qyd = qyd;
    }

    public String getMdd() {
        return mdd;
    }

    public void setMdd(String mdd) {
        this.mdd = mdd;
    }

    public String getCxyq() {
        return cxyq;
    }

    public void setCxyq(String cxyq) {
        this.cxyq = cxyq;
    }

    public String getCxyqmc() {
        return cxyqmc;
    }

    public void setCxyqmc(String cxyqmc) {
        this.cxyqmc = cxyqmc;
    }

    public String getCcyq() {
        return ccyq;
    }

    public void setCcyq(String ccyq) {
        this.ccyq = ccyq;
    }

    public String getCcyqmc() {
        return ccyqmc;
    }

    public void setCcyqmc(String ccyqmc) {
        this.ccyqmc = ccyqmc;
    }

    public String getDddsllxmc() {
        return dddsllxmc;
    }

    public void setDddsllxmc(String dddsllxmc) {
        this.dddsllxmc = dddsllxmc;
    }

    public String getFbms() {
        return fbms;
    }

    public void setFbms(String fbms) {
        this.fbms = fbms;
    }

    public String getFbmsmc() {
        return fbmsmc;
    }

    public void setFbmsmc(String fbmsmc) {
        this.fbmsmc = fbmsmc;
    }

    /**
     * Holds text rather than a boolean and is null until set. getItemType does not read it.
     */
    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }
    public  String checked ;

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    /**
     * Called by the adapter for each row. The method returns the first branch whose string equals
     * businessType. If none matches, it returns CHECK when syr equals the fixed literal and
     * DEFAULT otherwise. For example, businessType "1" gives 2, "14" gives 14, and an unknown
     * value with any other syr gives 0.
     */
    @Override
    public int getItemType() {
        // TextUtils.equals returns false for a non-null literal against a null value, so a null
        // businessType skips every branch without throwing.
        if (TextUtils.equals("1" , businessType)){
            return THREE;
        }else if (TextUtils.equals("2" , businessType)){
            return FOUR;
        }else if (TextUtils.equals("3" , businessType)){
            return FIVE;
        }else if (TextUtils.equals("4" , businessType)){
            return SIX;
        }else if (TextUtils.equals("6" , businessType)){
            // No branch tests "5", so the chain jumps from "4" to "6". A businessType of "5" goes
            // to the final else and becomes CHECK or DEFAULT.
            return SEVEN;
        }else if (TextUtils.equals("7" , businessType)){
            return SEVEN_NEW;
        }else if (TextUtils.equals("8" , businessType)){
            return EIGHT;
        }else if (TextUtils.equals("9" , businessType)){
            return NINE;
        }else if (TextUtils.equals("10" , businessType)){
            return TEN;
        }else if (TextUtils.equals("11" , businessType)){
            return ELEVEN;
        }else if (TextUtils.equals("12" , businessType)){
            return TWELVE;
        }else if (TextUtils.equals("13" , businessType)){
            return THIRTEEN;
        }else if (TextUtils.equals("14" , businessType)){
            return FOURTEEN;
        }else {
            // A null syr fails this test, so the result is DEFAULT.
            if (TextUtils.equals("cpxyhbjc" , syr)){
                return CHECK;
            }
            return DEFAULT;
        }
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getFhdjd() {
        return fhdjd;
    }

    public void setFhdjd(String fhdjd) {
        this.fhdjd = fhdjd;
    }

    public String getFhdwd() {
        return fhdwd;
    }

    public void setFhdwd(String fhdwd) {
        this.fhdwd = fhdwd;
    }

    public double getSyl() {
        return syl;
    }

    public void setSyl(double syl) {
        this.syl = syl;
    }

    public double getPriceNow() {
        return priceNow;
    }

    public void setPriceNow(double priceNow) {
        this.priceNow = priceNow;
    }

    public double getPriceNowDB() {
        return priceNowDB;
    }

    public void setPriceNowDB(double priceNowDB) {
        this.priceNowDB = priceNowDB;
    }

    public double getPriceNowTP() {
        return priceNowTP;
    }

    public void setPriceNowTP(double priceNowTP) {
        this.priceNowTP = priceNowTP;
    }

    public String getShYj() {
        return shYj;
    }

    public void setShYj(String shYj) {
        this.shYj = shYj;
    }

    public String getJyklxStr() {
        return jyklxStr;
    }

    public void setJyklxStr(String jyklxStr) {
        this.jyklxStr = jyklxStr;
    }

    public String getLxrdh() {
        return lxrdh;
    }

    public void setLxrdh(String lxrdh) {
        this.lxrdh = lxrdh;
    }

    public String getFkzq() {
        return fkzq;
    }

    public void setFkzq(String fkzq) {
        this.fkzq = fkzq;
    }

    public String getYdh() {
        return ydh;
    }

    public void setYdh(String ydh) {
        this.ydh = ydh;
    }

    public String getQdsysj() {
        return qdsysj;
    }

    public void setQdsysj(String qdsysj) {
        this.qdsysj = qdsysj;
    }

    public String getQdjzsj() {
        return qdjzsj;
    }

    public void setQdjzsj(String qdjzsj) {
        this.qdjzsj = qdjzsj;
    }

    public String getKhm() {
        return khm;
    }

    public void setKhm(String khm) {
        this.khm = khm;
    }

    public String getZhfs() {
        return zhfs;
    }

    public void setZhfs(String zhfs) {
        this.zhfs = zhfs;
    }

    public String getFhzl() {
        return fhzl;
    }

    public void setFhzl(String fhzl) {
        this.fhzl = fhzl;
    }

    public String getHzdjLx() {
        return hzdjLx;
    }

    public void setHzdjLx(String hzdjLx) {
        this.hzdjLx = hzdjLx;
    }

    public String getHzdjLxmc() {
        return hzdjLxmc;
    }

    public void setHzdjLxmc(String hzdjLxmc) {
        this.hzdjLxmc = hzdjLxmc;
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

    public String getHlshLx() {
        return hlshLx;
    }

    public void setHlshLx(String hlshLx) {
        this.hlshLx = hlshLx;
    }

    public String getHlshLxmc() {
        return hlshLxmc;
    }

    public void setHlshLxmc(String hlshLxmc) {
        this.hlshLxmc = hlshLxmc;
    }

    public String getZhdz() {
        return zhdz;
    }

    public void setZhdz(String zhdz) {
        this.zhdz = zhdz;
    }

    public String getMrlxr() {
        return mrlxr;
    }

    public void setMrlxr(String mrlxr) {
        this.mrlxr = mrlxr;
    }

    public String getShr() {
        return shr;
    }

    public void setShr(String shr) {
        this.shr = shr;
    }

    public String getShrdh() {
        return shrdh;
    }

    public void setShrdh(String shrdh) {
        this.shrdh = shrdh;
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

    public double getFyze() {
        return fyze;
    }

    public void setFyze(double fyze) {
        this.fyze = fyze;
    }

    public long getFbsj() {
        return fbsj;
    }

    public void setFbsj(long fbsj) {
        this.fbsj = fbsj;
    }

    public long getQdkssj() {
        return qdkssj;
    }

    public void setQdkssj(long qdkssj) {
        this.qdkssj = qdkssj;
    }

    public long getZhkssj() {
        return zhkssj;
    }

    public void setZhkssj(long zhkssj) {
        this.zhkssj = zhkssj;
    }


    public String getSfjj() {
        return sfjj;
    }

    public void setSfjj(String sfjj) {
        this.sfjj = sfjj;
    }

    public String getMddjtdz() {
        return mddjtdz;
    }

    public void setMddjtdz(String mddjtdz) {
        this.mddjtdz = mddjtdz;
    }

    public double getOilje() {
        return oilje;
    }

    public void setOilje(double oilje) {
        this.oilje = oilje;
    }

    public String getXhyq() {
        return xhyq;
    }

    public void setXhyq(String xhyq) {
        this.xhyq = xhyq;
    }

    public String getYsdj() {
        return ysdj;
    }

    public void setYsdj(String ysdj) {
        this.ysdj = ysdj;
    }

    public String getYsdjLx() {
        return ysdjLx;
    }

    public void setYsdjLx(String ysdjLx) {
        this.ysdjLx = ysdjLx;
    }

    public String getYsdjLxmc() {
        return ysdjLxmc;
    }

    public void setYsdjLxmc(String ysdjLxmc) {
        this.ysdjLxmc = ysdjLxmc;
    }

    public String getMddbm() {
        return mddbm;
    }

    public void setMddbm(String mddbm) {
        this.mddbm = mddbm;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsinfo() {
        return goodsinfo;
    }

    public void setGoodsinfo(String goodsinfo) {
        this.goodsinfo = goodsinfo;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getXqclsl() {
        return xqclsl;
    }

    public void setXqclsl(int xqclsl) {
        this.xqclsl = xqclsl;
    }

    public String getMddwd() {
        return mddwd;
    }

    public void setMddwd(String mddwd) {
        this.mddwd = mddwd;
    }

    public String getMddjd() {
        return mddjd;
    }

    public void setMddjd(String mddjd) {
        this.mddjd = mddjd;
    }

    public String getQydbm() {
        return qydbm;
    }

    public void setQydbm(String qydbm) {
        this.qydbm = qydbm;
    }

    /**
     * The accessor names keep the field's own casing, with a lowercase j after get and set.
     */
    public String getjJZT() {
        return jJZT;
    }

    public void setjJZT(String jJZT) {
        this.jJZT = jJZT;
    }

    public double getDcddsl() {
        return dcddsl;
    }

    public void setDcddsl(double dcddsl) {
        this.dcddsl = dcddsl;
    }

    public String getTrqlxStr() {
        return trqlxStr;
    }

    public void setTrqlxStr(String trqlxStr) {
        this.trqlxStr = trqlxStr;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    /**
     * The setters accept any long. Nothing checks that biddingStart comes before biddingEnd.
     */
    public long getBiddingStart() {
        return biddingStart;
    }

    public void setBiddingStart(long biddingStart) {
        this.biddingStart = biddingStart;
    }

    public long getBiddingEnd() {
        return biddingEnd;
    }

    public void setBiddingEnd(long biddingEnd) {
        this.biddingEnd = biddingEnd;
    }

    public double getPriceLow() {
        return priceLow;
    }

    public void setPriceLow(double priceLow) {
        this.priceLow = priceLow;
    }

    public String getExtPro0() {
        return extPro0;
    }

    public void setExtPro0(String extPro0) {
        this.extPro0 = extPro0;
    }

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public String getTempImpLnfor() {
        return tempImpLnfor;
    }

    public void setTempImpLnfor(String tempImpLnfor) {
        this.tempImpLnfor = tempImpLnfor;
    }

    public double getYsjl() {
        return ysjl;
    }

    public void setYsjl(double ysjl) {
        this.ysjl = ysjl;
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
     * Each returns 0 when nothing was set, since the fields are ints.
     */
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
}
