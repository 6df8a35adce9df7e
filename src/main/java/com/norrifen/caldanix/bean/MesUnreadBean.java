package com.norrifen.caldanix.bean;

/**
 * 是否有未读消息
 * */
public class MesUnreadBean {
    /**
     * 未读（true）：0 已读（false）：1
     * */
    public String obj;
}
