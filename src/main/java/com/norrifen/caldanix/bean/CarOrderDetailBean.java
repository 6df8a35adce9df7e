/*
 * Groups a CarOrderBean with two ReturnBean lists, ImageBean images and a GoodsBean.
 */
package com.norrifen.caldanix.bean;

import java.util.ArrayList;
import java.util.List;

public class CarOrderDetailBean {
    public CarOrderBean obj;
    public List<ReturnBean> xchds;
    public List<ReturnBean> zchds;
    public ArrayList<ImageBean> objs;
    public GoodsBean ysdd;//运输订单
}
