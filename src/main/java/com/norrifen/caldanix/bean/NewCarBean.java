/*
 * Wraps one vehicle record for review in an inner Obj. It holds the plate, length, load, driver
 * licence number and road transport certificate number, with the validity start and end dates of
 * each kept as yyyy-mm-dd Strings.
 */
package com.norrifen.caldanix.bean;

/**
 * 审核提交
 * */
public class NewCarBean {
    /**
     * A non-static inner class, so a manual instance needs bean.new Obj().
     */
    public class Obj{
        public String id;
        /**
         * 车牌号码
         * */
        public String cph;
        /**
         * 车辆长度
         * */
        public String chang;
        /**
         * 载重(吨)
         * */
        public String zz;
        /**
         * 驾驶员证件编号
         * */
        public String jszbh;
        /**
         * 驾驶员证件有效期开始 yyyy-mm-dd
         * */
        public String jszyxqs;
        /**
         * 驾驶员证件有效期止 yyyy-mm-dd
         * */
        public String jszyxqz;
        /**
         * 道路运输证编号
         * */
        public String dlysz;
        /**
         * 道路运输证有效期始 yyyy-mm-dd
         * */
        public String dlyszyxqs;
        /**
         * 道路运输证有效期止 yyyy-mm-dd
         * */
        public String dlyszyxqz;

    }

    public Obj obj;

}
