/*
 * Wraps a goods record id and its order id in an inner Obj.
 */
package com.norrifen.caldanix.bean;

public class QueryIdBean {
    /**
     * id : 该条货源id
     * goodsid : 该条货源的订单id
     */

    public class Obj {
        public String id;
        public String goodsid;
    }

    public  Obj obj;
}
