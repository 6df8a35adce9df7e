/*
 * Holds two GoodsBean records, one in obj and one in ysdd.
 */
package com.norrifen.caldanix.bean;

public class OrderDetailBean {

    public GoodsBean obj; //求货
    public GoodsBean ysdd;  //运输

}
