/*
 * Holds four double totals, with no paging or list, unlike FinanceItemBean.
 */
package com.norrifen.caldanix.bean;

/**
 * 单位信息
 * */
public class FinanceBean {
    public double yfze;
    public double yfje;
    public double ktxye;
    public double dfje;
}
