/*
 * Wraps one empty-vehicle record in an inner Obj. Every field is a String, including the
 * yyyy-mm-dd dates, the length, the weights and the region ids, so any numeric field needs parsing
 * before arithmetic.
 */
package com.norrifen.caldanix.bean;

/**
 * 审核提交
 * */
public class EmptyCarBean {
    /**
     * Obj is a non-static inner class, so creating one by hand needs an enclosing EmptyCarBean
     * instance, written as bean.new Obj().
     */
    public class Obj{
        /**
         * 车牌号码 车牌颜色
         * */
        public String cphmc;
        /**
         * 车辆类型
         * */
        public String cllxmc;
        /**
         * 空车发车时间起 yyyy-mm-dd
         * */
        public String fcsj;
        /**
         * 空车发车时间止 yyyy-mm-dd
         * */
        public String fcsjz;
        /**
         * 车辆长度（米）
         * */
        public String changMc;
        /**
         * 载重(吨)
         * */
        public String zz;
        /**
         * 验证货物名称
         * */
        public String yzhwmc;
        /**
         * 验证货物重量(吨)
         * */
        public String yzhwzl;
        /**
         * 起运地（省市县ID）
         * */
        public String qyd;
        /**
         * 目的地（省市县ID）
         * */
        public String mdd;
        /**
         * 线路长（KL）
         * */
        public String xyz;

    }
    public Obj obj;

}
