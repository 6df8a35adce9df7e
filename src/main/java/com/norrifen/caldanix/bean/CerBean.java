package com.norrifen.caldanix.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 证件信息
 * */
public class CerBean implements Serializable {

    /**
     * 类型：1司机，2物主，3车主，4车物主
     * */
    public class Obj implements  Serializable{
        /**
         * Obj is an inner, non-static class, so an instance can only be made through an enclosing
         * CerBean.
         */
        public String id;

        //物主使用字段:
        public String xm;   //姓名
        public String sfzhm;    //身份证号码
        public String certificationAuthority;   //县、团委 调用发证机地方
        /**
         * Dates in this class are plain Strings in yyyy-mm-dd form, as the field comments say.
         * Nothing here parses or checks them.
         */
        public String sfzyxqs;  //身份证有效期开始  yyyy-mm-dd
        public String sfzyxqz;  //身份证有效期止
        public String jszbh;  //驾驶证编号
        public String lxfs; //联系方式

        //物主，车物主使用字段：
        public String gsmc;     //公司名称
        public String frxm;     //法人代表姓名

        //物主、车主、车物主使用字段:
        public String yyzzbh;   //营业执照证件编号
        public String yyzzyxqs; //营业期限  yyyy-mm-dd
        public String yyzzyxqz; //营业期限  yyyy-mm-dd
        public String cyzgzshm; //从业资格证号码
        public String cyzyxqs;  //从业资格证有效期始
        public String cyzyxqz;  //从业资格证有效期止
        public String zjyxqs;   //从业资格证有效期始
        public String zjyxqz;   //从业资格证有效期止
        public String zjhm; //从业资格证号码
        public String jszyxqs;  //驾驶证有效期开始
        public String jszyxqz;  //驾驶证有效期结束

        //车主物主共有的 准备机械车
        public int quasiDrivingVehicle; //1是准备机械车 0不是

        //仅物主使用
        public String xkzbh;    //许可证编号
        public String xkzxqs;  //许可证有效期开始
        public String xkzyxqz;  //许可证有效期止

        //仅车主使用
        public String rzxx;     //车主认证信息

        /**
         * rzzt sits outside the role groups above, so no role limit is noted for it.
         */
        public String rzzt;     //认证状态

    }

    public Obj obj;

    /**
     * objs is declared as ArrayList, not List. Like obj, it stays null until it is set.
     */
    public ArrayList<ImageBean> objs;

}
