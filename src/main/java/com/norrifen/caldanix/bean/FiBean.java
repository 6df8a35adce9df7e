package com.norrifen.caldanix.bean;

public class FiBean {
    /**
     * cph :
     * hyid : 货运回单id
     * jsdj : 0.0
     * jsje : 0.0
     * jssl : 0.0
     * mdd : 目的地
     * pch : 皖.A0001
     * qyd : 起运地名称
     * shje : 0.0
     * shsl : 0.0
     * xcsj : 1503762600000
     * xcsl : 100.0
     * yfje : 0.0
     * yfmxh : 应付明细号
     * ypje : 0.0
     * ysdid : 运输单id
     * ysje : 0.0
     * ysmxh : 应收明细号
     * zcsj : 1503762600000
     * zcsl : 100.0
     */

    public String cph;
    public String hyid;
    /**
     * Money and quantity fields are doubles that default to 0.0, so sums can drift by rounding.
     */
    public double jsdj;
    public double jsje;
    public double jssl;
    public String mdd;
    public String pch;
    public String qyd;
    public double shje;
    public double shsl;
    /**
     * xcsj and zcsj are longs because their 13-digit samples exceed the int range.
     */
    public long xcsj;
    public double xcsl;
    public double yfje;
    public String yfmxh;
    public double ypje;
    public String ysdid;
    public double ysje;
    public String ysmxh;
    public long zcsj;
    public double zcsl;
}
