package com.norrifen.caldanix.bean;

public class ReconciliationBean{

    /**
     * czsj : 0
     * dj : 0
     * dzdh : 对账单号
     * extPro3
     * fjrdw : 收货单位
     * fph : 发票号
     * hwmc : 货物名称
     * je : 550
     * kpdw : 开票单位
     * kpsj : 0
     * kpzt : 0
     * kpztXm : 未开票
     * se : 0
     * sl : 0
     * zje : 7141
     * jssj  结算时间
     * id  id
     * kssj  开始运输时间
     * fplx  发票类型
     * flag
     * flagMc 标志名称
     */

    public String czsj;
    public double dj;
    public String dzdh;
    public String extPro3;
    public String fjrdw;
    public String fph;
    public String hwmc;
    public double je;
    public String jssj;
    public String kpdw;
    /**
     * Only kpsj is a long, while czsj, jssj and kssj are Strings. Parse those before comparing.
     */
    public long kpsj;
    public String kpzt;
    public String kpztXm;
    public double se;
    public String id;
    /**
     * sl is an int, je and se are doubles, and zje is a String, so the sample 7141 must be parsed
     * before any sums.
     */
    public int sl;
    public String zje;
    public String kssj;
    public String fplx;
    public String flag;
    public String flagMc;
}
