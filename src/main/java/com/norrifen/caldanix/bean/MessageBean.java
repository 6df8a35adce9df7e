package com.norrifen.caldanix.bean;

public class MessageBean {

    /**
     * 消息详情
     * content	消息内容，
     * ddid	订单id，
     * ddlx	订单 类型
     * fbms	发布形式，无用
     * flag	标识，无用
     * fssj	发送时间
     * id	公告id
     * isread	是否已读
     * title	消息标题
     */

    public String content;
    public String ddid;
    public String ddlx;
    public String fbms;
    public String flag;
    public String fssj;
    public String id;
    /**
     * isread is a String, so test its text rather than treating it as a boolean.
     */
    public String isread;
    public String title;

}
