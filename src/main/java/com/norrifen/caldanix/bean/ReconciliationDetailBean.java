package com.norrifen.caldanix.bean;

public class ReconciliationDetailBean {
    /**
     * dzdh : string
     * extPro0 : 数量（Jss1）
     *           单价（Jsdj）
     *           发票号（Fph）
     *           期初欠款（QcQk）
     *           期初往来（QcWl）
     *           去年同期销售额（TqXse）
     *           累计开票额（LjKpe）
     *           本月开票额（BykPe）
     *           累计收款额（LjSke）
     *           本月实收额（BysSe）
     *           备注（Bz）
     *           最高授信额度（ZgSx）
     *           本月销售额（BysXse）
     *           约定回款日期（Ydhk）
     *           结算方式（JsFsmc）
     *           约定回款日期（Ydhk）
     *           销售额（Ftotal）
     * fjrdh : 收货人电话
     * fjrdw : 收货人单位
     * jssl : 吨数
     * kpdw : 开票单位
     * lqfje : 理亏金额
     * mxts :
     * oilje : 油费金额
     * sjrMc :
     * sjrdh : 实际收货人电话
     * sjrdw : 实际收货人
     * trqje : 提吊费金额
     * wfje : 违法金额
     * zje : 总金额
     * flagMc : 附加费标备
     * flag : 附
     */

    public String dzdh;
    /**
     * extPro0 is a single String even though the sample lists many labels under it, and nothing
     * here splits it.
     */
    public String extPro0;
    public String fjrdh;
    public String fjrdw;
    /**
     * jssl and zje are Strings while the four fee amounts are doubles. Convert the Strings before
     * summing.
     */
    public String jssl;
    public String kpdw;
    public double lqfje;
    public String mxts;
    public double oilje;
    public String sjrMc;
    public String sjrdh;
    public String sjrdw;
    public double trqje;
    public double wfje;
    public String zje;
    public String flag;
    public String flagMc;
}
