/*
 * Wraps the read and system message counts, both Strings, in an inner Obj.
 */
package com.norrifen.caldanix.bean;

/**
 * 消息数量
 * */
public class MesNumBean {
    public class Obj{

        public String ydsl; //	已读数量
        public String xtsl; //	系统消息数量

    }

    public Obj obj;
}
