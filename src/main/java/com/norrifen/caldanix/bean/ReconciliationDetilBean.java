package com.norrifen.caldanix.bean;

public class ReconciliationDetilBean {
    public String clyid; //车物主或者车主id
    public String hwmc;  //货物名称
    public String jssl;  //数量
    public String kpztMc;  //开票状态名称
    /**
     * The fees are doubles, but jssl and yfje are Strings, so parse those before computing totals.
     */
    public double lqfje;  //理亏费金额
    public double oilje; //油费金额
    public double trqje; //提吊费金额
    public double wfje; //违法金额
    public String yfje; //我方金额
    public String yfmxh; //我方明细号
}
